// Stand-in for the VPN core library's tunnel service (the library is not served and its tunnel is a
// device). It runs in-process on the main looper: start goes Connecting -> Connected, stop goes
// Stopping -> Stopped, and each change is reported to every connected ConnectionListener. It keeps
// the server it was handed and the one its tunnel was started with, so a run can see which server
// got connected.
package connection;

import android.os.Looper;
import android.util.Log;

import androidx.core.os.HandlerCompat;

import java.util.ArrayList;
import java.util.List;

public final class VpnCore {
    /** A server as the app hands it over: host, port, password and cipher method. */
    public static final class Profile {
        public final String host;
        public final int port;
        public final String password;
        public final String method;

        public Profile(String host, int port, String password, String method) {
            this.host = host;
            this.port = port;
            this.password = password;
            this.method = method;
        }

        @Override
        public String toString() {
            return host + ":" + port + " (" + method + ")";
        }
    }

    static final String TAG = "VpnCore";
    static ConnectionState state = ConnectionState.Idle;
    static final List<ConnectionListener> listeners = new ArrayList<>();
    /** The server the next start uses. */
    public static Profile profile;
    /** The server of the running tunnel; null while stopped. */
    public static Profile active;
    /** A start that came while stopping runs once stopped. */
    static boolean startWhenStopped;

    private VpnCore() {}

    public static ConnectionState getState() {
        return state;
    }

    /** Reports come as asynchronous messages, like a service's, so no pending UI traversal holds them. */
    static void post(Runnable task) {
        HandlerCompat.createAsync(Looper.getMainLooper()).post(task);
    }

    public static void start() {
        if (state == ConnectionState.Stopping) {
            startWhenStopped = true;
            return;
        }
        if (state != ConnectionState.Idle && state != ConnectionState.Stopped) {
            return;
        }
        active = profile;
        move(ConnectionState.Connecting);
        post(() -> {
            if (state == ConnectionState.Connecting) {
                Log.i(TAG, "Connected to " + active);
                move(ConnectionState.Connected);
            }
        });
    }

    public static void stop() {
        if (state != ConnectionState.Connecting && state != ConnectionState.Connected) {
            return;
        }
        move(ConnectionState.Stopping);
        post(() -> {
            if (state == ConnectionState.Stopping) {
                active = null;
                move(ConnectionState.Stopped);
                if (startWhenStopped) {
                    startWhenStopped = false;
                    start();
                }
            }
        });
    }

    static void move(ConnectionState next) {
        state = next;
        for (ConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(next, null);
        }
    }
}
