// Stand-in for the activation step of the remote-config client (not served): makes the fetched
// snapshot the activated one, then lets the loader's continueFrom finish the activation.
package steps;

import configcache.ConfigSnapshot;
import loading.RemoteConfigLoader;
import remoteconfig.RemoteConfigClient;
import taskutil.TaskUtils;
import tasks.ChainedTask;
import tasks.PendingTask;
import tasks.SuccessStep;

public final class StepCallback implements SuccessStep {
    private final RemoteConfigClient client;
    private final PendingTask fetched;
    private final PendingTask activated;
    /** The step of the client this stands for; 5 is activation, the only one the app takes. */
    private final int kind;

    public StepCallback(RemoteConfigClient client, PendingTask fetched, PendingTask activated, int kind) {
        this.client = client;
        this.fetched = fetched;
        this.activated = activated;
        this.kind = kind;
    }

    /** FALSE when nothing new was fetched; else the activated cache takes the fetched snapshot. */
    @Override
    public ChainedTask onSuccess(Object ignored) {
        ConfigSnapshot fetchedConfig = (ConfigSnapshot) fetched.result();
        if (fetchedConfig == null || fetchedConfig == activated.result()) {
            return TaskUtils.completed(Boolean.FALSE);
        }
        return client.activatedCache.put(fetchedConfig).continueWith(client.executor, new RemoteConfigLoader(client));
    }
}
