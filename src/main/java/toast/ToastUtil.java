/*
 * Shows a short toast with the given text, using the application context from AppContext.
 */
package toast;

import android.widget.Toast;

import util.AppContext;

/** Short messages to the user. */
public final class ToastUtil {
    private ToastUtil() {}

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
