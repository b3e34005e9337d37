package tasks;

import android.os.Handler;
import android.os.Looper;

import com.gallatec.bulkmessenger.db.AppDB;

import java.util.List;

import results.ResultCallback;

/** Loads the rows with a status and hands them to the action on the main thread. */
public final class LoadByStatusTask implements Runnable {
    public final String status;
    public final ResultCallback action;

    public LoadByStatusTask(String status, ResultCallback action) {
        this.status = status;
        this.action = action;
    }

    @Override
    public void run() {
        // The rows are read before the post, so the action gets that snapshot, which may be empty.
        List rows = AppDB.getInstance().getOutboxDao().getByStatus(status);
        new Handler(Looper.getMainLooper()).post(() -> action.accept(rows));
    }
}
