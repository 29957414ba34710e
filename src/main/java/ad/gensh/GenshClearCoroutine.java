package ad.gensh;

import android.content.Context;

import continuation.Resumable;

import coroutine.SuspendBody;

import fn.Callback2;

import lang.VoidResult;

import scope.TaskScope;

import support.CommonUtils;

/**
 * Only asks AdDisplayer to preload an ad for the bean's position; the bean itself is left
 * unchanged.
 */
public final class GenshClearCoroutine extends SuspendBody implements Callback2 {
    public final Context context;
    public final GenshBean bean;

    public GenshClearCoroutine(Context context, GenshBean genshBean, Resumable continuation) {
        super(2, continuation);
        this.context = context;
        this.bean = genshBean;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new GenshClearCoroutine(this.context, this.bean, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GenshClearCoroutine) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any preload starts.
        CommonUtils.throwIfFailure(result);
        AdDisplayer.preloadAd(this.context, this.bean.position);
        return VoidResult.INSTANCE;
    }
}
