package util.async;

/** A waiting thread in a future's list. */
public final class Waiter {
    /**
     * next links the list, and thread is the thread to wake.
     */
    public volatile Waiter next;
    public volatile Thread thread;
}
