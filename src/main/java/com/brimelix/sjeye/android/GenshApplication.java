/*
 * Runs once per process start to set up app-wide state. It publishes the instance and hands
 * FlowHelper the main activity's class. It then gets a persistent random UUID from Prefs, creating
 * and saving one if none is stored. Adjust is configured with that UUID, and a lifecycle tracker
 * is registered.
 */
package com.brimelix.sjeye.android;

import android.app.Application;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;

import java.util.UUID;

import common.LifecycleTracker;

import flow.FlowHelper;

import kotlin.jvm.internal.Reflection;

import prefs.Prefs;

public final class GenshApplication extends Application
{
    public static GenshApplication instance;

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // Assigned before any other setup so later calls in this method can already reach the
        // static instance.
        instance = this;
        FlowHelper.init(this, Reflection.getOrCreateKotlinClass(GenshMainActivity.class));
        // Reuse the stored distinct id, creating one on first launch
        String disId = (String) Prefs.get("", "GENSH_DIS_ID");
        if (TextUtils.isEmpty(disId)) {
            disId = UUID.randomUUID().toString();
            Prefs.put(disId, "GENSH_DIS_ID");
        }
        if (disId == null) {
            disId = UUID.randomUUID().toString();
        }
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.SUPRESS);
        // Attached as a session callback parameter before Adjust.onCreate, so it rides along with
        // sessions from the first one tracked.
        Adjust.addSessionCallbackParameter("customer_user_id", disId);
        // Holds back the first Adjust session by 5.5 seconds.
        config.setDelayStart(5.5);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new LifecycleTracker(2));
    }
}
