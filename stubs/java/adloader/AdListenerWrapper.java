// Stand-in for the mobile-ads SDK's service-side wrapper of an ad listener (the SDK is not served).
package adloader;

import adload.AdListener;
import adrequest.LoadError;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void failed(LoadError error) {
        listener.onAdFailedToLoad(error);
    }
}
