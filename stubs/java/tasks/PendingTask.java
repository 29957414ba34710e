// Stand-in for the task type of the remote-config client (Play services tasks are not served):
// a result that completes once, with listeners and chained steps run on a given executor.
package tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask {
    private boolean complete;
    private boolean success;
    private Object result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean succeeded() {
        return complete && success;
    }

    /** The result of a successful task, else null. */
    public synchronized Object result() {
        return success ? result : null;
    }

    public synchronized Exception error() {
        return error;
    }

    public void complete(Object value) {
        finish(true, value, null);
    }

    public void fail(Exception e) {
        finish(false, null, e);
    }

    private void finish(boolean ok, Object value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            success = ok;
            result = value;
            error = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    /** Runs action on executor once this task is complete (at once if it is). */
    public void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    /**
     * Calls the listener on the main thread once this task is complete. A listener that throws is
     * logged, as the app has no other handler for it.
     */
    public PendingTask addOnCompleteListener(CompletionListener listener) {
        whenDone(new Handler(Looper.getMainLooper())::post, () -> {
            try {
                listener.onComplete(this);
            } catch (RuntimeException e) {
                Log.e("PendingTask", "Completion listener failed", e);
            }
        });
        return this;
    }

    /** On success runs step with the result and follows the task it hands back; else fails. */
    public ChainedTask thenOnSuccess(Executor executor, SuccessStep step) {
        ChainedTask next = new ChainedTask();
        whenDone(executor, () -> {
            if (!succeeded()) {
                next.fail(error() != null ? error() : new IllegalStateException("Task failed"));
                return;
            }
            PendingTask inner;
            try {
                inner = step.onSuccess(result());
            } catch (RuntimeException e) {
                next.fail(e);
                return;
            }
            inner.whenDone(Runnable::run, () -> {
                if (inner.succeeded()) {
                    next.complete(inner.result());
                } else {
                    next.fail(inner.error());
                }
            });
        });
        return next;
    }

    /** Once complete, success or not, the task's result is what step returns for it. */
    public ChainedTask continueWith(Executor executor, ContinuationStep step) {
        ChainedTask next = new ChainedTask();
        whenDone(executor, () -> {
            try {
                next.complete(step.continueFrom(this));
            } catch (RuntimeException e) {
                next.fail(e);
            }
        });
        return next;
    }
}
