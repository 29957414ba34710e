package providers;

import android.content.Context;

import com.google.android.gms.internal.ads.AdInfoProvider;
import com.google.android.gms.internal.ads.ContextProvider;
import com.google.android.gms.internal.ads.Provider;

import adcontext.AdContext;
import adinfo.AdInfo;

public final class ContextFactoryProvider implements Provider {
    public final Provider contextProvider;
    public final Provider configProvider;

    /**
     * The context source must yield a Context and the id source an AdInfo, or get() fails with
     * ClassCastException.
     */
    public ContextFactoryProvider(ContextProvider contextSource, AdInfoProvider idSource) {
        this.contextProvider = contextSource;
        this.configProvider = idSource;
    }

    @Override
    public final Object get() {
        return new AdContext((Context) this.contextProvider.get(), (AdInfo) this.configProvider.get());
    }
}
