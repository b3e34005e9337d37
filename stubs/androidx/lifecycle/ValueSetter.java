package androidx.lifecycle;

import async.MainThreadExecutor;

/** Stand-in for androidx.lifecycle's value setter: gives a value to the live data on the main thread. */
public final class ValueSetter {
    public final MediatorLiveData liveData;
    public final MainThreadExecutor executor;

    public ValueSetter(MediatorLiveData liveData, MainThreadExecutor executor) {
        this.liveData = liveData;
        this.executor = executor;
    }

    public void set(Object value) {
        executor.execute(() -> liveData.setValue(value));
    }
}
