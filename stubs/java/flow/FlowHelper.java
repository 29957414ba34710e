// Stand-in for the VPN core library's entry point (the library is not served; its tunnel is a
// device). It runs in-process: see connection.VpnCore for the state machine.
package flow;

import android.app.Activity;
import android.app.Application;

import connection.VpnCore;

import kotlin.reflect.KClass;

public final class FlowHelper {
    static Application application;
    static KClass<? extends Activity> notificationActivity;

    private FlowHelper() {}

    /** Remembers the application and the screen that the VPN's notification opens. */
    public static void init(Application app, KClass<? extends Activity> activity) {
        application = app;
        notificationActivity = activity;
    }

    /** Hands over the server that the next {@link #startService()} connects to. */
    public static void setProfile(String host, int port, String password, String method) {
        VpnCore.profile = new VpnCore.Profile(host, port, password, method);
    }

    /** Starts the tunnel with the last server handed over. */
    public static void startService() {
        VpnCore.start();
    }

    public static void stopService() {
        VpnCore.stop();
    }
}
