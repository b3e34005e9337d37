package util.async;

/** The fields of a future that the helpers compare and set. */
public class FutureState {
    /**
     * Volatile so that the cas helpers and the readers see each other's writes.
     */
    public volatile Signal waiters;
    public volatile Object value;
    public volatile Waiter listeners;
}
