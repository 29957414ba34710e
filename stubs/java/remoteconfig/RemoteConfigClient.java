// Stand-in for the remote-config client (not served; its config server can't be had). A fetch
// reads the config from the JSON file named by the system property "remoteconfig.file": each
// member of its top-level object is a config key; a string value is returned as it is, any other
// value as its JSON text. With no such file the fetch fails and nothing is activated. Fetched and
// activated configs are kept in the app's private files.
package remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import configcache.CacheClient;
import configcache.ConfigSnapshot;
import configcache.StorageFile;
import experiments.ExperimentReporter;
import loading.RemoteConfigLoader;
import taskutil.TaskUtils;
import tasks.ChainedTask;
import tasks.PendingTask;

public final class RemoteConfigClient {
    public static final String SOURCE_PROPERTY = "remoteconfig.file";

    public final CacheClient fetchedCache;
    public final CacheClient activatedCache;
    /** Runs the client's steps in order on the main thread. */
    public final Executor executor;
    public final ExperimentReporter abTesting = new ExperimentReporter();

    public RemoteConfigClient(Context context) {
        fetchedCache = new CacheClient(new StorageFile(context, "remoteconfig_fetched.json"));
        activatedCache = new CacheClient(new StorageFile(context, "remoteconfig_activated.json"));
        executor = new Handler(Looper.getMainLooper())::post;
    }

    /** The activated value of key, or "" when there is none. */
    public String getString(String key) {
        ConfigSnapshot snapshot = (ConfigSnapshot) activatedCache.read().result();
        Object value = snapshot == null ? null : snapshot.configs.opt(key);
        return value == null ? "" : value.toString();
    }

    /** Fetches the config, then activates it through the loader's steps; TRUE once activated. */
    public ChainedTask fetchAndActivate() {
        return fetch().thenOnSuccess(executor, new RemoteConfigLoader(this));
    }

    private PendingTask fetch() {
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null || source.isEmpty()) {
            return TaskUtils.failed(new IOException("No config source: set " + SOURCE_PROPERTY));
        }
        try {
            String json = new String(Files.readAllBytes(Paths.get(source)), StandardCharsets.UTF_8);
            return fetchedCache.put(new ConfigSnapshot(new JSONObject(json), new JSONArray()));
        } catch (IOException | JSONException e) {
            return TaskUtils.failed(e);
        }
    }

    /** Each experiment object of the array as a map of its fields. */
    public static List<Map<String, String>> toExperiments(JSONArray array) throws JSONException {
        List<Map<String, String>> experiments = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, String> experiment = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                experiment.put(key, object.getString(key));
            }
            experiments.add(experiment);
        }
        return experiments;
    }
}
