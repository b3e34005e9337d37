/*
 * Callback that takes a queried list of SMS rows and, depending on kind, either sends a batch or
 * sets a new status on them. For sending, it caps the rows at BATCH_LIMIT, marks them SENDING and
 * passes them on. It then builds a SendBatch and registers a SentStatusReceiver under a fresh
 * broadcast action. Finally it sends each message with a PendingIntent that carries the row's
 * hash. The loading dialog stays open until the receiver has heard back for every message.
 */
package app.sms;

import activity.ActivityHolder;
import batch.SendBatch;
import batch.TaskWrapper;
import compat.ReceiverCompat;
import controller.SmsController;
import dialog.DialogUtil;
import app.outbox.OutboxSms;
import permissions.PermissionCompat;
import random.RandomHolder;
import receiver.ReceiverHolder;
import results.ResultCallback;
import tasks.TaskRunner;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.gallatec.bulkmessenger.activity.MainActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public final class SendSmsAction implements ResultCallback {

    /**
     * Selects the branch in accept. Kind 0 sends outbox rows and expects state to be an
     * ActivityHolder. Any other value changes status and expects an SmsController.
     */
    public final int kind;

    public final Object state;

    public final AlertDialog dialog;

    public final String status;

    public SendSmsAction(Object state, AlertDialog dialog, String status, int kind) {
        this.kind = kind;
        this.state = state;
        this.dialog = dialog;
        this.status = status;
    }

    @Override
    public final void accept(Object result) {
        final String status = this.status;
        final AlertDialog dialog = this.dialog;
        final Object state = this.state;
        switch (this.kind) {
            case 0:
                List outbox = (List) result;
                ActivityHolder host = (ActivityHolder) state;
                MainActivity activity = host.activity;
                if (outbox.size() != 0) {
                    // Collects rows in iterator order until BATCH_LIMIT is reached. For example,
                    // with a limit of 2 and 5 rows, only the first 2 get the chosen SIM, are
                    // marked SENDING and are sent, and the other 3 are left untouched.
                    ArrayList outboxList = new ArrayList();
                    Iterator iterator = outbox.iterator();
                    while (iterator.hasNext()) {
                        OutboxSms temp = (OutboxSms) iterator.next();
                        temp.simIndex = DialogUtil.simIndex;
                        outboxList.add(temp);
                        temp.status = "SENDING";
                        if (outboxList.size() >= DialogUtil.BATCH_LIMIT) {
                            break;
                        }
                    }
                    // Kind 16 with the marked rows; SentStatusReceiver runs the same kind after
                    // setting SENT or FAILED.
                    TaskWrapper save = new TaskWrapper(outboxList, 16, null);
                    new TaskRunner(save).execute();

                    final SendBatch batch = new SendBatch();
                    batch.results = new LinkedHashMap();
                    batch.count = 0;
                    // SentStatusReceiver later reads the rows back from done.value and this dialog
                    // from done.payload so it can dismiss it.
                    TaskWrapper done = new TaskWrapper(outboxList, 18, dialog);
                    batch.results = new LinkedHashMap();
                    // count is the number of distinct message codes the receiver waits for before
                    // it finishes the batch.
                    batch.count = outboxList.size();
                    // The receiver finds the batch in complete.payload and done in complete.value.
                    TaskWrapper complete = new TaskWrapper(batch, done, 17, false);

                    // random suffix gives this batch its own broadcast action
                    StringBuilder sentAction = new StringBuilder().append(activity.getPackageName()).append(".sent_sms_status.");
                    StringBuilder suffix = new StringBuilder();
                    // A single Random is created lazily and shared through RandomHolder.
                    if (RandomHolder.random == null) {
                        RandomHolder.random = new Random();
                    }
                    Random random = RandomHolder.random;
                    // Picks 8 characters from 36 symbols, giving 36^8 possible suffixes; an
                    // example action is <package>.sent_sms_status.k3f09zqa.
                    for (int count = 0; count < 8; count++) {
                        suffix.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(36)));
                    }

                    String action = sentAction.append(suffix.toString()).toString();

                    ReceiverHolder holder = new ReceiverHolder(6);
                    holder.activity = activity;
                    holder.target = complete;
                    // The receiver reaches back through batch.holder to unregister itself once the
                    // batch is complete.
                    batch.holder = holder;

                    // Registers only when the holder has no receiver yet; the receiver clears this
                    // field when it unregisters. Registration happens before any send below, so
                    // the earliest reports already have a listener.
                    if ((SentStatusReceiver) holder.receiver == null) {
                        holder.receiver = new SentStatusReceiver(0, holder);
                        IntentFilter filter = new IntentFilter(action);
                        // From API 26 onward, registration goes through ReceiverCompat; older
                        // versions call registerReceiver directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ReceiverCompat.register(activity, (SentStatusReceiver) holder.receiver, filter);
                        } else {
                            activity.registerReceiver((SentStatusReceiver) holder.receiver, filter);
                        }
                    }

                    for (int index = 0; index < batch.count; index++) {
                        OutboxSms item = (OutboxSms) outboxList.get(index);
                        int simIndex = item.simIndex;
                        SmsManager mgr = null;
                        // A negative simIndex uses the default SmsManager. Otherwise it indexes
                        // the active subscription list, which needs READ_PHONE_STATE.
                        // Without it, or when the lookup fails, the default SmsManager sends.
                        if (simIndex >= 0) {
                            try {
                                SubscriptionManager from = SubscriptionManager.from(activity);
                                if (PermissionCompat.checkSelf(activity, "android.permission.READ_PHONE_STATE") == 0) {
                                    int subId = ((SubscriptionInfo) from.getActiveSubscriptionInfoList().get(simIndex)).getSubscriptionId();
                                    mgr = SmsManager.getSmsManagerForSubscriptionId(subId);
                                } else {
                                    mgr = SmsManager.getDefault();
                                }
                            } catch (Exception unused) {
                                mgr = SmsManager.getDefault();
                            }
                        } else {
                            mgr = SmsManager.getDefault();
                        }

                        // divideMessage splits long text into parts. Every part gets the same
                        // broadcast, so one message can report several times under one code.
                        ArrayList<String> parts = mgr.divideMessage(item.message);
                        ArrayList<PendingIntent> sentIntents = new ArrayList<>();
                        Intent putExtra = new Intent(action).putExtra("code", item.hash);
                        // Using index as the request code keeps each message's PendingIntent
                        // distinct. PendingIntent matching ignores extras, so without distinct
                        // codes every message would reuse the first message's code.
                        PendingIntent broadcast = PendingIntent.getBroadcast(activity, index, putExtra, 67108864);
                        for (int part = 0; part < parts.size(); part++) {
                            sentIntents.add(broadcast);
                        }

                        // No delivery intents are passed, so only sent reports come back.
                        mgr.sendMultipartTextMessage(item.address, null, parts, sentIntents, null);
                    }
                    // The dialog is left open here; SentStatusReceiver dismisses it once every
                    // code has reported.
                    return;
                }
                // An empty query result closes the dialog and says there are no rows with this
                // status.
                dialog.dismiss();
                DialogUtil.showMessage(activity, MessageFormat.format("There is no {0} SMS", status), "Send SMS");
                return;
            default:
                List messages = (List) result;
                SmsController controller = (SmsController) state;
                if (messages.size() == 0) {
                    dialog.dismiss();
                    DialogUtil.showMessage(((ActivityHolder) controller.holder).activity, "There is no SMS marked as SENDING", "Change SMS Marked As SENDING");
                } else {
                    // Each message takes the new status in memory before the list goes to kind 16
                    // together with ChangeStatusTask. That task's run method dismisses the dialog
                    // and reports the count.
                    Iterator messageIterator = messages.iterator();
                    while (messageIterator.hasNext()) {
                        ((OutboxSms) messageIterator.next()).status = status;
                    }

                    ChangeStatusTask task = new ChangeStatusTask(controller, dialog, messages, status);
                    new TaskRunner(new TaskWrapper(messages, 16, task)).execute();
                }
                return;
        }
    }
}
