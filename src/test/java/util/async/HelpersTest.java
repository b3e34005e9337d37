package util.async;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.junit.Test;

/** Both helpers compare and set a future's waiters, value and listeners. */
public class HelpersTest {
    @Test
    public void bothHelpersSetOnlyWhatTheyExpect() {
        // newUpdater throws unless each named field exists with that type and is volatile.
        AtomicHelper atomic = new AtomicReferenceHelper(
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "listeners"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Signal.class, "waiters"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
        // The same checks run on both helpers, so they must behave alike.
        for (AtomicHelper helper : new AtomicHelper[] {atomic, new SynchronizedHelper()}) {
            FutureState future = new FutureState();
            Signal waiting = new Signal();
            future.waiters = waiting;
            // The swap succeeds only when the expected Signal is the current one, and it leaves
            // Signal.NONE.
            assertFalse(helper.casWaiters(future, new Signal()));
            assertTrue(helper.casWaiters(future, waiting));
            assertSame(Signal.NONE, future.waiters);

            assertTrue(helper.casValue(future, null, "done"));
            // The value can be set only once, from null.
            assertFalse(helper.casValue(future, null, "again"));
            assertSame("done", future.value);

            Waiter listener = new Waiter();
            assertTrue(helper.casListeners(future, null, listener));
            assertFalse(helper.casListeners(future, null, new Waiter()));
            assertSame(listener, future.listeners);

            // A self-link is enough here. A lazy set is seen at once by the same thread.
            helper.lazySetNext(listener, listener);
            helper.lazySetThread(listener, Thread.currentThread());
            assertSame(listener, listener.next);
            assertSame(Thread.currentThread(), listener.thread);
        }
    }
}
