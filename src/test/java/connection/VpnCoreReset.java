package connection;

/**
 * Test helper: VpnCore's state is static and outlives a test, while the looper tasks that finish
 * its moves do not, so a test that ends mid-move leaves it in Connecting or Stopping.
 */
public final class VpnCoreReset {
    private VpnCoreReset() {}

    /** Idle, no server, and no listeners of screens that earlier tests left behind. */
    public static void reset() {
        VpnCore.state = ConnectionState.Idle;
        VpnCore.active = null;
        VpnCore.profile = null;
        VpnCore.listeners.clear();
        VpnCore.startWhenStopped = false;
    }
}
