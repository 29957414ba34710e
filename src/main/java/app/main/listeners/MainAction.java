/*
 * Function0 callback for the main activity, in which the mode number picks the job that invoke()
 * does. Modes 0 and 8 build a repeating rotation or scale animator. Modes 1 and 9 wrap the
 * activity's pulse or glow animator in a two-second set. Every other mode goes through
 * runNavigation(), which opens a screen, changes the connection-state views, or shows a GENSH_OP
 * or GENSH_SC ad. The ad paths create new MainAction instances as callbacks, and when no ad is
 * ready they open the result screen straight away.
 */
package app.main.listeners;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;

import kotlin.Unit;

import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;
import com.brimelix.sjeye.android.activity.server.GenshServerActivity;

import kotlin.jvm.internal.Lambda;

import ad.gensh.AdDisplayer;

import connection.ConnectionState;

/**
 * Callbacks for the main screen, with the behaviour chosen by mode. invoke() returns an animator
 * for modes 0, 1, 8 and 9, and Unit for all the others.
 */
public final class MainAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final GenshMainActivity activity;

    /**
     * Mode 1 plays activity.pulseAnimator and every other mode plays activity.glowAnimator;
     * through invoke() this is reached only with mode 1 or 9. The 2000 ms set on the AnimatorSet
     * is applied to its child animator.
     */
    public final AnimatorSet createPulseSet() {
        int mode = this.mode;
        GenshMainActivity activity = this.activity;
        switch (mode) {
            case 1:
                AnimatorSet pulseSet = new AnimatorSet();
                pulseSet.setDuration(2000L);
                pulseSet.play((ValueAnimator) activity.pulseAnimator.getValue());
                return pulseSet;
            default:
                AnimatorSet glowSet = new AnimatorSet();
                glowSet.setDuration(2000L);
                glowSet.play((ValueAnimator) activity.glowAnimator.getValue());
                return glowSet;
        }
    }

    /**
     * Each update goes to an AnimatorUpdateHandler built with index 0 for the rotation or 1 for
     * the scale.
     */
    public final ValueAnimator createSpinAnimator() {
        int mode = this.mode;
        GenshMainActivity activity = this.activity;
        switch (mode) {
            case 0:
                ValueAnimator rotation = ValueAnimator.ofFloat(0.0f, 360.0f);
                // INFINITE with RESTART, so each cycle starts again from the first value instead
                // of reversing.
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setRepeatMode(ValueAnimator.RESTART);
                rotation.addUpdateListener(new AnimatorUpdateHandler(activity, 0));
                return rotation;
            default:
                // There are three keyframes, so one cycle grows to 1.2 and comes back to 1.0. With
                // RESTART the next cycle starts at 1.0, where the last one ended, so the scale
                // never jumps.
                ValueAnimator scale = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
                scale.setRepeatCount(ValueAnimator.INFINITE);
                scale.setRepeatMode(ValueAnimator.RESTART);
                scale.addUpdateListener(new AnimatorUpdateHandler(activity, 1));
                return scale;
        }
    }

    /**
     * Modes 2, 3, 6, 7, 10 and 11 open GenshCheckActivity. Modes 4 and 5 open GenshServerActivity
     * through startResultLauncher. Modes 12 and 16 switch the views to Connecting or Stopping and
     * reload an ad. Modes 13, 14, 17 and 18 open the connected or stopped result screen. The
     * default branch covers mode 19 and any other unlisted mode that invoke() passes on.
     */
    public final void runNavigation() {
        int mode = this.mode;
        GenshMainActivity activity = this.activity;
        switch (mode) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 10:
            case 11:
                activity.startActivity(new Intent(activity, GenshCheckActivity.class));
                return;
            case 4:
            case 5:
                Intent intent = new Intent(activity, GenshServerActivity.class);
                activity.startResultLauncher.launch(intent);
                return;
            case 12:
                ConnectionState connectionState = ConnectionState.Connecting;
                activity.updateStateViews(connectionState);
                AdDisplayer.reloadAd(activity, "GENSH_OP");
                return;
            case 13:
            case 14:
                GenshMainActivity.openResultConnected(activity);
                return;
            case 15:
                // When GENSH_OP is ready, modes 13 and 14 become the two showAd callbacks, and
                // both open the connected result screen. When it is not ready, that screen opens
                // at once.
                if (AdDisplayer.isAdReady("GENSH_OP")) {
                    AdDisplayer.showAd(activity, "GENSH_OP", new MainAction(activity, 13), new MainAction(activity, 14));
                    return;
                } else {
                    GenshMainActivity.openResultConnected(activity);
                    return;
                }
            case 16:
                ConnectionState connectionState2 = ConnectionState.Stopping;
                activity.updateStateViews(connectionState2);
                AdDisplayer.reloadAd(activity, "GENSH_SC");
                return;
            case 17:
            case 18:
                GenshMainActivity.openResultStopped(activity);
                return;
            default:
                // This mirrors mode 15 for stopping: it shows GENSH_SC with callbacks 17 and 18,
                // or opens the stopped result screen at once.
                if (AdDisplayer.isAdReady("GENSH_SC")) {
                    AdDisplayer.showAd(activity, "GENSH_SC", new MainAction(activity, 17), new MainAction(activity, 18));
                    return;
                } else {
                    GenshMainActivity.openResultStopped(activity);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        // All non-animator modes return this one shared Unit.
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            // Modes 0 and 8 differ only inside createSpinAnimator: 0 gives the rotation, while 8
            // falls to its default and gives the scale. In the same way, 1 and 9 give the pulse
            // set and the glow set.
            case 0:
                return createSpinAnimator();
            case 1:
                return createPulseSet();
            // The case groups below have no effect beyond the return value: each of them calls
            // runNavigation() and returns Unit.
            case 2:
            case 3:
                runNavigation();
                return unit;
            case 4:
            case 5:
                runNavigation();
                return unit;
            case 6:
            case 7:
                runNavigation();
                return unit;
            case 8:
                return createSpinAnimator();
            case 9:
                return createPulseSet();
            case 10:
            case 11:
                runNavigation();
                return unit;
            case 12:
                runNavigation();
                return unit;
            case 13:
            case 14:
                runNavigation();
                return unit;
            case 15:
            case 16:
            case 17:
                runNavigation();
                return unit;
            case 18:
            default:
                runNavigation();
                return unit;
        }
    }

    public MainAction(GenshMainActivity activity, int mode) {
        // Lambda's constructor argument is the arity, which is 0 here to match Function0.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }
}
