package storage;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class StorageContexts {
    /**
     * The context whose storage is readable before the user unlocks the device (device-protected
     * storage, API 24 on); before API 24 the context itself.
     */
    public static Context resolve(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context;
        }
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    private StorageContexts() {}
}
