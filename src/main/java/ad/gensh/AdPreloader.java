/*
 * Preloads native ads per position and hands out one LiveData per known position for banners to
 * observe. loadAd refuses a position with a load in flight (pendingLoads), a disallowed or blocked
 * position, a fresh entry in loadedBeans, and a unit-id list holding only empty strings. Otherwise
 * it marks the position pending and builds a native loader for the unit id at genshIndex.
 * NativeAdCallback and NativeAdEventListener are attached to that loader to receive the result.
 */
package ad.gensh;

import android.content.Context;
import android.os.RemoteException;

import adsclient.AdapterCreator;
import nativead.NativeAdLoadedWrapper;
import com.brimelix.sjeye.android.GenshApplication;

import adloader.AdListenerWrapper;
import adloader.AdLoader;
import adloader.BuilderService;
import adloader.BuilderServiceCreator;
import adloader.LoaderService;
import adloader.NativeBuilderService;
import adsclient.ClientFactory;
import adsclient.ClientFactoryHolder;

import util.AdLog;
import util.AppContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import appstate.AppState;
import util.AdRules;

public abstract class AdPreloader {
    public static final lazy.LazyValue homeLazy = new lazy.LazyValue(AdLazyInitializers.HOME);
    public static final lazy.LazyValue operationLazy = new lazy.LazyValue(AdLazyInitializers.OPERATION);
    public static final lazy.LazyValue scLazy = new lazy.LazyValue(AdLazyInitializers.SC);
    public static final lazy.LazyValue fallbackLazy = new lazy.LazyValue(AdLazyInitializers.FALLBACK);
    /**
     * Keyed by position; each entry's createTime drives the 40-minute expiry check in loadAd.
     */
    public static final HashMap<String, GenshBean> loadedBeans = new HashMap<>();
    /**
     * Key and value are both the position, so this map acts as a set of positions whose load is in
     * progress.
     */
    public static final HashMap<String, String> pendingLoads = new HashMap<>();

    public static void loadAd(Context context, GenshBean genshBean) {
        String position = genshBean.position;
        // This check comes before allowShow, so a repeat call while a load is running returns at
        // once.
        if (pendingLoads.containsKey(position)) {
            return;
        }
        if (genshBean.allowShow && !AdRules.isBlocked(position)) {
            if (loadedBeans.containsKey(position)) {
                GenshBean cachedBean = loadedBeans.get(position);
                long currentTimeMillis = System.currentTimeMillis();
                // cached ads older than 40 minutes are dropped and loaded again
                if (cachedBean != null && currentTimeMillis - cachedBean.createTime > 2400000L) {
                    // After eviction, AdDisplayer.preloadAd builds a fresh bean and re-enters
                    // loadAd. The recursion ends because the stale entry is now gone.
                    loadedBeans.remove(position);
                    AdDisplayer.preloadAd(context, position);
                    return;
                }
                // A fresh cached entry leaves nothing to do.
                return;
            }
            // nothing to load unless at least one ad unit id is non-empty
            List<String> list = genshBean.genshList;
            boolean allEmpty = true;
            // An empty list also leaves allEmpty true, so nothing is loaded.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<String> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().length() != 0) {
                        allEmpty = false;
                        break;
                    }
                }
            }
            if (allEmpty) {
                return;
            }
            // The position is marked before the request is built, so a reentrant call during setup
            // or loading is refused by the check at the top.
            pendingLoads.put(position, position);
            // Records on the bean whether the app was connected when the request began.
            genshBean.isConnect = AppState.connected;
            GenshApplication application = AppContext.getApplication();
            // genshIndex must be in range for genshList, or get throws IndexOutOfBoundsException.
            String unitId = genshBean.genshList.get(genshBean.genshIndex);
            ClientFactory clientFactory = ClientFactoryHolder.INSTANCE.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            NativeBuilderService builder = (NativeBuilderService) new BuilderServiceCreator(clientFactory, application, unitId, adapterCreator).create(application, false);
            NativeAdCallback nativeAdCallback = new NativeAdCallback(23, genshBean);
            try {
                // Registration failures are only logged, so the loader is still built.
                builder.forNativeAd(new NativeAdLoadedWrapper(1, nativeAdCallback));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to add google native ad listener", e);
            }
            NativeAdEventListener adListener = new NativeAdEventListener(context, genshBean);
            try {
                builder.withAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(application, builder.build());
            } catch (RemoteException e) {
                AdLog.logError("Failed to build AdLoader.", e);
                // If build fails, a loader wrapping default services is used instead, so loadAd
                // below can still be called.
                adLoader = new AdLoader(application, new LoaderService(new BuilderService()));
            }
            // The request is built from a default RequestBuilder with nothing added.
            adLoader.loadAd(new adrequest.Request(new adrequest.RequestBuilder()));
        }
    }

    /**
     * For each of three positions, GENSH_N_SC, GENSH_N_OP and GENSH_N_HO, the hash is compared
     * first and then the exact string. Any other string, including one whose hash matches but
     * whose text differs, gets the shared fallback LiveData taken from fallbackLazy.
     */
    public static androidx.lifecycle.LiveData liveDataForPosition(String position) {
        int hashCode = position.hashCode();
        if (hashCode != 72201490) {
            if (hashCode != 72201708) {
                if (hashCode == 72201819 && position.equals("GENSH_N_SC")) {
                    return (androidx.lifecycle.LiveData) scLazy.getValue();
                }
            } else if (position.equals("GENSH_N_OP")) {
                return (androidx.lifecycle.LiveData) operationLazy.getValue();
            }
        } else if (position.equals("GENSH_N_HO")) {
            return (androidx.lifecycle.LiveData) homeLazy.getValue();
        }
        return (androidx.lifecycle.LiveData) fallbackLazy.getValue();
    }
}
