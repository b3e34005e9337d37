package com.gallatec.bulkmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.Toolbar;

import app.outbox.OutboxSms;

import com.android.internal.telephony.ISms;

import com.gallatec.bulkmessenger.activity.MainActivity;

import dialog.DialogUtil;

import java.util.List;

import launch.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

/** SIM choice, send pending, send reports, resend failed. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {
    @Test
    public void sendPendingTakesUpToTheBatchLimitThroughTheChosenSim() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        // Set after start, because start resets the limit to 30; with 2, the third row stays
        // PENDING.
        DialogUtil.BATCH_LIMIT = 2;
        AppRun.insert(AppRun.row("1", "PENDING"), AppRun.row("2", "PENDING"), AppRun.row("3", "PENDING"));
        activity.simSpinner.setSelection(1);
        AppRun.settle();
        assertEquals(1, DialogUtil.simIndex);
        // The chosen SIM is kept both in DialogUtil and in the "send_sim_index" preference.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("send_sim_index", 0));

        activity.primaryButton.performClick();
        AppRun.settle();
        List<OutboxSms> sending = AppRun.rows("SENDING");
        assertEquals(2, sending.size());
        assertEquals(1, sending.get(1).simIndex);
        assertEquals(1, AppRun.rows("PENDING").size());
        // SIM index 1 is subscription 12 in AppRun.start. The batch holds rows 1 and 2, so the
        // last text sent goes to row 2's address.
        assertEquals("+25470002", shadowOf(SmsManager.getSmsManagerForSubscriptionId(12))
                .getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(11)).getLastSentMultipartTextMessageParams());
        // One report receiver stays registered while the batch waits for its reports.
        assertEquals(1, reportReceivers().size());
    }

    @Test
    public void aSimThatCannotBeLookedUpSendsThroughTheDefaultManager() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        activity.simSpinner.setSelection(1);
        AppRun.settle();
        // Denied after the SIM list is filled, so only the lookup of the chosen SIM at send time
        // fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // The host has no SMS service, which the default SmsManager asks for its SIM: this one prefers SIM 1.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public int getPreferredSmsSubscription() {
                // Subscription 11 is the first SIM set up in AppRun.start.
                return 11;
            }

            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
        AppRun.insert(AppRun.row("1", "PENDING"));
        activity.primaryButton.performClick();
        AppRun.settle();
        assertEquals("+25470001", shadowOf(SmsManager.getDefault())
                .getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals(1, AppRun.rows("SENDING").size());
    }

    @Test
    public void reportsInAnyOrderMarkTheirOwnRows() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        AppRun.insert(AppRun.row("1", "PENDING"), AppRun.row("2", "PENDING"), AppRun.row("3", "PENDING"));
        activity.primaryButton.performClick();
        AppRun.settle();
        // Reports must carry the action the app registered for this batch.
        String action = reportReceivers().get(0).intentFilter.getAction(0);

        report(action, "3", Activity.RESULT_OK);
        report(action, "2", Activity.RESULT_OK);
        // No row is marked while reports are outstanding, even after two successes.
        assertEquals(0, AppRun.rows("SENT").size());
        report(action, "1", SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        AppRun.settle();

        List<OutboxSms> failed = AppRun.rows("FAILED");
        assertEquals(1, failed.size());
        assertEquals("1", failed.get(0).hash);
        // The broadcast's result code is kept as the row's status code.
        assertEquals(1, failed.get(0).statusCode);
        assertEquals(2, AppRun.rows("SENT").size());
        assertEquals("Successfully sent 2 out of 3 messages", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The receiver is unregistered once all three reports are in.
        assertEquals(0, reportReceivers().size());
        OutboxTest.assertCounts(activity, "0", "2", "1", "3");
    }

    @Test
    public void resendFailedSendsTheFailedRows() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        AppRun.insert(AppRun.row("1", "FAILED"), AppRun.row("2", "SENT"));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_resend_failed, 0);
        AppRun.settle();
        assertEquals("1", AppRun.rows("SENDING").get(0).hash);
        assertEquals(1, AppRun.rows("SENT").size());
        // No SIM was chosen, so index 0 is used, which is subscription 11.
        assertEquals("+25470001", shadowOf(SmsManager.getSmsManagerForSubscriptionId(11))
                .getLastSentMultipartTextMessageParams().getDestinationAddress());
    }

    @Test
    public void withNothingToSendTheAppSaysSo() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        activity.primaryButton.performClick();
        AppRun.settle();
        // The dialog reads as "title: message", as AppRun.shown builds it.
        assertEquals("Send SMS: There is no PENDING SMS", AppRun.shown());
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_resend_failed));
        AppRun.settle();
        assertEquals("Send SMS: There is no FAILED SMS", AppRun.shown());
    }

    public static List<ShadowApplication.Wrapper> reportReceivers() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getRegisteredReceivers();
    }

    /**
     * The ordered broadcast hands resultCode to the receiver as its result code, and "code" names
     * the row's hash. Each call settles, so each report is handled before the next one is sent.
     */
    public static void report(String action, String code, int resultCode) {
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent(action).putExtra("code", code), null,
                null, null, resultCode, null, null);
        AppRun.settle();
    }
}
