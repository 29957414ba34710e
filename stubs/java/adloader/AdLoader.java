// Stand-in for the mobile-ads SDK's native ad loader (the SDK is not served).
package adloader;

import android.content.Context;

import adrequest.Request;


public final class AdLoader {
    private final LoaderService loader;

    public AdLoader(Context context, LoaderService loader) {
        this.loader = loader;
    }

    /** Loads an ad for the request. */
    public void loadAd(Request request) {
        loader.load(request);
    }
}
