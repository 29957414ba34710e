// Stand-in for the mobile-ads SDK's adapter response info (the SDK is not served).
package adrequest;

public final class AdapterDetails {
    public final AdapterData data;

    public AdapterDetails(AdapterData data) {
        this.data = data;
    }
}
