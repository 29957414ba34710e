package providers;

import android.content.Context;

import com.google.android.gms.internal.ads.ak1;
import com.google.android.gms.internal.ads.ik1;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.qz;

import adcontext.AdContext;
import adinfo.AdInfo;

public final class ContextFactoryProvider implements ak1 {
    public final ik1 contextProvider;
    public final ik1 configProvider;

    /**
     * The context source must yield a Context and the id source an AdInfo, or i() fails with
     * ClassCastException.
     */
    public ContextFactoryProvider(kz contextSource, qz idSource) {
        this.contextProvider = contextSource;
        this.configProvider = idSource;
    }

    @Override
    public final Object i() {
        return new AdContext((Context) this.contextProvider.i(), (AdInfo) this.configProvider.i());
    }
}
