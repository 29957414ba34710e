// Stand-in for the mobile-ads SDK's interstitial ad service object (the SDK is not served; its ad
// service can't be had). show reports shown and then closed to the content callback, each on the
// main looper; an ad shows once, a second show fails. A test environment: nothing pays.
package adclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import fullscreen.AdError;

import fullscreen.ContentCallbackWrapper;

public class RemoteAd {
    public final String unitId;
    ContentCallbackWrapper contentCallback;
    public PaidListenerWrapper paidListener;
    boolean shown;

    public RemoteAd(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the full-screen content callback. */
    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        this.contentCallback = callback;
    }

    public RemoteResponse fetchResponse() throws RemoteException {
        return new RemoteResponse(getClass().getName());
    }

    public void setPaidListener(PaidListenerWrapper listener) throws RemoteException {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                if (contentCallback != null) contentCallback.failed(new AdError(1, "The ad has already been shown."));
            });
            return;
        }
        shown = true;
        main.post(() -> {
            if (contentCallback != null) contentCallback.shown();
        });
        main.post(() -> {
            if (contentCallback != null) contentCallback.closed();
        });
    }
}
