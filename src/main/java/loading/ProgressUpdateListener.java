package loading;

import android.animation.ValueAnimator;

import com.brimelix.sjeye.android.activity.load.GenshLoadingActivity;

import databinding.LoadingBinding;

/**
 * The splash screen's progress updates, for the 20 s progress (kind 1) and the finishing run
 * (kind 0): the animated value becomes loadProgress and the bar shows it.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GenshLoadingActivity activity;
    public final int kind;

    public ProgressUpdateListener(GenshLoadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.loadProgress = (Integer) animation.getAnimatedValue();
        ((LoadingBinding) activity.getViewBinding()).progressBar.setProgress(activity.loadProgress);
    }
}
