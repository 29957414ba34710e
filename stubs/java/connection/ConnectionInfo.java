// Stand-in for the VPN core library's service handle (the library is not served). The core runs
// in-process here (see VpnCore), so the handle reads its state directly.
package connection;

import android.os.RemoteException;

public final class ConnectionInfo {
    ConnectionInfo() {}

    /** The ordinal of the core's current {@link ConnectionState}. */
    public int getState() throws RemoteException {
        return VpnCore.state.ordinal();
    }
}
