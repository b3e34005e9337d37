package main;

import android.app.AlertDialog;
import android.view.View;

import app.sms.FetchSmsAction;
import app.sms.SendSmsAction;

import com.gallatec.bulkmessenger.activity.MainActivity;

import dialog.DialogUtil;

import fetch.ServerClient;

import java.util.HashMap;

import tasks.LoadByStatusTask;
import tasks.TaskRunner;

/** The main screen's buttons: kind 0 sends the PENDING rows, kind 1 fetches queued SMS from the server. */
public final class ClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The progress dialog is handed on to the action, which must close it.
        AlertDialog progressDialog = DialogUtil.showProgress(activity);
        if (kind == 0) {
            SendSmsAction smsAction = new SendSmsAction(activity.controller, progressDialog, "PENDING", 0);
            new TaskRunner(new LoadByStatusTask("PENDING", smsAction)).execute();
        } else {
            // An empty map, because post adds the action and centre_id itself.
            new ServerClient().post("get_bulk_sms", new HashMap(), new FetchSmsAction(activity.controller, progressDialog));
        }
    }
}
