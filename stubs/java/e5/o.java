// Stand-in for the mobile-ads SDK's holder of its client factory (the SDK is not served).
package e5;

import android.support.v4.media.b_2;

public final class o {
    public static final o f = new o();
    public final b_2 b = new b_2();
}
