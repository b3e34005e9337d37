package main;

import androidx.lifecycle.Observer;

import app.outbox.OutboxSms;
import app.sms.Tally;

import com.gallatec.bulkmessenger.activity.MainActivity;

import java.text.NumberFormat;
import java.util.List;

/** Shows the outbox's pending, sent, failed and total counts on the main screen. */
public final class OutboxObserver implements Observer {
    public final MainActivity activity;
    public final NumberFormat numberFormat;

    public OutboxObserver(MainActivity activity, NumberFormat numberFormat) {
        this.activity = activity;
        this.numberFormat = numberFormat;
    }

    @Override
    public void onChanged(Object value) {
        Tally tally = new Tally();
        // value is the whole outbox. Every row adds to the total, so SENDING and any other status
        // count only there.
        for (Object row : (List) value) {
            String status = ((OutboxSms) row).status;
            tally.totalCount++;
            if ("PENDING".equals(status)) {
                tally.pendingCount++;
            } else if ("SENT".equals(status)) {
                tally.sentCount++;
            } else if ("FAILED".equals(status)) {
                tally.failedCount++;
            }
        }
        // The counts are shown in the locale's format, for example 1234 as "1,234" in English.
        activity.pendingText.setText(numberFormat.format(tally.pendingCount));
        activity.sentText.setText(numberFormat.format(tally.sentCount));
        activity.failedText.setText(numberFormat.format(tally.failedCount));
        activity.totalText.setText(numberFormat.format(tally.totalCount));
    }
}
