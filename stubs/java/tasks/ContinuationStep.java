// Stand-in for the task API of the remote-config client: turns a complete task into a result.
package tasks;

public interface ContinuationStep {
    Object continueFrom(PendingTask task);
}
