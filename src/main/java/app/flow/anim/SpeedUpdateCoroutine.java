/*
 * A coroutine body that writes one download and upload rate pair to the speed screen's labels.
 * invoke() builds a fresh instance through create() and runs invokeSuspend() on it once. That body
 * never suspends, so each call updates the labels synchronously and returns Unit.
 */
package app.flow.anim;

import android.text.format.Formatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import databinding.SpdBinding;

import connection.ConnectionState;

/**
 * Carries one download and upload sample to the speed screen. create() rebuilds it with the same
 * two values for a new continuation.
 */
public final class SpeedUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenshSpdActivity activity;
    public final long downloadSpeed;
    /**
     * Both rates are byte counts per second; formatFileSize turns each into a size string with a
     * unit, then "/s" is added.
     */
    public final long uploadSpeed;

    public SpeedUpdateCoroutine(GenshSpdActivity genshSpdActivity, long downloadSpeed, long uploadSpeed, Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, completion);
        this.activity = genshSpdActivity;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SpeedUpdateCoroutine(this.activity, this.downloadSpeed, this.uploadSpeed, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to check its type and is otherwise unused; the new
        // instance carries the continuation.
        SpeedUpdateCoroutine coroutine = (SpeedUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is ignored because this body always completes with Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value it is resumed with holds a failure, that exception is rethrown here and the
        // labels stay as they are.
        ResultKt.throwOnFailure(obj);
        // When the connection state is anything but Connected, no label changes and the stale
        // values stay on screen.
        GenshSpdActivity genshSpdActivity = this.activity;
        // Speeds are only shown while connected
        if (genshSpdActivity.connectionState == ConnectionState.Connected) {
            ((SpdBinding) genshSpdActivity.getViewBinding()).downloadSpeedText.setText(Formatter.formatFileSize(genshSpdActivity, this.downloadSpeed) + "/s");
            ((SpdBinding) genshSpdActivity.getViewBinding()).uploadSpeedText.setText(Formatter.formatFileSize(genshSpdActivity, this.uploadSpeed) + "/s");
        }
        return Unit.INSTANCE;
    }
}
