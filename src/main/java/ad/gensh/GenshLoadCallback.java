/*
 * Receives the result of one load started by GenshLoader and drives retries through the bean's
 * unit list. Both outcomes first clear the position's in-flight mark from GenshLoader.cache, which
 * must be gone before load will start another request. On success the ad and a new createTime are
 * stored and the bean is published in GenshConfig.beans; on failure the next unit id is tried.
 */
package ad.gensh;

import android.content.Context;

import adload.LoadListener;
import adload.LoadedAd;

import adrequest.LoadError;

public final class GenshLoadCallback extends LoadListener {

    public final GenshBean bean;
    public final Context context;

    @Override
    public final void onLoaded(Object loaded) {
        LoadedAd loadedAd = (LoadedAd) loaded;
        GenshLoader.cache.remove(this.bean.position);
        GenshBean genshBean = this.bean;
        genshBean.createTime = System.currentTimeMillis();
        genshBean.ad = loadedAd;
        genshBean.genshType = 1;
        // Publishing under the position replaces any earlier bean stored for it.
        GenshConfig.beans.put(genshBean.position, genshBean);
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        GenshLoader.cache.remove(this.bean.position);
        GenshBean genshBean = this.bean;
        // With two unit ids and requestFlag 0, a failure at index 0 tries index 1. A failure there
        // wraps to 0 with the flag set to 1 and tries again. After a second failure at index 1 it
        // stops, so each unit is tried at most twice.
        int nextIndex = genshBean.genshIndex + 1;
        genshBean.genshIndex = nextIndex;
        // After the last unit, start over once more from the first one
        if (nextIndex >= genshBean.genshList.size()) {
            genshBean.genshIndex = 0;
            int requestFlag = genshBean.requestFlag;
            if (requestFlag < 1) {
                genshBean.requestFlag = requestFlag + 1;
            } else {
                return;
            }
        }
        GenshLoader.load(this.context, genshBean);
    }

    public GenshLoadCallback(Context context, GenshBean genshBean) {
        this.context = context;
        this.bean = genshBean;
    }
}
