package util;

import prefs.Prefs;

/**
 * The show and click limits of the ads. The maxima come from the remote config (the totals under
 * DEFAULT_MAX_SHOW / DEFAULT_MAX_CLICK, a position's under "<position>_max_showed" /
 * "<position>_max_clicked"); a maximum that was never stored sets no limit, so ads run before the
 * config has arrived.
 */
public final class AdRules {
    private AdRules() {}

    public static boolean isBlocked(String position) {
        return reached("AD_TOTAL_SHOW", "DEFAULT_MAX_SHOW")
                || reached("AD_TOTAL_CLICK", "DEFAULT_MAX_CLICK")
                || reached(position + "_showed", position + "_max_showed")
                || reached(position + "_clicked", position + "_max_clicked");
    }

    private static boolean reached(String countKey, String maxKey) {
        int count = (Integer) Prefs.get(0, countKey);
        int max = (Integer) Prefs.get(Integer.MAX_VALUE, maxKey);
        return count >= max;
    }
}
