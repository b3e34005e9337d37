package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ProgressBar;

import preferences.PreferencesHolder;

import ui.form.FormView;
import ui.form.LabeledInputView;

/** The app's settings in force and its dialogs: message, progress, confirm and settings. */
public final class DialogUtil {
    /** The centre id. */
    public static String centreId;

    /** The SIM that the next batch goes out through. */
    public static int simIndex;

    /** service_on. */
    public static boolean serviceOn;

    /** The most messages one batch sends. */
    public static int BATCH_LIMIT = 30;

    public static AlertDialog showMessage(Activity activity, String message, String title) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Shows and returns a progress dialog. */
    public static AlertDialog showProgress(Activity activity) {
        // Not cancelable, so it stays up until the code that was handed it dismisses it.
        return new AlertDialog.Builder(activity).setTitle("Please wait...").setView(new ProgressBar(activity))
                .setCancelable(false).show();
    }

    /** Shows a confirm dialog; listener runs on the positive button. */
    public static AlertDialog showConfirm(Activity activity, String message, String title, String positive,
            DialogInterface.OnClickListener listener, String negative) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positive, listener).setNegativeButton(negative, null).show();
    }

    /** Shows the settings form; Save stores the Centre ID and Batch Size. */
    public static AlertDialog showSettings(Activity activity) {
        FormView form = new FormView(activity);
        // A null centre id shows as an empty field.
        form.addField("Centre ID", centreId == null ? "" : centreId, "centre_id");
        form.addField("Batch Size", String.valueOf(BATCH_LIMIT), "batch_size");
        return new AlertDialog.Builder(activity).setTitle("Settings").setView(form)
                .setPositiveButton("Save", (dialog, which) -> {
                    // The value is stored trimmed, so an empty field stores an empty string, not
                    // null.
                    centreId = fieldText(form, "centre_id");
                    try {
                        // Text that is not a number keeps the current size. Zero or negative
                        // numbers are kept as typed.
                        BATCH_LIMIT = Integer.parseInt(fieldText(form, "batch_size"));
                    } catch (NumberFormatException keepCurrent) {
                    }
                    SharedPreferences preferences = PreferencesHolder.getInstance().preferences;
                    // apply writes in the background; the static fields above are already updated
                    // when it returns.
                    preferences.edit().putString("centre_id", centreId).putInt("batch_size", BATCH_LIMIT).apply();
                })
                .setNegativeButton("Cancel", null).show();
    }

    public static String fieldText(FormView form, String key) {
        // key must be one that addField registered. An unknown key gives null, and the next line
        // then throws a NullPointerException.
        LabeledInputView field = (LabeledInputView) form.builder.fields.get(key);
        return ((EditText) field.getInputBox()).getText().toString().trim();
    }
}
