// Stand-in for the mobile-ads SDK's service-side wrapper of a full-screen content callback (the
// SDK is not served): the ad reports its events through it.
package fullscreen;

public final class ContentCallbackWrapper {
    public final ContentCallback callback;

    public ContentCallbackWrapper(ContentCallback callback) {
        this.callback = callback;
    }

    public void shown() {
        callback.onShown();
    }

    public void closed() {
        callback.onAdClosed();
    }

    public void failed(AdError error) {
        callback.onFailedToShow(error);
    }
}
