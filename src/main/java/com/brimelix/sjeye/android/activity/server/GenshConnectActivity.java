/*
 * Runs the progress screen for the current operation. Its code in AppState.operation (3 testing, 2
 * disconnecting, anything else connecting) sets the title and, in openNextPage, the next page.
 * setupViews binds the ConnectionHelper. Unless AppStatus.recreated is set, onResume either starts
 * the operation timer at once, or first launches the permission request and sets pendingStart, so
 * that applyConnectionState starts the timer when a Connected state arrives. startOperationTimer
 * resets OpTimer.elapsed, runs animator task mode 5 and starts the countdown, whose finish
 * callback is task mode 6. onStop cancels the animators and the timer, clears the timer and may
 * stop the service.
 */
package com.brimelix.sjeye.android.activity.server;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;
import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;
import com.brimelix.sjeye.android.activity.result.GenshResultActivity;

import ad.gensh.AdDisplayer;

import app.server.GenshConnectAnimatorTask;

import app.flow.anim.BackPressCallback;

import base.AppStatus;
import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import connection.ConnectionHelper;
import connection.ConnectionInfo;
import connection.ConnectionListener;
import connection.ServiceStats;

import connection.ConnectionState;

import permission.PermissionContract;

import databinding.ConnectBinding;
import databinding.CommonBinding;

import appstate.AppState;

import callbacks.LauncherCallback;

import lazy.LazyValue;

import timers.SplashCountdown;
import timer.OpTimer;

import toast.ToastUtil;

import flow.FlowHelper;

/**
 * <p>
 * 连接界面
 * </p>
 */
