// Stand-in for the mobile-ads SDK's request configuration (the SDK is not served): both tags unset.
package adsconfig;

public final class AdRequestConfig {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
