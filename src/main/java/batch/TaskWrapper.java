package batch;

import android.os.Handler;
import android.os.Looper;

import com.gallatec.bulkmessenger.db.AppDB;

import java.util.List;

/**
 * A value and a payload under a kind. Kind 16 runs as a task: it saves the rows in value, then
 * runs payload, when there is one, on the main thread. The other kinds only hold.
 */
public final class TaskWrapper implements Runnable {
    public final Object value;
    public final int kind;
    public final Object payload;

    public TaskWrapper(Object value, int kind, Object payload) {
        this.value = value;
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The arguments come in a different order from the main constructor, and the flag is ignored.
     */
    public TaskWrapper(Object payload, Object value, int kind, boolean unused) {
        this(value, kind, payload);
    }

    @Override
    public void run() {
        if (kind == 16) {
            // Runs on the caller's thread. The rows are saved before payload is posted, so payload
            // sees them updated.
            AppDB.getInstance().getOutboxDao().update((List) value);
            if (payload != null) {
                new Handler(Looper.getMainLooper()).post((Runnable) payload);
            }
        }
    }
}
