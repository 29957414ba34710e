/*
 * Checks that both AtomicOps implementations swap a FutureBase's value, listeners and waiters
 * fields the same way. One is FutureBase's shared helper, which must be an AtomicHelper, and the
 * other is a SynchronizedHelper. A swap succeeds only when the field still holds the expected
 * object.
 */
package internal.futures;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import concurrent.AtomicOps;

public class AtomicOpsTest {
    /**
     * Both implementations run through the same assertions.
     */
    private static final AtomicOps[] HELPERS = {FutureBase.helper, new SynchronizedHelper()};

    @Test
    public void helpersSwapValueListenersAndWaiters() {
        assertTrue(FutureBase.helper instanceof AtomicHelper);
        for (AtomicOps helper : HELPERS) {
            FutureBase future = new FutureBase() { };
            ListenerEntry listener = new ListenerEntry();
            Waiter waiter = new Waiter();
            // On a fresh future all three fields start null, so each swap from null succeeds.
            assertTrue(helper.casValue(future, null, "done"));
            assertTrue(helper.casListeners(future, null, listener));
            assertTrue(helper.casWaiters(future, null, waiter));
            assertSame("done", future.value);
            assertSame(listener, future.listeners);
            assertSame(waiter, future.waiters);
            // A Waiter built with no arguments records the thread that created it.
            assertSame(Thread.currentThread(), waiter.thread);
        }
    }

    @Test
    public void casFailsWhenTheFieldChanged() {
        for (AtomicOps helper : HELPERS) {
            FutureBase future = new FutureBase() { };
            future.value = "first";
            future.listeners = new ListenerEntry();
            future.waiters = new Waiter(0);
            // new String("first") is equal to the stored value but is a different object. The
            // failed swap shows that values are compared by identity.
            assertFalse(helper.casValue(future, new String("first"), "second"));
            assertFalse(helper.casListeners(future, null, new ListenerEntry()));
            // The field holds a new Waiter(0), not the shared Waiter.EMPTY, so expecting EMPTY
            // fails.
            assertFalse(helper.casWaiters(future, Waiter.EMPTY, null));
            assertSame("first", future.value);
        }
    }
}
