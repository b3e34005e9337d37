package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import collect.SafeMap;

/**
 * Stand-in for androidx.lifecycle's MediatorLiveData: holds a value for its observers, and
 * starts observing its sources when the first observer comes.
 */
public class A_2 {
    /** The number of active observers. */
    public int c;

    /** The sources, each a z_2. */
    public SafeMap l;

    public final List<Observer> observers = new ArrayList<>();

    public Object value;

    public boolean hasValue;

    /** Observes on behalf of owner; call on the main thread. */
    public void d(Object owner, Observer observer) {
        observers.add(observer);
        if (c++ == 0 && l != null) {
            for (Object source : l.values()) {
                ((z_2) source).a.e((z_2) source);
            }
        }
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    /** Sets the value and hands it to every observer; call on the main thread. */
    public void setValue(Object value) {
        this.value = value;
        this.hasValue = true;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
