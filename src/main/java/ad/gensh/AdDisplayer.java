/*
 * Static entry points that, per ad position, report readiness, show a cached interstitial, refresh
 * the GenshConfig.beans cache, bind a native banner into a container, or start a native preload.
 * Each method builds a GenshBean from the position string with GenshConfig.createBean, and all but
 * preloadAd gate on its allowShow flag here. showAd, reloadAd and bindBanner also skip positions
 * that AdRules.isBlocked reports. Cached entries expire after 2,400,000 ms (40 minutes): showAd
 * and reloadAd both evict stale entries, and reloadAd then passes a fresh bean to
 * GenshLoader.load.
 */
package ad.gensh;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import adload.InterstitialAdImpl;
import com.brimelix.sjeye.android.gensh.GenshHolyObserver;

import adclient.RemoteAd;
import fullscreen.ContentCallbackWrapper;

import util.AdLog;

import java.util.Collection;
import java.util.List;

import util.AdRules;

public final class AdDisplayer {
    public static final lazy.LazyValue bannerLazy = new lazy.LazyValue(AdLazyInitializers.POSITIONS);

    /**
     * Ready means three things: allowed, at least one non-empty unit id in genshList, and an entry
     * for the position already in GenshConfig.beans. For example, genshList ["", ""] returns false
     * even when an entry is cached.
     */
    public static boolean isAdReady(String position) {
        GenshBean bean = GenshConfig.createBean(position);
        if (!bean.allowShow) return false;
        List<String> list = bean.genshList;
        boolean empty;
        if (list instanceof Collection && list.isEmpty()) {
            empty = true;
        } else {
            boolean any = false;
            for (Object item : list) {
                if (((String) item).length() != 0) { any = true; break; }
            }
            empty = !any;
        }
        return !empty && GenshConfig.beans.containsKey(bean.position);
    }

    /**
     * Shows the cached ad when it is at most 40 minutes old. Otherwise onShow.invoke() runs. A
     * fresh entry whose ad is null calls neither.
     */
    public static void showAd(Activity activity, String position, kotlin.jvm.functions.Function0 onShow, kotlin.jvm.functions.Function0 onClose) {
        GenshBean bean = GenshConfig.createBean(position);
        boolean cached = false;
        // When the bean is disallowed, blocked or not cached, cached stays false and the fallback
        // below runs.
        if (bean.allowShow && !AdRules.isBlocked(bean.position) && GenshConfig.beans.containsKey(bean.position)) {
            GenshBean cachedBean = GenshConfig.beans.get(bean.position);
            long now = System.currentTimeMillis();
            if (cachedBean != null) {
                // cached ads stay usable for 40 minutes
                if (now - cachedBean.createTime <= 2400000L) {
                    cached = true;
                    adload.LoadedAd ad = cachedBean.ad;
                    if (ad != null) {
                        // The listener gets both onShow and onClose, so the full-screen content
                        // callbacks can drive them. It is attached before show() below, so the
                        // callbacks are in place when the ad opens.
                        GenshAdListener listener = new GenshAdListener(activity, cachedBean, onShow, onClose);
                        // The cast assumes every cached ad is an InterstitialAdImpl; any other
                        // LoadedAd type would throw ClassCastException.
                        InterstitialAdImpl interstitial = (InterstitialAdImpl) ad;
                        try {
                            RemoteAd cb = interstitial.remoteAd;
                            if (cb != null) cb.setContentCallback(new ContentCallbackWrapper(listener));
                        } catch (RemoteException e) {
                            // A failed remote call is only logged, and the ad is still shown
                            // without the wrapped listener.
                            AdLog.logWarning("#007 Could not call remote method.", e);
                        }
                    }
                    adload.LoadedAd ad2 = cachedBean.ad;
                    if (ad2 != null) ad2.show(activity);
                } else {
                    // An expired entry is evicted but not reloaded here; because cached stays
                    // false, onShow runs instead.
                    GenshConfig.beans.remove(bean.position);
                }
            }
        }
        if (!cached) onShow.invoke();
    }

    /**
     * Loads only when nothing is cached for the position or the cached entry is older than 40
     * minutes. A fresh entry, or a null value under an existing key, returns early, so no second
     * load starts.
     */
    public static void reloadAd(Context context, String position) {
        GenshBean bean = GenshConfig.createBean(position);
        if (!bean.allowShow || AdRules.isBlocked(bean.position)) return;
        if (GenshConfig.beans.containsKey(bean.position)) {
            GenshBean cachedBean = GenshConfig.beans.get(bean.position);
            long now = System.currentTimeMillis();
            if (cachedBean != null && now - cachedBean.createTime > 2400000L) {
                GenshConfig.beans.remove(bean.position);
                bean = GenshConfig.createBean(bean.position);
            } else {
                return;
            }
        }
        GenshLoader.load(context, bean);
    }

    /**
     * Pairs the position's shared LiveData with a NativeAdLauncher observer that renders layoutRes
     * into container. It also registers a lifecycle observer on owner that holds the same
     * container and LiveData. A blocked position leaves the container untouched, while a
     * disallowed one is cleared and hidden.
     */
    public static void bindBanner(Context context, String position, FrameLayout container, androidx.lifecycle.LifecycleOwner owner, int layoutRes) {
        GenshBean bean = GenshConfig.createBean(position);
        if (bean.allowShow) {
            if (!AdRules.isBlocked(bean.position)) {
                LiveData liveData = AdPreloader.liveDataForPosition(bean.position);
                NativeAdLauncher launcher = new NativeAdLauncher(layoutRes, context, container, owner, bean);
                liveData.observe(owner, new GenshObserver(launcher));
                owner.getLifecycle().addObserver(new GenshHolyObserver(owner, bean, container, liveData, context));
            }
        } else {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to AdPreloader.loadAd, which applies its own allowShow, block, cache and pending
     * checks.
     */
    public static void preloadAd(Context context, String position) {
        GenshBean bean = GenshConfig.createBean(position);
        AdPreloader.loadAd(context, bean);
    }
}
