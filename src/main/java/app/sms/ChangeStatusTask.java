/*
 * Runnable that finishes a status change. It closes the progress dialog and shows how many SMS
 * that were marked SENDING now carry the new status. SendSmsAction builds it with the controller,
 * dialog, message list and status it has already used. Its run method reads only the size of that
 * list.
 */
package app.sms;

import activity.ActivityHolder;
import controller.SmsController;
import dialog.DialogUtil;

import android.app.AlertDialog;

import java.text.MessageFormat;
import java.util.List;

public final class ChangeStatusTask implements Runnable {
    public final SmsController host;

    public final AlertDialog dialog;

    public final List messages;

    public final String status;

    public ChangeStatusTask(SmsController host, AlertDialog dialog, List messages, String status) {
        super();
        this.host = host;
        this.dialog = dialog;
        this.messages = messages;
        this.status = status;
    }

    @Override
    public final void run() {
        SmsController controller = this.host;
        dialog.dismiss();
        // With 3 messages and status PENDING this reads "You have successfully changed 3 SMS
        // marked as SENDING to PENDING". MessageFormat groups large counts by locale, so 1500
        // shows as 1,500 in a US locale.
        String message = MessageFormat.format("You have successfully changed {0} SMS marked as SENDING to {1}", Integer.valueOf(messages.size()), this.status);
        DialogUtil.showMessage(((ActivityHolder) controller.holder).activity, message, "Change SMS Marked As SENDING");
    }
}
