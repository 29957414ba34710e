// Stand-in for the mobile-ads SDK's service-side wrapper of a paid-event listener (the SDK is not
// served). The stand-in's ads are test ads: no paid event ever reaches it.
package adclient;

public final class PaidListenerWrapper {
    public final PaidListener listener;

    public PaidListenerWrapper(PaidListener listener) {
        this.listener = listener;
    }
}
