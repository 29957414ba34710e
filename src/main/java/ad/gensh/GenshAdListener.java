/*
 * Reacts to full-screen ad events for one bean. On close or failed show it removes the bean from
 * GenshConfig.beans, runs the matching callback and sets AppState.noAdShowing back to true. On
 * show it clears that flag, attaches a paid-event handler tagged with the adapter class name, and
 * raises the total and per-position show counters in Prefs. On click it raises the click counters.
 * After a "GENSH_IN" ad closes, a new bean is built from the stored config and loading starts at
 * once, so the next ad can be ready.
 */
package ad.gensh;

import android.app.Activity;
import android.os.RemoteException;

import fullscreen.AdError;
import adload.InterstitialAdImpl;

import adclient.PaidListenerWrapper;
import adclient.RemoteAd;
import adclient.RemoteResponse;

import adload.LoadedAd;

import adrequest.AdapterDetails;
import adrequest.ResponseDetails;

import kotlin.jvm.functions.Function0;

import fullscreen.ContentCallback;

import prefs.Prefs;

import revenue.PaidEventHandler;

import appstate.AppState;

import util.AdLog;

public final class GenshAdListener extends ContentCallback {

    public final GenshBean bean;
    public final Function0 onClosed;
    public final Activity activity;
    public final Function0 onFailure;

    public GenshAdListener(Activity activity, GenshBean genshBean, Function0 onClosed, Function0 onFailure) {
        this.bean = genshBean;
        this.onClosed = onClosed;
        this.activity = activity;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAdClosed() {
        // The shown ad has been used up, so its entry is removed from the shared map before the
        // caller's callback runs.
        GenshConfig.beans.remove(this.bean.position);
        this.onClosed.invoke();
        AppState.noAdShowing = true;
        String position = this.bean.position;
        // Only "GENSH_IN" is reloaded here. GenshLoader.load still skips the request while a load
        // for this position is marked in GenshLoader.cache.
        if ("GENSH_IN".equals(position)) {
            GenshBean nextBean = GenshConfig.createBean(position);
            GenshLoader.load(this.activity, nextBean);
        }
    }

    @Override
    public final void onShown() {
        GenshBean genshBean = this.bean;
        LoadedAd loadedAd = genshBean.ad;
        // adapterName stays null when there is no loaded ad, no remote object or the remote call
        // fails; it is then replaced by "", so PaidEventHandler always gets a non-null name.
        String adapterName = null;
        if (loadedAd != null) {
            InterstitialAdImpl remoteHolder = (InterstitialAdImpl) loadedAd;
            RemoteResponse response;
            try {
                RemoteAd remoteAd = remoteHolder.remoteAd;
                if (remoteAd != null) {
                    response = remoteAd.fetchResponse();
                } else {
                    response = null;
                }
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
                response = null;
            }
            // ResponseDetails is built even from a null response; a null loadedAdapter leaves
            // adapterName unset.
            AdapterDetails adapterDetails = new ResponseDetails(response).loadedAdapter;
            if (adapterDetails != null) {
                adapterName = adapterDetails.data.adapterClassName;
            }
        }
        if (adapterName == null) {
            adapterName = "";
        }
        LoadedAd shownAd = genshBean.ad;
        if (shownAd != null) {
            PaidEventHandler paidHandler = new PaidEventHandler(adapterName, 1);
            InterstitialAdImpl remoteHolder = (InterstitialAdImpl) shownAd;
            try {
                RemoteAd remoteAd = remoteHolder.remoteAd;
                if (remoteAd != null) {
                    // The paid listener is attached only when the remote object exists. A
                    // RemoteException is logged, and the show is still counted below.
                    remoteAd.setPaidListener(new PaidListenerWrapper(paidHandler));
                }
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        // Stays false while the ad is on screen; onAdClosed and onFailedToShow set it back to
        // true.
        AppState.noAdShowing = false;
        // Read-then-write counter with a default of 0: a stored 4 becomes 5, and an unset key
        // becomes 1.
        Prefs.put(((Number) Prefs.get(0, "AD_TOTAL_SHOW")).intValue() + 1, "AD_TOTAL_SHOW");
        String position = genshBean.position;
        String showedKey = position + "_showed";
        // Both keys are built the same way, so the read and the write use the same
        // "<position>_showed" counter, for example "GENSH_IN_showed".
        String countKey = position + "_showed";
        Prefs.put(((Number) Prefs.get(0, countKey)).intValue() + 1, showedKey);
    }

    @Override
    public final void onClicked() {
        // Click counters follow the show counters: the total "AD_TOTAL_CLICK" and the per-position
        // "<position>_clicked" each go up by one.
        Prefs.put(((Number) Prefs.get(0, "AD_TOTAL_CLICK")).intValue() + 1, "AD_TOTAL_CLICK");
        GenshBean genshBean = this.bean;
        String clickedKey = genshBean.position + "_clicked";
        Prefs.put(((Number) Prefs.get(0, genshBean.position + "_clicked")).intValue() + 1, clickedKey);
    }

    @Override
    public final void onFailedToShow(AdError error) {
        // Same cleanup as onAdClosed, but it runs onFailure and does not start a reload.
        GenshConfig.beans.remove(this.bean.position);
        this.onFailure.invoke();
        AppState.noAdShowing = true;
    }
}
