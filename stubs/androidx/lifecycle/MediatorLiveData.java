package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import collect.SafeMap;

import room.LiveQueryTracker;

/**
 * Stand-in for androidx.lifecycle's MediatorLiveData: holds a value for its observers, and
 * starts observing its sources when the first observer comes.
 */
public class MediatorLiveData {
    /** The number of active observers. */
    public int c;

    /** The sources, each a Source. */
    public SafeMap l;

    public final List<Observer> observers = new ArrayList<>();

    public Object value;

    public boolean hasValue;

    /** Observes on behalf of owner; call on the main thread. */
    public void observe(Object owner, Observer observer) {
        observers.add(observer);
        if (c++ == 0 && l != null) {
            for (Object source : l.values()) {
                ((Source) source).source.observeForever((Source) source);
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

    /** A source and the observer that its values go to. */
    public static final class Source implements Observer {
        public final LiveQueryTracker source;
        public final Observer b;

        public Source(LiveQueryTracker source, Observer observer) {
            this.source = source;
            this.b = observer;
        }

        @Override
        public void onChanged(Object value) {
            b.onChanged(value);
        }
    }
}
