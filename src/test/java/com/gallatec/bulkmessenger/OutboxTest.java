package com.gallatec.bulkmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.outbox.OutboxSms;

import com.gallatec.bulkmessenger.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import launch.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The counts follow every write, and the storage rules under them. */
@RunWith(RobolectricTestRunner.class)
public class OutboxTest {
    /**
     * The four counts are read from the views in the order pending, sent, failed, total.
     */
    @Test
    public void countsFollowInsertUpdateAndDelete() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        AppRun.insert(AppRun.row("1", "PENDING"), AppRun.row("2", "PENDING"), AppRun.row("3", "SENT"),
                AppRun.row("4", "FAILED"));
        // Two PENDING rows, one SENT and one FAILED make a total of 4.
        assertCounts(activity, "2", "1", "1", "4");

        List<OutboxSms> pending = AppRun.rows("PENDING");
        pending.get(0).status = "SENT";
        // subList(0, 1) passes only the edited row, so the second PENDING row keeps its status.
        AppRun.dao().update(pending.subList(0, 1));
        AppRun.settle();
        assertCounts(activity, "1", "2", "1", "4");

        // Removing the one FAILED row drops the total from 4 to 3.
        AppRun.dao().deleteByStatus("FAILED");
        AppRun.settle();
        assertCounts(activity, "1", "2", "0", "3");
    }

    @Test
    public void oneRowPerHashAndNullColumnsReadBackAsNull() {
        AppRun.start(true, "CENTRE01");
        AppRun.insert(AppRun.row("1", "PENDING"));
        OutboxSms again = AppRun.row("1", "PENDING");
        again.message = "Other text";
        OutboxSms bare = new OutboxSms();
        bare.hash = "2";
        // Only one row is stored: "again" repeats hash "1", which is already stored, so it is left
        // out and the first text stays.
        assertEquals(1, AppRun.dao().insert(Arrays.asList(again, bare)));

        List<OutboxSms> pending = AppRun.rows("PENDING");
        assertEquals(2, pending.size());
        assertEquals("Message 1", pending.get(0).message);
        // The row built with only a hash reads back null in every other column.
        assertNull(pending.get(1).message);
        assertNull(pending.get(1).address);
        assertNull(pending.get(1).entryDate);
        assertNull(pending.get(1).updateDate);
    }

    public static void assertCounts(MainActivity activity, String pending, String sent, String failed, String total) {
        assertEquals(pending, activity.pendingText.getText().toString());
        assertEquals(sent, activity.sentText.getText().toString());
        assertEquals(failed, activity.failedText.getText().toString());
        assertEquals(total, activity.totalText.getText().toString());
    }
}
