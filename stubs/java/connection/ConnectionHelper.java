// Stand-in for the VPN core library's client-side connection (the library is not served). It
// "binds" a screen to the in-process VpnCore: the listener hears onStateReceived once, then every
// state change, and traffic figures at the stats interval while the tunnel is up.
package connection;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class ConnectionHelper {
    /** Whether the listener wants to hear of the core's death; the in-process core never dies. */
    public final boolean listenForDeath;
    ConnectionListener listener;
    long statsInterval;
    final Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
    final Runnable statsTask = this::reportStats;

    public ConnectionHelper(boolean listenForDeath) {
        this.listenForDeath = listenForDeath;
    }

    public void connect(Activity activity, ConnectionListener listener) {
        if (this.listener != null) {
            return;
        }
        this.listener = listener;
        VpnCore.listeners.add(listener);
        handler.post(() -> {
            if (this.listener == listener) {
                listener.onStateReceived(new ConnectionInfo());
            }
        });
        scheduleStats();
    }

    public void disconnect(Activity activity) {
        if (listener == null) {
            return;
        }
        VpnCore.listeners.remove(listener);
        handler.removeCallbacks(statsTask);
        listener = null;
    }

    /** Milliseconds between traffic reports; 0 stops them. */
    public void setStatsInterval(long millis) {
        statsInterval = millis;
        scheduleStats();
    }

    void scheduleStats() {
        handler.removeCallbacks(statsTask);
        if (listener != null && statsInterval > 0) {
            handler.postDelayed(statsTask, statsInterval);
        }
    }

    void reportStats() {
        if (listener != null && VpnCore.state == ConnectionState.Connected) {
            listener.onStatsChanged(new ServiceStats());
        }
        scheduleStats();
    }
}
