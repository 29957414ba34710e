/* Stand-in for the mobile-ads SDK (not served): what holds the ads settings. */
package com.google.android.gms.internal.ads;

public interface SettingsHolder {
    Settings getSettings();
}
