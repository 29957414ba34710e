/*
 * Checking screen that binds to a connection service through ConnectionHelper and follows its
 * state through the ConnectionListener callbacks. On resume it either launches the result launcher
 * and waits, or starts a countdown held in the shared CountdownHolder. Every state update mirrors
 * the state into AppState.connected. When a launch is pending, the next Connected state starts the
 * countdown once. onStart and onStop switch stats polling on and off, and onStop also cancels the
 * animators and drops the shared timer, so the next resume builds a fresh one.
 */
package com.brimelix.sjeye.android.activity.check;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import ad.gensh.AdDisplayer;

import appstate.AppState;

import base.AppStatus;
import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import databinding.CheckBinding;
import databinding.CommonBinding;

import callbacks.LauncherCallback;

import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import connection.ConnectionHelper;
import connection.ConnectionInfo;
import connection.ConnectionListener;
import connection.ServiceStats;

import permission.PermissionContract;

import countdown.CountdownHolder;
import timers.SplashCountdown;

import flow.FlowHelper;

import app.flow.anim.BackPressCallback;
import app.flow.anim.CheckScreenLambda;

import connection.ConnectionState;

import toast.ToastUtil;

import lazy.LazyValue;

/**
 * The check activity.
 */
public final class GenshCheckActivity extends BaseActivity implements ConnectionListener
{
    public static final int DEFAULT_MODE = 0;

    /**
     * Set whenever the launcher is launched. It makes the next Connected state start the
     * countdown, then it is cleared.
     */
    public boolean pendingConnect;

    public final ActivityResultLauncher launcher;
    public ConnectionState connectionState;
    /**
     * connect runs in setupViews and disconnect in onDestroy. The stats interval is 500 ms between
     * onStart and onStop and 0 otherwise.
     */
    public final ConnectionHelper timeoutController;
    /**
     * Cancelled and set to null in onStop.
     */
    public ValueAnimator animator;
    public boolean resumed;
    public int retryCount;

    /**
     * The three lazy values are indexed lambdas (1, 0, 4) over this activity. onStop reads the
     * rotate and pulse values as ValueAnimator instances to cancel them.
     */
    public final LazyValue startAnimatorLazy;
    public final LazyValue pulseAnimatorLazy;
    public final LazyValue rotateAnimatorLazy;

    public GenshCheckActivity()
    {
        super();
        final GenshCheckActivity activity = this;
        final CheckScreenLambda startLambda = new CheckScreenLambda(this, 1);
        this.startAnimatorLazy = new LazyValue(startLambda);
        final CheckScreenLambda pulseLambda = new CheckScreenLambda(this, 0);
        this.pulseAnimatorLazy = new LazyValue(pulseLambda);
        final CheckScreenLambda rotateLambda = new CheckScreenLambda(this, 4);
        this.rotateAnimatorLazy = new LazyValue(rotateLambda);
        this.resumed = true;
        this.timeoutController = new ConnectionHelper(false);
        this.connectionState = ConnectionState.Idle;
        final PermissionContract contract = new PermissionContract(0);
        final LauncherCallback result = new LauncherCallback(19, activity);
        // Registered in the constructor, before the activity starts, together with the contract
        // and callback it dispatches to.
        this.launcher = activity.registerForResult(result, contract);
    }

    /**
     * Records the state and keeps AppState.connected in step with it. Idle and Stopped clear the
     * flag, Connected sets it, and any other state leaves it unchanged. For example, Connected
     * with pendingConnect true runs startCountdown and clears the flag, so a second Connected does
     * not restart the countdown.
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
                    startCountdown();
                    pendingConnect = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the GENSH_SC ad and resets the shared elapsed time to 0. It then runs lambda 5 right
     * away and starts the shared timer, whose completion runs lambda 6.
     */
    public final void startCountdown()
    {
        AdDisplayer.reloadAd(this, "GENSH_SC");
        final CheckScreenLambda startCountdownLambda = new CheckScreenLambda(this, 5);
        final CheckScreenLambda countdownCompleteLambda = new CheckScreenLambda(this, 6);
        CountdownHolder.elapsedMillis = 0L;
        startCountdownLambda.invoke();
        // An existing timer is reused as is. Only onStop nulls it, so after a stop the next call
        // builds a new SplashCountdown.
        if (CountdownHolder.timer == null)
        {
            CountdownHolder.timer = new SplashCountdown("GENSH_SC", countdownCompleteLambda, 3);
        }
        final CountDownTimer timerResult = CountdownHolder.timer;
        if (timerResult != null)
        {
            timerResult.start();
        }
    }

