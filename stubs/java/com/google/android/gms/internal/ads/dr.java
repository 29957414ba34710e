// Stand-in for the mobile-ads SDK's native ad image (the SDK is not served): its drawable b.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class dr {
    public final Drawable b;

    public dr(Drawable drawable) {
        this.b = drawable;
    }
}
