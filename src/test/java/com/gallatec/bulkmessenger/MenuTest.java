package com.gallatec.bulkmessenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Toolbar;

import com.gallatec.bulkmessenger.activity.MainActivity;

import dialog.DialogUtil;

import launch.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ui.form.FormView;
import ui.form.LabeledInputView;

/** The menu: delete pending and all, change SENDING, settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void deletePendingThenAllAfterTheConfirm() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        // One PENDING row and one SENT row, so deleting PENDING removes exactly 1.
        AppRun.insert(AppRun.row("1", "PENDING"), AppRun.row("2", "SENT"));
        choose(activity, R.id.action_delete_pending);
        assertEquals("Delete SMS: You are about to delete messages stored on the app.", AppRun.shown());
        confirm();
        assertEquals("Delete SMS: You have successfully deleted 1 SMS", AppRun.shown());
        OutboxTest.assertCounts(activity, "0", "1", "0", "1");

        choose(activity, R.id.action_delete_all);
        confirm();
        OutboxTest.assertCounts(activity, "0", "0", "0", "0");
    }

    @Test
    public void changeSendingMovesTheRowsToTheChosenStatus() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        choose(activity, R.id.action_change_sending);
        // With no SENDING rows stored, the choice only reports that there is nothing to change.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.settle();
        assertEquals("Change SMS Marked As SENDING: There is no SMS marked as SENDING", AppRun.shown());

        AppRun.insert(AppRun.row("1", "SENDING"), AppRun.row("2", "SENDING"), AppRun.row("3", "PENDING"));
        choose(activity, R.id.action_change_sending);
        // Item 2 is FAILED, as the expected message shows. The PENDING row stays untouched, which
        // gives counts of 1, 0, 2 and 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppRun.settle();
        assertEquals("Change SMS Marked As SENDING: You have successfully changed 2 SMS marked as SENDING to FAILED",
                AppRun.shown());
        OutboxTest.assertCounts(activity, "1", "0", "2", "3");
    }

    @Test
    public void settingsAreStoredAndUsed() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        choose(activity, R.id.action_settings);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        FormView form = (FormView) shadowOf(dialog).getView();
        assertEquals("CENTRE01", field(form, "centre_id").getText().toString());
        field(form, "centre_id").setText("CENTRE42");
        // The text has to parse as an int for the save to take it.
        field(form, "batch_size").setText("12");
        confirm();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("CENTRE42", preferences.getString("centre_id", null));
        assertEquals(12, preferences.getInt("batch_size", 0));
        // The save updates the stored preferences and the static fields alike.
        assertEquals("CENTRE42", DialogUtil.centreId);
        assertEquals(12, DialogUtil.BATCH_LIMIT);
    }

    /**
     * Runs the toolbar item, then settles so that its dialog or task has finished before anything
     * is checked.
     */
    public static void choose(MainActivity activity, int itemId) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(itemId, 0);
        AppRun.settle();
    }

    /**
     * Clicks the positive button of the latest dialog, whichever dialog that is.
     */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    public static EditText field(FormView form, String key) {
        return (EditText) ((LabeledInputView) form.builder.fields.get(key)).getInputBox();
    }
}
