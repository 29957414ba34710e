package app.server;

import android.animation.ValueAnimator;

import com.brimelix.sjeye.android.activity.server.GenshConnectActivity;

import databinding.ConnectBinding;

/**
 * The connect screen's animator updates. Kind 1 turns the logo by the animated angle; kinds 0 (the
 * finishing run) and 2 (the 20 s progress) keep the progress in retryCount and show it after the
 * screen's status text.
 */
public final class GenshAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GenshConnectActivity activity;
    public final int kind;

    public GenshAnimatorUpdateListener(GenshConnectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ConnectBinding binding = (ConnectBinding) activity.getViewBinding();
        if (kind == 1) {
            binding.genshOpLogo.setRotation((Float) animation.getAnimatedValue());
            return;
        }
        activity.retryCount = (Integer) animation.getAnimatedValue();
        binding.progressText.setText(activity.statusText + " Server…" + activity.retryCount + "%");
    }
}
