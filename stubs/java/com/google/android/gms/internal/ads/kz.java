/* Stand-in for the mobile-ads SDK (not served): the source of the Context. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class kz implements ik1 {
    private final Context context;

    public kz(Context context) {
        this.context = context;
    }

    @Override
    public Object i() {
        return context;
    }
}
