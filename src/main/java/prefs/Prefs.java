/*
 * Reads and writes single settings in one private SharedPreferences file, which is opened on first
 * use. Both methods branch on the runtime type of the value passed in. get hands the default to
 * the matching typed getter, so Prefs.get(0, key) reads an int. put picks the matching typed
 * setter and then calls apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import lazy.LazyValue;
import util.AppContext;

/**
 * The app's key-value store on its SharedPreferences. {@link #get(Object, String)} returns the
 * stored value, or the default when none is stored; the default's type (String, Integer, Long,
 * Float or Boolean) picks how the value is read and written.
 */
public final class Prefs {
    public static final String NAME = "gensh_prefs";

    /**
     * Going through LazyValue means the file is opened once, on the first get or put, which needs
     * the application context to be reachable by then.
     */
    public static final LazyValue<SharedPreferences> store = new LazyValue<>(
            () -> AppContext.get().getSharedPreferences(NAME, Context.MODE_PRIVATE));

    private Prefs() {}

    public static Object get(Object defaultValue, String key) {
        SharedPreferences prefs = store.getValue();
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        // A null default, or one of another type such as a Double, fails every instanceof test and
        // ends here.
        throw new IllegalArgumentException("Unsupported preference type for " + key);
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = store.getValue().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            throw new IllegalArgumentException("Unsupported preference type for " + key);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get already sees the new value even if the file lags.
        editor.apply();
    }
}
