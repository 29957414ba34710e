package concurrent;

import internal.futures.FutureBase;
import internal.futures.ListenerEntry;
import internal.futures.Waiter;

/**
 * Compare-and-set and ordered writes over the fields of a FutureBase and its Waiters. FutureBase
 * picks one implementation once for the whole process.
 */
public abstract class AtomicOps {

    /** The int only tells the implementations apart in the compiled code; it carries no value. */
    public AtomicOps(int kind) {
    }

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract void setNext(Waiter waiter, Waiter next);

    /** Sets the future's waiters to update if they are still expected; true when it did. */
    public abstract boolean casWaiters(FutureBase future, Waiter expected, Waiter update);

    /** Sets the future's listeners to update if they are still expected; true when it did. */
    public abstract boolean casListeners(FutureBase future, ListenerEntry expected, ListenerEntry update);

    /** Sets the future's value to update if it is still expected; true when it did. */
    public abstract boolean casValue(FutureBase future, Object expected, Object update);
}
