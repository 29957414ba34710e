package app.flow.anim;

import android.animation.ValueAnimator;

import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;

import databinding.CheckBinding;

/**
 * The check screen's animator updates. Kind 1 turns the logo by the animated angle; kinds 0 (the
 * finishing run) and 2 (the 20 s progress) keep the progress in retryCount and show it as text.
 */
public final class CheckAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GenshCheckActivity activity;
    public final int kind;

    public CheckAnimatorUpdateListener(GenshCheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckBinding binding = (CheckBinding) activity.getViewBinding();
        if (kind == 1) {
            binding.genshScLogo.setRotation((Float) animation.getAnimatedValue());
            return;
        }
        activity.retryCount = (Integer) animation.getAnimatedValue();
        binding.progressText.setText("Checking Server…" + activity.retryCount + "%");
    }
}
