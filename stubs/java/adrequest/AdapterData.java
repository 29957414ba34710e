// Stand-in for the mobile-ads SDK's adapter record (the SDK is not served).
package adrequest;

public final class AdapterData {
    public final String adapterClassName;

    public AdapterData(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }
}
