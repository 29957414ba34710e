/* Stand-in for the mobile-ads SDK (not served): the source of the advertising id info. */
package com.google.android.gms.internal.ads;

import adinfo.IdInfo;

public final class IdSource implements Supplier {
    private final IdInfo id;

    public IdSource(IdInfo id) {
        this.id = id;
    }

    public IdInfo getId() {
        return id;
    }
}
