// Stand-in for the mobile-ads SDK's empty ad-loader service (the SDK is not served): it loads
// nothing.
package e5;

import adrequest.Request;

public class n2_2 {
    public void load(Request request) {
    }
}
