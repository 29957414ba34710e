// Stand-in for the mobile-ads SDK's listener for a loaded native ad (the SDK is not served).
package nativead;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAdItem ad);
}
