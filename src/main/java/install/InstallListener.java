package install;

import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import prefs.Prefs;
import referrer.ReferrerUtils;

/**
 * Answer of the install-referrer service. On OK the referrer is stored, GENSH_INS_FIRST is set
 * false and the level is decided from it; any other answer leaves the level as it is (777 unless
 * decided before) and the referrer is asked again on the next start.
 */
public final class InstallListener implements InstallReferrerStateListener {
    private final InstallReferrerClient client;

    public InstallListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                Prefs.put(referrer == null ? "" : referrer, ReferrerUtils.KEY);
                Prefs.put(Boolean.FALSE, "GENSH_INS_FIRST");
                ReferrerUtils.fallback();
            } catch (RemoteException e) {
                Log.w("InstallListener", "Install referrer could not be read", e);
            }
        }
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
