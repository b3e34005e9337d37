/*
 * Collects the per-message sent broadcasts of one SMS batch and, once every message has reported,
 * writes the results back and ends the batch. For kind 0 the owner is the ReceiverHolder that
 * SendSmsAction built. Its target leads to the SendBatch, whose results map gathers one SendResult
 * per message code. On completion the receiver unregisters itself, marks each row SENT or FAILED,
 * runs the kind 16 task, closes the dialog and shows the tally. Any other kind calls h on its
 * fragment owner.
 */
package app.sms;

import batch.SendBatch;
import batch.TaskWrapper;
import app.outbox.OutboxSms;
import receiver.ReceiverHolder;
import tasks.TaskRunner;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.gallatec.bulkmessenger.activity.AppController;
import com.gallatec.bulkmessenger.activity.MainActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SentStatusReceiver extends BroadcastReceiver {

    public final int kind;
    public final Object owner;

    public SentStatusReceiver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final Object owner = this.owner;
        switch (kind) {
            case 0:
                Boolean sent = Boolean.FALSE;
                String code = intent.getExtras().getString("code");

                int rCode = 0;
                // A result of -1 means success. Codes 1 to 4 are kept as resultCode with sent
                // false. Any other code leaves sent false and resultCode 0.
                int resultCode = this.getResultCode();
                switch (resultCode) {
                    case -1:
                        sent = Boolean.TRUE;
                        break;
                    case 1:
                        rCode = 1;
                        break;
                    case 2:
                        rCode = 2;
                        break;
                    case 3:
                        rCode = 3;
                        break;
                    case 4:
                        rCode = 4;
                        break;
                }

                final ReceiverHolder holder = (ReceiverHolder) owner;
                TaskWrapper send = (TaskWrapper) holder.target;

                SendResult sendResult = new SendResult();
                sendResult.sent = sent;
                sendResult.resultCode = rCode;
                System.currentTimeMillis();
                // Reports are keyed by message code. A repeated report for the same code, for
                // example from the second part of a multipart message, replaces the earlier entry
                // instead of adding a new one.
                SendBatch batch = (SendBatch) send.payload;
                ((LinkedHashMap) batch.results).put(code, sendResult);

                // every message of the batch has reported back
                if (((LinkedHashMap) batch.results).size() >= batch.count) {

                    // The null check and the reset below keep the receiver from being unregistered
                    // twice.
                    final ReceiverHolder batchHolder = (ReceiverHolder) batch.holder;
                    final SentStatusReceiver sentReceiver = (SentStatusReceiver) batchHolder.receiver;

                    if (sentReceiver != null) {
                        ((MainActivity) batchHolder.activity).unregisterReceiver(sentReceiver);
                        batchHolder.receiver = null;
                    }

                    // done holds the rows in value and the loading dialog in payload.
                    TaskWrapper done = (TaskWrapper) send.value;

                    ArrayList outboxList = (ArrayList) done.value;
                    int size = outboxList.size();
                    int sentCount = 0;

                    // Each row takes the result stored under its own code (its hash), whatever
                    // order the reports came in.
                    for (int index = 0; index < size; index++) {
                        OutboxSms item = (OutboxSms) outboxList.get(index);
                        SendResult result = (SendResult) ((LinkedHashMap) batch.results).get(item.hash);

                        item.statusCode = result.resultCode;
                        // For example, 3 rows with 2 successes give sentCount 2, two SENT rows and
                        // one FAILED row that keeps its code in statusCode.
                        int sentFlag = result.sent ? 1 : 0;
                        item.status = sentFlag != 0 ? "SENT" : "FAILED";

                        sentCount += sentFlag;
                    }

                    // The updated rows go to kind 16, the same kind SendSmsAction used to store
                    // SENDING.
                    TaskWrapper save = new TaskWrapper(outboxList, 16, null);
                    new TaskRunner(save).execute();

                    // Any exception from dismissing is swallowed so the tally toast still shows.
                    try {
                        ((AlertDialog) done.payload).dismiss();
                    } catch (Exception unused) {
                    }
                    String message = MessageFormat.format("Successfully sent {0} out of {1} messages", Integer.valueOf(sentCount), Integer.valueOf(outboxList.size()));
                    Toast.makeText(AppController.getInstance(), message, 1).show();
                }
                return;
            default:
                ((androidx.fragment.app.f) owner).h();
                return;
        }
    }
}
