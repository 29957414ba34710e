// Stand-in for the mobile-ads SDK's initialisation-thread flags (the SDK is not served): both off,
// so the SDK initialises on the calling thread.
package com.google.android.gms.internal.ads;

public final class rj {
    public static final rj a = new rj(Boolean.FALSE);
    public static final rj b = new rj(Boolean.FALSE);

    private final Object value;

    public rj(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object i() {
        return value;
    }
}
