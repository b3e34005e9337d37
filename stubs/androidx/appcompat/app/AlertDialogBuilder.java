package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for appcompat's AlertDialog.Builder, for a list dialog. */
public final class AlertDialogBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.d)
                .setItems(params.k, params.m)
                .setNegativeButton(params.h, null)
                .create();
    }
}
