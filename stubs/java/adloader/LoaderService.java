// Stand-in for the mobile-ads SDK's ad-loader service (the SDK is not served): loads through the
// builder service it was made from.
package adloader;

import adrequest.Request;

public final class LoaderService {
    private final BuilderService builder;

    public LoaderService(BuilderService builder) {
        this.builder = builder;
    }

    public void load(Request request) {
        builder.load(request);
    }
}
