/*
 * Tests the AdGate.showInterstitial countdown that main starts before an interstitial. onStart
 * runs at once. onDone runs once when the GENSH_OP ad becomes ready, or after about 20 seconds
 * without it, and never while AppFlags.ready is false. setUp clears the timer and cached ads,
 * marks the screen ready and stores a GENSH_OP rule.
 */
package timers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import ad.gensh.GenshBean;
import ad.gensh.GenshConfig;
import base.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The countdown as the main screen starts it before an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class SplashCountdownTest {
    /**
     * Call counters for the two callbacks, read by the assertions.
     */
    private final int[] started = new int[1];
    private final int[] done = new int[1];
    private final Function0<Unit> onStart = () -> {
        started[0]++;
        return Unit.INSTANCE;
    };
    private final Function0<Unit> onDone = () -> {
        done[0]++;
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        AdGate.timer = null;
        GenshConfig.beans.clear();
        AppFlags.ready = true;
        // A GENSH_OP rule is stored in prefs, the same form the remote config writes.
        Prefs.put("{\"gensh_s\":5,\"gensh_c\":5,\"gensh_list\":[\"unit-op\"]}", "GENSH_OP");
    }

    private void adReady() {
        // Caches a GENSH_OP ad, stamped with the current time, as if it had just loaded.
        GenshConfig.beans.put("GENSH_OP", new GenshBean("GENSH_OP", Collections.singletonList("unit-op"), System.currentTimeMillis()));
    }

    private void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firesOnceAsSoonAsTheAdIsReady() {
        AdGate.showInterstitial("GENSH_OP", onStart, onDone);
        assertEquals(1, started[0]);
        runFor(3);
        assertEquals(0, done[0]);
        adReady();
        // Within a second of the ad becoming ready onDone runs. Thirty more seconds do not run it
        // again.
        runFor(1);
        assertEquals(1, done[0]);
        runFor(30);
        assertEquals(1, done[0]);
    }

    @Test
    public void firesWhenTheTimeRunsOutWithoutAnAd() {
        AdGate.showInterstitial("GENSH_OP", onStart, onDone);
        // After 19 seconds without an ad nothing has fired, but by 21 seconds onDone has run once.
        runFor(19);
        assertEquals(0, done[0]);
        runFor(2);
        assertEquals(1, done[0]);
    }

    @Test
    public void doesNotFireWhileTheScreenIsAway() {
        adReady();
        // With the screen marked not ready, 25 seconds pass, longer than the no-ad limit, and
        // onDone still never runs.
        AppFlags.ready = false;
        AdGate.showInterstitial("GENSH_OP", onStart, onDone);
        runFor(25);
        assertEquals(0, done[0]);
    }
}
