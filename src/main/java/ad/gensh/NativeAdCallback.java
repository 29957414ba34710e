package ad.gensh;

import androidx.lifecycle.MutableLiveData;

import nativead.NativeAdItem;
import nativead.NativeAdLoadedListener;

/**
 * Takes a loaded native ad for the bean (kind 23): keeps it in the bean and in
 * AdPreloader.loadedBeans, ends the pending load and posts the bean to the position's live data.
 */
public final class NativeAdCallback implements NativeAdLoadedListener {
    public final int kind;
    public final GenshBean bean;

    public NativeAdCallback(int kind, GenshBean bean) {
        this.kind = kind;
        this.bean = bean;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdItem ad) {
        GenshBean genshBean = this.bean;
        genshBean.nativeAd = ad;
        genshBean.createTime = System.currentTimeMillis();
        AdPreloader.loadedBeans.put(genshBean.position, genshBean);
        AdPreloader.pendingLoads.remove(genshBean.position);
        ((MutableLiveData) AdPreloader.liveDataForPosition(genshBean.position)).postValue(genshBean);
    }
}
