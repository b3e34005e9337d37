package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Observer: receives each new value of a live data. */
public interface Observer {
    void onChanged(Object value);
}
