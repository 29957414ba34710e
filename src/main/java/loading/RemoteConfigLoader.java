/*
 * Three callbacks around a remote config client. onComplete parses the JSON rules string, stores
 * each banner position's rule and several totals in Prefs, reloads and preloads ads, and sets up
 * the SDK from the rules if it is not yet initialized. onSuccess waits for reads of both the
 * fetched and activated caches and then continues with a StepCallback on the client's executor.
 * continueFrom clears the fetched cache after a successful task, replaces the A/B experiments from
 * the activated snapshot, and returns TRUE or FALSE to report that success.
 */
package loading;

import android.util.Log;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ad.gensh.AdDisplayer;
import util.AppContext;
import configcache.CacheClient;
import configcache.ConfigSnapshot;
import configcache.StorageFile;
import experiments.ExperimentException;
import experiments.ExperimentReporter;
import com.google.gson.JsonParser;
import prefs.Prefs;
import remoteconfig.RemoteConfigClient;
import runtime.Checks;
import sdk.SdkSetup;
import steps.StepCallback;
import tasks.ChainedTask;
import tasks.CompletionListener;
import tasks.ContinuationStep;
import tasks.PendingTask;
import tasks.SuccessStep;
import taskutil.TaskUtils;
import validation.Validation;

public final class RemoteConfigLoader implements CompletionListener, SuccessStep, ContinuationStep {
    private final RemoteConfigClient remoteConfig;

    public RemoteConfigLoader(RemoteConfigClient client) {
        this.remoteConfig = client;
    }

    @Override
    public final void onComplete(PendingTask task) {
        RemoteConfigClient remoteConfig = this.remoteConfig;
        Checks.requireParameter(remoteConfig, "$firebaseRemoteConfig");
        Checks.requireParameter(task, "it");
        // JsonObject.get returns null for a missing member, so a banner position absent from the
        // rules makes the next getAsJsonObject throw and ends onComplete before the ad reloads and
        // totals below.
        JsonObject rulesObject = JsonParser.parseString(remoteConfig.getString("gensh_rules_v420")).getAsJsonObject();
        for (String position : (List<String>) AdDisplayer.bannerLazy.getValue()) {
            String ruleJson = rulesObject.get(position).getAsJsonObject().toString();
            Checks.checkValue(ruleJson, "genshRulesObject.get(it).asJsonObject.toString()");
            // Prefs.put takes the value first and the key second; each rule is stored as JSON
            // text under its banner key.
            Prefs.put(ruleJson, position);
        }
        // Reloads and the preload run only after every banner rule has been written to Prefs.
        AdDisplayer.reloadAd(AppContext.get(), "GENSH_LO");
        AdDisplayer.reloadAd(AppContext.get(), "GENSH_IN");
        AdDisplayer.preloadAd(AppContext.get(), "GENSH_N_HO");
        JsonObject totalObject = rulesObject.get("gensh_total").getAsJsonObject();
        Prefs.put(totalObject.get("gensh_s").getAsInt(), "DEFAULT_MAX_SHOW");
        Prefs.put(totalObject.get("gensh_c").getAsInt(), "DEFAULT_MAX_CLICK");
        Prefs.put(totalObject.get("gensh_spe").getAsString(), "GENSH_SPE");
        Prefs.put(totalObject.get("gensh_imp").getAsString(), "GENSH_IMP");
        Prefs.put(totalObject.get("gensh_conn").getAsString(), "CON_BG");
        Prefs.put(totalObject.get("gensh_con_t").getAsInt(), "CON_BG_TIME");
        Prefs.put(totalObject.get("gensh_con_m").getAsInt(), "CON_BG_MAX");
        Prefs.put(remoteConfig.getString("gensh_servers"), "GENSH_SERVICE");
        // SDK ids are read only while the SDK is uninitialized; later runs still refresh every
        // Prefs value above but leave appId and clientToken as they were.
        if (!SdkSetup.isInitialized()) {
            String appId = totalObject.get("gensh_fid").getAsString();
            String clientToken = totalObject.get("gensh_ftk").getAsString();
            Checks.checkValue(appId, "fId");
            // An empty gensh_fid fails here, before any SdkSetup field is assigned or initialize
            // is called.
            Validation.requireNotEmpty(appId, "applicationId");
            SdkSetup.appId = appId;
            SdkSetup.clientToken = clientToken;
            SdkSetup.initialize(AppContext.get());
        }
    }

    @Override
    public final ChainedTask onSuccess(Object obj) {
        RemoteConfigClient remoteConfig = this.remoteConfig;
        PendingTask fetched = remoteConfig.fetchedCache.read();
        PendingTask activated = remoteConfig.activatedCache.read();
        // StepCallback runs on the client's executor only once both cache reads are done, and it
        // receives both tasks along with the 5 passed to it.
        return TaskUtils.whenAll(fetched, activated).thenOnSuccess(remoteConfig.executor, new StepCallback(remoteConfig, fetched, activated, 5));
    }

    @Override
    public final Object continueFrom(PendingTask task) {
        RemoteConfigClient remoteConfig = this.remoteConfig;
        remoteConfig.getClass();
        if (task.succeeded()) {
            CacheClient fetchedCache = remoteConfig.fetchedCache;
            // The in-memory task is replaced by an already-completed null task under the cache's
            // lock, then the file is deleted under the storage's lock, which empties the fetched
            // cache both in memory and on disk.
            synchronized (fetchedCache) {
                fetchedCache.pendingTask = TaskUtils.completed((Object) null);
            }
            StorageFile storage = fetchedCache.storage;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            if (task.result() != null) {
                JSONArray jSONArray = ((ConfigSnapshot) task.result()).experiments;
                ExperimentReporter reporter = remoteConfig.abTesting;
                if (reporter != null) {
                    // JSON parse and experiment-update failures are logged rather than thrown, so
                    // the method still returns TRUE.
                    try {
                        reporter.replaceAll(RemoteConfigClient.toExperiments(jSONArray));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ExperimentException e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                // A null snapshot is only logged; the return value stays TRUE because the task
                // itself succeeded.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
