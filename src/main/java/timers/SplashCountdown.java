package timers;

import android.os.CountDownTimer;

import ad.gensh.AdDisplayer;
import base.AppFlags;
import kotlin.jvm.functions.Function0;

/**
 * Waits at most {@link #DURATION} ms for the position's ad: each second it checks
 * {@link AdDisplayer#isAdReady}, and fires its callback once, as soon as the ad is ready or at the
 * latest when the time runs out. It does not fire while no screen is in front
 * ({@link AppFlags#ready} false).
 */
public final class SplashCountdown extends CountDownTimer {
    /** As long as the screens' 0..100 progress animations. */
    public static final long DURATION = 20000L;
    public static final long TICK = 1000L;

    public final String position;
    public final Function0<?> callback;
    public final int kind;

    public SplashCountdown(String position, Function0<?> callback, int kind) {
        super(DURATION, TICK);
        this.position = position;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LoadingTimer.attempts++;
        if (AppFlags.ready && AdDisplayer.isAdReady(position)) {
            cancel();
            callback.invoke();
        }
    }

    @Override
    public void onFinish() {
        if (AppFlags.ready) {
            callback.invoke();
        }
    }
}
