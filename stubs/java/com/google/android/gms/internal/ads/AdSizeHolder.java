/* Stand-in for the mobile-ads SDK (not served): the process-wide ad size, set before contexts are built. */
package com.google.android.gms.internal.ads;

public final class AdSizeHolder {
    public static AdSize value;
}
