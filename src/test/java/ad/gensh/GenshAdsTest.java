/*
 * Runs the ad positions against the real ad code under Robolectric. Each test writes a position's
 * rule into Prefs and asks AdDisplayer to load, show, preload or bind. It then idles the main
 * looper so the posted load and show work runs, and checks GenshConfig.beans, the preloader's maps
 * and the stored counters. All that state is static and shared, so setUp wipes it before every
 * test.
 */
package ad.gensh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.brimelix.sjeye.android.R;
import nativead.NativeAdImpl;
import adload.InterstitialAdImpl;
import com.google.gson.Gson;

import java.util.Arrays;

import adclient.RemoteAd;
import adload.LoadedAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prefs.Prefs;
import revenue.PaidEventHandler;
import util.AdRules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad positions: rules, interstitial loading and showing, native rendering and removal. */
@RunWith(RobolectricTestRunner.class)
public class GenshAdsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final int[] next = new int[1];
    /**
     * Counts the onNext calls, so a showAd test can see that the flow went on whether or not an ad
     * appeared; onFailed does nothing.
     */
    private final Function0<Unit> onNext = () -> {
        next[0]++;
        return Unit.INSTANCE;
    };
    private final Function0<Unit> onFailed = () -> Unit.INSTANCE;

    /**
     * Prefs, the bean and cache maps and the set of failing unit ids are static, so without this
     * reset an ad or counter left by one test would change the next.
     */
    @Before
    public void setUp() {
        ((SharedPreferences) Prefs.store.getValue()).edit().clear().commit();
        GenshConfig.beans.clear();
        GenshLoader.cache.clear();
        AdPreloader.loadedBeans.clear();
        AdPreloader.pendingLoads.clear();
        LoadedAd.failingUnitIds.clear();
    }

    /**
     * Stores a position's rule as the JSON that GenshConfig.createBean reads: gensh_s 5, which
     * becomes "<position>_max_showed", gensh_c 2, and the unit ids to try in order.
     */
    private static void rule(String position, String... unitIds) {
        Prefs.put("{\"gensh_s\":5,\"gensh_c\":2,\"gensh_list\":" + new Gson().toJson(unitIds) + "}", position);
    }

    /**
     * Loads and shows finish through messages on the main looper, and running them here lets the
     * asserts see their results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pref(String key) {
        return (Integer) Prefs.get(0, key);
    }

    @Test
    public void rulesAllowAPositionByLevel() {
        rule("GENSH_LO", "lo-a", "lo-b");
        rule("GENSH_N_HO", "ho-a");
        GenshBean lo = GenshConfig.createBean("GENSH_LO");
        assertEquals(Arrays.asList("lo-a", "lo-b"), lo.genshList);
        assertEquals(5, pref("GENSH_LO_max_showed"));
        // At the default level GENSH_LO is not allowed, GENSH_N_HO is, and a position with no
        // stored rule is not.
        assertFalse(lo.allowShow);
        assertTrue(GenshConfig.createBean("GENSH_N_HO").allowShow);
        assertFalse(GenshConfig.createBean("GENSH_OT").allowShow);
        // Level 888 lets GENSH_LO through.
        Prefs.put(888, "GENSH_LEVEL_TYPE");
        assertTrue(GenshConfig.createBean("GENSH_LO").allowShow);
    }

    @Test
    public void failedLoadTriesTheNextUnitAndWrapsOnce() {
        rule("GENSH_SC", "sc-a", "sc-b");
        // The first unit fails, so the load moves on to index 1 and gets its ad from sc-b.
        LoadedAd.failingUnitIds.add("sc-a");
        AdDisplayer.reloadAd(app, "GENSH_SC");
        idle();
        assertEquals(1, GenshConfig.beans.get("GENSH_SC").genshIndex);
        assertNotNull(GenshConfig.beans.get("GENSH_SC").ad);

        LoadedAd.failingUnitIds.add("sc-b");
        // With both units failing, the load wraps the index back to 0, sets requestFlag to 1 and
        // caches nothing.
        GenshBean bean = GenshConfig.createBean("GENSH_SC");
        GenshLoader.load(app, bean);
        idle();
        assertEquals(1, bean.requestFlag);
        assertEquals(0, bean.genshIndex);
        assertTrue(GenshLoader.cache.isEmpty());
    }

    @Test
    public void freshAdIsShownAndCountedExpiredOneIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        rule("GENSH_OP", "op-a");
        AdDisplayer.reloadAd(app, "GENSH_OP");
        idle();
        assertTrue(AdDisplayer.isAdReady("GENSH_OP"));
        InterstitialAdImpl shown = (InterstitialAdImpl) GenshConfig.beans.get("GENSH_OP").ad;
        AdDisplayer.showAd(activity, "GENSH_OP", onNext, onFailed);
        idle();
        // The shown ad's paid listener reports RemoteAd's class name as its adapter.
        assertEquals(RemoteAd.class.getName(), ((PaidEventHandler) shown.remoteAd.paidListener.listener).adapterName);
        assertEquals(1, pref("AD_TOTAL_SHOW"));
        assertEquals(1, pref("GENSH_OP_showed"));
        assertEquals(1, next[0]);
        assertFalse(GenshConfig.beans.containsKey("GENSH_OP"));

        AdDisplayer.reloadAd(app, "GENSH_OP");
        idle();
        // Aging the bean by 41 minutes makes it too old to show. The flow still goes on, but no
        // show is counted and the bean is dropped.
        GenshConfig.beans.get("GENSH_OP").createTime -= 41 * 60_000L;
        AdDisplayer.showAd(activity, "GENSH_OP", onNext, onFailed);
        idle();
        assertEquals(2, next[0]);
        assertEquals(1, pref("AD_TOTAL_SHOW"));
        assertFalse(GenshConfig.beans.containsKey("GENSH_OP"));
    }

    @Test
    public void closedInterstitialIsReloaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Prefs.put(888, "GENSH_LEVEL_TYPE");
        rule("GENSH_IN", "in-a");
        // Built at runtime, so this is a different String object from the literal keys and only
        // matches if positions are compared with equals.
        String position = new StringBuilder("GENSH_").append("IN").toString();
        AdDisplayer.reloadAd(app, position);
        idle();
        AdDisplayer.showAd(activity, position, onNext, onFailed);
        idle();
        assertEquals(1, next[0]);
        // After the shown ad closes, the position holds a newly loaded ad again.
        assertNotNull(GenshConfig.beans.get("GENSH_IN").ad);
    }

    @Test
    public void limitsBlockLoadingAndShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        rule("GENSH_OT", "ot-a");
        // Nine clicks block nothing while no total click maximum is stored, because a missing
        // maximum means no limit.
        Prefs.put(9, "AD_TOTAL_CLICK");
        assertFalse(AdRules.isBlocked("GENSH_OT"));
        AdDisplayer.reloadAd(app, "GENSH_OT");
        idle();
        // Five shows reach the rule's maximum of 5. showAd skips the ad but still calls onNext,
        // and nothing is counted.
        Prefs.put(5, "GENSH_OT_showed");
        AdDisplayer.showAd(activity, "GENSH_OT", onNext, onFailed);
        idle();
        assertEquals(1, next[0]);
        assertEquals(0, pref("AD_TOTAL_SHOW"));
        GenshConfig.beans.clear();
        AdDisplayer.reloadAd(app, "GENSH_OT");
        idle();
        assertFalse(GenshConfig.beans.containsKey("GENSH_OT"));
    }

    @Test
    public void nativeAdIsRenderedAndRemovedOnceUsedAndDestroyed() throws Exception {
        rule("GENSH_N_HO", "ho-a");
        AdDisplayer.preloadAd(app, "GENSH_N_HO");
        idle();
        GenshBean loaded = AdPreloader.loadedBeans.get("GENSH_N_HO");
        NativeAdImpl ad = (NativeAdImpl) loaded.nativeAd;
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        ComponentActivity activity = controller.get();
        activity.setTheme(R.style.GenshTheme);
        controller.create();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        // The activity is the lifecycle owner: the ad is drawn once it resumes, and removed when
        // it is destroyed.
        AdDisplayer.bindBanner(activity, "GENSH_N_HO", frame, activity, 1);
        controller.start().resume();
        idle();
        assertEquals(ad.assets.getHeadline(), ((TextView) frame.findViewById(R.id.tv_headline)).getText().toString());

        // Destroying the owner empties the frame, destroys the ad's assets and replaces the used
        // preloaded bean.
        controller.pause().stop().destroy();
        idle();
        assertEquals(0, frame.getChildCount());
        assertTrue(ad.assets.destroyed);
        assertNotSame(loaded, AdPreloader.loadedBeans.get("GENSH_N_HO"));
    }
}
