// Stand-in for the mobile-ads SDK's full-screen content callback (the SDK is not served).
package fullscreen;


public abstract class ContentCallback {
    public void onAdClosed() {
    }

    public void onShown() {
    }

    public void onClicked() {
    }

    public void onFailedToShow(AdError error) {
    }
}
