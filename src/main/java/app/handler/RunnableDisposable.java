package app.handler;

import wa.j0_2;

public final class RunnableDisposable implements j0_2 {
    public final MainHandler handler;
    public final Runnable task;

    public RunnableDisposable(MainHandler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void a() {
        this.handler.handler.removeCallbacks(this.task);
    }
}
