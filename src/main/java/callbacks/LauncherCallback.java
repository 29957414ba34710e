package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.brimelix.sjeye.android.R;
import select.SelectedServer;

import flow.FlowHelper;
import toast.ToastUtil;

/**
 * The VPN permission result on the check (19), speed (20), result (21) and connect (22) screens:
 * granted (false) starts the VPN with the selected server, refused (true) shows the error.
 */
public final class LauncherCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Activity activity;

    public LauncherCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean refused) {
        if (refused) {
            ToastUtil.show(activity.getString(R.string.create_gensh_vpn_error));
            return;
        }
        SelectedServer.applyToVpnCore();
        FlowHelper.startService();
    }
}
