package timers;

import android.os.CountDownTimer;

import ad.gensh.AdDisplayer;
import base.AppFlags;
import countdown.CountdownHolder;
import kotlin.jvm.functions.Function0;
import timer.OpTimer;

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
    /** The screen, whose holder counts the time: 0 main, 1 splash, 2 connect, 3 check. */
    public final int kind;

    public SplashCountdown(String position, Function0<?> callback, int kind) {
        super(DURATION, TICK);
        this.position = position;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 2:
                OpTimer.elapsed += TICK;
                break;
            case 3:
                CountdownHolder.elapsedMillis += TICK;
                break;
            case 0:
                AdGate.attempts++;
                break;
            default:
                LoadingTimer.attempts++;
                break;
        }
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
