// Stand-in for the mobile-ads SDK's service-side wrapper of an ad listener (the SDK is not served).
package e5;

import adload.AdListener;
import adrequest.LoadError;

public final class y2_2 {
    public final AdListener listener;

    public y2_2(AdListener listener) {
        this.listener = listener;
    }

    public void failed(LoadError error) {
        listener.onAdFailedToLoad(error);
    }
}
