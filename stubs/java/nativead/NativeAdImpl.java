// Stand-in for the mobile-ads SDK's native ad implementation (the SDK is not served): its assets
// (texts) and icon (image).
package nativead;

public final class NativeAdImpl extends NativeAdItem {
    public final NativeAdAssets assets;
    public final NativeAdImage icon;

    public NativeAdImpl(NativeAdAssets assets, NativeAdImage icon) {
        this.assets = assets;
        this.icon = icon;
    }
}
