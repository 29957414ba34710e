/*
 * Renders the preloaded native ad for a position into a container. It reads the stored bean from
 * AdPreloader.loadedBeans and draws only when that entry has a native ad, the passed bean allows
 * showing, the stored bean is unused, AdRules does not block the position and AppStatus.recreated
 * is false. A stale ad is dropped and a new preload is requested instead. Drawing inflates the
 * small native layout, binds its views to the NativeAdView, fills them from the ad's assets, and
 * replaces the container's children with it.
 */
package ad.gensh;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.NativeAdView;
import nativead.NativeAdImage;
import nativead.NativeAdAssets;
import nativead.NativeAdImpl;
import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import base.AppStatus;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import util.AdRules;

import nativead.NativeAdItem;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import util.AdLog;

public final class NativeAdRenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenshBean bean;
    public final Context context;
    public final ViewGroup container;
    public final int layoutId;

    public NativeAdRenderCoroutine(GenshBean genshBean, Context context, ViewGroup container, int layoutId, Continuation continuation) {
        super(2, continuation);
        this.bean = genshBean;
        this.context = context;
        this.container = container;
        this.layoutId = layoutId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NativeAdRenderCoroutine(this.bean, this.context, this.container, this.layoutId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NativeAdRenderCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HashMap<String, GenshBean> loadedBeans = AdPreloader.loadedBeans;
        GenshBean genshBean = this.bean;
        if (loadedBeans.containsKey(genshBean.position)) {
            String position = genshBean.position;
            GenshBean loadedBean = loadedBeans.get(position);
            NativeAdItem nativeAd = null;
            if (loadedBean != null) {
                nativeAd = loadedBean.nativeAd;
            }
            // allowShow is read from the passed bean, while nativeAd and used come from the stored
            // one. If any check fails, the container is left untouched.
            if (nativeAd != null && genshBean.allowShow && !loadedBean.used && !AdRules.isBlocked(position) && !AppStatus.recreated) {
                // A loaded native ad is shown only within 40 minutes of loading
                if (System.currentTimeMillis() - loadedBean.createTime > 2400000L) {
                    // The stale entry is removed before the preload so later passes don't find it;
                    // nothing is drawn in this pass.
                    loadedBeans.remove(position);
                    AdDisplayer.preloadAd(this.context, position);
                } else {
                    NativeAdItem adToShow = loadedBean.nativeAd;
                    container.setVisibility(View.VISIBLE);
                    // The container is passed for layout params only (attach is false); the view
                    // is added only after every binding succeeds.
                    View adLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.gensh_native_small, container, false);
                    // missingId names the view being looked up. Each view that is found moves it
                    // on to the next id, so if the chain stops, it names the first missing view.
                    int missingId = R.id.app_icon;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(adLayout, R.id.app_icon);
                    if (iconView != null) {
                        missingId = R.id.call_action;
                        TextView callToActionView = (AppCompatButton) ViewBindings.findChildViewById(adLayout, R.id.call_action);
                        if (callToActionView != null) {
                            missingId = R.id.flag_logo;
                            // flag_logo is only required to exist; it is never bound or filled.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(adLayout, R.id.flag_logo)) != null) {
                                // The layout's root must be a NativeAdView, or this cast throws.
                                NativeAdView nativeAdView = (NativeAdView) adLayout;
                                missingId = R.id.tv_body;
                                TextView bodyView = (TextView) ViewBindings.findChildViewById(adLayout, R.id.tv_body);
                                if (bodyView != null) {
                                    missingId = R.id.tv_headline;
                                    TextView headlineView = (TextView) ViewBindings.findChildViewById(adLayout, R.id.tv_headline);
                                    if (headlineView != null) {
                                        // The asset views are registered with the NativeAdView
                                        // before setNativeAd ties the ad to it.
                                        nativeAdView.setIconView(iconView);
                                        nativeAdView.setHeadlineView(headlineView);
                                        nativeAdView.setBodyView(bodyView);
                                        nativeAdView.setCallToActionView(callToActionView);
                                        NativeAdImpl adImpl = (NativeAdImpl) adToShow;
                                        NativeAdAssets adEngine = adImpl.assets;
                                        NativeAdImage iconImage = adImpl.icon;
                                        // A missing icon image clears the drawable instead of
                                        // keeping an old one.
                                        iconView.setImageDrawable(iconImage != null ? iconImage.drawable : null);
                                        String headline = null;
                                        // Each text asset is read on its own. A RemoteException is
                                        // logged and leaves that text null, which empties the
                                        // TextView but lets the rest render.
                                        try {
                                            headline = adEngine.getHeadline();
                                        } catch (RemoteException e) {
                                            AdLog.logError("", e);
                                        }
                                        headlineView.setText(headline);
                                        String body = null;
                                        try {
                                            body = adEngine.getBody();
                                        } catch (RemoteException e) {
                                            AdLog.logError("", e);
                                        }
                                        bodyView.setText(body);
                                        String callToAction = null;
                                        try {
                                            // adImpl.assets is the same object as adEngine.
                                            callToAction = adImpl.assets.getCallToAction();
                                        } catch (RemoteException e) {
                                            AdLog.logError("", e);
                                        }
                                        callToActionView.setText(callToAction);
                                        // Called only after every view is registered and filled.
                                        nativeAdView.setNativeAd(adToShow);
                                        // Clearing first means each pass replaces any ad already
                                        // in the container instead of stacking another one.
                                        container.removeAllViews();
                                        container.addView(nativeAdView);
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. The message carries the full
                    // resource name of the first missing view.
                    String resourceName = adLayout.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
