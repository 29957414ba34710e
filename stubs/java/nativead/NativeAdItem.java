// Stand-in for the mobile-ads SDK's native ad (the SDK is not served).
package nativead;

public abstract class NativeAdItem {
}
