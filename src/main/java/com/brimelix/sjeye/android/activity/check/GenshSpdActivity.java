/*
 * Speed test screen. setupViews connects to the service, records starting byte counters and
 * launches a SpeedTestRunner in the lifecycle scope. It also starts the speed animator and resets
 * AppState.operation to 0. Clicks on the back view and the test layout go to SpdClickListener
 * modes 0 and 1, and a BackCallback handles system back. Each resume binds a banner, reloads two
 * ads and stops the service unless keepService is set. A Connected state that arrives while
 * pendingConnect is set shows the GENSH_IN ad once.
 */
package com.brimelix.sjeye.android.activity.check;

import android.animation.AnimatorSet;
import android.net.TrafficStats;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import base.BackCallback;

import ad.gensh.AdDisplayer;

import appstate.AppState;

import base.AppStatus;
import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import databinding.CommonBinding;
import databinding.SpdBinding;

import callbacks.LauncherCallback;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import connection.ConnectionHelper;
import connection.ConnectionInfo;
import connection.ConnectionListener;
import connection.ServiceStats;

import permission.PermissionContract;

import coroutines.CoroutineStarter;

import flow.FlowHelper;

import kotlin.jvm.internal.Ref.LongRef;

import app.flow.anim.SpdClickListener;
import app.flow.anim.SpdScreenLambda;
import screen.SpeedTestRunner;

import connection.ConnectionState;

import toast.ToastUtil;

import lazy.LazyValue;

/**
 * The speed test activity.
 */
public final class GenshSpdActivity extends BaseActivity implements ConnectionListener
{
    public static final int DEFAULT_MODE = 0;

    /**
     * When true, the next Connected state runs the ad sequence in updateConnectionState and then
     * clears this flag.
     */
    public boolean pendingConnect;

    /**
     * Registered in the constructor with LauncherCallback mode 20 and the same contract type as
     * the check screen.
     */
    public final ActivityResultLauncher launcher;
    public final LazyValue speedAnimatorLazy;
    public final LazyValue pulseAnimatorLazy;
    /**
     * connect runs in setupViews and disconnect in onDestroy. Stats polling is not changed here.
     */
    public final ConnectionHelper timeoutController;
    public ConnectionState connectionState;

    public GenshSpdActivity()
    {
        final PermissionContract contract = new PermissionContract(0);
        launcher = registerForResult(new LauncherCallback(20, this), contract);
        final SpdScreenLambda speedLambda = new SpdScreenLambda(this, 7);
        speedAnimatorLazy = new LazyValue(speedLambda);
        final SpdScreenLambda pulseLambda = new SpdScreenLambda(this, 6);
        pulseAnimatorLazy = new LazyValue(pulseLambda);
        timeoutController = new ConnectionHelper(false);
        connectionState = ConnectionState.Idle;
    }

    @Override
    public final void setupListeners(final ViewBinding binding)
    {
        final SpdBinding spdBinding = (SpdBinding) binding;
        // One listener class serves both views, picked by mode: 0 for the back view and 1 for the
        // test layout.
        final SpdClickListener listener = new SpdClickListener(this, 0);
        CommonBinding commonBinding = spdBinding.genshCommon;
        commonBinding.backView.setOnClickListener(listener);
        final BackCallback tuple = new BackCallback(spdBinding, 1);
        getOnBackPressedDispatcher().addCallback(this, tuple);
        final SpdClickListener clickListener2 = new SpdClickListener(this, 1);
        spdBinding.spdLayout.setOnClickListener(clickListener2);
    }

