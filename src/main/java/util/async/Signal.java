package util.async;

/** A future's waiters marker; NONE means no thread waits. */
public final class Signal {
    /**
     * Compared by identity.
     */
    public static final Signal NONE = new Signal();
}
