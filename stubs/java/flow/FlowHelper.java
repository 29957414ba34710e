// Stand-in for the VPN core library's entry point (the library is not served; its tunnel is a
// device). It runs in-process: see connection.VpnCore for the state machine.
package flow;

import android.app.Activity;
import android.app.Application;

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
}
