/*
 * Shows the result of an operation and follows the connection state while open. setupViews binds
 * the ConnectionHelper with this activity as listener, and onDestroy unbinds it. The state
 * callbacks funnel into applyConnectionState, which records the state and mirrors it into
 * AppState.connected. The GENSH_DRAW_RESULT extra picks the failure or success images. The stored
 * GENSH_LEVEL_TYPE preference, compared with ReferrerUtils.PAID, gates the speed-test entry, the
 * result animation and extra work in onResume, which also resets AppState.operation to 0 after
 * reading it.
 */
package com.brimelix.sjeye.android.activity.result;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import base.BackCallback;

import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import ad.gensh.AdDisplayer;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import connection.ConnectionHelper;
import connection.ConnectionInfo;
import connection.ConnectionListener;
import connection.ServiceStats;

import connection.ConnectionState;

import permission.PermissionContract;

import databinding.CommonBinding;
import databinding.ResultBinding;

import appstate.AppState;

import callbacks.LauncherCallback;

import lazy.LazyValue;

import prefs.Prefs;
import referrer.ReferrerUtils;

import resultpage.ResultClickListener;
import resultpage.ResultTask;

import toast.ToastUtil;

import flow.FlowHelper;

/**
 * <p>
 * 结果页面
 * </p>
 */
