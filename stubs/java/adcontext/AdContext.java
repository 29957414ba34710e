/* Stand-in for the mobile-ads SDK (not served): the context an ad request is made in. */
package adcontext;

import android.content.Context;

import adinfo.AdInfo;

public final class AdContext {
    public final Context context;
    public final AdInfo adInfo;

    public AdContext(Context context, AdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }
}
