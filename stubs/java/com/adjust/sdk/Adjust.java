// Stand-in for the Adjust attribution SDK's entry point (the SDK is not served; its server can't
// be had): it keeps the configuration and the session parameters, and sends nothing.
package com.adjust.sdk;

import java.util.LinkedHashMap;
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
}
