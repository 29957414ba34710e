package ad.gensh;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import com.google.android.gms.internal.measurement.n3_2;

import fn.Callback1;

import lang.VoidResult;

import launcher.Launch;

import runtime.FunctionBase;

/**
 * Ignores the observed value and launches a NativeAdRenderCoroutine in the owner's lifecycle
 * coroutine scope.
 */
public final class NativeAdLauncher extends FunctionBase implements Callback1 {
    public final w_2 owner;
    public final GenshBean bean;
    public final Context context;
    public final ViewGroup container;
    public final int layoutId;

    public NativeAdLauncher(int layoutId, Context context, FrameLayout frameLayout, w_2 owner, GenshBean genshBean) {
        super(1);
        this.owner = owner;
        this.bean = genshBean;
        this.context = context;
        this.container = frameLayout;
        this.layoutId = layoutId;
    }

    @Override
    public final Object invoke(Object value) {
        LifecycleCoroutineScopeImpl lifecycleScope = n3_2.h(this.owner);
        NativeAdRenderCoroutine render = new NativeAdRenderCoroutine(this.bean, this.context, this.container, this.layoutId, null);
        // Every invocation starts a new render, so each emitted value renders again.
        Launch.start(lifecycleScope, null, new q_2(lifecycleScope, render, null), 3);
        return VoidResult.INSTANCE;
    }
}
