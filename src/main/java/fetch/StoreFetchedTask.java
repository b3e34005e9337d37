package fetch;

import activity.ActivityHolder;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.gallatec.bulkmessenger.db.AppDB;

import dialog.DialogUtil;

import java.text.MessageFormat;

/** Stores the fetched rows, then closes the progress dialog and says how many were stored. */
public final class StoreFetchedTask implements Runnable {
    public final ActivityHolder host;
    public final FetchResult fetch;
    public final AlertDialog dialog;

    public StoreFetchedTask(ActivityHolder host, FetchResult fetch, AlertDialog dialog) {
        this.host = host;
        this.fetch = fetch;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Only rows that were newly stored are counted, so fetching hashes that are already stored
        // reports fewer messages than were fetched.
        int stored = AppDB.getInstance().getOutboxDao().insert(fetch.rows);
        String message = MessageFormat.format("You have successfully fetched {0} SMS", stored);
        // This task runs on the task thread, but dialogs must be handled on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.dismiss();
            DialogUtil.showMessage(host.activity, message, "Fetch SMS");
        });
    }
}
