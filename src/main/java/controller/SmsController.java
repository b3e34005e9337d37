package controller;

import activity.ActivityHolder;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.sms.SendSmsAction;

import dialog.DialogUtil;

import tasks.LoadByStatusTask;
import tasks.TaskRunner;

/** The "Change SMS Marked As SENDING" choice: moves every SENDING row to the chosen status. */
public final class SmsController implements DialogInterface.OnClickListener {
    public final Object holder;
    public final CharSequence[] statuses;

    public SmsController(ActivityHolder holder, CharSequence[] statuses) {
        this.holder = holder;
        this.statuses = statuses;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped item, so statuses must be in the dialog's item order.
        String status = statuses[which].toString();
        AlertDialog progressDialog = DialogUtil.showProgress(((ActivityHolder) holder).activity);
        // The load runs on the task thread. SendSmsAction then gets the SENDING rows on the main
        // thread, together with the chosen status and the open progress dialog.
        new TaskRunner(new LoadByStatusTask("SENDING", new SendSmsAction(this, progressDialog, status, 1))).execute();
    }
}
