package timers;

import kotlin.jvm.functions.Function0;

/** The main screen's start of the countdown before an interstitial. */
public final class AdGate {
    private AdGate() {}

    /**
     * Runs onStart (the screen shows the state and loads the ad), then the countdown for position,
     * whose end runs onDone (the ad is shown if ready and the result opens).
     */
    public static void showInterstitial(String position, Function0<?> onStart, Function0<?> onDone) {
        LoadingTimer.attempts = 0L;
        onStart.invoke();
        if (LoadingTimer.timer == null) {
            LoadingTimer.timer = new SplashCountdown(position, onDone, 0);
        }
        LoadingTimer.timer.start();
    }
}
