/* Stand-in for the mobile-ads SDK (not served): a source that builds a value on each call. */
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
