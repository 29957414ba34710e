/*
 * Finishes the progress animation of one of three screens, chosen by kind: 0 for the check screen,
 * 1 for the loading screen, any other value for the connect screen. When an animation ends it pins
 * that screen's progress to 100, shows it, and passes AdDisplayer.showAd a placement key and two
 * callbacks that move the flow on. The cancel, repeat and start callbacks only check that the
 * animator argument is present. The activity passed in must match what the kind expects, or the
 * cast in onAnimationEnd throws ClassCastException.
 */
package app.flow.anim;

import android.animation.Animator;

import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.load.GenshLoadingActivity;
import com.brimelix.sjeye.android.activity.server.GenshConnectActivity;

import ad.gensh.AdDisplayer;

import app.server.GenshConnectAnimatorTask;

import loading.LoadingTask;

import base.BaseActivity;

import databinding.CheckBinding;
import databinding.ConnectBinding;
import databinding.LoadingBinding;

import runtime.Checks;

/**
 * One instance is registered per animator, and kind fixes which activity type the held
 * BaseActivity is cast to when the animation ends.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * Held as BaseActivity and cast only in onAnimationEnd, so a mismatch with kind shows up only
     * when the animation ends.
     */
    public final BaseActivity activity;

    public AnimationEndListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // All three branches do the same thing; a cancel changes nothing on the screen, and an end
        // event may still follow it.
        switch (this.kind) {
            case 0:
                Checks.requireParameter(animator, "animator");
                return;
            case 1:
                Checks.requireParameter(animator, "animator");
                return;
            default:
                Checks.requireParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0: {
                Checks.requireParameter(animator, "animator");
                GenshCheckActivity genshCheckActivity = (GenshCheckActivity) baseActivity;
                // A check screen that is no longer resumed skips the final label and the ad, so
                // nothing moves on from here.
                if (genshCheckActivity.resumed) {
                    // retryCount also serves as the shown percentage, so setting it to 100 makes
                    // the label read "Checking Server…100%".
                    genshCheckActivity.retryCount = 100;
                    ((CheckBinding) genshCheckActivity.getViewBinding()).progressText.setText("Checking Server…" + genshCheckActivity.retryCount + "%");
                    // Kinds 2 and 3 of CheckScreenLambda both start GenshConnectActivity and
                    // finish this screen, so the flow moves on whichever of the two callbacks
                    // runs.
                    AdDisplayer.showAd(genshCheckActivity, "GENSH_SC", new CheckScreenLambda(genshCheckActivity, 2), new CheckScreenLambda(genshCheckActivity, 3));
                    return;
                }
                return;
            }
            case 1: {
                Checks.requireParameter(animator, "animator");
                GenshLoadingActivity genshLoadingActivity = (GenshLoadingActivity) baseActivity;
                // Unlike the other two cases, nothing here checks whether the loading screen is
                // resumed, so the bar and ad step always run.
                genshLoadingActivity.loadProgress = 100;
                ((LoadingBinding) genshLoadingActivity.getViewBinding()).progressBar.setProgress(genshLoadingActivity.loadProgress);
                AdDisplayer.showAd(genshLoadingActivity, "GENSH_LO", new LoadingTask(genshLoadingActivity, 0), new LoadingTask(genshLoadingActivity, 1));
                return;
            }
            default: {
                Checks.requireParameter(animator, "animator");
                GenshConnectActivity genshConnectActivity = (GenshConnectActivity) baseActivity;
                // Same resumed guard as the check screen: a paused connect screen does not
                // advance.
                if (genshConnectActivity.isResumed) {
                    // The label is built from statusText; if statusText were "Connecting", it
                    // would read "Connecting Server…100%".
                    genshConnectActivity.retryCount = 100;
                    ((ConnectBinding) genshConnectActivity.getViewBinding()).progressText.setText(genshConnectActivity.statusText + " Server…" + genshConnectActivity.retryCount + "%");
                    AdDisplayer.showAd(genshConnectActivity, "GENSH_OP", new GenshConnectAnimatorTask(genshConnectActivity, 2), new GenshConnectAnimatorTask(genshConnectActivity, 3));
                    return;
                }
                return;
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Checks.requireParameter(animator, "animator");
                return;
            case 1:
                Checks.requireParameter(animator, "animator");
                return;
            default:
                Checks.requireParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Checks.requireParameter(animator, "animator");
                return;
            case 1:
                Checks.requireParameter(animator, "animator");
                return;
            default:
                Checks.requireParameter(animator, "animator");
                return;
        }
    }
}
