package ui;

import android.animation.ValueAnimator;
import android.view.View;

import base.BaseActivity;
import databinding.ResultBinding;
import databinding.SpdBinding;

/**
 * Scales a screen's speed-test entry by the animated value: kind 0 on the result screen, kind 1 on
 * the speed screen.
 */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BaseActivity activity;

    public PulseUpdateListener(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        View entry = kind == 0
                ? ((ResultBinding) activity.getViewBinding()).genshSpd
                : ((SpdBinding) activity.getViewBinding()).spdLayout;
        entry.setScaleX(scale);
        entry.setScaleY(scale);
    }
}
