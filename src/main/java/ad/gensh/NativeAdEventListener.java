package ad.gensh;

import android.content.Context;

import adload.AdListener;

import adrequest.LoadError;

/**
 * Ad events of one native load. A failed load ends the pending mark and moves on to the next unit
 * id, starting over from the first one once, as GenshLoadCallback does for interstitials.
 */
public final class NativeAdEventListener extends AdListener {
    public final Context context;
    public final GenshBean bean;

    public NativeAdEventListener(Context context, GenshBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        GenshBean genshBean = this.bean;
        AdPreloader.pendingLoads.remove(genshBean.position);
        int nextIndex = genshBean.genshIndex + 1;
        genshBean.genshIndex = nextIndex;
        if (nextIndex >= genshBean.genshList.size()) {
            genshBean.genshIndex = 0;
            if (genshBean.requestFlag < 1) {
                genshBean.requestFlag++;
            } else {
                return;
            }
        }
        AdPreloader.loadAd(this.context, genshBean);
    }
}
