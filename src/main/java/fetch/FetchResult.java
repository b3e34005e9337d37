package fetch;

import java.util.ArrayList;
import java.util.List;

/** A server answer: whether it worked, its message, and the fetched rows. */
public final class FetchResult {
    public boolean success;
    public String message;
    /**
     * Starts empty, so a failed call still gives a list that can be stored and counted.
     */
    public List rows = new ArrayList();
}
