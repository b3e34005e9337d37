package androidx.lifecycle;

import room.LiveQueryTracker;

/** Stand-in for androidx.lifecycle's MediatorLiveData.Source: passes a source's values to its observer. */
public final class z_2 implements Observer {
    public final LiveQueryTracker a;
    public final Observer b;

    public z_2(LiveQueryTracker source, Observer observer) {
        this.a = source;
        this.b = observer;
    }

    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
