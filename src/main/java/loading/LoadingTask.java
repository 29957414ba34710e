/*
 * A no-argument callback bound to a loading activity, whose behaviour depends on the type fixed at
 * construction. Types 0 and 1 leave the loading screen: they open the main activity only if
 * LaunchState.openMain is set, then finish the loading activity. Type 2 returns a new, unstarted
 * progress animator. Type 3 resets loadProgress and starts the pulse animator, and any other type
 * stops the pulse and runs progress from its current value to 100 with an end listener attached.
 */
package loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;

import com.brimelix.sjeye.android.activity.load.GenshLoadingActivity;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

import app.flow.anim.AnimationEndListener;
import appstate.LaunchState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingTask extends Lambda implements Function0 {
    private final int type;
    private final GenshLoadingActivity activity;

    @Override
    public final Object invoke() {
        // Every type except 2 goes through dispatch() and returns Unit; type 2 returns the
        // animator itself, so a caller must use the return value to start it.
        switch (this.type) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            case 2:
                ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
                // The run takes 20000 ms and accelerates, so progress moves slowly at first;
                // nothing here starts the animator.
                progressAnimator.setDuration(20000);
                progressAnimator.setInterpolator(new AccelerateInterpolator());
                progressAnimator.addUpdateListener(new ProgressUpdateListener(this.activity, 1));
                return progressAnimator;
            case 3:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }

    public final void dispatch() {
        switch (this.type) {
            case 0:
                GenshLoadingActivity genshLoadingActivity = this.activity;
                genshLoadingActivity.getClass();
                if (LaunchState.openMain) {
                    genshLoadingActivity.startActivity(new Intent(genshLoadingActivity, GenshMainActivity.class));
                }
                // finish() runs whether or not the main activity was started, so with openMain
                // false the loading screen just closes.
                genshLoadingActivity.finish();
                return;
            case 1:
                GenshLoadingActivity genshLoadingActivity2 = this.activity;
                genshLoadingActivity2.getClass();
                if (LaunchState.openMain) {
                    genshLoadingActivity2.startActivity(new Intent(genshLoadingActivity2, GenshMainActivity.class));
                }
                genshLoadingActivity2.finish();
                return;
            case 3:
                this.activity.loadProgress = 0;
                ValueAnimator valueAnimator = (ValueAnimator) this.activity.pulseAnimator.getValue();
                valueAnimator.start();
                return;
            default:
                // The pulse is cancelled before the final run to 100 starts; the null check covers
                // a lazy value that yields null.
                ValueAnimator valueAnimator2 = (ValueAnimator) this.activity.pulseAnimator.getValue();
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
                // The animator is built only on the first call and starts from the progress
                // reached so far. For example, loadProgress 40 gives a 1000 ms run from 40 to 100,
                // and later calls reuse that animator with its original start value.
                int loadProgress = this.activity.loadProgress;
                if (this.activity.progressAnimator == null) {
                    this.activity.progressAnimator = ValueAnimator.ofInt(loadProgress, 100);
                    ValueAnimator animator = this.activity.progressAnimator;
                    if (animator != null) {
                        animator.setDuration(1000);
                    }
                    ValueAnimator animator2 = this.activity.progressAnimator;
                    if (animator2 != null) {
                        animator2.setInterpolator(new AccelerateInterpolator());
                    }
                    ValueAnimator animator3 = this.activity.progressAnimator;
                    if (animator3 != null) {
                        animator3.addUpdateListener(new ProgressUpdateListener(this.activity, 0));
                    }
                }
                ValueAnimator animator4 = this.activity.progressAnimator;
                if (animator4 != null) {
                    animator4.start();
                }
                Animator animator5 = this.activity.progressAnimator;
                if (animator5 != null) {
                    // This is added on every pass through this branch, so repeated calls attach
                    // another end listener to the same animator.
                    animator5.addListener(new AnimationEndListener(this.activity, 1));
                    return;
                }
                return;
        }
    }

    public LoadingTask(GenshLoadingActivity genshLoadingActivity, int type) {
        super(0);
        this.type = type;
        this.activity = genshLoadingActivity;
    }
}
