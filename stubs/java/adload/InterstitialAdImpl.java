// Stand-in for the mobile-ads SDK's interstitial ad implementation (the SDK is not served): holds
// the ad's service object remoteAd and shows through it.
package adload;

import android.app.Activity;

import adclient.RemoteAd;

public final class InterstitialAdImpl extends LoadedAd {
    public final RemoteAd remoteAd;

    public InterstitialAdImpl(RemoteAd remoteAd) {
        this.remoteAd = remoteAd;
    }

    @Override
    public void show(Activity activity) {
        remoteAd.show(activity);
    }
}
