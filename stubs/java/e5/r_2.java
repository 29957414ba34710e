// Stand-in for the mobile-ads SDK's service-side wrapper of a full-screen content callback (the
// SDK is not served): the ad reports its events through it.
package e5;

import com.google.android.gms.internal.ads.bw0;

import fullscreen.ContentCallback;

public final class r_2 {
    public final ContentCallback callback;

    public r_2(ContentCallback callback) {
        this.callback = callback;
    }

    public void shown() {
        callback.onShown();
    }

    public void closed() {
        callback.onAdClosed();
    }

    public void failed(bw0 error) {
        callback.onFailedToShow(error);
    }
}
