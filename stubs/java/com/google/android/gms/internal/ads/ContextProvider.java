/* Stand-in for the mobile-ads SDK (not served): a provider of the Context. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ContextProvider implements Provider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
