/*
 * Tests that InstallListener and ReferrerUtils.fallback set GENSH_LEVEL_TYPE from the install
 * referrer string. InstallListener is given a stub client that always returns a fixed referrer.
 * The level reads 777 when nothing is stored. Prefs are cleared before each test, so every test
 * starts from an unset level.
 */
package install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.Prefs;
import referrer.ReferrerUtils;

@RunWith(RobolectricTestRunner.class)
public class InstallListenerTest {
    @Before
    public void clearPrefs() {
        Prefs.store.getValue().edit().clear().commit();
    }

    /**
     * The stub reports itself ready, ignores connect and end calls, and wraps the referrer in a
     * Bundle under install_referrer, the key ReferrerDetails reads.
     */
    private static InstallReferrerClient answering(String referrer) {
        return new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) {}
            @Override public void endConnection() {}
            @Override public ReferrerDetails getInstallReferrer() {
                Bundle bundle = new Bundle();
                bundle.putString("install_referrer", referrer);
                return new ReferrerDetails(bundle);
            }
        };
    }

    /**
     * The default is 777, so an unset level and a stored 777 look the same here.
     */
    private static int level() {
        return (Integer) Prefs.get(777, "GENSH_LEVEL_TYPE");
    }

    @Test
    public void aCampaignReferrerIsPaid() {
        // An organic Play referrer with a FEATURE_NOT_SUPPORTED response leaves the level at 777
        // and GENSH_INS_FIRST not set to false.
        new InstallListener(answering("utm_source=google-play&utm_medium=organic"))
                .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        assertEquals(777, level());
        assertTrue((Boolean) Prefs.get(Boolean.TRUE, "GENSH_INS_FIRST"));

        // A google cpc referrer with a campaign and an OK response gives 888 and stores
        // GENSH_INS_FIRST as false.
        new InstallListener(answering("utm_source=google&utm_medium=cpc&utm_campaign=spring"))
                .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        assertEquals(888, level());
        assertFalse((Boolean) Prefs.get(Boolean.TRUE, "GENSH_INS_FIRST"));
    }

    @Test
    public void fallbackAppliesTheRuleToTheStoredReferrer() {
        // fallback reads the referrer already stored under ReferrerUtils.KEY instead of asking a
        // client.
        Prefs.put("utm_source=google&utm_campaign=spring", ReferrerUtils.KEY);
        ReferrerUtils.fallback();
        assertEquals(888, level());
        // Prefs still hold 888 from the call above. Reading 777 afterwards shows that fallback
        // writes the lower level for an organic referrer with an empty campaign.
        Prefs.put("utm_source=google-play&utm_medium=organic&utm_campaign=", ReferrerUtils.KEY);
        ReferrerUtils.fallback();
        assertEquals(777, level());
    }
}
