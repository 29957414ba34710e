/*
 * Drives the main screen, which shows connection state and starts connect requests.
 * ConnectionHelper statsPoller delivers state callbacks, and applyState stores each state and sets
 * AppState.connected. When the user asked to connect (awaitingAd), a Connected state first goes
 * through an ad step, and the result screen opens through openResultConnected or openResultStopped
 * with GENSH_DRAW_RESULT 1 or 2. Users whose GENSH_LEVEL_TYPE is at least ReferrerUtils.PAID get
 * the AdDisplayer path and the speed button; others go through AdGate. statsPoller connects in
 * setupViews, polls every 500 ms from onStart, stops polling in onStop and disconnects in
 * onDestroy.
 */
package com.brimelix.sjeye.android.activity.main;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ad.gensh.AdDisplayer;

import appstate.AppState;

import base.BaseActivity;

import databinding.MainBinding;

import androidx.viewbinding.ViewBindings;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brimelix.sjeye.android.R;
import com.brimelix.sjeye.android.activity.result.GenshResultActivity;

import connection.ConnectionHelper;
import connection.ConnectionInfo;
import connection.ConnectionListener;
import connection.ServiceStats;

import flow.FlowHelper;

import java.util.Random;

import com.google.gson.JsonParser;

import lazy.LazyValue;

import app.main.listeners.ActivityResultHandler;
import app.main.listeners.InitClickListener;
import app.main.listeners.InitDataClickListener;
import app.main.listeners.MainAction;
import app.main.listeners.MainClickListener;

import toast.ToastUtil;

import permission.PermissionContract;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import connection.ConnectionState;

import prefs.Prefs;
import referrer.ReferrerUtils;

import timers.AdGate;

import androidx.viewbinding.ViewBinding;

/**
 * 主调页
 */
public final class GenshMainActivity extends BaseActivity implements ConnectionListener {

    // 默认
    public final static int DEFAULT_MODE = 0;

    /**
     * Bound in setupViews, re-bound in onConnectionLost and released in onDestroy. Its stats
     * interval is switched between 500 and 0 by onStart and onStop.
     */
    public final ConnectionHelper statsPoller = new ConnectionHelper(true);

    /**
     * Each animator is built by a MainAction variant on its first getValue. The connecting one is
     * read as an AnimatorSet through getConnectingAnimator and started or cancelled by
     * updateStateViews.
     */
    public final LazyValue connectingAnimator = new LazyValue(new MainAction(this, 1));
    public final LazyValue pulseAnimator = new LazyValue(new MainAction(this, 0));
    public final LazyValue welcomeAnimator = new LazyValue(new MainAction(this, 9));
    public final LazyValue glowAnimator = new LazyValue(new MainAction(this, 8));
    /**
     * Set by connect and cleared when the ad step is taken or a result screen opens. It tells
     * applyState that a Connected state answers a user request rather than an existing connection.
     */
    public boolean awaitingAd;
    /**
     * Starts as Idle, and onResume redraws from it, so the screen shows the last state received
     * even after returning from another activity.
     */
    public ConnectionState state = ConnectionState.Idle;

    /**
     * Results from a plain activity start go to ActivityResultHandler variant 0, and permission
     * results go to variant 1. connect launches the permission one with null input.
     */
    public final ActivityResultLauncher startResultLauncher = registerForResult(new ActivityResultHandler(this, 0), new StartActivityForResult());
    public final ActivityResultLauncher permissionLauncher = registerForResult(new ActivityResultHandler(this, 1), new PermissionContract(0));

    /**
     * Clears the pending request and stops the spinner before drawing Connected, so the result
     * screen (extra 1) opens over a settled main screen.
     */
    public static final void openResultConnected(final GenshMainActivity activity) {
        activity.awaitingAd = false;
        activity.getConnectingAnimator().cancel();
        activity.updateStateViews(ConnectionState.Connected);
        final Intent intent = new Intent(activity, GenshResultActivity.class);
        intent.putExtra("GENSH_DRAW_RESULT", 1);
        activity.startActivity(intent);
    }

