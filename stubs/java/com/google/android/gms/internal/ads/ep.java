// Stand-in for the mobile-ads SDK's mediation adapter creator (the SDK is not served): the
// stand-in has no mediation adapters.
package com.google.android.gms.internal.ads;

public final class ep {
}
