/* Stand-in for the mobile-ads SDK (not served): the source of the ads settings. */
package com.google.android.gms.internal.ads;

public final class SettingsSource implements Supplier, SettingsHolder {
    private final Settings settings;

    public SettingsSource(Settings settings) {
        this.settings = settings;
    }

    @Override
    public Settings getSettings() {
        return settings;
    }
}
