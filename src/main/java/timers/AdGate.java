package timers;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

/**
 * The main screen's countdown before an interstitial, apart from the other screens' holders: the
 * main screen cancels and clears it when it stops, after the next screen has started its own.
 */
public final class AdGate {
    public static CountDownTimer timer;
    /** The ticks (one a second) of the running countdown. */
    public static long attempts;

    private AdGate() {}

    /**
     * Runs onStart (the screen shows the state and loads the ad), then the countdown for position,
     * whose end runs onDone (the ad is shown if ready and the result opens).
     */
    public static void showInterstitial(String position, Function0<?> onStart, Function0<?> onDone) {
        attempts = 0L;
        onStart.invoke();
        // A countdown still running belongs to an earlier flow: it is replaced, not restarted.
        if (timer != null) {
            timer.cancel();
        }
        timer = new SplashCountdown(position, onDone, 0);
        timer.start();
    }
}
