/* Stand-in for the mobile-ads SDK (not served): a provider of the advertising id info. */
package com.google.android.gms.internal.ads;

import adinfo.AdInfo;

public final class AdInfoProvider implements Provider {
    private final AdInfo info;

    public AdInfoProvider(AdInfo info) {
        this.info = info;
    }

    @Override
    public Object get() {
        return info;
    }
}
