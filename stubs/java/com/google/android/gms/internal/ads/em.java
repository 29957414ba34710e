// Stand-in for the mobile-ads SDK's native ad service object (the SDK is not served): the ad's
// texts, and its destruction.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class em {
    private final String headline;
    private final String body;
    private final String callToAction;
    public boolean destroyed;

    public em(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** The headline. */
    public String t() throws RemoteException {
        return headline;
    }

    /** The body text. */
    public String q() throws RemoteException {
        return body;
    }

    /** The call to action. */
    public String s() throws RemoteException {
        return callToAction;
    }

    /** Destroys the ad. */
    public void x() throws RemoteException {
        destroyed = true;
    }
}
