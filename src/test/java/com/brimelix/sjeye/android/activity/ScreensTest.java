/*
 * Robolectric tests that drive the main screen, the server list and the settings screen the way a
 * user would. They check the views, the stored prefs, the static VpnCore state and the intents
 * each screen starts. setUp clears the shared prefs store, turns the welcome panel off, drops any
 * AdGate countdown, reports the VPN permission as already granted and resets VpnCore, so no test
 * sees state left by another. servers stores a server list before startMain builds the main
 * activity and idles the looper. Tests then advance the main looper with idle so that delayed
 * connect and disconnect steps can run.
 */
package com.brimelix.sjeye.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelix.sjeye.android.R;
import com.brimelix.sjeye.android.activity.check.GenshCheckActivity;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;
import com.brimelix.sjeye.android.activity.poly.GenshSetActivity;
import com.brimelix.sjeye.android.activity.result.GenshResultActivity;
import com.brimelix.sjeye.android.activity.server.GenshServerActivity;

import connection.ConnectionState;
import connection.VpnCore;
import connection.VpnCoreReset;
import databinding.MainBinding;
import prefs.Prefs;
import timers.AdGate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

/** The main, server list and settings screens as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Server entries in the JSON shape the app stores under GENSH_SERVICE. pot_s and pot_e are
     * both 100 here, and the connect test expects port 100 on the active server.
     */
    private static final String TOKYO = "{\"name\":\"Tokyo\",\"type\":1,\"host\":\"tokyo.test\",\"pwd\":\"p1\",\"poly\":\"aes-256-gcm\",\"pot_s\":100,\"pot_e\":100}";
    /**
     * A second entry with its own host and port range, so a test can tell which server the main
     * screen connected to.
     */
    private static final String LONDON = "{\"name\":\"London\",\"type\":2,\"host\":\"london.test\",\"pwd\":\"p2\",\"poly\":\"aes-256-gcm\",\"pot_s\":200,\"pot_e\":200}";
    /**
     * Kept in a field so tearDown can destroy the main activity. Tests that destroy it themselves
     * set it back to null.
     */
    private ActivityController<GenshMainActivity> main;

    @Before
    public void setUp() {
        // commit writes synchronously, so the cleared store is in place before any activity reads
        // it.
        Prefs.store.getValue().edit().clear().commit();
        // The welcome panel starts off. Only welcomePanelClosesAndStaysClosed turns it on, before
        // starting main.
        Prefs.put(Boolean.FALSE, "GENSH_WEL");
        // Clears any countdown an earlier test left on AdGate.
        AdGate.timer = null;
        // The VPN permission was granted before.
        ShadowVpnService.setPrepareResult(null);
        // VpnCore keeps static state that outlives a test, so it is set back to Idle with no
        // server or listeners.
        VpnCoreReset.reset();
    }

    @After
    public void tearDown() {
        // This is null when a test never started main or has already torn it down.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /**
     * Wraps the entries in a servers_list object and stores it under GENSH_SERVICE. With no
     * arguments it stores an empty list.
     */
    private static void servers(String... entries) {
        Prefs.put("{\"servers_list\":[" + String.join(",", entries) + "]}", "GENSH_SERVICE");
    }

    /**
     * Runs main-looper tasks that are due within the given time. For example, idle(21) runs a task
     * posted with a 20-second delay.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * setup takes the activity through create, start and resume. The one-second idle lets work
     * posted during start-up run before the test reads views.
     */
    private GenshMainActivity startMain() {
        main = Robolectric.buildActivity(GenshMainActivity.class).setup();
        idle(1);
        return main.get();
    }

    /**
     * getViewBinding is cast to MainBinding so tests can reach the main screen's views by field.
     */
    private static MainBinding views(GenshMainActivity activity) {
        return (MainBinding) activity.getViewBinding();
    }

    /**
     * The RecyclerView is measured and laid out at 1080x1920 because it creates its child rows
     * only during layout. Without this step getChildCount would be 0.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.service_recycle);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /**
     * Reads the item_name text of the laid-out child at index row.
     */
    private static String rowName(RecyclerView recycler, int row) {
        return ((TextView) recycler.getChildAt(row).findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void mainShowsThePickedServerAndItsFlag() {
        servers(TOKYO);
        GenshMainActivity activity = startMain();
        // With a single stored server, main picks it, shows its name and sets a flag drawable. The
        // drawable's resource id is read through its shadow.
        assertEquals("Tokyo", views(activity).mainConnectName.getText().toString());
        assertEquals(R.mipmap.gensh_servers_us, shadowOf(views(activity).mainConnectFlag.getDrawable()).getCreatedFromResId());
        // The pick also stores the host and sets RELOAD_RANDOM to false. Passing TRUE as the
        // default means a missing key would fail the check.
        assertEquals("tokyo.test", Prefs.get("", "CURRENT_HOST"));
        assertEquals(Boolean.FALSE, Prefs.get(Boolean.TRUE, "RELOAD_RANDOM"));
    }

    @Test
    public void welcomePanelClosesAndStaysClosed() {
        Prefs.put(Boolean.TRUE, "GENSH_WEL");
        GenshMainActivity activity = startMain();
        // The panel is visible because GENSH_WEL was stored as true before start. The close click
        // both hides it and stores false.
        assertEquals(View.VISIBLE, views(activity).genshWel.getVisibility());
        views(activity).genshWelClose.performClick();
        assertEquals(View.GONE, views(activity).genshWel.getVisibility());
        assertEquals(Boolean.FALSE, Prefs.get(Boolean.TRUE, "GENSH_WEL"));
    }

    @Test
    public void connectThenDisconnectOpenTheResultScreen() {
        servers(TOKYO);
        GenshMainActivity activity = startMain();
        views(activity).mainConnect.performClick();
        // 21 seconds of looper time lets the connect sequence finish.
        idle(21);
        assertEquals(ConnectionState.Connected, VpnCore.getState());
        assertEquals("tokyo.test", VpnCore.active.host);
        assertEquals(100, VpnCore.active.port);
        // After connecting, main opens the result screen with GENSH_DRAW_RESULT set to 1. After
        // disconnecting, it sets the extra to 2.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenshResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("GENSH_DRAW_RESULT", 0));

        // Main goes through pause, stop, restart and resume, as when the user comes back from the
        // result screen, before the second click disconnects.
        main.pause().stop().restart().resume();
        views(activity).mainConnect.performClick();
        idle(21);
        assertEquals(ConnectionState.Stopped, VpnCore.getState());
        result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenshResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("GENSH_DRAW_RESULT", 0));
    }

    @Test
    public void level888ConnectGoesToTheCheckScreen() {
        servers(TOKYO);
        // With level 888 stored, a connect click opens the check screen instead.
        Prefs.put(888, "GENSH_LEVEL_TYPE");
        GenshMainActivity activity = startMain();
        views(activity).mainConnect.performClick();
        idle(1);
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenshCheckActivity.class.getName(), check.getComponent().getClassName());
    }

    @Test
    public void speedEntryShowsOnMainAndResultOnlyFromLevel888() {
        // Runs once at level 777 and once at 888. The speed entry is expected to be visible only
        // at 888 and above, on both main and result.
        for (int level : new int[] {777, 888}) {
            Prefs.put(level, "GENSH_LEVEL_TYPE");
            int expected = level >= 888 ? View.VISIBLE : View.GONE;
            assertEquals(expected, views(startMain()).genshSpd.getVisibility());
            // Main is destroyed and the field nulled, so the next startMain and tearDown do not
            // destroy it twice.
            main.pause().stop().destroy();
            main = null;
            ActivityController<GenshResultActivity> result = Robolectric.buildActivity(GenshResultActivity.class).setup();
            assertEquals(expected, result.get().findViewById(R.id.gensh_spd).getVisibility());
            result.pause().stop().destroy();
        }
    }

    @Test
    public void tappedServerIsStoredAndMainConnectsToIt() {
        servers(TOKYO, LONDON);
        Prefs.put(Boolean.FALSE, "RELOAD_RANDOM");
        GenshMainActivity activity = startMain();
        views(activity).mainService.performClick();
        // Main opens the server list for a result. The same intent is later handed back through
        // receiveResult.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GenshServerActivity.class.getName(), open.getComponent().getClassName());

        // The list is built from the intent main sent, as the system would start it.
        GenshServerActivity serverList = Robolectric.buildActivity(GenshServerActivity.class, open).setup().get();
        RecyclerView recycler = list(serverList);
        assertEquals(2, recycler.getChildCount());
        assertEquals("Tokyo", rowName(recycler, 0));
        assertEquals("London", rowName(recycler, 1));
        // Tapping the second row stores London's name and host, sets RESULT_OK and finishes the
        // list.
        recycler.getChildAt(1).performClick();
        assertEquals("London", Prefs.get("", "CURRENT_NAME"));
        assertEquals("london.test", Prefs.get("", "CURRENT_HOST"));
        assertEquals(Activity.RESULT_OK, shadowOf(serverList).getResultCode());
        assertTrue(serverList.isFinishing());

        // Delivers the list's result to main. The one-second idle lets main reconnect to the newly
        // stored host.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        idle(1);
        assertEquals("london.test", VpnCore.active.host);
    }

    @Test
    public void settingsRowsFireTheirIntentsAndBackCloses() {
        GenshSetActivity settings = Robolectric.buildActivity(GenshSetActivity.class).setup().get();
        settings.findViewById(R.id.gensh_set_pri).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy row opens the URL from the privacy_policy_url string resource.
        assertEquals(settings.getString(R.string.privacy_policy_url), privacy.getDataString());
        settings.findViewById(R.id.gensh_set_rat).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Both the rate and share links end with id= followed by the app's package name.
        assertTrue(rate.getDataString().endsWith("id=" + settings.getPackageName()));
        settings.findViewById(R.id.gensh_set_share).performClick();
        // Share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));

        assertFalse(settings.isFinishing());
        // Back goes through the OnBackPressedDispatcher and finishes the screen.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withoutServersMainShowsDefaultAndTheListIsEmpty() {
        GenshMainActivity activity = startMain();
        // With no stored servers, main shows "Default Servers" with the default flag.
        assertEquals("Default Servers", views(activity).mainConnectName.getText().toString());
        assertEquals(R.mipmap.gensh_servers_def, shadowOf(views(activity).mainConnectFlag.getDrawable()).getCreatedFromResId());

        GenshServerActivity serverList = Robolectric.buildActivity(GenshServerActivity.class).setup().get();
        // With no stored servers, the list screen sets no adapter on its RecyclerView.
        assertNull(list(serverList).getAdapter());
        assertEquals("Change Server", ((TextView) serverList.findViewById(R.id.gensh_title)).getText().toString());
        serverList.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(serverList.isFinishing());
    }
}
