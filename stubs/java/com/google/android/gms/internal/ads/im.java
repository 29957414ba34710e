// Stand-in for the mobile-ads SDK's service-side wrapper of a native-ad-loaded listener (the SDK is
// not served).
package com.google.android.gms.internal.ads;

import nativead.NativeAdItem;
import nativead.NativeAdLoadedListener;

public final class im {
    public final int kind;
    public final NativeAdLoadedListener listener;

    public im(int kind, NativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void loaded(NativeAdItem ad) {
        listener.onNativeAdLoaded(ad);
    }
}
