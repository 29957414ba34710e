/*
 * Callback interface that is handed a ConfigUpdate once a configuration is ready.
 */
package configevents;

public interface ConfigListener {
    void onConfigReady(ConfigUpdate config);
}
