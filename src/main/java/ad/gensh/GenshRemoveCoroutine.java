/*
 * Coroutine body that tears down a native ad slot once its ad has been used. It looks up the
 * stored bean for the same position in AdPreloader.loadedBeans. Only if that entry exists and is
 * marked used does it empty the container, destroy the native ad's assets, drop the entry and
 * detach the owner's observers from the LiveData. Otherwise nothing changes, so an ad that has not
 * been used stays available.
 */
package ad.gensh;

import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import nativead.NativeAdImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import nativead.NativeAdItem;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import util.AdLog;

public final class GenshRemoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenshBean bean;
    public final ViewGroup container;
    public final LiveData observers;
    public final LifecycleOwner owner;

    public GenshRemoveCoroutine(GenshBean genshBean, ViewGroup container, LiveData observers, LifecycleOwner owner, Continuation continuation) {
        super(2, continuation);
        this.bean = genshBean;
        this.container = container;
        this.observers = observers;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GenshRemoveCoroutine(this.bean, this.container, this.observers, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GenshRemoveCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HashMap<String, GenshBean> loadedBeans = AdPreloader.loadedBeans;
        GenshBean genshBean = this.bean;
        // The lookup uses the passed bean's position, but every later step acts on the stored
        // bean, which may be a different instance.
        if (loadedBeans.containsKey(genshBean.position)) {
            GenshBean loadedBean = loadedBeans.get(genshBean.position);
            if (loadedBean != null && loadedBean.used) {
                this.container.removeAllViews();
                NativeAdItem nativeAd = loadedBean.nativeAd;
                if (nativeAd != null) {
                    NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
                    try {
                        adImpl.assets.destroy();
                    } catch (RemoteException e) {
                        AdLog.logError("", e);
                    }
                }
                // With the entry gone, NativeAdRenderCoroutine skips this position until a new
                // bean is stored for it.
                loadedBeans.remove(loadedBean.position);
                LiveData liveData = this.observers;
                liveData.getClass();
                // Drop every observer bound to this owner
                liveData.removeObservers(this.owner);
            }
        }
        return Unit.INSTANCE;
    }
}
