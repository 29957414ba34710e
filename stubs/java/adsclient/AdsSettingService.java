// Stand-in for the mobile-ads SDK's settings service (the SDK is not served): keeps what it is given.
package adsclient;

import android.os.RemoteException;


public final class AdsSettingService {
    InitListener initListener;
    AdapterCreator adapterSource;
    ConfigurationParcel requestConfiguration;

    public void setInitListener(InitListener listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterSource(AdapterCreator adapterSource) throws RemoteException {
        this.adapterSource = adapterSource;
    }

    public void setRequestConfiguration(ConfigurationParcel configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }
}
