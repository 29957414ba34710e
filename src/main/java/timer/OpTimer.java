package timer;

import android.os.CountDownTimer;

/**
 * The connect screen's own countdown, apart from the check screen's (countdown.CountdownHolder):
 * the connect screen starts it before the check screen stops and clears its own.
 */
public final class OpTimer {
    public static CountDownTimer timer;
    public static long elapsed;

    private OpTimer() {}
}