    /**
     * Stops the service before drawing Stopped, then opens the result screen with extra 2.
     */
    public static final void openResultStopped(final GenshMainActivity activity) {
        activity.awaitingAd = false;
        activity.getConnectingAnimator().cancel();
        FlowHelper.stopService();
        activity.updateStateViews(ConnectionState.Stopped);
        final Intent intent = new Intent(activity, GenshResultActivity.class);
        intent.putExtra("GENSH_DRAW_RESULT", 2);
        activity.startActivity(intent);
    }

    /**
     * When already Connected, a tap goes through an ad step with two MainAction callbacks. Paid
     * users set AppState.operation to 2, refresh GENSH_SC, preload GENSH_N_SC and show GENSH_IN;
     * others go through AdGate with GENSH_SC. In any other state the view switches to Connecting
     * at once and the permission launcher runs.
     */
    public final void connect() {
        awaitingAd = true;
        if (state == ConnectionState.Connected) {
            // The level defaults to ORGANIC when nothing is stored. Any stored value at or above
            // PAID counts as paid, so a level of PAID+1 also takes this branch.
            int levelType = ((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue();
            boolean pay = levelType >= ReferrerUtils.PAID;
            if (pay) {
                AppState.operation = 2;
                awaitingAd = false;
                AdDisplayer.reloadAd(this, "GENSH_SC");
                AdDisplayer.preloadAd(this, "GENSH_N_SC");
                AdDisplayer.showAd(this, "GENSH_IN", new MainAction(this, 2), new MainAction(this, 3));
            } else {
                AdGate.showInterstitial("GENSH_SC", new MainAction(this, 16), new MainAction(this, 19));
            }
        } else {
            updateStateViews(ConnectionState.Connecting);
            permissionLauncher.launch(null);
        }
    }

    /**
     * Only Idle, Connected and Stopped redraw the views here; every other state returns early and
     * keeps the current look. A Connected state while awaitingAd is true also returns before
     * redrawing, so the Connecting look stays until an ad callback draws the final state.
     */
    public final void applyState(ConnectionState s) {
        state = s;
        if (ConnectionState.Idle == s) {
            AppState.connected = false;
        } else if (ConnectionState.Connected == s) {
            AppState.connected = true;
            if (awaitingAd) {
                int levelType = ((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue();
                boolean pay = levelType >= ReferrerUtils.PAID;
                if (pay) {
                    // An operation value of 3 set elsewhere is kept; otherwise this connect is
                    // marked as operation 1, unlike the 2 that connect uses when already
                    // connected.
                    if (AppState.operation != 3) {
                        AppState.operation = 1;
                    }
                    awaitingAd = false;
                    AdDisplayer.reloadAd(this, "GENSH_SC");
                    AdDisplayer.preloadAd(this, "GENSH_N_SC");
                    AdDisplayer.showAd(this, "GENSH_IN", new MainAction(this, 10), new MainAction(this, 11));
                } else {
                    AdGate.showInterstitial("GENSH_OP", new MainAction(this, 12), new MainAction(this, 15));
                }
                return;
            }
        } else if (ConnectionState.Stopped == s) {
            AppState.connected = false;
        } else {
            return;
        }
        updateStateViews(s);
    }

    @Override
    public final void onStateReceived(ConnectionInfo info) {
        try {
            // The int from the service is used as an index into the enum values, so it must be a
            // valid ordinal. Only a RemoteException falls back to Idle.
            ConnectionState s = ConnectionState.values()[info.getState()];
            applyState(s);
        } catch (RemoteException e) {
            applyState(ConnectionState.Idle);
        }
    }

    @Override
    public final void onStatsChanged(ServiceStats stats) {}

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frame = ((MainBinding) getViewBinding()).frame;
        // The banner is bound and GENSH_IN is reloaded on every resume, so an interstitial is
        // ready before the next connect. The views are then redrawn from the stored state.
        AdDisplayer.bindBanner(this, "GENSH_N_HO", frame, this, 1);
        AdDisplayer.reloadAd(this, "GENSH_IN");
        updateStateViews(state);
    }

    @Override
    public final void onStop() {
        // An interval of 0 pauses stat polling while the screen is not visible; onStart sets it
        // back to 500 ms.
        statsPoller.setStatsInterval(0L);
        super.onStop();
        // AdGate.timer is static, so it is cancelled and cleared here to keep a pending ad timer
        // from outliving the visible screen.
        if (AdGate.timer != null) {
            AdGate.timer.cancel();
        }
        AdGate.timer = null;
    }

    @Override
    public final void setupListeners(ViewBinding viewBinding) {
        MainBinding mainBinding = (MainBinding) viewBinding;

        // 连接
        mainBinding.mainConnect.setOnClickListener(new MainClickListener(this, 0));

        // 服务
        mainBinding.mainService.setOnClickListener(new MainClickListener(this, 1));

        // 图标
        mainBinding.mainGenshLogo.setOnClickListener(new InitClickListener(mainBinding, 1));

        // 设置
        mainBinding.setting.setOnClickListener(new MainClickListener(this, 2));

        // The speed button gets a listener only for paid users, matching setupViews, which only
        // makes it visible for them.
        int levelType = ((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue();
        boolean pay = levelType >= ReferrerUtils.PAID;
        if (pay) {
            mainBinding.genshSpd.setOnClickListener(new MainClickListener(this, 3));
        }
    }

    @Override
    public final void setupViews(ViewBinding viewBinding) {
        MainBinding mainBinding = (MainBinding) viewBinding;

        // 速度监听
        statsPoller.connect(this, this);

        // 首页更新
        String servers = (String) Prefs.get("", "GENSH_SERVICE");
        // GENSH_SERVICE holds JSON whose servers_list array is read by index. While RELOAD_RANDOM
        // is true (the default), one entry is chosen at random and its fields are copied into the
        // CURRENT_* prefs; then the flag is set false, so the pick happens once until something
        // sets it true again. For example, with 3 entries nextInt(3) yields 0, 1 or 2. nextInt
        // needs a size above zero.
        if (!TextUtils.isEmpty(servers)) {
            boolean isReload = (Boolean) Prefs.get(Boolean.TRUE, "RELOAD_RANDOM");
            if (isReload) {
                JsonObject object = JsonParser.parseString(servers).getAsJsonObject();
                JsonArray serversArray = (JsonArray) object.get("servers_list");
                int size = serversArray.size();
                Random random = new Random();
                int next = random.nextInt(size);
                JsonObject jsonObject = serversArray.get(next).getAsJsonObject();
                Prefs.put(jsonObject.get("name").getAsString(), "CURRENT_NAME");
                Prefs.put(jsonObject.get("type").getAsInt(), "CURRENT_TYPE");
                Prefs.put(jsonObject.get("host").getAsString(), "CURRENT_HOST");
                Prefs.put(jsonObject.get("pwd").getAsString(), "CURRENT_PWD");
                Prefs.put(jsonObject.get("poly").getAsString(), "CURRENT_POLY");
                Prefs.put(jsonObject.get("pot_s").getAsInt(), "CURRENT_PORT_S");
                Prefs.put(jsonObject.get("pot_e").getAsInt(), "CURRENT_PORT_E");

                Prefs.put(Boolean.FALSE, "RELOAD_RANDOM");
            }
        }

        // With nothing stored the label reads Default Servers. An empty stored name leaves the
        // label unchanged.
        String serviceName = (String) Prefs.get("Default Servers", "CURRENT_NAME");
        if (!TextUtils.isEmpty(serviceName)) {
            ((MainBinding) getViewBinding()).mainConnectName.setText(serviceName);
        }

        // Type 1 and type 2 get their own flag images; 0 (the default) and any other value get the
        // default image.
        int type = ((Number) Prefs.get(0, "CURRENT_TYPE")).intValue();
        if (1 == type) {
            ((MainBinding) getViewBinding()).mainConnectFlag.setImageResource(R.mipmap.gensh_servers_us);
        } else if (2 == type) {
            ((MainBinding) getViewBinding()).mainConnectFlag.setImageResource(R.mipmap.gensh_servers_uk);
        } else {
            ((MainBinding) getViewBinding()).mainConnectFlag.setImageResource(R.mipmap.gensh_servers_def);
        }

        // welcome
        boolean isWel = (Boolean) Prefs.get(Boolean.TRUE, "GENSH_WEL");
        // The welcome panel is shown by default until GENSH_WEL is stored as false. Its close
        // button and the panel itself each get their own listener.
        if (isWel) {
            mainBinding.genshWel.setVisibility(View.VISIBLE);
            ((AnimatorSet) welcomeAnimator.getValue()).start();
            mainBinding.genshWelClose.setOnClickListener(new InitClickListener(mainBinding, 0));
            mainBinding.genshWel.setOnClickListener(new InitDataClickListener(mainBinding, this));
        }

        int levelType = ((Number) Prefs.get(ReferrerUtils.ORGANIC, "GENSH_LEVEL_TYPE")).intValue();
        boolean pay = levelType >= ReferrerUtils.PAID;
        if (pay) {
            mainBinding.genshSpd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        final View view = getLayoutInflater().inflate(R.layout.gensh_activity_main, null, false);
        // missingId always holds the ID that was looked up last, so the exception below names the
        // first required view missing from the layout.
        int missingId = R.id.frame;
        final FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null) {
            missingId = R.id.gensh_spd;
            final LinearLayout spd = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gensh_spd);
            if (spd != null) {
                missingId = R.id.gensh_state;
                final TextView state = (TextView) ViewBindings.findChildViewById(view, R.id.gensh_state);
                if (state != null) {
                    missingId = R.id.gensh_wel;
                    final ConstraintLayout wel = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gensh_wel);
                    if (wel != null) {
                        missingId = R.id.gensh_wel_close;
                        final AppCompatImageView welClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.gensh_wel_close);
                        if (welClose != null) {
                            missingId = R.id.gensh_wel_logo;
                            final AppCompatImageView welLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.gensh_wel_logo);
                            if (welLogo != null) {
                                missingId = R.id.main_connect;
                                final RelativeLayout mainConnect = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_connect);
                                if (mainConnect != null) {
                                    missingId = R.id.main_connect_bg;
                                    final AppCompatImageView mainConnectBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.main_connect_bg);
                                    if (mainConnectBg != null) {
                                        missingId = R.id.main_connect_btn;
                                        final AppCompatImageView mainConnectBtn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.main_connect_btn);
                                        if (mainConnectBtn != null) {
                                            missingId = R.id.main_connect_flag;
                                            final AppCompatImageView mainConnectFlag = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.main_connect_flag);
                                            if (mainConnectFlag != null) {
                                                missingId = R.id.main_connect_name;
                                                final TextView mainConnectName = (TextView) ViewBindings.findChildViewById(view, R.id.main_connect_name);
                                                if (mainConnectName != null) {
                                                    missingId = R.id.main_gensh_logo;
                                                    final AppCompatImageView mainGenshLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.main_gensh_logo);
                                                    if (mainGenshLogo != null) {
                                                        missingId = R.id.main_service;
                                                        final LinearLayout mainService = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_service);
                                                        if (mainService != null) {
                                                            missingId = R.id.setting;
                                                            final AppCompatImageView setting = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.setting);
                                                            if (setting != null) {
                                                                return new MainBinding((ConstraintLayout) view, frame, spd, state, wel, welClose, welLogo, mainConnect, mainConnectBg, mainConnectBtn, mainConnectFlag, mainConnectName, mainGenshLogo, mainService, setting);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returned null, with missingId naming that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AnimatorSet getConnectingAnimator() {
        return (AnimatorSet) connectingAnimator.getValue();
    }

    /**
     * The switch is on the ordinal, so the case numbers depend on the declaration order of
     * ConnectionState; reordering the enum changes the look each state gets. In the connecting and
     * disconnecting cases all four controls are made unclickable and the spinner runs. Rotation is
     * reset to 0 only in the cases that stop the spinner.
     */
    public final void updateStateViews(ConnectionState state) {
        switch (state.ordinal()) {
            // not connected
            case 0:
            case 4:
                ((MainBinding) getViewBinding()).mainGenshLogo.setImageResource(R.mipmap.gensh_mian_logo_dis);
                ((MainBinding) getViewBinding()).genshState.setText(getString(R.string.not_con));
                ((MainBinding) getViewBinding()).mainConnectBg.setImageResource(R.mipmap.gensh_main_con_bg1);
                ((MainBinding) getViewBinding()).mainConnectBtn.setImageResource(R.mipmap.gensh_main_con_btn1);
                ((MainBinding) getViewBinding()).mainConnectBtn.setRotation(0);
                ((MainBinding) getViewBinding()).mainService.setClickable(true);
                ((MainBinding) getViewBinding()).mainConnect.setClickable(true);
                ((MainBinding) getViewBinding()).genshSpd.setClickable(true);
                ((MainBinding) getViewBinding()).setting.setClickable(true);
                getConnectingAnimator().cancel();
                break;
            // connecting
            case 1:
                ((MainBinding) getViewBinding()).mainGenshLogo.setImageResource(R.mipmap.gensh_mian_logo_dis);
                ((MainBinding) getViewBinding()).genshState.setText(getString(R.string.connecting));
                ((MainBinding) getViewBinding()).mainConnectBg.setImageResource(R.mipmap.gensh_main_con_bg2);
                ((MainBinding) getViewBinding()).mainConnectBtn.setImageResource(R.mipmap.gensh_main_con_btn2);
                ((MainBinding) getViewBinding()).mainService.setClickable(false);
                ((MainBinding) getViewBinding()).mainConnect.setClickable(false);
                ((MainBinding) getViewBinding()).genshSpd.setClickable(false);
                ((MainBinding) getViewBinding()).setting.setClickable(false);
                getConnectingAnimator().start();
                break;
            // connected
            case 2:
                ((MainBinding) getViewBinding()).mainGenshLogo.setImageResource(R.mipmap.gensh_mian_logo_con);
                ((MainBinding) getViewBinding()).genshState.setText(getString(R.string.connected));
                ((MainBinding) getViewBinding()).mainConnectBg.setImageResource(R.mipmap.gensh_main_con_bg3);
                ((MainBinding) getViewBinding()).mainConnectBtn.setImageResource(R.mipmap.gensh_main_con_btn3);
                ((MainBinding) getViewBinding()).mainConnectBtn.setRotation(0);
                ((MainBinding) getViewBinding()).mainService.setClickable(true);
                ((MainBinding) getViewBinding()).mainConnect.setClickable(true);
                ((MainBinding) getViewBinding()).genshSpd.setClickable(true);
                ((MainBinding) getViewBinding()).setting.setClickable(true);
                getConnectingAnimator().cancel();
                break;
            // disconnecting
            case 3:
                ((MainBinding) getViewBinding()).mainGenshLogo.setImageResource(R.mipmap.gensh_mian_logo_con);
                ((MainBinding) getViewBinding()).genshState.setText(getString(R.string.disconnecting));
                ((MainBinding) getViewBinding()).mainConnectBg.setImageResource(R.mipmap.gensh_main_con_bg4);
                ((MainBinding) getViewBinding()).mainConnectBtn.setImageResource(R.mipmap.gensh_main_con_btn4);
                ((MainBinding) getViewBinding()).mainService.setClickable(false);
                ((MainBinding) getViewBinding()).mainConnect.setClickable(false);
                ((MainBinding) getViewBinding()).genshSpd.setClickable(false);
                ((MainBinding) getViewBinding()).setting.setClickable(false);
                getConnectingAnimator().start();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConnecting() {}

    /**
     * Dropping and re-binding the helper restores callbacks after the service connection is lost,
     * using this activity as both context and listener.
     */
    @Override
    public final void onConnectionLost() {
        final ConnectionHelper helper = statsPoller;
        helper.disconnect(this);
        helper.connect(this, this);
    }

    @Override
    public final void onStateChanged(ConnectionState s, String profileName) {
        applyState(s);
        if (profileName != null) {
            ToastUtil.show(profileName);
        }
    }

    @Override
    public final void onDisconnected() {}

    @Override
    public final void onDestroy() {
        statsPoller.disconnect(this);
        super.onDestroy();
    }

    /**
     * Back sends a HOME intent instead of finishing, so this activity and its connection callbacks
     * stay alive. Returning true consumes the key.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restarts stat polling at 500 ms each time the screen becomes visible, undoing the 0 set in
     * onStop.
     */
    @Override
    public final void onStart() {
        super.onStart();
        statsPoller.setStatsInterval(500L);
    }
}
