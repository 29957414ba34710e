// Stand-in for the mobile-ads SDK's paid-event listener (the SDK is not served).
package adclient;

public interface PaidListener {
    void onPaidEvent(AdValue value);
}
