// Stand-in for the mobile-ads SDK's value of a paid ad event (the SDK is not served).
package adclient;

public final class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
