// Stand-in for the config file store of the remote-config client (not served): one snapshot in a
// private file of the app.
package configcache;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public final class StorageFile {
    public final Context context;
    public final String fileName;

    public StorageFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** The stored snapshot, or null when there is none. */
    public synchronized ConfigSnapshot read() throws IOException, JSONException {
        try (FileInputStream in = context.openFileInput(fileName)) {
            return ConfigSnapshot.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public synchronized void write(ConfigSnapshot snapshot) throws IOException, JSONException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(snapshot.toJson().getBytes(StandardCharsets.UTF_8));
        }
    }
}
