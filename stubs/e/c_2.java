package e;

import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController.AlertParams: what a list dialog shows. */
public final class c_2 {
    public CharSequence d;
    public CharSequence h;
    public CharSequence[] k;
    public DialogInterface.OnClickListener m;
}
