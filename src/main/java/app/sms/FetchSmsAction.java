package app.sms;

import activity.ActivityHolder;
import dialog.DialogUtil;
import fetch.FetchResult;
import results.ResultCallback;
import tasks.TaskRunner;

import android.app.AlertDialog;

import androidx.emoji2.text.r_2;
import androidx.fragment.app.z_2;

import java.util.HashMap;

public final class FetchSmsAction implements ResultCallback {

    public final ActivityHolder host;

    public final AlertDialog dialog;

    public FetchSmsAction(ActivityHolder host, AlertDialog loading) {
        super();
        this.host = host;
        this.dialog = loading;
    }

    @Override
    public final void accept(Object result) {
        final FetchResult fetch = (FetchResult) result;
        final ActivityHolder host = this.host;
        boolean success = fetch.success;
        AlertDialog loading = this.dialog;
        // On failure, the loading dialog is closed and the fetch message is shown. On success, the
        // dialog stays open and is passed to r_2 together with the result.
        if (!success) {
            loading.dismiss();
            DialogUtil.showMessage(host.activity, fetch.message, "Fetch SMS");
        } else {
            new z_2().b("delete_bulk_sms", new HashMap(), null);
            final r_2 finish = new r_2(host, fetch, loading);
            new TaskRunner(finish).execute();
        }
    }
}
