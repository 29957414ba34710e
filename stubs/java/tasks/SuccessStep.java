// Stand-in for the task API of the remote-config client: the next step after a successful task.
package tasks;

public interface SuccessStep {
    ChainedTask onSuccess(Object result);
}
