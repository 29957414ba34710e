package revenue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;

import adclient.AdValue;
import adclient.PaidListener;

/**
 * Reports the revenue of a paid ad event to the attribution SDK, with the network (adapter) that
 * served the ad. kind tells the ad format (1 interstitial).
 */
public final class PaidEventHandler implements PaidListener {
    public final String adapterName;
    public final int kind;

    public PaidEventHandler(String adapterName, int kind) {
        this.adapterName = adapterName;
        this.kind = kind;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue(value.valueMicros / 1_000_000.0, value.currencyCode);
        revenue.setAdRevenueNetwork(adapterName);
        Adjust.trackAdRevenue(revenue);
    }
}
