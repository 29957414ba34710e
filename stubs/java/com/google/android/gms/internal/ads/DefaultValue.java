/* Stand-in for the mobile-ads SDK (not served): the default value a provider hands out. */
package com.google.android.gms.internal.ads;

public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
