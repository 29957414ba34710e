// Stand-in for the mobile-ads SDK's interstitial load callback (the SDK is not served).
package adload;

import adrequest.LoadError;

public abstract class LoadListener {
    /** The loaded ad, a {@link LoadedAd}. */
    public abstract void onLoaded(Object loaded);

    public abstract void onLoadFailed(LoadError error);
}
