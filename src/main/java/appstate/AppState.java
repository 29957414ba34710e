package appstate;

import android.content.Context;

import util.AppContext;

/** Process-wide state of the connect / disconnect / test flows. */
public final class AppState {
    /** The VPN is connected, as the last state callback said. */
    public static boolean connected;
    /** The flow under way: 0 none, 1 connect, 2 disconnect, 3 test. */
    public static int operation;
    /** Whether the VPN was connected when the test flow began. */
    public static boolean wasConnected;
    /** A disconnect is waiting for the VPN permission result. */
    public static boolean needPermission;
    /** No full-screen ad is on screen. */
    public static boolean noAdShowing = true;

    private AppState() {}

    public static Context context() {
        return AppContext.get();
    }
}
