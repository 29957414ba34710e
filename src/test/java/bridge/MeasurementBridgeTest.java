/*
 * Checks that MeasurementBridge passes analytics calls to a MeasurementService and that its
 * getters read back what was logged. A screen_view event sets the current screen. A conditional
 * property shows up in the property queries until it is cleared.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import measurement.MeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementBridgeTest {
    @Test
    public void analyticsCallsReachTheServiceAndGettersAnswer() {
        // The service is built from the app id that getGmpAppId returns.
        MeasurementBridge bridge = new MeasurementBridge(new MeasurementService("1:42:android:ab"));
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Main");
        screen.putString("screen_class", "GenshMainActivity");
        bridge.logEvent("app", "screen_view", screen);
        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "level");
        property.putString("value", "777");
        bridge.setConditionalUserProperty(property);

        assertEquals("Main", bridge.getCurrentScreenName());
        assertEquals("GenshMainActivity", bridge.getCurrentScreenClass());
        assertEquals("1:42:android:ab", bridge.getGmpAppId());
        // The instance id stays the same from call to call, while each generateEventId call gives
        // a new id.
        assertEquals(bridge.getAppInstanceId(), bridge.getAppInstanceId());
        assertNotEquals(bridge.generateEventId(), bridge.generateEventId());
        // The name filter "lev" still finds "level", so names are matched by prefix.
        assertEquals(Collections.singletonMap("level", "777"), bridge.getUserProperties("app", "lev", false));
        assertEquals(1, bridge.getConditionalUserProperties("app", "level").size());

        bridge.clearConditionalUserProperty("level", null, null);
        // After the clear, even a query with an empty name filter finds nothing.
        assertTrue(bridge.getConditionalUserProperties("app", "").isEmpty());
    }
}
