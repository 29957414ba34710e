// Stand-in for the task helpers of the remote-config client (Play services tasks are not served).
package taskutil;

import tasks.ChainedTask;
import tasks.PendingTask;

public final class TaskUtils {
    private TaskUtils() {}

    public static ChainedTask completed(Object result) {
        ChainedTask task = new ChainedTask();
        task.complete(result);
        return task;
    }

    public static ChainedTask failed(Exception e) {
        ChainedTask task = new ChainedTask();
        task.fail(e);
        return task;
    }

    /** Succeeds (with null) once every task has succeeded; fails with the first failure seen. */
    public static ChainedTask whenAll(PendingTask... tasks) {
        ChainedTask all = new ChainedTask();
        int[] left = {tasks.length};
        for (PendingTask task : tasks) {
            task.whenDone(Runnable::run, () -> {
                synchronized (all) {
                    if (all.isComplete()) {
                        return;
                    }
                    if (!task.succeeded()) {
                        all.fail(task.error());
                    } else if (--left[0] == 0) {
                        all.complete(null);
                    }
                }
            });
        }
        if (tasks.length == 0) {
            all.complete(null);
        }
        return all;
    }
}
