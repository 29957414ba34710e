// Stand-in for the mobile-ads SDK's initialisation listener (the SDK is not served).
package adsclient;

public final class InitListener {
    public final AdsSettingManager manager;
    public boolean done;

    public InitListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    void onInitialized() {
        done = true;
    }
}
