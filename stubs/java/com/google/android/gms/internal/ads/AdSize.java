/* Stand-in for the mobile-ads SDK (not served): the ad size an ads context carries. */
package com.google.android.gms.internal.ads;

public final class AdSize {
}
