/*
 * Builds the check screen's animators and the steps that run after its ads, using one class keyed
 * by kind. Kinds 0 and 4 create value animators and kind 1 plays the activity's pulse animator.
 * Every other kind acts through proceed(). When AppFlags.ready is set, the finishing step drives
 * progress up to 100, and its AnimationEndListener then shows an ad with kinds 2 and 3 as
 * callbacks, which open the connect screen. The objects share state only through
 * GenshCheckActivity's retryCount, animator and lazy animator fields.
 */
package app.flow.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.server.GenshConnectActivity;

import kotlin.jvm.internal.Lambda;

import ad.gensh.AdDisplayer;

import base.AppFlags;

/**
 * One class backs several check-screen callbacks, chosen by kind. invoke() returns an animator for
 * kinds 0, 1 and 4, and unit for the navigation kinds.
 */
public final class CheckScreenLambda extends Lambda implements Function0 {
    public final int kind;
    public final GenshCheckActivity activity;

    /**
     * super(0) declares the function arity as zero, matching Function0.
     */
    public CheckScreenLambda(GenshCheckActivity genshCheckActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = genshCheckActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        GenshCheckActivity genshCheckActivity = this.activity;
        switch (kind) {
            case 0:
                return createAnimator();
            case 1:
                AnimatorSet animatorSet = new AnimatorSet();
                // A duration set on the AnimatorSet applies to its child animations, so the pulse
                // runs for 2000 ms each time the set plays.
                animatorSet.setDuration(2000L);
                animatorSet.play((ValueAnimator) genshCheckActivity.pulseAnimatorLazy.getValue());
                return animatorSet;
            case 2:
                proceed();
                return unit;
            case 3:
                proceed();
                return unit;
            case 4:
                // Kind 4 takes the default branch of createAnimator, the 20-second 0-to-100
                // progress animator, not the rotation.
                return createAnimator();
            case 5:
                proceed();
                return unit;
            default:
                proceed();
                return unit;
        }
    }

    public final void proceed() {
        int kind = this.kind;
        GenshCheckActivity genshCheckActivity = activity;
        switch (kind) {
            case 2: {
                // getClass() here works only as a null check: a null activity throws
                // NullPointerException before any navigation starts.
                genshCheckActivity.getClass();
                genshCheckActivity.startActivity(new Intent(genshCheckActivity, GenshConnectActivity.class));
                // Finishing after startActivity removes the check screen, so going back from the
                // connect screen does not return here.
                genshCheckActivity.finish();
                return;
            }
            case 3: {
                genshCheckActivity.getClass();
                genshCheckActivity.startActivity(new Intent(genshCheckActivity, GenshConnectActivity.class));
                genshCheckActivity.finish();
                return;
            }
            case 5: {
                // Progress restarts from zero, and the lazily created rotation and start animators
                // are started again.
                genshCheckActivity.retryCount = 0;
                ((ValueAnimator) genshCheckActivity.rotateAnimatorLazy.getValue()).start();
                ((AnimatorSet) genshCheckActivity.startAnimatorLazy.getValue()).start();
                // This step reloads one ad placement and preloads another, so both are ready for
                // the next pass.
                AdDisplayer.reloadAd(genshCheckActivity, "GENSH_OP");
                AdDisplayer.preloadAd(genshCheckActivity, "GENSH_N_OP");
                return;
            }
            default:
                // When AppFlags.ready is false, the whole finishing step is skipped and the
                // progress keeps running.
                if (AppFlags.ready) {
                    ValueAnimator valueAnimator = (ValueAnimator) genshCheckActivity.rotateAnimatorLazy.getValue();
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    // Finish the progress from its current value up to 100
                    int startValue = genshCheckActivity.retryCount;
                    // The progress animator is built once and then reused. Its start value is the
                    // retryCount read on the first call: if that was 37, this and every later run
                    // animate from 37 to 100 over 2 seconds.
                    if (genshCheckActivity.animator == null) {
                        ValueAnimator progressAnimator = ValueAnimator.ofInt(startValue, 100);
                        progressAnimator.setDuration(2000L);
                        progressAnimator.setInterpolator(new AccelerateInterpolator());
                        progressAnimator.addUpdateListener(new CheckAnimatorUpdateListener(genshCheckActivity, 0));
                        genshCheckActivity.animator = progressAnimator;
                    }
                    ValueAnimator valueAnimator2 = genshCheckActivity.animator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.start();
                    }
                    Animator animator = genshCheckActivity.animator;
                    if (animator != null) {
                        // An end listener from an earlier finish on the reused animator is dropped.
                        animator.removeAllListeners();
                        // When the run ends, AnimationEndListener kind 0 sets the label to 100%
                        // and shows the ad.
                        animator.addListener(new AnimationEndListener(genshCheckActivity, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 yields the endless rotation; every other kind, including 4, yields the progress
     * animator.
     */
    public final ValueAnimator createAnimator() {
        int kind = this.kind;
        GenshCheckActivity genshCheckActivity = activity;
        switch (kind) {
            case 0:
                ValueAnimator rotation = ValueAnimator.ofFloat(0.0f, 360.0f);
                // It repeats forever and restarts from 0. No duration is set, so
                // the default animator duration applies.
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                // Each repeat jumps back to 0 degrees, which looks seamless because 360 and 0 are
                // the same angle.
                rotation.setRepeatMode(ValueAnimator.RESTART);
                rotation.addUpdateListener(new CheckAnimatorUpdateListener(genshCheckActivity, 1));
                return rotation;
            default:
                ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
                // The 20-second run with an accelerating curve moves slowly at first and speeds up
                // near 100.
                progressAnimator.setDuration(20000L);
                progressAnimator.setInterpolator(new AccelerateInterpolator());
                progressAnimator.addUpdateListener(new CheckAnimatorUpdateListener(genshCheckActivity, 2));
                return progressAnimator;
        }
    }
}
