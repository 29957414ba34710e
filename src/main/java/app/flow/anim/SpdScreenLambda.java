/*
 * Supplies the speed screen's pulse animators and the navigation it runs after ads, using one
 * class keyed by kind. invoke() kinds 0 to 5 all go through openScreen(), which always finishes
 * the speed screen after starting the next one. Kind 6 builds a pulse animator, and any other kind
 * plays the activity's lazy pulse animator in a two-second set. Each navigating call returns Unit,
 * and each animator call returns the animator.
 */
package app.flow.anim;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

import kotlin.jvm.internal.Lambda;

import ui.PulseUpdateListener;

public final class SpdScreenLambda extends Lambda implements Function0 {
    public final int kind;
    public final GenshSpdActivity activity;

    public SpdScreenLambda(GenshSpdActivity genshSpdActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = genshSpdActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        GenshSpdActivity genshSpdActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                openScreen();
                return unit;
            case 1:
                openScreen();
                return unit;
            case 2:
                openScreen();
                return unit;
            case 3:
                openScreen();
                return unit;
            case 4:
                openScreen();
                return unit;
            case 5:
                openScreen();
                return unit;
            case 6:
                // One cycle scales up from 1.0 to 1.2 and back to 1.0, so restarting each repeat
                // has no visible jump.
                ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.setRepeatMode(ValueAnimator.RESTART);
                // The update listener gets the activity so that each animated value can be applied
                // to the speed screen.
                pulse.addUpdateListener(new PulseUpdateListener(1, genshSpdActivity));
                return pulse;
            default:
                AnimatorSet animatorSet = new AnimatorSet();
                // The set's duration overrides the child's, so the lazy pulse runs for 2000 ms per
                // play.
                animatorSet.setDuration(2000L);
                animatorSet.play((ValueAnimator) genshSpdActivity.pulseAnimatorLazy.getValue());
                return animatorSet;
        }
    }

    /**
     * Kinds 2 and 3 go to GenshMainActivity; kinds 0, 1, 4, 5 and any other value go to
     * GenshCheckActivity.
     */
    public final void openScreen() {
        int kind = this.kind;
        GenshSpdActivity genshSpdActivity = this.activity;
        switch (kind) {
            case 0:
                genshSpdActivity.startActivity(new Intent(genshSpdActivity, GenshCheckActivity.class));
                // Calling finish() right after startActivity means going back from the next screen
                // does not reopen the speed screen.
                genshSpdActivity.finish();
                return;
            case 1:
                genshSpdActivity.startActivity(new Intent(genshSpdActivity, GenshCheckActivity.class));
                genshSpdActivity.finish();
                return;
            case 2:
                genshSpdActivity.startActivity(new Intent(genshSpdActivity, GenshMainActivity.class));
                genshSpdActivity.finish();
                return;
            case 3:
                genshSpdActivity.startActivity(new Intent(genshSpdActivity, GenshMainActivity.class));
                genshSpdActivity.finish();
                return;
            case 4:
                genshSpdActivity.startActivity(new Intent(genshSpdActivity, GenshCheckActivity.class));
                genshSpdActivity.finish();
                return;
            default:
                genshSpdActivity.startActivity(new Intent(genshSpdActivity, GenshCheckActivity.class));
                genshSpdActivity.finish();
                return;
        }
    }
}
