/*
 * Decides one "enabled" flag at construction and never changes it. A value stored in the
 * key-scoped preference file wins. Without one, the manifest meta-data entry of the same name is
 * used. Without that, the flag is true. Both the preferences and the package lookup use the
 * context returned by StorageContexts.resolve.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import storage.StorageContexts;

public final class DataCollectionConfig {
    public final boolean enabled;

    public DataCollectionConfig(Context context, String persistenceKey) {
        Context storageContext = StorageContexts.resolve(context);
        // The preference file name is scoped by persistenceKey, so each key keeps its own stored
        // setting.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        // contains() is checked first because getBoolean alone cannot tell an absent key from a
        // stored true, so its default argument is never what decides the result here.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        // This default holds when neither source has the key or when the package lookup throws.
        boolean value = true;
        try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    // metaData is null when the app declares no meta-data, so it is checked before
                    // containsKey.
                    if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                        value = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        this.enabled = value;
    }
}
