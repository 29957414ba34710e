// Stand-in for the mobile-ads SDK's response of an ad load (the SDK is not served).
package adclient;

public final class RemoteResponse {
    public final String adapterClassName;

    public RemoteResponse(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }
}
