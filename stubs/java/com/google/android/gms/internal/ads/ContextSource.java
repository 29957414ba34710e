/* Stand-in for the mobile-ads SDK (not served): the source of the Context that ads contexts are built on. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ContextSource implements Supplier {
    private final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
