// Stand-in for the mobile-ads SDK's native ad loader (the SDK is not served).
package x4;

import android.content.Context;

import adrequest.Request;

import e5.m2_2;

public final class d_2 {
    private final m2_2 loader;

    public d_2(Context context, m2_2 loader) {
        this.loader = loader;
    }

    /** Loads an ad for the request. */
    public void a(Request request) {
        loader.load(request);
    }
}
