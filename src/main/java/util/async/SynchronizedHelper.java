/*
 * Carries out the compare-and-set steps by locking on the future, so each check and its write
 * happen under that object's monitor. Fields are compared by reference, and on a mismatch the
 * field is left as it is and false is returned. casWaiters always stores Signal.NONE, not a value
 * given by the caller.
 */
package util.async;

import common.AtomicHelper;

/** A helper based on <code>synchronized</code>. */
public final class SynchronizedHelper extends AtomicHelper {

    /** Atomically compare and set waiters. */
    @Override
    public final boolean casWaiters(FutureState future, Signal expected) {
        Signal none = Signal.NONE;
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = none;
            return true;
        }
    }

    /** Atomically compare and set value. */
    @Override
    public final boolean casValue(FutureState future, Object expect, Object value) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = value;
            return true;
        }
    }

    /** Atomically compare and set listeners. */
    @Override
    public final boolean casListeners(FutureState future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    /** Lazy set next. */
    @Override
    public final void lazySetNext(Waiter waiter, Waiter next) {
        // Plain field write, taken without locking, unlike the compare-and-set methods.
        waiter.next = next;
    }

    /** Lazy set thread. */
    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
