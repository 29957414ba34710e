package timers;

import android.os.CountDownTimer;

/**
 * The splash's countdown (the main, check and connect screens keep theirs in timers.AdGate,
 * countdown.CountdownHolder and timer.OpTimer). A screen resets its count, builds the timer when
 * there is none, starts it, and cancels and clears it when it goes away.
 */
public final class LoadingTimer {
    public static CountDownTimer timer;
    /** The ticks (one a second) of the running countdown. */
    public static long attempts;

    private LoadingTimer() {}
}
