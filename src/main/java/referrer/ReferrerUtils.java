package referrer;

import prefs.Prefs;

/**
 * The install referrer decides GENSH_LEVEL_TYPE: a referrer that names a campaign (a
 * utm_campaign with a value) is a paid install, 888; any other is organic, 777.
 */
public final class ReferrerUtils {
    public static final String KEY = "GENSH_REFERRER";
    public static final int ORGANIC = 777;
    public static final int PAID = 888;

    private ReferrerUtils() {}

    /** Applies the rule to the stored referrer (none stored: organic). */
    public static void fallback() {
        Prefs.put(levelOf((String) Prefs.get("", KEY)), "GENSH_LEVEL_TYPE");
    }

    public static int levelOf(String referrer) {
        for (String pair : referrer.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("utm_campaign") && eq < pair.length() - 1) {
                return PAID;
            }
        }
        return ORGANIC;
    }
}
