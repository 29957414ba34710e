// Stand-in for the VPN core library's traffic figures (the library is not served). The in-process
// tunnel carries no traffic and the screens read no figure, so it holds none.
package connection;

public final class ServiceStats {
    ServiceStats() {}
}
