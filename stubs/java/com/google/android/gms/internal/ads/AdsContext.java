/* Stand-in for the mobile-ads SDK (not served): the context an ad is built in. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import adinfo.IdInfo;

public final class AdsContext {
    public final Context context;
    public final AdSize adSize;
    public final Settings settings;
    public final IdInfo idInfo;

    public AdsContext(Context context, AdSize adSize, Settings settings, IdInfo idInfo) {
        this.context = context;
        this.adSize = adSize;
        this.settings = settings;
        this.idInfo = idInfo;
    }
}
