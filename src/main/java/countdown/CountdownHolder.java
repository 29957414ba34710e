package countdown;

import android.os.CountDownTimer;

/**
 * The check screen's own countdown. It is not the splash's timers.LoadingTimer: the next screen
 * resumes (and starts its countdown) before the check screen stops and clears its own.
 */
public final class CountdownHolder {
    public static CountDownTimer timer;
    public static long elapsedMillis;

    private CountdownHolder() {}
}
