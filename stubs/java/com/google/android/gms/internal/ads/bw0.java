// Stand-in for the mobile-ads SDK's ad error (the SDK is not served).
package com.google.android.gms.internal.ads;

public final class bw0 {
    public final int code;
    public final String message;

    public bw0(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
