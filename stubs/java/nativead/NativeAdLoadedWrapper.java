// Stand-in for the mobile-ads SDK's service-side wrapper of a native-ad-loaded listener (the SDK is
// not served).
package nativead;

public final class NativeAdLoadedWrapper {
    public final int kind;
    public final NativeAdLoadedListener listener;

    public NativeAdLoadedWrapper(int kind, NativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void loaded(NativeAdItem ad) {
        listener.onNativeAdLoaded(ad);
    }
}
