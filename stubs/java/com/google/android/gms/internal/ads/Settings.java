/* Stand-in for the mobile-ads SDK (not served): the ads settings an ads context carries. */
package com.google.android.gms.internal.ads;

public final class Settings {
}
