package ad.gensh;

import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.w_2;

import com.google.android.gms.internal.ads.er;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import continuation.Resumable;

import coroutine.SuspendBody;

import fn.Callback2;

import lang.VoidResult;

import maps.EntryIterator;

import nativead.NativeAdItem;

import scope.TaskScope;

import support.CommonUtils;

import util.AdLog;

/**
 * Tears down a loaded native ad only once it is marked used. It clears the container, drops the
 * bean from AdPreloader.loadedBeans and detaches this owner's observers.
 */
public final class GenshRemoveCoroutine extends SuspendBody implements Callback2 {
    public final GenshBean bean;
    public final ViewGroup container;
    public final d0_2 observers;
    public final w_2 owner;

    public GenshRemoveCoroutine(GenshBean genshBean, ViewGroup viewGroup, d0_2 observers, w_2 owner, Resumable continuation) {
        super(2, continuation);
        this.bean = genshBean;
        this.container = viewGroup;
        this.observers = observers;
        this.owner = owner;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new GenshRemoveCoroutine(this.bean, this.container, this.observers, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GenshRemoveCoroutine) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwIfFailure(result);
        HashMap<String, GenshBean> loadedBeans = AdPreloader.loadedBeans;
        GenshBean genshBean = this.bean;
        if (loadedBeans.containsKey(genshBean.position)) {
            GenshBean loadedBean = loadedBeans.get(genshBean.position);
            // A missing or unused loaded bean is left in place, along with its views.
            if (loadedBean != null && loadedBean.used) {
                this.container.removeAllViews();
                NativeAdItem nativeAd = loadedBean.nativeAd;
                if (nativeAd != null) {
                    er adImpl = (er) nativeAd;
                    // A RemoteException here is logged and the teardown continues.
                    try {
                        adImpl.a.x();
                    } catch (RemoteException e) {
                        AdLog.logError("", e);
                    }
                }
                // Removed under the loaded bean's position, the same key it was looked up by.
                loadedBeans.remove(loadedBean.position);
                d0_2 liveData = this.observers;
                liveData.getClass();
                d0_2.a("removeObservers");
                // Drop every observer bound to this owner
                Iterator iterator = liveData.b.iterator();
                while (true) {
                    EntryIterator entries = (EntryIterator) iterator;
                    if (entries.hasNext()) {
                        Map.Entry next = (Map.Entry) entries.next();
                        if (((c0_2) next.getValue()).f(this.owner)) {
                            liveData.g((e0_2) next.getKey());
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return VoidResult.INSTANCE;
    }
}