    @Override
    public final void setupViews(final ViewBinding binding)
    {
        ((SpdBinding) binding).genshCommon.titleView.setText(getString(R.string.speed_test));
        timeoutController.connect(this, this);
        // Starting byte counters; 0 when per-app traffic stats are unavailable
        LongRef longRefResult = new LongRef();
        long uidRxBytes = TrafficStats.getUidRxBytes(getApplicationInfo().uid);
        longRefResult.element = uidRxBytes == -1L ? 0L : TrafficStats.getTotalRxBytes();
        LongRef txLongRef = new LongRef();
        txLongRef.element = TrafficStats.getUidTxBytes(getApplicationInfo().uid) != -1L ? TrafficStats.getTotalTxBytes() : 0L;
        // The two counters are passed to the runner in LongRef holders, so it shares mutable
        // values. It runs in this activity's lifecycleScope.
        CoroutineStarter.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new SpeedTestRunner(this, txLongRef, longRefResult, null), 3);
        ((AnimatorSet) speedAnimatorLazy.getValue()).start();
        // Resets the shared mode, so GenshCheckActivity's onResume later takes its non-mode-2
        // branch.
        AppState.operation = 0;
    }

    @Override
    public final ViewBinding createViewBinding()
    {
        // Same lookup chain as the check screen, with missingId naming the first absent view.
        // result_logo must exist but is not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_spd, null, false);
        int missingId = R.id.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null)
        {
            missingId = R.id.gensh_common;
            View commonView = ViewBindings.findChildViewById(view, R.id.gensh_common);
            if (commonView != null)
            {
                CommonBinding commonBinding = CommonBinding.bind(commonView);
                missingId = R.id.gensh_download;
                TextView downloadText = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_download);
                if (downloadText != null)
                {
                    missingId = R.id.gensh_spd;
                    LinearLayout speedEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gensh_spd);
                    if (speedEntry != null)
                    {
                        missingId = R.id.gensh_spd_btn;
                        TextView speedButton = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_spd_btn);
                        if (speedButton != null)
                        {
                            missingId = R.id.gensh_upload;
                            TextView uploadText = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_upload);
                            if (uploadText != null)
                            {
                                missingId = R.id.result_logo;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.result_logo) != null)
                                {
                                    return new SpdBinding((ConstraintLayout) view, frame, commonBinding, downloadText, speedEntry, speedButton, uploadText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDisconnected()
    {
    }

    @Override
    public final void onStateReceived(final ConnectionInfo info)
    {
        try
        {
            // The reported int must be a valid ConnectionState ordinal. A RemoteException falls
            // back to Idle.
            updateConnectionState(ConnectionState.values()[info.getState()]);
        }
        catch (RemoteException ex)
        {
            updateConnectionState(ConnectionState.Idle);
        }
    }

    @Override
    public final void onConnectionLost()
    {
    }

    @Override
    public final void onStatsChanged(final ServiceStats stats)
    {
    }

    @Override
    public final void onStateChanged(final ConnectionState state, final String msg)
    {
        updateConnectionState(state);
        // The message is shown as a toast only when it is non-null.
        if (msg != null)
        {
            ToastUtil.show(msg);
        }
    }

    @Override
    public final void onConnecting()
    {
    }

    @Override
    public final void onDestroy()
    {
        // Closes the connection opened in setupViews before base teardown.
        timeoutController.disconnect(this);
        super.onDestroy();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        final FrameLayout frame = ((SpdBinding) getViewBinding()).frame;
        AdDisplayer.bindBanner(this, "GENSH_N_RE", frame, this, 2);
        AdDisplayer.reloadAd(this, "GENSH_OT");
        AdDisplayer.reloadAd(this, "GENSH_IN");
        // Unlike the check screen, the mode is not consulted here. Only keepService keeps the
        // service running.
        if (!AppStatus.keepService)
        {
            FlowHelper.stopService();
        }
    }

    /**
     * Mirrors the state into AppState.connected like the check screen. On Connected with
     * pendingConnect set, it clears the flag first, then reloads GENSH_SC, preloads GENSH_N_SC and
     * shows GENSH_IN with lambdas 0 and 1.
     */
    public final void updateConnectionState(final ConnectionState state)
    {
        connectionState = state;
        switch (state)
        {
            case Idle:
            case Stopped:
                AppState.connected = false;
                break;
            case Connected:
                AppState.connected = true;
                if (pendingConnect)
                {
                    pendingConnect = false;
                    AdDisplayer.reloadAd(this, "GENSH_SC");
                    AdDisplayer.preloadAd(this, "GENSH_N_SC");
                    SpdScreenLambda clickLambda = new SpdScreenLambda(this, 0);
                    SpdScreenLambda showShareLambda = new SpdScreenLambda(this, 1);
                    AdDisplayer.showAd(this, "GENSH_IN", clickLambda, showShareLambda);
                }
                break;
            default:
                break;
        }
    }
}