public final class GenshConnectActivity extends BaseActivity implements ConnectionListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Set before a permission request so that the timer starts only once the connection reports
     * Connected; it is cleared right after the timer starts.
     */
    public boolean pendingStart;

    public ConnectionState connectionState;

    public final ConnectionHelper connectionHelper = new ConnectionHelper(false);

    /**
     * The lazy animators are built by GenshConnectAnimatorTask on the first getValue; onStop
     * forces creation of the spin and fade ones in order to cancel them.
     */
    public final LazyValue<AnimatorSet> pulseAnimator = new LazyValue<>(new GenshConnectAnimatorTask(this, 1));

    public final LazyValue<ValueAnimator> fadeAnimator = new LazyValue<>(new GenshConnectAnimatorTask(this, 0));

    public final LazyValue<ValueAnimator> spinAnimator = new LazyValue<>(new GenshConnectAnimatorTask(this, 4));

    @Nullable
    public ValueAnimator animator;

    public int retryCount;

    public String statusText = "Connecting";

    public boolean isResumed = true;

    public final ActivityResultLauncher requestLauncher = registerForResult(new LauncherCallback(22, this), new PermissionContract(0));

    public GenshConnectActivity() {
        connectionState = ConnectionState.Idle;
    }

    /**
     * 根据当前操作类型跳转到测速页或结果页，并关闭本页。
     */
    public static final void openNextPage(GenshConnectActivity activity) {
        // Operation 3 opens GenshSpdActivity without extras; operation 2 opens the result page
        // with GENSH_DRAW_RESULT 2, its failure images; any other value sends 1. finish removes
        // this page, so back does not return to it.
        int operation = AppState.operation;
        Intent intent;
        if (operation == 3) {
            intent = new Intent(activity, GenshSpdActivity.class);
        } else if (operation == 2) {
            intent = new Intent(activity, GenshResultActivity.class);
            intent.putExtra("GENSH_DRAW_RESULT", 2);
        } else {
            intent = new Intent(activity, GenshResultActivity.class);
            intent.putExtra("GENSH_DRAW_RESULT", 1);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void onDisconnected() {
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
            applyConnectionState(ConnectionState.values()[info.getState()]);
        } catch (RemoteException e) {
            applyConnectionState(ConnectionState.Idle);
        }
    }

    @Override
    public final void onConnectionLost() {
    }

    public final void applyConnectionState(final ConnectionState state) {
        connectionState = state;

        switch (state) {
            case Stopped:
            case Idle:
                AppState.connected = false;
                break;
            case Connected: {
                AppState.connected = true;
                // The timer starts before the flag is cleared; a later Connected state with the
                // flag already false does not restart it.
                if (pendingStart) {
                    startOperationTimer();
                    pendingStart = false;
                }
            }
            break;
            default:
                break;
        }
    }

    public final void startOperationTimer() {
        GenshConnectAnimatorTask onStart = new GenshConnectAnimatorTask(this, 5);
        GenshConnectAnimatorTask onFinish = new GenshConnectAnimatorTask(this, 6);
        // elapsed is reset before the start task runs, so each operation counts from zero.
        OpTimer.elapsed = 0L;
        onStart.invoke();
        // 计时器只创建一次，停止时置空。
        if (OpTimer.timer == null) {
            // The finish task, mode 6, is fixed when the countdown is created; a timer kept from
            // an earlier call keeps its own callback and is simply started again.
            OpTimer.timer = new SplashCountdown("GENSH_OP", onFinish, 2);
        }
        // OpTimer.timer is a shared static field, so it is read into a local before the null
        // check.
        CountDownTimer timer = OpTimer.timer;
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stats are requested every 500 ms while the activity is started; onStop sets the interval
        // back to 0.
        connectionHelper.setStatsInterval(500L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frame = ((ConnectBinding) getViewBinding()).frame;
        AdDisplayer.bindBanner(this, "GENSH_N_OP", frame, this, 2);
        // After a recreation the operation is not started again; only the banner binding and the
        // isResumed update run.
        if (!AppStatus.recreated) {
            if (AppState.operation == 2) {
                // For a disconnect, a pending permission need is served once and then cleared, so
                // later resumes go straight to the timer.
                if (AppState.needPermission) {
                    pendingStart = true;
                    requestLauncher.launch(null);
                    AppState.needPermission = false;
                } else {
                    startOperationTimer();
                }
            } else {
                // connectionState starts as Idle from the constructor, so a resume before any
                // state callback starts the timer directly; only a reported Stopped state triggers
                // the request.
                if (connectionState == ConnectionState.Stopped) {
                    pendingStart = true;
                    requestLauncher.launch(null);
                } else {
                    startOperationTimer();
                }
            }
        }
        isResumed = true;
    }

    @Override
    public final void onStop() {
        connectionHelper.setStatsInterval(0L);
        super.onStop();
        isResumed = false;

        // Leaving this page stops the service unless AppStatus.keepService is set or the operation
        // is a disconnect.
        if (!AppStatus.keepService && AppState.operation != 2) {
            FlowHelper.stopService();
        }

        // getValue builds any animator not used so far, so these calls always have an object to
        // cancel.
        spinAnimator.getValue().cancel();
        fadeAnimator.getValue().cancel();

        if (null != animator) {
            animator.cancel();
        }
        animator = null;
        CountDownTimer timer = OpTimer.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the shared timer makes the next startOperationTimer create a fresh countdown
        // with this page's finish task.
        OpTimer.timer = null;
    }

    @Override
    public final void setupViews(@NonNull final ViewBinding viewBinding) {
        ConnectBinding holder = (ConnectBinding) viewBinding;
        int operation = AppState.operation;
        if (operation == 3) {
            statusText = "Testing";
        } else if (operation == 2) {
            statusText = "DisConnecting";
        } else {
            statusText = "Connecting";
        }
        holder.genshCommon.titleView.setText(statusText);

        connectionHelper.connect(this, this);
    }

    @Override
    public final void setupListeners(@NonNull final ViewBinding viewBinding) {
        // Unlike the other pages, back is handled by a BackPressCallback that is given no binding.
        BackPressCallback backCallback = new BackPressCallback(2);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onDestroy() {
        connectionHelper.disconnect(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_op, null, false);
        // missingId follows the lookup in progress, so if gensh_op_text is missing, for example,
        // it is the ID named in the exception.
        int missingId = R.id.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null) {
            missingId = R.id.gensh_common;
            View commonView = ViewBindings.findChildViewById(view, R.id.gensh_common);
            if (commonView != null) {
                CommonBinding common = CommonBinding.bind(commonView);
                missingId = R.id.gensh_op_logo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.gensh_op_logo);
                if (logo != null) {
                    missingId = R.id.gensh_op_text;
                    TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_op_text);
                    if (text != null) {
                        return new ConnectBinding((ConstraintLayout) view, frame, common, logo, text);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
