/* Stand-in for the mobile-ads SDK (not served): the source of the advertising id info. */
package com.google.android.gms.internal.ads;

import adinfo.AdInfo;

public final class qz implements ik1 {
    private final AdInfo info;

    public qz(AdInfo info) {
        this.info = info;
    }

    @Override
    public Object i() {
        return info;
    }
}
