package util;

import android.util.Log;

/** The ads code's log: messages of the ads side go to logcat under one tag. */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {}

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
