package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;

import app.outbox.OutboxDao;
import app.outbox.OutboxSms;

import com.gallatec.bulkmessenger.activity.MainActivity;
import com.gallatec.bulkmessenger.db.AppDB;

import dialog.DialogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import tasks.TaskRunner;

/** Starts the app as the host does, on a phone with two SIMs, and waits for its tasks. */
public final class AppRun {
    /**
     * The order must match the request the app makes, which StartTest compares item by item.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS};

    /** Starts with the centre id stored in the preferences, or none when null. */
    public static MainActivity start(boolean granted, String centreId) {
        Application app = RuntimeEnvironment.getApplication();
        // Static fields keep their values between tests, so they are reset before each start.
        DialogUtil.centreId = null;
        DialogUtil.BATCH_LIMIT = 30;
        // A null value removes the key, so the app starts with no centre id. commit finishes
        // before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("centre_id", centreId).commit();
        // Runs the application's start again so it reads the preferences just written.
        app.onCreate();
        if (granted) {
            // Granted before the activity starts, so no permission request is made. Otherwise the
            // activity asks.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        // SIM 1 is subscription 11 in slot 0, and SIM 2 is subscription 12 in slot 1. The tests
        // check these ids.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).buildSubscriptionInfo());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    public static OutboxSms row(String hash, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hash", hash);
        map.put("message", "Message " + hash);
        // Hash "2" gives "+25470002" and "Message 2".
        map.put("address", "+2547000" + hash);
        OutboxSms sms = new OutboxSms(map);
        sms.status = status;
        return sms;
    }

    public static OutboxDao dao() {
        return AppDB.getInstance().getOutboxDao();
    }

    public static void insert(OutboxSms... rows) {
        dao().insert(Arrays.asList(rows));
        settle();
    }

    public static List<OutboxSms> rows(String status) {
        return dao().getByStatus(status);
    }

    /** The message of the dialog on top, and its title. */
    public static String shown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** Runs the background tasks and the main thread's messages until both are done. */
    public static void settle() {
        // Each round lets work passed between the executor and the main thread move one step on.
        // Chains of more than five hand-offs are not awaited.
        for (int round = 0; round < 5; round++) {
            try {
                // get returns once the executor reaches this empty task; on a single-thread
                // executor, that is after every earlier task.
                TaskRunner.EXECUTOR.submit(() -> { }).get();
            } catch (Exception e) {
                // Turns an interruption or a failed task into a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
