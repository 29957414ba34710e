// Stand-in for the mobile-ads SDK's response info (the SDK is not served): names the adapter that
// served the ad, when there is a response.
package adrequest;

import adclient.RemoteResponse;

public final class ResponseDetails {
    public final AdapterDetails loadedAdapter;

    public ResponseDetails(RemoteResponse response) {
        this.loadedAdapter = response == null ? null : new AdapterDetails(new AdapterData(response.adapterClassName));
    }
}
