package com.gallatec.bulkmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Insets;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toolbar;

import com.gallatec.bulkmessenger.activity.MainActivity;

import dialog.DialogUtil;

import launch.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start and the permission request. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startLoadsPreferencesAndShowsTheScreenEdgeToEdge() {
        // Written before start so the app reads them while starting. commit is synchronous, so
        // nothing is still pending when start runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("send_sim_index", 1).putBoolean("service_on", true).putInt("batch_size", 5).commit();
        MainActivity activity = AppRun.start(true, "CENTRE07");

        assertEquals("CENTRE07", DialogUtil.centreId);
        assertEquals(1, DialogUtil.simIndex);
        assertTrue(DialogUtil.serviceOn);
        // The stored batch size of 5 replaces the 30 that AppRun.start sets.
        assertEquals(5, DialogUtil.BATCH_LIMIT);
        // With a centre id set, no settings dialog opens at start.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        View decor = activity.getWindow().getDecorView();
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // A status bar colour of 0 means the bar is transparent.
        assertEquals(0, activity.getWindow().getStatusBarColor());
        View main = activity.findViewById(R.id.main);
        // Insets of 24 at the top and 48 at the bottom must turn into the padding of the main
        // view.
        main.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, main.getPaddingTop());
        assertEquals(48, main.getPaddingBottom());

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(5, menu.size());
        assertEquals("SIM 1", activity.simSpinner.getItemAtPosition(0));
        assertEquals("SIM 2", activity.simSpinner.getItemAtPosition(1));
        assertEquals("0", activity.totalText.getText().toString());
        assertEquals("SEND SMS", activity.primaryButton.getText().toString());
        assertEquals("FETCH SMS", activity.secondaryButton.getText().toString());

        menu.performIdentifierAction(R.id.action_settings, 0);
        assertEquals("Settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void settingsOpenAtStartWhileTheCentreIdIsUnset() {
        // "ABC" still opens the settings, unlike "CENTRE07".
        AppRun.start(true, "ABC");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Settings", shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void missingPermissionsAreRequestedAndTheAnswerFillsTheSimList() {
        MainActivity activity = AppRun.start(false, null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The app asks for all four permissions at once, under code 721.
        assertEquals(721, request.requestCode);
        assertArrayEquals(AppRun.PERMISSIONS, request.requestedPermissions);
        assertEquals(0, activity.simSpinner.getCount());
        // Settings stay closed while the permission request is open.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // Granted in the shadow first so the SIM lookup that follows the answer succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppRun.PERMISSIONS);
        activity.onRequestPermissionsResult(720, AppRun.PERMISSIONS, new int[] {0, 0, 0, 0});
        // An answer with another request code, or with no results, leaves the SIM list empty.
        activity.onRequestPermissionsResult(721, AppRun.PERMISSIONS, new int[0]);
        assertEquals(0, activity.simSpinner.getCount());

        // 0 is PERMISSION_GRANTED for all four; with no centre id, settings open afterwards.
        activity.onRequestPermissionsResult(721, AppRun.PERMISSIONS, new int[] {0, 0, 0, 0});
        AppRun.settle();
        assertEquals(2, activity.simSpinner.getCount());
        assertEquals("SIM 2", activity.simSpinner.getItemAtPosition(1));
        assertEquals("Settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