public final class GenshResultActivity extends BaseActivity implements ConnectionListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * When true, the next Connected state clears it and runs the ad calls once.
     */
    public boolean pendingConnect;

    public ConnectionState connectionState;

    public final ConnectionHelper connectionHelper = new ConnectionHelper(false);

    /**
     * Built by ResultTask mode 7 on the first getValue, and started in setupViews when the
     * level-type check passes.
     */
    public final LazyValue<AnimatorSet> resultAnimator = new LazyValue<>(new ResultTask(this, 7));

    public final LazyValue<AnimatorSet> extraAnimator = new LazyValue<>(new ResultTask(this, 6));

    /**
     * Registered in a field initializer, so registration happens during construction and before
     * the activity is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher requestLauncher = registerForResult(new LauncherCallback(21, this), new PermissionContract(0));

    public GenshResultActivity() {
        connectionState = ConnectionState.Idle;
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void onStatsChanged(@NonNull final ServiceStats stats) {
    }

    @Override
    public final void onStateChanged(@NonNull final ConnectionState state, @Nullable final String msg) {
        applyConnectionState(state);
        if (null != msg) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public final void onStateReceived(@NonNull final ConnectionInfo info) {
        try {
            // getState is a remote call whose result is used as an ordinal into
            // ConnectionState.values(); a RemoteException falls back to Idle so the page still has
            // a state.
            applyConnectionState(ConnectionState.values()[info.getState()]);
        } catch (RemoteException e) {
            applyConnectionState(ConnectionState.Idle);
        }

    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onConnectionLost() {
    }

    public final void applyConnectionState(final ConnectionState state) {
        connectionState = state;

        // Stopped and Idle both clear AppState.connected; any state other than these and Connected
        // leaves the flag and the ads untouched.
        switch (state) {
            case Stopped:
            case Idle:
                AppState.connected = false;
                break;
            case Connected: {
                AppState.connected = true;
                // The flag is cleared before the ad calls, so a repeated Connected callback does
                // not reload or show the ads again.
                if (pendingConnect) {
                    pendingConnect = false;
                    AdDisplayer.reloadAd(this, "GENSH_SC");
                    AdDisplayer.preloadAd(this, "GENSH_N_SC");
                    AdDisplayer.showAd(this, "GENSH_IN", new ResultTask(this, 0), new ResultTask(this, 1));
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The binding is cast to ResultBinding to reach the frame that hosts the banner.
        FrameLayout frame = ((ResultBinding) getViewBinding()).frame;
        AdDisplayer.bindBanner(this, "GENSH_N_RE", frame, this, 1);
        AdDisplayer.reloadAd(this, "GENSH_OT");
        // Only when the stored level type reaches ReferrerUtils.PAID does the page reload the
        // GENSH_IN ad and possibly stop the service.
        if (((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue() >= ReferrerUtils.PAID) {
            AdDisplayer.reloadAd(this, "GENSH_IN");
            // The service is stopped after operation 2, or after operation 3 when
            // AppState.wasConnected is false; operation 3 with wasConnected true, for example,
            // leaves it running.
            if (AppState.operation == 2 || (AppState.operation == 3 && !AppState.wasConnected)) {
                FlowHelper.stopService();
            }
        }
        // Resetting to 0 after the check means a second resume of this page does not repeat the
        // stop.
        AppState.operation = 0;
    }

    @Override
    public final void setupListeners(@NonNull final ViewBinding viewBinding) {
        final ResultBinding holder = (ResultBinding) viewBinding;

        holder.genshCommon.backView.setOnClickListener(new ResultClickListener(this, 0));

        BackCallback backCallback = new BackCallback(holder, 3);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // 等级类型达到 888 时显示测速入口。
        if (((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue() >= ReferrerUtils.PAID) {
            // This is the same check as in setupViews, which also makes the entry visible; here
            // the entry also gets its click listener.
            View speedEntry = holder.genshSpd;
            speedEntry.setVisibility(View.VISIBLE);
            speedEntry.setOnClickListener(new ResultClickListener(this, 1));
        }
    }

    @Override
    public final void setupViews(@NonNull final ViewBinding viewBinding) {
        final ResultBinding holder = (ResultBinding) viewBinding;
        holder.genshCommon.titleView.setText(getString(R.string.result));

        // The activity serves as both context and listener; onDestroy disconnects the same helper.
        connectionHelper.connect(this, this);

        Intent intent = getIntent();
        // A missing extra defaults to 1, and only the value 2 selects the failure images.
        // GenshConnectActivity.openNextPage sends 2 for operation 2 and 1 for other operations
        // that are not tests.
        int intExtra = intent.getIntExtra("GENSH_DRAW_RESULT", 1);
        if (intExtra == 2) {
            holder.resultState.setImageResource(R.mipmap.gensh_result_f);
            holder.resultLogo.setImageResource(R.mipmap.gensh_result_logo_f);
        } else {
            holder.resultState.setImageResource(R.mipmap.gensh_result_s);
            holder.resultLogo.setImageResource(R.mipmap.gensh_result_logo_s);
        }
        if (((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue() >= ReferrerUtils.PAID) {
            holder.genshSpd.setVisibility(View.VISIBLE);
            resultAnimator.getValue().start();
        }
    }

    @Override
    public final void onDestroy() {
        // 解绑ConnectionHelper
        connectionHelper.disconnect(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_result, null, false);
        // missingId tracks the lookup in progress: with frame and gensh_common present but
        // gensh_spd absent, the exception names gensh_spd.
        int missingId = R.id.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null) {
            missingId = R.id.gensh_common;
            View commonView = ViewBindings.findChildViewById(view, R.id.gensh_common);
            if (commonView != null) {
                CommonBinding common = CommonBinding.bind(commonView);
                missingId = R.id.gensh_spd;
                LinearLayout speedEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gensh_spd);
                if (speedEntry != null) {
                    missingId = R.id.gensh_spd_btn;
                    TextView speedButton = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_spd_btn);
                    if (speedButton != null) {
                        missingId = R.id.result_logo;
                        AppCompatImageView resultLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.result_logo);
                        if (resultLogo != null) {
                            missingId = R.id.result_state;
                            AppCompatImageView resultState = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.result_state);
                            if (resultState != null) {
                                // Only the six children are passed on, and the root is cast to
                                // ConstraintLayout.
                                return new ResultBinding((ConstraintLayout) view, frame, common, speedEntry,
                                        speedButton, resultLogo, resultState);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
