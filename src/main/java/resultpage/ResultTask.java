package resultpage;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;

import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.result.GenshResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lazy.LazyValue;

import ui.PulseUpdateListener;

/**
 * The result screen's callbacks, chosen by kind. 0, 1, 4 and 5 are the ad callbacks of the speed
 * entry: the test flow goes on to the check screen. 2 and 3 are those of the back view: the screen
 * closes. 6 builds the speed entry's endless pulse, 7 wraps it in a 2 s set.
 */
public final class ResultTask extends Lambda implements Function0 {
    public final GenshResultActivity activity;
    public final int kind;

    public ResultTask(GenshResultActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
            case 3:
                activity.finish();
                return Unit.INSTANCE;
            case 6:
                ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.setRepeatMode(ValueAnimator.RESTART);
                pulse.addUpdateListener(new PulseUpdateListener(0, activity));
                return pulse;
            case 7:
                AnimatorSet set = new AnimatorSet();
                set.setDuration(2000L);
                // extraAnimator is declared over AnimatorSet but holds the pulse built by kind 6.
                set.play((ValueAnimator) ((LazyValue) activity.extraAnimator).getValue());
                return set;
            default:
                activity.startActivity(new Intent(activity, GenshCheckActivity.class));
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
