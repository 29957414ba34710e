// Stand-in for the mobile-ads SDK's creation of a native ad-loader builder service (the SDK is not
// served): d creates it in this process.
package e5;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.ep;

public final class j_2 {
    private final String unitId;

    public j_2(b_2 clientFactory, Context context, String unitId, ep adapterCreator) {
        this.unitId = unitId;
    }

    /** Creates the builder service (an {@link e0_2}). */
    public Object d(Context context, boolean remote) {
        return new e0_2(unitId);
    }
}
