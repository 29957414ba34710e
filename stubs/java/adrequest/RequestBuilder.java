// Stand-in for the mobile-ads SDK's ad-request builder (the SDK is not served).
package adrequest;

public final class RequestBuilder {
}
