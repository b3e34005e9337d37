package util.async;

import common.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A helper based on {@link AtomicReferenceFieldUpdater}. */
public final class AtomicReferenceHelper extends AtomicHelper {

    /** The AtomicReferenceFieldUpdater captured from the concurrent package. */
    public final AtomicReferenceFieldUpdater<FutureState, Signal> waitersUpdater;

    /** The AtomicReferenceFieldUpdater captured from the concurrent package. */
    public final AtomicReferenceFieldUpdater<FutureState, Object> valueUpdater;

    /** The AtomicReferenceFieldUpdater captured from the concurrent package. */
    public final AtomicReferenceFieldUpdater<FutureState, Waiter> listenerUpdater;

    /** The AtomicReferenceFieldUpdater captured from the concurrent package. */
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;

    /** The AtomicReferenceFieldUpdater captured from the concurrent package. */
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;

    /** Initialize this with the given atomic reference field updaters. */
    public AtomicReferenceHelper(
            AtomicReferenceFieldUpdater<Waiter, Thread> newThreadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> newNextUpdater,
            AtomicReferenceFieldUpdater<FutureState, Waiter> newListenerUpdater,
            AtomicReferenceFieldUpdater<FutureState, Signal> newWaitersUpdater,
            AtomicReferenceFieldUpdater<FutureState, Object> newValueUpdater) {
        // The parameter order differs from the field order; callers pass thread, next, listeners,
        // waiters, value.
        this.threadUpdater = newThreadUpdater;
        this.nextUpdater = newNextUpdater;
        this.listenerUpdater = newListenerUpdater;
        this.waitersUpdater = newWaitersUpdater;
        this.valueUpdater = newValueUpdater;
    }

    /** Atomically compare and set waiters. */
    @Override
    public final boolean casWaiters(FutureState future, Signal expected) {
        // The new value is always Signal.NONE, regardless of what the caller intended to store.
        Signal newWaiters = Signal.NONE;
        while (true) {
            // Returns true only once the swap has happened. It gives up with false as soon as the
            // field holds a different reference than expected; comparison is by reference.
            if (waitersUpdater.compareAndSet(future, expected, newWaiters)) {
                return true;
            }
            if (waitersUpdater.get(future) != expected) {
                return false;
            }
        }
    }

    /** Atomically compare and set the future value. */
    @Override
    public final boolean casValue(FutureState future, Object expect, Object value) {
        while (true) {
            // Same retry rule: it loops only while the current value is still the expected
            // reference.
            if (valueUpdater.compareAndSet(future, expect, value)) {
                return true;
            }
            if (valueUpdater.get(future) != expect) {
                return false;
            }
        }
    }

    /** Atomically compare and set future listeners. */
    @Override
    public final boolean casListeners(FutureState future, Waiter expect, Waiter update) {
        while (true) {
            if (listenerUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
            if (listenerUpdater.get(future) != expect) {
                return false;
            }
        }
    }

    /** Lazily set next waiter. */
    @Override
    public final void lazySetNext(Waiter waiter, Waiter next) {
        // lazySet orders this store after earlier writes, but other threads may see it later than
        // with a volatile write.
        nextUpdater.lazySet(waiter, next);
    }

    /** Lazily set thread. */
    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        threadUpdater.lazySet(waiter, thread);
    }
}
