// Stand-in for the VPN core library's service state (the library is not served). The apps read
// the ordinal that ConnectionInfo.getState() returns as an index into values(), so the order counts.
package connection;

public enum ConnectionState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped
}
