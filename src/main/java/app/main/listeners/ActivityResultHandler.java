/*
 * Passes results from activity-result launchers back into the main activity, and mode decides how
 * the result is read. Mode 0 takes an ActivityResult. On RESULT_OK it sets awaitingAd, shows the
 * Connecting state and launches the permission launcher. Any other mode reads a Boolean. True
 * shows the create_gensh_vpn_error message and returns to Idle. False applies the selected server
 * and then starts or stops the flow service, depending on the activity's current state.
 */
package app.main.listeners;

import android.app.Activity;

import select.SelectedServer;
import com.brimelix.sjeye.android.R;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

import connection.ConnectionState;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final GenshMainActivity activity;

    @Override
    public final void onActivityResult(Object value) {
        int mode = this.mode;
        GenshMainActivity activity = this.activity;
        switch (mode) {
            case 0:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                // Any result code other than RESULT_OK leaves the state untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.awaitingAd = true;
                    activity.updateStateViews(ConnectionState.Connecting);
                    activity.permissionLauncher.launch(null);
                    return;
                }
                return;
            default:
                // The value is unboxed with no null check, so a null result here throws
                // NullPointerException.
                Boolean enabled = (Boolean) value;
                if (enabled.booleanValue()) {
                    String string = activity.getString(R.string.create_gensh_vpn_error);
                    toast.ToastUtil.show(string);
                    activity.updateStateViews(ConnectionState.Idle);
                    return;
                }
                // This runs on every false result, before the service is started or stopped.
                SelectedServer.applyToVpnCore();
                // Only Connected stops the service; every other state, Connecting included, starts
                // it.
                if (activity.state == ConnectionState.Connected) {
                    flow.FlowHelper.stopService();
                    return;
                } else {
                    flow.FlowHelper.startService();
                    return;
                }
        }
    }

    public ActivityResultHandler(GenshMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
