// Stand-in for the mobile-ads SDK's native ad image (the SDK is not served): its drawable.
package nativead;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public final Drawable drawable;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
