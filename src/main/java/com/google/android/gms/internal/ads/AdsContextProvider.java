/*
 * Builds an AdsContext on each get() from the current context, settings and id supplied by three
 * sources, plus the static AdSizeHolder.value. Each call reads every source again and caches
 * nothing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import adinfo.IdInfo;

import runtime.Checks;

public final class AdsContextProvider implements Provider {
    public final Supplier contextSource;
    public final Supplier settingsSource;
    public final Supplier idSource;

    /**
     * The fields are typed as Supplier, but get() casts them back to the concrete types taken
     * here.
     */
    public AdsContextProvider(ContextSource contextSource, SettingsSource settingsSource, IdSource idSource) {
        this.contextSource = contextSource;
        this.settingsSource = settingsSource;
        this.idSource = idSource;
    }

    @Override
    public final AdsContext get() {
        Context context = ((ContextSource) this.contextSource).getContext();
        AdSize adSize = AdSizeHolder.value;
        // AdSizeHolder.value is read from a static field at call time, so it has to be set before
        // get() runs.
        Checks.checkNotNull(adSize);
        Settings settings = ((SettingsHolder) this.settingsSource).getSettings();
        IdInfo idInfo = ((IdSource) this.idSource).getId();
        return new AdsContext(context, adSize, settings, idInfo);
    }
}
