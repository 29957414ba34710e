/* Stand-in for the mobile-ads SDK (not served): a provider that builds its value on each call of i(). */
package com.google.android.gms.internal.ads;

public interface ak1 {
    Object i();
}
