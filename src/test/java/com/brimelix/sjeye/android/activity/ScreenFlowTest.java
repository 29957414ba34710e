/*
 * Takes the check, connect, result and speed screens through the paths a user follows, moving the
 * main looper's clock by hand. A screen is taken to the one it starts next by passing its
 * countdown time. The tests check the titles, the result code passed on, the VPN state, the speed
 * screen's rates, back handling and leaving with home. The VPN state lives in static fields, so
 * setUp resets it and starts the service before each test.
 */
package com.brimelix.sjeye.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.brimelix.sjeye.android.R;
import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;
import com.brimelix.sjeye.android.activity.result.GenshResultActivity;
import com.brimelix.sjeye.android.activity.server.GenshConnectActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTrafficStats;

import appstate.AppState;
import connection.ConnectionState;
import connection.VpnCore;
import connection.VpnCoreReset;
import databinding.ResultBinding;
import databinding.SpdBinding;
import flow.FlowHelper;
import prefs.Prefs;

/** The check, connect, result and speed screens driven as a user moves through them (level 888). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenFlowTest.AppTrafficStats.class)
public class ScreenFlowTest {
    /** A device with per-app traffic counters, so the speed screen reads the device totals. */
    @Implements(TrafficStats.class)
    public static class AppTrafficStats extends ShadowTrafficStats {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 0L;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return 0L;
        }
    }

    @Before
    public void setUp() {
        // Animation frames only as the test moves the clock, so a screen waits where a user sees it.
        ShadowChoreographer.setPaused(true);
        // Clears stored levels, counters and servers, then sets level 888.
        Prefs.store.getValue().edit().clear().commit();
        Prefs.put(888, "GENSH_LEVEL_TYPE");
        // Operation 1 leads to Connecting and a connected result;
        // disconnectEndsOnTheFailureResultWithTheVpnStopped sets 2 for disconnecting.
        AppState.operation = 1;
        VpnCoreReset.reset();
        // Each flow starts with the VPN service running.
        FlowHelper.startService();
        run(0);
    }

    /** Moves the clock on by whole seconds, then by a few animation frames. */
    private static void run(int seconds) {
        // Moves one second at a time, so each one-second tick and the work it posts runs in order
        // as the clock passes it.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static CharSequence title(ActivityController<?> screen) {
        return ((TextView) screen.get().findViewById(R.id.gensh_title)).getText();
    }

    /** Lets the screen run to its next screen, which resumes before this one stops, as on Android. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from) throws Exception {
        // 23 seconds is past SplashCountdown's 20-second DURATION, so the screen's countdown has
        // ended and it has started its next screen.
        run(23);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        // The screen must finish itself, not just start the next one.
        assertTrue(from.get().isFinishing());
        // Pauses before building the next screen and stops it after, the order in which Android
        // switches activities.
        from.pause();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> to = Robolectric.buildActivity(type, intent).setup();
        from.stop().destroy();
        run(0);
        return to;
    }

    @Test
    public void connectGoesFromCheckThroughConnectToAConnectedResult() throws Exception {
        ActivityController<? extends Activity> connect = next(Robolectric.buildActivity(GenshCheckActivity.class).setup());
        assertEquals("Connecting", title(connect));
        ActivityController<? extends Activity> result = next(connect);
        assertTrue(result.get() instanceof GenshResultActivity);
        assertEquals(1, result.get().getIntent().getIntExtra("GENSH_DRAW_RESULT", 0));
        assertEquals(ConnectionState.Connected, VpnCore.getState());
    }

    @Test
    public void checkOrConnectScreenPausedAndResumedOpensOneNextScreen() {
        for (Class<? extends Activity> type : Arrays.asList(GenshCheckActivity.class, GenshConnectActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            // A pause and resume during the countdown must not add a second timer; otherwise two
            // next screens would be started.
            screen.pause().resume();
            run(23);
            screen.pause().stop().destroy();
            assertTrue(type.getSimpleName(), shadowOf(screen.get()).getNextStartedActivity() != null);
            // The first read takes the one started intent; a second one must find nothing.
            assertEquals(type.getSimpleName(), null, shadowOf(screen.get()).getNextStartedActivity());
        }
    }

    @Test
    public void disconnectEndsOnTheFailureResultWithTheVpnStopped() throws Exception {
        AppState.operation = 2;
        ActivityController<? extends Activity> connect = next(Robolectric.buildActivity(GenshCheckActivity.class).setup());
        assertEquals("DisConnecting", title(connect));
        ActivityController<? extends Activity> result = next(connect);
        // Result 2 is the failure result, and the VPN is stopped.
        assertEquals(2, result.get().getIntent().getIntExtra("GENSH_DRAW_RESULT", 0));
        assertEquals(ConnectionState.Stopped, VpnCore.getState());
    }

    @Test
    public void speedEntryTestFlowKeepsTheVpnAndTheSpeedScreenShowsRates() throws Exception {
        ActivityController<GenshResultActivity> result = Robolectric.buildActivity(GenshResultActivity.class).setup();
        run(0);
        ((ResultBinding) result.get().getViewBinding()).genshSpd.performClick();
        ActivityController<? extends Activity> connect = next(next(result));
        assertEquals("Testing", title(connect));
        // Device totals when the speed screen opens. A second later they rise by 3000 received and
        // 1000 sent bytes, which the screen shows as per-second rates.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        ActivityController<? extends Activity> speed = next(connect);
        assertEquals(ConnectionState.Connected, VpnCore.getState());

        ShadowTrafficStats.setTotalRxBytes(4000);
        ShadowTrafficStats.setTotalTxBytes(1500);
        run(1);
        SpdBinding binding = (SpdBinding) ((GenshSpdActivity) speed.get()).getViewBinding();
        assertEquals(Formatter.formatFileSize(speed.get(), 3000) + "/s", binding.downloadSpeedText.getText().toString());
        assertEquals(Formatter.formatFileSize(speed.get(), 1000) + "/s", binding.uploadSpeedText.getText().toString());
    }

    @Test
    public void backClosesTheSpeedAndResultScreens() {
        for (Class<? extends ComponentActivity> type : Arrays.asList(GenshSpdActivity.class, GenshResultActivity.class)) {
            ActivityController<? extends ComponentActivity> screen = Robolectric.buildActivity(type).setup();
            // A back press must finish both screens.
            screen.get().getOnBackPressedDispatcher().onBackPressed();
            assertTrue(type.getSimpleName(), screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void homeOnTheCheckOrConnectScreenStopsTheVpn() {
        for (Class<? extends Activity> type : Arrays.asList(GenshCheckActivity.class, GenshConnectActivity.class)) {
            // Started again each time, because the previous round stopped the VPN.
            FlowHelper.startService();
            run(0);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            // userLeaving before pause is what leaving with home looks like, and that must stop
            // the VPN.
            screen.userLeaving().pause().stop();
            run(0);
            assertEquals(type.getSimpleName(), ConnectionState.Stopped, VpnCore.getState());
            screen.destroy();
        }
    }
}
