/*
 * Linked node for a waiting thread. The no-argument constructor stores the current thread through
 * FutureBase.helper, and the int constructor leaves both fields null.
 */
package internal.futures;

public final class Waiter {
    public static final Waiter EMPTY = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter() {
        FutureBase.helper.setThread(this, Thread.currentThread());
    }

    public Waiter(int marker) {
    }
}
