// Stand-in for the task API of the remote-config client: called once a task is complete.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
