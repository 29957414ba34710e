package select;

import java.util.Random;

import flow.FlowHelper;
import prefs.Prefs;

/** Hands the selected server (the CURRENT_* prefs) to the VPN core before it starts. */
public final class SelectedServer {
    private SelectedServer() {}

    /** The port is picked at random from CURRENT_PORT_S..CURRENT_PORT_E, both included. */
    public static void applyToVpnCore() {
        String host = (String) Prefs.get("", "CURRENT_HOST");
        int portStart = ((Number) Prefs.get(0, "CURRENT_PORT_S")).intValue();
        int portEnd = ((Number) Prefs.get(0, "CURRENT_PORT_E")).intValue();
        int port = portEnd > portStart ? portStart + new Random().nextInt(portEnd - portStart + 1) : portStart;
        String password = (String) Prefs.get("", "CURRENT_PWD");
        String method = (String) Prefs.get("", "CURRENT_POLY");
        FlowHelper.setProfile(host, port, password, method);
    }
}
