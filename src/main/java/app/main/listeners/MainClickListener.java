/*
 * Click handler for the main activity's buttons, chosen by mode. Mode 0 calls connect(). Mode 1
 * reloads GENSH_OT and shows the GENSH_IN ad with callbacks 4 and 5, both of which open the server
 * screen. Mode 2 opens GenshSetActivity. Any other mode records the operation in AppState. It then
 * either shows an ad that leads to the check screen or starts connecting.
 */
package app.main.listeners;

import android.content.Intent;
import android.view.View;

import com.brimelix.sjeye.android.activity.main.GenshMainActivity;
import com.brimelix.sjeye.android.activity.poly.GenshSetActivity;

import ad.gensh.AdDisplayer;

import appstate.AppState;

import connection.ConnectionState;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final GenshMainActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        GenshMainActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.connect();
                return;
            case 1:
                AdDisplayer.reloadAd(activity, "GENSH_OT");
                AdDisplayer.showAd(activity, "GENSH_IN", new MainAction(activity, 4), new MainAction(activity, 5));
                return;
            case 2:
                activity.startActivity(new Intent(activity, GenshSetActivity.class));
                return;
            default:
                // wasConnected is captured before the branch, so it holds the connected flag as it
                // was at this click.
                AppState.operation = 3;
                AppState.wasConnected = AppState.connected;
                // awaitingAd is set true first and cleared only in the connected branch. It
                // therefore stays true on the path that launches the permission launcher, just as
                // in ActivityResultHandler mode 0.
                activity.awaitingAd = true;
                if (AppState.connected) {
                    activity.awaitingAd = false;
                    AdDisplayer.reloadAd(activity, "GENSH_SC");
                    AdDisplayer.preloadAd(activity, "GENSH_N_SC");
                    // Callbacks 6 and 7 both open GenshCheckActivity.
                    AdDisplayer.showAd(activity, "GENSH_IN", new MainAction(activity, 6), new MainAction(activity, 7));
                    return;
                }
                activity.updateStateViews(ConnectionState.Connecting);
                activity.permissionLauncher.launch(null);
                return;
        }
    }

    public MainClickListener(GenshMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
