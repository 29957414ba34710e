/*
 * Wraps a GenshServerActivity in a no-argument function, usable wherever a Function0 callback is
 * expected, whose invocation closes that activity.
 */
package app.server;

import android.app.Activity;

import com.brimelix.sjeye.android.activity.server.GenshServerActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GenshServerFinishTask extends Lambda implements Function0 {
    public final int kind;
    public final GenshServerActivity activity;

    /**
     * kind is read only inside invoke, so callers may pass any int.
     */
    public GenshServerFinishTask(GenshServerActivity genshServerActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = genshServerActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The activity is held as a plain Activity because finish is the only call made on it.
        Activity activity = this.activity;
        int kind = this.kind;
        // Every branch finishes the activity, so the result is the same for any kind. It always
        // returns Unit.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
            default:
                switch (kind) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
        }
        return unit;
    }
}
