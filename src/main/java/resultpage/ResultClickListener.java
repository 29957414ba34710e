package resultpage;

import android.view.View;

import com.brimelix.sjeye.android.activity.result.GenshResultActivity;

import ad.gensh.AdDisplayer;

import appstate.AppState;

/**
 * Kind 0 is the back view: the "GENSH_OT" ad, then the screen closes. Kind 1 is the speed entry: it
 * starts the test flow as the speed screen's button does, through the "GENSH_IN" ad when connected,
 * else through the VPN permission (the next Connected state shows the ad).
 */
public final class ResultClickListener implements View.OnClickListener {
    public final GenshResultActivity activity;
    public final int kind;

    public ResultClickListener(GenshResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            AdDisplayer.showAd(activity, "GENSH_OT", new ResultTask(activity, 2), new ResultTask(activity, 3));
            return;
        }
        AppState.operation = 3;
        AppState.wasConnected = AppState.connected;
        if (AppState.connected) {
            AdDisplayer.reloadAd(activity, "GENSH_SC");
            AdDisplayer.preloadAd(activity, "GENSH_N_SC");
            AdDisplayer.showAd(activity, "GENSH_IN", new ResultTask(activity, 4), new ResultTask(activity, 5));
            return;
        }
        activity.pendingConnect = true;
        activity.requestLauncher.launch(null);
    }
}
