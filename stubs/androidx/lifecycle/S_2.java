package androidx.lifecycle;

import async.MainThreadExecutor;

/** Stand-in for androidx.lifecycle's value setter: gives a value to the live data on the main thread. */
public final class S_2 {
    public final A_2 liveData;
    public final MainThreadExecutor executor;

    public S_2(A_2 liveData, MainThreadExecutor executor) {
        this.liveData = liveData;
        this.executor = executor;
    }

    public void a(Object value) {
        executor.execute(() -> liveData.setValue(value));
    }
}
