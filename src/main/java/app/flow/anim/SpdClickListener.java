/*
 * Handles the speed screen's two click targets. Kind 0 shows an ad whose callbacks return to the
 * main screen. Any other kind starts a connection. If AppState reports the device is already
 * connected, it refreshes ad placements and shows an ad whose callbacks open the check screen.
 * Otherwise it launches the activity's request and leaves pendingConnect set.
 */
package app.flow.anim;

import android.view.View;

import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;

import ad.gensh.AdDisplayer;

import appstate.AppState;

import runtime.Checks;

public final class SpdClickListener implements View.OnClickListener {
    public final int kind;
    public final GenshSpdActivity activity;

    public SpdClickListener(GenshSpdActivity genshSpdActivity, int kind) {
        this.kind = kind;
        this.activity = genshSpdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        GenshSpdActivity genshSpdActivity = this.activity;
        switch (kind) {
            case 0: {
                // This checks the captured activity, not the clicked view, which may be null
                // without failing.
                Checks.requireParameter(genshSpdActivity, "this$0");
                AdDisplayer.showAd(genshSpdActivity, "GENSH_OT", new SpdScreenLambda(genshSpdActivity, 2), new SpdScreenLambda(genshSpdActivity, 3));
                return;
            }
            default: {
                Checks.requireParameter(genshSpdActivity, "this$0");
                // The operation code and the earlier connection state are written to AppState
                // before branching, so both paths see them.
                AppState.operation = 3;
                AppState.wasConnected = AppState.connected;
                // pendingConnect stays true only on the branch that waits for the launcher's
                // result.
                genshSpdActivity.pendingConnect = true;
                if (AppState.connected) {
                    genshSpdActivity.pendingConnect = false;
                    AdDisplayer.reloadAd(genshSpdActivity, "GENSH_SC");
                    AdDisplayer.preloadAd(genshSpdActivity, "GENSH_N_SC");
                    // SpdScreenLambda kinds 4 and 5 both open GenshCheckActivity, so either
                    // callback leads to the check screen.
                    AdDisplayer.showAd(genshSpdActivity, "GENSH_IN", new SpdScreenLambda(genshSpdActivity, 4), new SpdScreenLambda(genshSpdActivity, 5));
                    return;
                }
                // The launcher receives null as its input; the connect step continues wherever its
                // result is handled.
                genshSpdActivity.launcher.launch(null);
                return;
            }
        }
    }
}