    @Override
    public final void onDisconnected()
    {
    }

    @Override
    public final void onStateReceived(ConnectionInfo connectionInfo)
    {
        try
        {
            // The int from the service is used as an index into ConnectionState.values(), so it
            // must be a valid ordinal. A RemoteException is treated as Idle, which also clears
            // AppState.connected.
            updateConnectionState(ConnectionState.values()[connectionInfo.getState()]);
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
    public final void onStatsChanged(ServiceStats serviceStats)
    {
    }

    @Override
    public final void onStateChanged(ConnectionState connectionState, String message)
    {
        updateConnectionState(connectionState);
        // A toast is shown only when a message comes with the state change.
        if (message != null)
        {
            ToastUtil.show(message);
        }
    }

    @Override
    public final void onConnecting()
    {
    }

    @Override
    public final void onDestroy()
    {
        // The service connection is released before the base class tears the activity down.
        timeoutController.disconnect(this);
        super.onDestroy();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        final FrameLayout frame = ((CheckBinding) getViewBinding()).frame;
        // The banner is bound on every resume, including after recreation.
        AdDisplayer.bindBanner(this, "GENSH_N_SC", frame, this, 2);
        // After recreation the launch or countdown decision is skipped, so neither is repeated.
        if (!AppStatus.recreated)
        {
            // Mode 2 launches the pending result once before counting down
            if (AppState.operation == 2)
            {
                // needPermission is cleared right after launching, so a later resume in mode 2
                // goes straight to the countdown.
                if (AppState.needPermission)
                {
                    pendingConnect = true;
                    launcher.launch(null);
                    AppState.needPermission = false;
                }
                else
                {
                    startCountdown();
                }
            }
            else
            {
                // In other modes, a Stopped connection needs the launcher first. Any other state,
                // Idle included, starts the countdown at once.
                if (connectionState == ConnectionState.Stopped)
                {
                    pendingConnect = true;
                    launcher.launch(null);
                }
                else
                {
                    startCountdown();
                }
            }
        }
        resumed = true;
    }

    @Override
    public final void onStop()
    {
        // Pairs with the 500 ms interval set in onStart.
        timeoutController.setStatsInterval(0L);
        super.onStop();
        resumed = false;
        // The service is stopped on leaving the screen unless AppStatus.keepService is set or the
        // mode is 2.
        if (!AppStatus.keepService && AppState.operation != 2)
        {
            FlowHelper.stopService();
        }
        ((ValueAnimator) rotateAnimatorLazy.getValue()).cancel();
        ((ValueAnimator) pulseAnimatorLazy.getValue()).cancel();
        final ValueAnimator animator = this.animator;
        if (animator != null)
        {
            animator.cancel();
        }
        this.animator = null;
        final CountDownTimer timer = CountdownHolder.timer;
        if (timer != null)
        {
            timer.cancel();
        }
        // Cleared so the next startCountdown creates a new timer instead of restarting a cancelled
        // one.
        CountdownHolder.timer = null;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        timeoutController.setStatsInterval(500L);
    }

    @Override
    public final void setupListeners(ViewBinding binding)
    {
        final BackPressCallback callback = new BackPressCallback(0);
        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void setupViews(ViewBinding binding)
    {
        ((CheckBinding) binding).genshCommon.titleView.setText(getString(R.string.check_server));
        // Starts the connection that onDestroy closes. The state callbacks above arrive through
        // it.
        timeoutController.connect(this, this);
    }

    @Override
    public final ViewBinding createViewBinding()
    {
        // Inflates without a parent. Before each lookup, missingId is set to the view about to be
        // searched for, so the exception names the first view that is absent. For example, if the
        // logo is missing, the message names gensh_sc_logo. The root is cast to ConstraintLayout.
        final View view = getLayoutInflater().inflate(R.layout.gensh_activity_sc, null, false);
        int missingId = R.id.frame;
        final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null)
        {
            missingId = R.id.gensh_common;
            final View commonView = ViewBindings.findChildViewById(view, R.id.gensh_common);
            if (commonView != null)
            {
                final CommonBinding checkCommonBinding = CommonBinding.bind(commonView);
                missingId = R.id.gensh_sc_logo;
                final ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.gensh_sc_logo);
                if (logo != null)
                {
                    missingId = R.id.gensh_sc_text;
                    final TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_sc_text);
                    if (text != null)
                    {
                        return new CheckBinding((ConstraintLayout) view, frame, checkCommonBinding, logo, text);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
