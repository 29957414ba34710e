// Stand-in for the mobile-ads SDK's empty ad-loader service (the SDK is not served): it loads
// nothing.
package adloader;

import adrequest.Request;

public class BuilderService {
    public void load(Request request) {
    }
}
