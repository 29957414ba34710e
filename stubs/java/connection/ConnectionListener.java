// Stand-in for the VPN core library's connection callback (the library is not served).
package connection;

/** What a screen hears from the VPN core once it is connected through a {@link ConnectionHelper}. */
public interface ConnectionListener {
    /** The helper is bound to the core; {@code info} tells its current state. */
    void onStateReceived(ConnectionInfo info);

    /** Traffic figures, every stats interval while the tunnel is up. */
    void onStatsChanged(ServiceStats stats);

    void onDisconnected();

    void onConnectionLost();

    void onConnecting();

    /** The core moved to {@code state}; {@code msg} is an error text or null. */
    void onStateChanged(ConnectionState state, String msg);
}
