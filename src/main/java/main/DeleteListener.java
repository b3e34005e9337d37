package main;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.outbox.OutboxDao;

import com.gallatec.bulkmessenger.activity.MainActivity;
import com.gallatec.bulkmessenger.db.AppDB;

import dialog.DialogUtil;

import java.text.MessageFormat;

import tasks.TaskRunner;

/** The delete confirm's positive button: "" deletes every row, any other status the rows with it. */
public final class DeleteListener implements DialogInterface.OnClickListener, Runnable {
    public final String status;
    public final int kind;
    public final MainActivity activity;

    public DeleteListener(String status, int kind, MainActivity activity) {
        this.status = status;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The delete is queued on the single task thread, after any load or save already waiting.
        new TaskRunner(this).execute();
    }

    @Override
    public void run() {
        OutboxDao outboxDao = AppDB.getInstance().getOutboxDao();
        // An empty status deletes every row. kind is not read here.
        int deleted = status.isEmpty() ? outboxDao.deleteAll() : outboxDao.deleteByStatus(status);
        String message = MessageFormat.format("You have successfully deleted {0} SMS", deleted);
        // The message is shown from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> DialogUtil.showMessage(activity, message, "Delete SMS"));
    }
}
