// Stand-in for the mobile-ads SDK's flag definitions (the SDK is not served): BACKGROUND_INIT
// (initialise off the calling thread) is off.
package adsclient;

import android.content.Context;

public final class AdsFlag {
    public static final AdsFlag BACKGROUND_INIT = new AdsFlag(Boolean.FALSE);

    public final Object defaultValue;

    public AdsFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags for the context; the stand-in's flags keep their defaults. */
    public static void load(Context context) {
    }
}
