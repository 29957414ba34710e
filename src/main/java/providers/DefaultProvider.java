/*
 * Provider whose get() builds a new DefaultValue(0) on every call rather than returning a shared
 * instance.
 */
package providers;

import com.google.android.gms.internal.ads.DefaultValue;
import com.google.android.gms.internal.ads.Provider;

public final class DefaultProvider implements Provider {
    @Override
    public final Object get() {
        return new DefaultValue(0);
    }
}
