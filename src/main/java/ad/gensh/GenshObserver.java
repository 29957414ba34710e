package ad.gensh;

import androidx.lifecycle.e0_2;

import fn.Callback1;

/**
 * Passes each observed value on to the NativeAdLauncher given at construction.
 */
public final class GenshObserver implements e0_2 {
    public final Callback1 callback;

    public GenshObserver(NativeAdLauncher nativeAdLauncher) {
        this.callback = nativeAdLauncher;
    }

    @Override
    public final void a(Object value) {
        this.callback.invoke(value);
    }
}
