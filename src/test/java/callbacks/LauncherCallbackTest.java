/*
 * Registers the VPN permission request as the screens do and checks both answers. A grant, whether
 * already held or given in the system dialog, starts the VPN with the server stored in Prefs. A
 * refusal leaves the state alone and shows an error toast.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import com.brimelix.sjeye.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import connection.ConnectionState;
import connection.VpnCore;
import flow.FlowHelper;
import permission.PermissionContract;
import prefs.Prefs;

/** The VPN permission request as the screens register it: PermissionContract into LauncherCallback. */
@RunWith(RobolectricTestRunner.class)
public class LauncherCallbackTest {
    private ComponentActivity activity;
    private ActivityResultLauncher<Void> launcher;

    @Before
    public void setUp() {
        // The selected server is read from these keys. The port range starts and ends at 4000, so
        // the chosen port is 4000.
        Prefs.put("vpn-one.test", "CURRENT_HOST");
        Prefs.put(4000, "CURRENT_PORT_S");
        Prefs.put(4000, "CURRENT_PORT_E");
        Prefs.put("secret", "CURRENT_PWD");
        Prefs.put("chacha20", "CURRENT_POLY");
        // Stops any VPN left by an earlier test, so each test starts from a stopped state.
        FlowHelper.stopService();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        activity = controller.get();
        // Registered before setup because an activity result launcher must be registered before
        // the activity is started.
        launcher = activity.registerForActivityResult(new PermissionContract(0), new LauncherCallback(19, activity));
        controller.setup();
    }

    /**
     * Launches the request, takes the system permission intent the activity started, and answers
     * it with the given result code.
     */
    private void requestAndAnswer(int resultCode) {
        launcher.launch(null);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedStartsTheVpnWithTheSelectedServer() {
        // A null prepare result means permission is already granted, so the launch connects
        // without starting any activity.
        ShadowVpnService.setPrepareResult(null);
        launcher.launch(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.Connected, VpnCore.getState());
        assertEquals("vpn-one.test", VpnCore.active.host);
        assertEquals(4000, VpnCore.active.port);

        FlowHelper.stopService();
        shadowOf(Looper.getMainLooper()).idle();
        // Now prepare returns an intent, so the system dialog is launched, and RESULT_OK must lead
        // to the same connection.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        requestAndAnswer(Activity.RESULT_OK);
        assertEquals(ConnectionState.Connected, VpnCore.getState());
    }

    @Test
    public void refusedShowsTheErrorAndStartsNothing() {
        ConnectionState before = VpnCore.getState();
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        // A cancelled dialog must not change the VPN state.
        requestAndAnswer(Activity.RESULT_CANCELED);
        assertEquals(before, VpnCore.getState());
        assertEquals(activity.getString(R.string.create_gensh_vpn_error), ShadowToast.getTextOfLatestToast());
    }
}
