/*
 * Runs the loading screen. setupViews starts a remote-config fetch and then starts the ad SDK, at
 * most once per process. onResume handles the install referrer and starts a countdown. onPause
 * tears down what onResume and the animations started. The countdown lives in the static
 * LoadingTimer.timer, which is shared outside this activity; onPause cancels and nulls it, so the
 * next onResume builds a fresh SplashCountdown with LoadingTimer.attempts reset to 0. The init
 * work is LoadingTask variant 3, the timeout work is variant 4, and the lazily held pulse
 * animation comes from variant 2.
 */
package com.brimelix.sjeye.android.activity.load;

import android.animation.ValueAnimator;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import adsclient.AdsFlags;
import adsclient.AdsSettingManager;
import adsclient.ConfigurationParcel;
import adsclient.InitListener;
import adsclient.InitRunnable;

import adsconfig.AdRequestConfig;

import adsexec.AdsExecutors;

import util.AdLog;

import appstate.AppState;

import base.BaseActivity;
import base.AppFlags;

import databinding.LoadingBinding;

import app.flow.anim.BackPressCallback;

import com.android.installreferrer.api.InstallReferrerClient;
import adsclient.AdapterCreator;
import adsclient.AdsFlag;
import adsclient.InitThreadFlag;
import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import install.InstallListener;

import lazy.LazyValue;

import loading.LoadingTask;
import loading.RemoteConfigLoader;

import referrer.ReferrerUtils;
import remoteconfig.RemoteConfigClient;

import prefs.Prefs;

import timers.LoadingTimer;
import timers.SplashCountdown;

import androidx.viewbinding.ViewBinding;

/**
 * 入门的跳转页
 */
public final class GenshLoadingActivity extends BaseActivity {

    // 默认值
    public static final int DEFAULT_FLAG = 0;

    // 进度
    public int loadProgress;

    // 动画
    public ValueAnimator progressAnimator;

    // pulse animator
    public final LazyValue pulseAnimator = new LazyValue(new LoadingTask(this, 2));

    /**
     * Clears AppFlags.ready, then cancels both animators and the shared countdown, so nothing from
     * this screen keeps running once it loses the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppFlags.ready = false;
        ((ValueAnimator) pulseAnimator.getValue()).cancel();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = null;
        if (LoadingTimer.timer != null) {
            LoadingTimer.timer.cancel();
        }
        // Nulling the timer is what lets onResume build a new countdown. A cancelled but non-null
        // timer would be started again instead of replaced.
        LoadingTimer.timer = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Prefs.get takes the default first and the key second. The first-run flag defaults to
        // TRUE, so until a false value is stored the referrer is queried through
        // InstallReferrerClient; otherwise ReferrerUtils.fallback runs.
        if ((Boolean) Prefs.get(Boolean.TRUE, "GENSH_INS_FIRST")) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(AppState.context()).build();
            if (referrerClient != null) {
                referrerClient.startConnection(new InstallListener(referrerClient));
            }
        } else {
            ReferrerUtils.fallback();
        }

        final LoadingTask init = new LoadingTask(this, 3);
        final LoadingTask timeout = new LoadingTask(this, 4);
        // Attempts restart at 0 on every resume, before the init task runs, so a count from an
        // earlier visit never carries over.
        LoadingTimer.attempts = 0;
        init.invoke();
        if (LoadingTimer.timer == null) {
            // The countdown is tagged GENSH_LO and runs the timeout task. It is built only when
            // onPause has cleared the previous one.
            LoadingTimer.timer = new SplashCountdown("GENSH_LO", timeout, 1);
        }
        if (LoadingTimer.timer != null) {
            LoadingTimer.timer.start();
        }
    }

    @Override
    public final void setupListeners(ViewBinding viewBinding) {
        LoadingBinding loadingBinding = (LoadingBinding) viewBinding;

        // 返回
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(1));
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        LoadingBinding loadingBinding = (LoadingBinding) viewBinding;

        // Remote config: fetched and activated, then the loader stores the rules and servers.
        RemoteConfigClient remoteConfig = new RemoteConfigClient(getApplicationContext());
        // Fetch and activate complete asynchronously. RemoteConfigLoader receives the same client
        // so it can read the activated values when the task finishes, independent of the ad setup
        // below.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigLoader(remoteConfig));

        // 开启sdk
        AdsSettingManager manager = AdsSettingManager.getInstance();
        // The check and the flag set happen together under manager.lock, so two racing calls
        // cannot both pass. A later setupViews after a start or a finish returns here at once.
        synchronized (manager.lock) {
            if (manager.initializing || manager.initialized) // Initialize only once.
            {
                return;
            }
            manager.initializing = true;
        }
        synchronized (manager.serviceLock) {
            try {
                manager.connectService(this);
                manager.service.setInitListener(new InitListener(manager));
                manager.service.setAdapterSource(new AdapterCreator());
                // A request configuration is sent to the service only when at least one tag
                // differs from -1; when both are -1 the call is skipped.
                if (manager.requestConfig.primaryTag != -1 || manager.requestConfig.secondaryTag != -1) {
                    AdRequestConfig config = manager.requestConfig;
                    try {
                        manager.service.setRequestConfiguration(new ConfigurationParcel(config));
                    } catch (RemoteException e) {
                        AdLog.logError("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // A failure to connect or configure is only logged, and the code still goes on to
                // pick an init thread below.
                AdLog.logWarning("MobileAdsSettingManager initialization failed", e);
            }
            AdsFlag.load(this);
            // Both branches also need the same AdsFlag.BACKGROUND_INIT flag. If that flag is off,
            // initialization always runs synchronously on this thread.
            if (((Boolean) InitThreadFlag.BACKGROUND.get()).booleanValue() && ((Boolean) AdsFlags.INSTANCE.flags.get(AdsFlag.BACKGROUND_INIT)).booleanValue()) {
                AdLog.info("Initializing on bg thread");
                AdsExecutors.background.execute(new InitRunnable(manager, this, 0));
            } else if (((Boolean) InitThreadFlag.SECONDARY.get()).booleanValue() && ((Boolean) AdsFlags.INSTANCE.flags.get(AdsFlag.BACKGROUND_INIT)).booleanValue()) {
                AdsExecutors.secondary.execute(new InitRunnable(manager, this, 1));
            } else {
                AdLog.info("Initializing on calling thread");
                manager.initializeNow(this);
            }
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Only the progress bar is required. Without it the method throws with the resource name,
        // so the broken layout is easy to find.
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_loading, null, false);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.gensh_loading);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(R.id.gensh_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LoadingBinding((LinearLayoutCompat) view, progressBar);
    }
}
