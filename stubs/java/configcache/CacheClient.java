// Stand-in for a config cache of the remote-config client (not served): the snapshot in memory as
// a completed task, backed by its file.
package configcache;

import taskutil.TaskUtils;
import tasks.PendingTask;

public final class CacheClient {
    public final StorageFile storage;
    public PendingTask pendingTask;

    public CacheClient(StorageFile storage) {
        this.storage = storage;
    }

    /** The cached snapshot (null if none); read from the file when not in memory. */
    public synchronized PendingTask read() {
        if (pendingTask == null || (pendingTask.isComplete() && !pendingTask.succeeded())) {
            try {
                pendingTask = TaskUtils.completed(storage.read());
            } catch (Exception e) {
                pendingTask = TaskUtils.failed(e);
            }
        }
        return pendingTask;
    }

    public synchronized PendingTask put(ConfigSnapshot snapshot) {
        try {
            storage.write(snapshot);
            pendingTask = TaskUtils.completed(snapshot);
            return pendingTask;
        } catch (Exception e) {
            return TaskUtils.failed(e);
        }
    }
}
