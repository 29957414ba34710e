/* Stand-in for the mobile-ads SDK (not served): a source a provider reads its parts from. */
package com.google.android.gms.internal.ads;

public interface ik1 {
    Object i();
}
