/*
 * Gives the rest of the code the application held in GenshApplication.instance, either as its own
 * class or as a plain Context.
 */
package util;

import android.content.Context;

import com.brimelix.sjeye.android.GenshApplication;

/** The running application, set by {@link GenshApplication#onCreate()}. */
public final class AppContext {
    private AppContext() {}

    public static GenshApplication getApplication() {
        return GenshApplication.instance;
    }

    public static Context get() {
        return GenshApplication.instance;
    }
}
