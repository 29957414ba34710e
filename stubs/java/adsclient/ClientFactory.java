// Stand-in for the mobile-ads SDK's client factory of its ad service (the SDK is not served): the
// stand-in's service objects live in this process.
package adsclient;

public final class ClientFactory {
}
