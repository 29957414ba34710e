// Stand-in for the app-events SDK set-up (the SDK is not on the class path): keeps the app id and
// client token the remote config gave and whether the SDK was set up.
package sdk;

import android.content.Context;
import android.util.Log;

public final class SdkSetup {
    public static volatile String appId;
    public static volatile String clientToken;
    private static volatile boolean initialized;

    private SdkSetup() {}

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initialize(Context context) {
        if (appId == null) {
            throw new IllegalStateException("appId must be set before initialize");
        }
        initialized = true;
        Log.i("SdkSetup", "App-events SDK set up for " + appId);
    }
}
