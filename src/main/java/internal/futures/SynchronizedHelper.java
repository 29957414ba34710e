/*
 * Provides the AtomicOps operations with plain field access instead of updaters. Each cas method
 * compares the field by reference and writes the update only on a match, inside synchronized
 * (future). That makes it atomic only against other code that locks the same future.
 */
package internal.futures;

public final class SynchronizedHelper extends concurrent.AtomicOps {
    public SynchronizedHelper() {
        super(0);
    }

    @Override // concurrent.AtomicOps
    public final void setThread(Waiter waiter, Thread thread) {
        // Waiter.thread and Waiter.next are volatile, so these unlocked writes are still visible
        // to other threads.
        waiter.thread = thread;
    }

    @Override // concurrent.AtomicOps
    public final boolean casListeners(FutureBase future, ListenerEntry expected, ListenerEntry update) {
        synchronized (future) {
            if (future.listeners != expected) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override // concurrent.AtomicOps
    public final boolean casValue(FutureBase future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override // concurrent.AtomicOps
    public final boolean casWaiters(FutureBase future, Waiter expected, Waiter update) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override // concurrent.AtomicOps
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }
}
