// Stand-in for the mobile-ads SDK's holder of its client factory (the SDK is not served).
package adsclient;

public final class ClientFactoryHolder {
    public static final ClientFactoryHolder INSTANCE = new ClientFactoryHolder();
    public final ClientFactory clientFactory = new ClientFactory();
}
