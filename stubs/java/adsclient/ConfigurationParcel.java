// Stand-in for the mobile-ads SDK's parcel of a request configuration (the SDK is not served).
package adsclient;

import adsconfig.AdRequestConfig;

public final class ConfigurationParcel {
    public final int primaryTag;
    public final int secondaryTag;

    public ConfigurationParcel(AdRequestConfig config) {
        this.primaryTag = config.primaryTag;
        this.secondaryTag = config.secondaryTag;
    }
}
