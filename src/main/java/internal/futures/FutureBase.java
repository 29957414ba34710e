package internal.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import concurrent.AtomicOps;

/**
 * The state of a future: its value, its listeners and its waiting threads, each changed only
 * through the compare-and-set helper chosen once here.
 */
public abstract class FutureBase {
    /** Set by the system property internal.futures.generateCauses: cancellations carry a cause. */
    public static final boolean generateCauses = Boolean.getBoolean("internal.futures.generateCauses");

    /** AtomicHelper over field updaters, or SynchronizedHelper where those cannot be made. */
    public static final AtomicOps helper;

    static {
        AtomicOps chosen;
        try {
            chosen = new AtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, ListenerEntry.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value"));
        } catch (Throwable t) {
            chosen = new SynchronizedHelper();
        }
        helper = chosen;
    }

    public volatile Object value;
    public volatile ListenerEntry listeners;
    public volatile Waiter waiters;
}
