package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController.AlertParams: what a list dialog shows. */
public final class AlertParams {
    public CharSequence d;
    public CharSequence h;
    public CharSequence[] k;
    public DialogInterface.OnClickListener m;
}
