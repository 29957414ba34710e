// Stand-in for the mobile-ads SDK's mediation adapter creator (the SDK is not served): the
// stand-in has no mediation adapters.
package adsclient;

public final class AdapterCreator {
}
