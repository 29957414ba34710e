// Stand-in for the mobile-ads SDK's ad-event listener of a native ad loader (the SDK is not served).
package adload;

import adrequest.LoadError;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadError error) {
    }
}
