/* Stand-in for the mobile-ads SDK (not served): one of the sources a provider reads from. */
package com.google.android.gms.internal.ads;

public interface Supplier {
}
