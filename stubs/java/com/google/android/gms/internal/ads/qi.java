// Stand-in for the mobile-ads SDK's flag definitions (the SDK is not served): ja (initialise off the
// calling thread) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qi {
    public static final qi ja = new qi(Boolean.FALSE);

    public final Object defaultValue;

    public qi(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags for the context; the stand-in's flags keep their defaults. */
    public static void a(Context context) {
    }
}
