// Stand-in for the Adjust attribution SDK's entry point (the SDK is not served; its server can't
// be had): it keeps the configuration, the session parameters and the ad revenues, and sends
// nothing.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Adjust {
    static AdjustConfig config;
    static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        adRevenues.add(adRevenue);
    }
}
