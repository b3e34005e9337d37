package common;

import util.async.FutureState;
import util.async.Signal;
import util.async.Waiter;

/** The atomic operations on a future's fields, as AtomicReferenceHelper and SynchronizedHelper give them. */
public abstract class AtomicHelper {
    /**
     * Each cas returns true only when the field still held the expected value and was then set.
     */
    public abstract boolean casWaiters(FutureState future, Signal expected);

    public abstract boolean casValue(FutureState future, Object expect, Object value);

    public abstract boolean casListeners(FutureState future, Waiter expect, Waiter update);

    /**
     * Lazy sets order the write but do not make it visible to other threads at once.
     */
    public abstract void lazySetNext(Waiter waiter, Waiter next);

    public abstract void lazySetThread(Waiter waiter, Thread thread);
}
