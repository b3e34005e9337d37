package results;

/** Receives the result of a task. */
public interface ResultCallback {
    /**
     * The tasks shown here call this on the main thread with the list or FetchResult they produce.
     */
    void accept(Object result);
}
