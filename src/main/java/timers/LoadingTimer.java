package timers;

import android.os.CountDownTimer;

/**
 * The one countdown of the screens that wait for an ad (splash, main, check, connect). A screen
 * resets attempts, builds the timer when there is none, starts it, and cancels and clears it when
 * it goes away.
 */
public final class LoadingTimer {
    public static CountDownTimer timer;
    /** The ticks (one a second) of the running countdown. */
    public static long attempts;

    private LoadingTimer() {}
}
