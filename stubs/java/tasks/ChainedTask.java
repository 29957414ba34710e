// Stand-in for the task type of the remote-config client (Play services tasks are not served):
// the task that a chained step hands back.
package tasks;

public class ChainedTask extends PendingTask {
}
