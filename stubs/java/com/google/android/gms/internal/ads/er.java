// Stand-in for the mobile-ads SDK's native ad implementation (the SDK is not served): its assets a
// (texts) and c (icon image).
package com.google.android.gms.internal.ads;

import nativead.NativeAdItem;

public final class er extends NativeAdItem {
    public final em a;
    public final dr c;

    public er(em assets, dr icon) {
        this.a = assets;
        this.c = icon;
    }
}
