/*
 * Tests the remote-config load path using a local JSON file whose path is set in a system
 * property. The splash screen fetches and activates the file. It stores each banner rule, the show
 * and click limits and the server list in prefs, clears the fetched cache, and then opens main. If
 * the rules lack any banner key, RemoteConfigLoader throws before the limits are stored. A failed
 * task makes continueFrom return false and leaves the fetched snapshot in place.
 */
package loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brimelix.sjeye.android.activity.load.GenshLoadingActivity;
import com.brimelix.sjeye.android.activity.main.GenshMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.gensh.AdDisplayer;
import configcache.ConfigSnapshot;
import prefs.Prefs;
import remoteconfig.RemoteConfigClient;
import taskutil.TaskUtils;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    /**
     * Holds the config file, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clearPrefs() {
        Prefs.store.getValue().edit().clear().commit();
    }

    @After
    public void clearSource() {
        // The property is cleared so a later test does not point at a deleted file.
        System.clearProperty(RemoteConfigClient.SOURCE_PROPERTY);
    }

    @SuppressWarnings("unchecked")
    private JsonObject configWithRules(boolean everyBannerKey) throws Exception {
        JsonObject rules = new JsonObject();
        List<String> keys = (List<String>) AdDisplayer.bannerLazy.getValue();
        for (String key : everyBannerKey ? keys : keys.subList(1, keys.size())) {
            rules.add(key, JsonParser.parseString("{\"gensh_s\":5,\"gensh_c\":2,\"gensh_list\":[\"" + key + "-unit\"]}"));
        }
        // gensh_s 30 and gensh_c 6 are the values the splash test expects as DEFAULT_MAX_SHOW and
        // DEFAULT_MAX_CLICK.
        rules.add("gensh_total", JsonParser.parseString("{\"gensh_s\":30,\"gensh_c\":6,\"gensh_spe\":\"1\",\"gensh_imp\":\"1\","
                + "\"gensh_conn\":\"1\",\"gensh_con_t\":10,\"gensh_con_m\":3,\"gensh_fid\":\"fid\",\"gensh_ftk\":\"ftk\"}"));
        JsonObject servers = JsonParser.parseString("{\"servers_list\":["
                + "{\"name\":\"Alpha\",\"type\":1,\"host\":\"a.example.test\",\"pwd\":\"p\",\"poly\":\"m\",\"pot_s\":1,\"pot_e\":2},"
                + "{\"name\":\"Beta\",\"type\":2,\"host\":\"b.example.test\",\"pwd\":\"p\",\"poly\":\"m\",\"pot_s\":3,\"pot_e\":4}]}").getAsJsonObject();
        JsonObject config = new JsonObject();
        config.add("gensh_rules_v420", rules);
        config.add("gensh_servers", servers);
        File file = folder.newFile("config.json");
        Files.write(file.toPath(), config.toString().getBytes("UTF-8"));
        System.setProperty(RemoteConfigClient.SOURCE_PROPERTY, file.getPath());
        return config;
    }

    @Test
    public void splashStoresRulesLimitsAndServersThenOpensMain() throws Exception {
        JsonObject config = configWithRules(true);
        GenshLoadingActivity splash = Robolectric.buildActivity(GenshLoadingActivity.class).setup().get();
        // Idling runs the posted fetch and activation work before the prefs are checked.
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject rules = config.getAsJsonObject("gensh_rules_v420");
        for (Object key : (List<?>) AdDisplayer.bannerLazy.getValue()) {
            // Each banner rule is stored as a JSON string under its own key. Both sides are parsed
            // so that formatting does not matter.
            assertEquals(rules.get((String) key), JsonParser.parseString((String) Prefs.get("", (String) key)));
        }
        assertEquals(30, Prefs.get(0, "DEFAULT_MAX_SHOW"));
        assertEquals(6, Prefs.get(0, "DEFAULT_MAX_CLICK"));
        assertEquals(config.get("gensh_servers"), JsonParser.parseString((String) Prefs.get("", "GENSH_SERVICE")));
        // Activation cleared the fetched config.
        assertNull(new RemoteConfigClient(app).fetchedCache.read().result());

        // The splash screen starts main only after a delay, so 30 seconds of looper time are run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GenshMainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GenshMainActivity.class, next).setup();
        // Starting main with two stored servers picks one of them, so either name is accepted.
        assertTrue(Arrays.asList("Alpha", "Beta").contains(Prefs.get("", "CURRENT_NAME")));
    }

    @Test
    public void rulesWithoutABannerKeyFail() throws Exception {
        configWithRules(false);
        RemoteConfigClient client = new RemoteConfigClient(app);
        PendingTask task = client.fetchAndActivate();
        shadowOf(Looper.getMainLooper()).idle();
        // The fetch itself succeeds even though a banner key is missing from the rules.
        assertEquals(Boolean.TRUE, task.result());

        // Applying the rules throws on the missing key. DEFAULT_MAX_SHOW stays unset, which shows
        // the limits are never stored.
        assertThrows(NullPointerException.class, () -> new RemoteConfigLoader(client).onComplete(task));
        assertFalse(Prefs.store.getValue().contains("DEFAULT_MAX_SHOW"));
    }

    @Test
    public void continueFromAFailedTaskKeepsTheFetchedConfig() throws Exception {
        RemoteConfigClient client = new RemoteConfigClient(app);
        // A snapshot holding one config entry, placed in the fetched cache.
        ConfigSnapshot fetched = new ConfigSnapshot(new JSONObject().put("k", "v"), new JSONArray());
        client.fetchedCache.put(fetched);

        assertEquals(Boolean.FALSE, new RemoteConfigLoader(client).continueFrom(TaskUtils.failed(new Exception("x"))));
        assertSame(fetched, client.fetchedCache.read().result());
        // A second client reads the same stored snapshot, so the cache lives outside any single
        // client instance.
        assertEquals("v", ((ConfigSnapshot) new RemoteConfigClient(app).fetchedCache.read().result()).configs.get("k"));
    }
}
