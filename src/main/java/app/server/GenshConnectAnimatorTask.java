/*
 * A single Function0 class whose behaviour depends on kind, bound to one GenshConnectActivity.
 * Kinds 0 and 4 build a ValueAnimator, and kind 1 builds a 2-second AnimatorSet around the
 * activity's fadeAnimator. Kinds 2 and 3 open the next page, and kind 5 restarts the spin and
 * pulse animations and refreshes ads. Any other kind runs finishProgress. The activity's lazy
 * animators, its animator field and its retryCount are shared state that these branches read and
 * write.
 */
package app.server;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

import ad.gensh.AdDisplayer;

import app.flow.anim.AnimationEndListener;

import com.brimelix.sjeye.android.activity.server.GenshConnectActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import base.AppFlags;

public final class GenshConnectAnimatorTask extends Lambda implements Function0 {
    public final int kind;
    public final GenshConnectActivity activity;

    public GenshConnectAnimatorTask(GenshConnectActivity genshConnectActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = genshConnectActivity;
    }

    /**
     * Kind 0 yields an endless 0 to 360 float rotation that uses ValueAnimator's default duration
     * for each turn. Every other kind (only 4 arrives from invoke) yields an int ramp from 0 to
     * 100 over 20000 ms with an accelerating curve.
     */
    public final ValueAnimator createAnimator() {
        // Listener kind 2 drives the progress ramp, while the rotation uses listener kind 1.
        int listenerKind = 2;
        GenshConnectActivity genshConnectActivity = this.activity;
        switch (this.kind) {
            case 0:
                ValueAnimator rotation = ValueAnimator.ofFloat(0.0f, 360.0f);
                // INFINITE with RESTART, so each turn jumps back to 0 degrees.
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setRepeatMode(ValueAnimator.RESTART);
                rotation.addUpdateListener(new GenshAnimatorUpdateListener(genshConnectActivity, 1));
                return rotation;
            default:
                ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
                progressAnimator.setDuration(20000L);
                progressAnimator.setInterpolator(new AccelerateInterpolator());
                progressAnimator.addUpdateListener(new GenshAnimatorUpdateListener(genshConnectActivity, listenerKind));
                return progressAnimator;
        }
    }

    /**
     * Runs only when AppFlags.ready is set. It cancels the spin animator, then animates from
     * retryCount up to 100 over 2000 ms. For example, a retryCount of 40 gives ofInt(40, 100),
     * covering 60 steps in 2 seconds.
     */
    private final void finishProgress() {
        GenshConnectActivity genshConnectActivity = this.activity;
        if (AppFlags.ready) {
            ValueAnimator progressAnimator = genshConnectActivity.spinAnimator.getValue();
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            int progress = genshConnectActivity.retryCount;
            // The animator is built and stored on the activity only once, so later calls start the
            // same animator, which keeps its original start value even if retryCount has changed
            // since.
            if (genshConnectActivity.animator == null) {
                genshConnectActivity.animator = ValueAnimator.ofInt(progress, 100);
                ValueAnimator durationAnimator = genshConnectActivity.animator;
                if (durationAnimator != null) {
                    durationAnimator.setDuration(2000L);
                }
                ValueAnimator interpolatedAnimator = genshConnectActivity.animator;
                if (interpolatedAnimator != null) {
                    interpolatedAnimator.setInterpolator(new AccelerateInterpolator());
                }
                ValueAnimator listenedAnimator = genshConnectActivity.animator;
                if (listenedAnimator != null) {
                    listenedAnimator.addUpdateListener(new GenshAnimatorUpdateListener(genshConnectActivity, 0));
                }
                Animator endingAnimator = genshConnectActivity.animator;
                // The end listener of kind 2 and the update listener of kind 0 are attached only
                // when the animator is first built, so they are never added twice.
                if (endingAnimator != null) {
                    endingAnimator.addListener(new AnimationEndListener(genshConnectActivity, 2));
                }
            }
            ValueAnimator startedAnimator = genshConnectActivity.animator;
            if (startedAnimator != null) {
                startedAnimator.start();
            }
        }
    }

    /**
     * Kind 4 and any unlisted kind share finishProgress; from invoke, only kinds 2, 3 and 5 arrive
     * here.
     */
    public final void startTasks() {
        GenshConnectActivity genshConnectActivity = this.activity;
        switch (this.kind) {
            case 2:
                GenshConnectActivity.openNextPage(genshConnectActivity);
                return;
            case 3:
                GenshConnectActivity.openNextPage(genshConnectActivity);
                return;
            case 4:
            default:
                finishProgress();
                return;
            case 5:
                // retryCount goes back to 0 before the animations restart, so a later first build
                // in finishProgress ramps from 0.
                genshConnectActivity.retryCount = 0;
                genshConnectActivity.spinAnimator.getValue().start();
                genshConnectActivity.pulseAnimator.getValue().start();
                // Reloads one ad placement and preloads another for this activity, after the
                // animations have started.
                AdDisplayer.reloadAd(genshConnectActivity, "GENSH_OT");
                AdDisplayer.preloadAd(genshConnectActivity, "GENSH_N_RE");
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        GenshConnectActivity genshConnectActivity = this.activity;
        // The return value depends on kind: an animator for 0, 1 and 4, Unit for all others.
        switch (kind) {
            case 0:
            case 4:
                return createAnimator();
            case 1:
                // Kind 1 plays fadeAnimator with its duration overridden to 2000 ms by the set.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(2000L);
                animatorSet.play(genshConnectActivity.fadeAnimator.getValue());
                return animatorSet;
            case 2:
            case 3:
            case 5:
                startTasks();
                return unit;
            // Any kind above 5, or negative, lands here.
            default:
                finishProgress();
                return unit;
        }
    }
}
