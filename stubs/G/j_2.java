package G;

import android.app.AlertDialog;
import android.content.Context;

import e.c_2;

/** Stand-in for appcompat's AlertDialog.Builder, for a list dialog. */
public final class j_2 {
    public final Context context;
    public final Object b = new c_2();

    public j_2(Context context) {
        this.context = context;
    }

    public AlertDialog b() {
        c_2 params = (c_2) b;
        return new AlertDialog.Builder(context)
                .setTitle(params.d)
                .setItems(params.k, params.m)
                .setNegativeButton(params.h, null)
                .create();
    }
}
