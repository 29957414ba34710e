package timers;

import android.os.CountDownTimer;

/**
 * The countdown of the splash and the main screen (the check and connect screens keep theirs in
 * countdown.CountdownHolder and timer.OpTimer). A screen resets attempts, builds the timer when
 * there is none, starts it, and cancels and clears it when it goes away.
 */
public final class LoadingTimer {
    public static CountDownTimer timer;
    /** The ticks (one a second) of the running countdown. */
    public static long attempts;

    private LoadingTimer() {}
}
