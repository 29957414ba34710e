/*
 * Applies each frame of a main-screen animator to its views: every update fetches the activity's
 * binding again and sends the animated Float either to the connect button's rotation or to the
 * welcome logo's scale, as kind picks.
 */
package app.main.listeners;

import android.animation.ValueAnimator;

import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

import databinding.MainBinding;

/**
 * The main screen's animator updates: kind 0 turns the connect button while connecting, kind 1
 * scales the welcome logo.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final GenshMainActivity activity;
    public final int kind;

    public AnimatorUpdateHandler(GenshMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MainBinding binding = (MainBinding) activity.getViewBinding();
        // The cast expects a float animator; one that animates Integer values would throw
        // ClassCastException here.
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            binding.mainConnectBtn.setRotation(value);
        } else {
            // Any kind other than 0 ends up here, and X and Y get the same value so the logo keeps
            // its proportions.
            binding.genshWelLogo.setScaleX(value);
            binding.genshWelLogo.setScaleY(value);
        }
    }
}
