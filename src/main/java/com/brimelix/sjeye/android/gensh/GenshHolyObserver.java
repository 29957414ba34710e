package com.brimelix.sjeye.android.gensh;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ad.gensh.AdPreloader;
import ad.gensh.GenshBean;
import ad.gensh.GenshClearCoroutine;
import ad.gensh.GenshRemoveCoroutine;

import coroutines.CoroutineStarter;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Watches the screen that shows a position's native ad. When the screen stops with the loaded ad
 * rendered in its container, that ad is marked used (it is not rendered again); when the screen is
 * destroyed, a used ad is removed (GenshRemoveCoroutine) and the next one preloaded
 * (GenshClearCoroutine), in that order on the main thread (the screen's own scope is cancelled by
 * then).
 */
public final class GenshHolyObserver implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final GenshBean bean;
    public final FrameLayout container;
    public final LiveData liveData;
    public final Context context;

    public GenshHolyObserver(LifecycleOwner owner, GenshBean bean, FrameLayout container, LiveData liveData, Context context) {
        this.owner = owner;
        this.bean = bean;
        this.container = container;
        this.liveData = liveData;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            GenshBean loadedBean = AdPreloader.loadedBeans.get(bean.position);
            if (loadedBean != null && loadedBean.nativeAd != null && container.getChildCount() > 0) {
                loadedBean.used = true;
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            CoroutineStarter.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), new GenshRemoveCoroutine(bean, container, liveData, owner, null), 2);
            CoroutineStarter.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), new GenshClearCoroutine(context, bean, null), 2);
        }
    }
}
