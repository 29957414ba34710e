/*
 * Stand-in for the measurement service (not served): runs each task it is handed at once, keeps
 * what the tasks tell it (events, the screen from screen_view events, conditional user
 * properties, ad unit exposures) and answers the getters from that.
 */
package measurement;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MeasurementService {
    /** How many user properties one origin may set. */
    public static final int MAX_USER_PROPERTIES = 25;

    private final String gmpAppId;
    private final String appInstanceId = UUID.randomUUID().toString();
    private final List<Bundle> events = new ArrayList<>();
    private final List<Bundle> properties = new ArrayList<>();
    private final Map<String, Long> exposures = new HashMap<>();
    private long lastEventId;
    private String screenName;
    private String screenClass;

    public MeasurementService(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    /** Runs a task against this service. */
    public void run(Runnable task) {
        task.run();
    }

    /** The most user properties the origin may set. */
    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** A new event id, never handed out before by this service. */
    public synchronized long generateEventId() {
        return ++lastEventId;
    }

    /** Conditional user properties of the origin (any if null) whose names start with the prefix. */
    public synchronized List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : properties) {
            if (matches(property, origin, namePrefix)) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    /** Name to value of the matching user properties; names starting with _ are internal. */
    public synchronized Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Bundle property : properties) {
            String name = property.getString("name");
            if (matches(property, origin, namePrefix) && (includeInternal || !name.startsWith("_"))) {
                found.put(name, property.get("value"));
            }
        }
        return found;
    }

    synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
    }

    synchronized void setConditionalUserProperty(Bundle property) {
        removeProperty(property.getString("name"));
        properties.add(new Bundle(property));
    }

    synchronized void clearConditionalUserProperty(String name, String clearEventName, Bundle params) {
        removeProperty(name);
        if (clearEventName != null) {
            logEvent("app", clearEventName, params);
        }
    }

    synchronized void adUnitExposure(String adUnitId, boolean begin) {
        if (begin) {
            exposures.put(adUnitId, SystemClock.elapsedRealtime());
        } else {
            exposures.remove(adUnitId);
        }
    }

    /** 0 app instance id, 1 screen name, 3 GMP app id, 4 screen class; null for others. */
    synchronized String answer(int which) {
        switch (which) {
            case 0:
                return appInstanceId;
            case 1:
                return screenName;
            case 3:
                return gmpAppId;
            case 4:
                return screenClass;
            default:
                return null;
        }
    }

    private void removeProperty(String name) {
        properties.removeIf(p -> name != null && name.equals(p.getString("name")));
    }

    private static boolean matches(Bundle property, String origin, String namePrefix) {
        String name = property.getString("name");
        return (origin == null || origin.equals(property.getString("origin")))
                && (namePrefix == null || (name != null && name.startsWith(namePrefix)));
    }
}
