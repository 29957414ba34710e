/*
 * Provides the AtomicOps operations for futures using AtomicReferenceFieldUpdater instances
 * supplied by the caller. There is one updater each for a Waiter's thread and next fields and one
 * each for a FutureBase's waiters, listeners and value. The three cas methods give compare-and-set
 * on a future's fields, and the two set methods write Waiter fields with lazySet.
 * SynchronizedHelper offers the same operations using locks.
 */
package internal.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends concurrent.AtomicOps {
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;

    /**
     * The parameter order is thread, next, waiters, listeners, value, which is not the order of
     * the fields. Callers must follow it, because an updater paired with the wrong field type
     * fails at run time.
     */
    public AtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waiterUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        super(0);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override // concurrent.AtomicOps
    public final void setThread(Waiter waiter, Thread thread) {
        // lazySet is an ordered write that may become visible to other threads later than a
        // volatile write would.
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override // concurrent.AtomicOps
    public final boolean casListeners(FutureBase future, ListenerEntry expected, ListenerEntry update) {
        // The loop retries only while the field still equals expected. It returns false as soon as
        // it sees another value, and true once the swap succeeds.
        while (!this.listenerUpdater.compareAndSet(future, expected, update)) {
            if (this.listenerUpdater.get(future) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override // concurrent.AtomicOps
    public final boolean casValue(FutureBase future, Object expected, Object update) {
        // This uses the same retry pattern as casListeners, applied to the value field.
        while (!this.valueUpdater.compareAndSet(future, expected, update)) {
            if (this.valueUpdater.get(future) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override // concurrent.AtomicOps
    public final boolean casWaiters(FutureBase future, Waiter expected, Waiter update) {
        // This uses the same retry pattern as casListeners, applied to the waiters field.
        while (!this.waiterUpdater.compareAndSet(future, expected, update)) {
            if (this.waiterUpdater.get(future) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override // concurrent.AtomicOps
    public final void setNext(Waiter waiter, Waiter next) {
        // Like setThread, this is an ordered lazySet, here on the waiter's next link.
        this.nextUpdater.lazySet(waiter, next);
    }
}
