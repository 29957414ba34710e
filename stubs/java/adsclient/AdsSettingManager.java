// Stand-in for the mobile-ads SDK's settings manager that initialises the SDK once (the SDK is not
// served). Its service lives in this process; initialising marks the SDK ready.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsconfig.AdRequestConfig;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsSettingService service;
    public AdRequestConfig requestConfig = new AdRequestConfig();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void connectService(Context context) throws RemoteException {
        if (service == null) {
            service = new AdsSettingService();
        }
    }

    public void initializeNow(Context context) {
        synchronized (lock) {
            initialized = true;
            initializing = false;
        }
        if (service != null && service.initListener != null) {
            service.initListener.onInitialized();
        }
    }
}
