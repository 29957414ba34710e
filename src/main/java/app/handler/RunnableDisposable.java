/*
 * Disposable handle that cancels a posted Runnable by removing it from the MainHandler's
 * underlying Android Handler.
 */
package app.handler;

import kotlinx.coroutines.DisposableHandle;

public final class RunnableDisposable implements DisposableHandle {
    public final MainHandler handler;
    public final Runnable task;

    public RunnableDisposable(MainHandler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.task);
    }
}
