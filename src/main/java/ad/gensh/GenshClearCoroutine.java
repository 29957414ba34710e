/*
 * Coroutine body that asks AdDisplayer.preloadAd to load a new ad for the bean's position. create
 * copies the captured context and bean into a new instance bound to a continuation, invoke runs
 * that copy, and invokeSuspend does the work in one step with no suspension point.
 */
package ad.gensh;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class GenshClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final GenshBean bean;

    public GenshClearCoroutine(Context context, GenshBean genshBean, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.bean = genshBean;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GenshClearCoroutine(this.context, this.bean, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GenshClearCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so preloading runs only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        AdDisplayer.preloadAd(this.context, this.bean.position);
        return Unit.INSTANCE;
    }
}
