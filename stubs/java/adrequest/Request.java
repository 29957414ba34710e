// Stand-in for the mobile-ads SDK's ad request (the SDK is not served): a plain request, no targeting.
package adrequest;

public final class Request {
    public final RequestBuilder builder;

    public Request(RequestBuilder builder) {
        this.builder = builder;
    }
}
