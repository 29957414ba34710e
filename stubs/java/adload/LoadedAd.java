// Stand-in for the mobile-ads SDK's interstitial ad (the SDK is not served; its ad service can't be
// had). A load needs no network: it answers on the main looper, with an ad for a non-empty unit id
// and an error for an empty one or one listed in failingUnitIds. Test ads only: nothing pays.
package adload;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import adclient.RemoteAd;
import adrequest.LoadError;
import adrequest.Request;


public abstract class LoadedAd {
    /** Unit ids whose loads fail with "no fill" (a test lists them to run the fallback paths). */
    public static final Set<String> failingUnitIds = new HashSet<>();

    public static boolean fails(String unitId) {
        return unitId == null || unitId.isEmpty() || failingUnitIds.contains(unitId);
    }

    public static void load(Context context, String unitId, Request request, LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails(unitId)) {
                listener.onLoadFailed(new LoadError(3, "No fill."));
            } else {
                listener.onLoaded(new InterstitialAdImpl(new RemoteAd(unitId)));
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
