// Stand-in for the mobile-ads SDK's interstitial ad implementation (the SDK is not served): holds
// the ad's service object c and shows through it.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.RemoteAd;
import adload.LoadedAd;

public final class wn extends LoadedAd {
    public final RemoteAd c;

    public wn(RemoteAd remoteAd) {
        this.c = remoteAd;
    }

    @Override
    public void b(Activity activity) {
        c.show(activity);
    }
}
