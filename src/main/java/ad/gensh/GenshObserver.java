/*
 * Forwards each LiveData change to the NativeAdLauncher given at construction, which starts the
 * render coroutine.
 */
package ad.gensh;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class GenshObserver implements Observer {
    public final Function1 callback;

    public GenshObserver(NativeAdLauncher nativeAdLauncher) {
        this.callback = nativeAdLauncher;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
