package app.sms;

import activity.ActivityHolder;
import dialog.DialogUtil;
import fetch.FetchResult;
import fetch.ServerClient;
import fetch.StoreFetchedTask;
import results.ResultCallback;
import tasks.TaskRunner;

import android.app.AlertDialog;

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
        // dialog stays open and is passed to StoreFetchedTask together with the result.
        if (!success) {
            loading.dismiss();
            DialogUtil.showMessage(host.activity, fetch.message, "Fetch SMS");
        } else {
            new ServerClient().post("delete_bulk_sms", new HashMap(), null);
            final StoreFetchedTask finish = new StoreFetchedTask(host, fetch, loading);
            new TaskRunner(finish).execute();
        }
    }
}
