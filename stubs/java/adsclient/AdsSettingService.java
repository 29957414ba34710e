// Stand-in for the mobile-ads SDK's settings service (the SDK is not served): keeps what it is given.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ep;

public final class AdsSettingService {
    InitListener initListener;
    ep adapterSource;
    ConfigurationParcel requestConfiguration;

    public void setInitListener(InitListener listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterSource(ep adapterSource) throws RemoteException {
        this.adapterSource = adapterSource;
    }

    public void setRequestConfiguration(ConfigurationParcel configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }
}
