/*
 * Function called with a LiveData value that launches a NativeAdRenderCoroutine in the owner's
 * lifecycle scope. launchWhenStarted keeps the render from running until the owner is at least
 * STARTED. Each call starts a new coroutine.
 */
package ad.gensh;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NativeAdLauncher extends Lambda implements Function1 {
    public final LifecycleOwner owner;
    public final GenshBean bean;
    public final Context context;
    public final ViewGroup container;
    public final int layoutId;

    public NativeAdLauncher(int layoutId, Context context, FrameLayout frameLayout, LifecycleOwner owner, GenshBean genshBean) {
        super(1);
        this.owner = owner;
        this.bean = genshBean;
        this.context = context;
        this.container = frameLayout;
        this.layoutId = layoutId;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is ignored; each change triggers a full render pass from
        // AdPreloader.loadedBeans.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.owner);
        NativeAdRenderCoroutine render = new NativeAdRenderCoroutine(this.bean, this.context, this.container, this.layoutId, null);
        lifecycleScope.launchWhenStarted(render);
        return Unit.INSTANCE;
    }
}
