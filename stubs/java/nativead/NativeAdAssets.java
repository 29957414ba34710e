// Stand-in for the mobile-ads SDK's native ad service object (the SDK is not served): the ad's
// texts, and its destruction.
package nativead;

import android.os.RemoteException;

public final class NativeAdAssets {
    private final String headline;
    private final String body;
    private final String callToAction;
    public boolean destroyed;

    public NativeAdAssets(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** The headline. */
    public String getHeadline() throws RemoteException {
        return headline;
    }

    /** The body text. */
    public String getBody() throws RemoteException {
        return body;
    }

    /** The call to action. */
    public String getCallToAction() throws RemoteException {
        return callToAction;
    }

    /** Destroys the ad. */
    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
