// Stand-in for the mobile-ads SDK's ad-loader service (the SDK is not served): loads through the
// builder service it was made from.
package e5;

import adrequest.Request;

public final class m2_2 {
    private final n2_2 builder;

    public m2_2(n2_2 builder) {
        this.builder = builder;
    }

    public void load(Request request) {
        builder.load(request);
    }
}
