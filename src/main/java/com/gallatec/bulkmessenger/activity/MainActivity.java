package com.gallatec.bulkmessenger.activity;

import activity.ActivityHolder;
import main.ClickListener;
import main.DeleteListener;
import main.InsetsListener;
import main.OutboxObserver;
import main.SimSelectionListener;

import controller.SmsController;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.DarkModeDetector;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeBase;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialogBuilder;
import androidx.appcompat.app.AlertParams;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppCompatWindowCallback;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.PermissionResultRunnable;
import androidx.core.os.BuildCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.sms.Defaults;
import app.sms.OutboxViewModel;
import app.sms.SendSmsAction;

import com.gallatec.bulkmessenger.R;

import dialog.DialogUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.PermissionCompat;
import permissions.PermissionRequest;

import tasks.LoadByStatusTask;
import tasks.TaskRunner;

/**
 * Main screen. It sets the window to edge-to-edge, requests phone and SMS permissions, lists SIMs,
 * observes OutboxViewModel and installs the toolbar.
 */
public class MainActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    public Button primaryButton;

    public TextView pendingText;

    public TextView sentText;

    public TextView failedText;

    public TextView totalText;

    public TextView infoText;

    public Button secondaryButton;

    public Spinner simSpinner;

    public ActivityHolder controller;

    public PermissionRequest permissionRequester;

    @Override
    public final void onCreate(Bundle bundle) {
        boolean booleanValue;
        boolean booleanValue2;
        EdgeToEdgeImpl edgeToEdgeImpl;
        super.onCreate(bundle);
        Function1 detectDarkMode = DarkModeDetector.FROM_RESOURCES;
        SystemBarStyle systemBarStyle = new SystemBarStyle(0, 0, detectDarkMode);
        SystemBarStyle systemBarStyle2 = new SystemBarStyle(EdgeToEdge.DEFAULT_LIGHT_SCRIM, EdgeToEdge.DEFAULT_DARK_SCRIM, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        booleanValue = (Boolean) detectDarkMode.invoke(resources);
        Resources resources2 = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        booleanValue2 = (Boolean) detectDarkMode.invoke(resources2);
        edgeToEdgeImpl = EdgeToEdge.impl;
        // The implementation is chosen by SDK level: 29+, 26+, 23+, or older. Only the pre-23
        // branch stores its choice in EdgeToEdge.impl.
        if (edgeToEdgeImpl == null) {
            int i5 = Build.VERSION.SDK_INT;
            if (i5 >= 29) {
                edgeToEdgeImpl = new EdgeToEdgeApi29();
            } else if (i5 >= 26) {
                edgeToEdgeImpl = new EdgeToEdgeApi26();
            } else if (i5 >= 23) {
                edgeToEdgeImpl = new EdgeToEdgeApi23();
            } else {
                edgeToEdgeImpl = new EdgeToEdgeBase();
                EdgeToEdge.impl = edgeToEdgeImpl;
            }
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        edgeToEdgeImpl.setUp(systemBarStyle, systemBarStyle2, window, decorView, booleanValue, booleanValue2);
        setContentView(R.layout.activity_main);
        View findViewById = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_SMS",
                "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS"};
        // onRequestPermissionsResult reaches this holder through permissionRequester.callback and uses it
        // to continue SIM setup.
        ActivityHolder permissionCallback = new ActivityHolder();
        permissionCallback.activity = this;
        PermissionRequest requester = new PermissionRequest();
        requester.granted = new ArrayList<>();
        requester.activity = this;
        requester.permissions = permissions;
        requester.callback = permissionCallback;
        this.permissionRequester = requester;

        this.simSpinner = (Spinner) findViewById(R.id.sim_spinner);
        this.primaryButton = (Button) findViewById(R.id.send_button);
        this.secondaryButton = (Button) findViewById(R.id.fetch_button);
        this.pendingText = (TextView) findViewById(R.id.pending_count);
        this.sentText = (TextView) findViewById(R.id.sent_count);
        this.failedText = (TextView) findViewById(R.id.failed_count);
        this.totalText = (TextView) findViewById(R.id.total_count);
        this.infoText = (TextView) findViewById(R.id.info_text);
        // controller is a separate holder for this same activity, used by the menu actions.
        ActivityHolder activityHolder = new ActivityHolder();
        activityHolder.activity = this;
        controller = activityHolder;
        primaryButton.setOnClickListener(new ClickListener(this, 0));
        secondaryButton.setOnClickListener(new ClickListener(this, 1));
        // Ask for any permission not yet granted; with all of them granted, set up the SIM list right away
        PermissionRequest permissionRequester = this.permissionRequester;
        boolean missingPermission = false;
        for (String permission : permissionRequester.permissions) {
            // A non-zero result means the permission is not yet granted. One missing permission is
            // enough to trigger a request.
            if (PermissionCompat.checkSelf(permissionRequester.activity, permission) != 0) {
                missingPermission = true;
                break;
            }
        }
        if (missingPermission) {
            PermissionRequest.pending.add(permissionRequester);
            MainActivity activity = permissionRequester.activity;
            HashSet<Integer> skipped = new HashSet<>();
            String[] requested = permissionRequester.permissions;
            for (int index = 0; index < requested.length; index++) {
                // A null or empty permission name throws before any request is made.
                if (TextUtils.isEmpty(requested[index])) {
                    String message = "Permission request for permissions " + Arrays.toString(requested)
                            + " must not contain null or empty values";
                    throw new IllegalArgumentException(message);
                }
                // POST_NOTIFICATIONS is dropped whenever BuildCompat.isAtLeastT() returns false.
                if (!BuildCompat.isAtLeastT() && TextUtils.equals(requested[index], "android.permission.POST_NOTIFICATIONS")) {
                    skipped.add(index);
                }
            }
            int skippedCount = skipped.size();
            String[] filtered = skippedCount > 0 ? new String[requested.length - skippedCount] : requested;
            // Nothing is requested when every permission was skipped
            if (skippedCount == 0 || skippedCount != requested.length) {
                if (skippedCount > 0) {
                    int next = 0;
                    for (int index = 0; index < requested.length; index++) {
                        if (!skipped.contains(index)) {
                            filtered[next] = requested[index];
                            next++;
                        }
                    }
                }
                // On API 23+ the unfiltered requested array is sent. filtered reaches only the
                // pre-23 path.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                        activity.getClass();
                    }
                    // Request code 721 must match the check in onRequestPermissionsResult, or the
                    // answer is ignored.
                    ActivityCompat.requestPermissions(activity, requested, 721);
                } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new PermissionResultRunnable(filtered, 5, activity));
                }
            }
        } else {
            // With every permission already granted, no result callback arrives, so SIM setup has
            // to happen here.
            populateSimSpinner();
            // A centre id that is null or 3 characters or shorter counts as unset.
            if (DialogUtil.centreId == null || DialogUtil.centreId.length() <= 3) {
                DialogUtil.showSettings(this);
            }
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        ViewModelStore store = getViewModelStore();
        SavedStateViewModelFactory factory;
        // The ViewModel factory is created once and cached in g. It receives the intent extras
        // when an intent exists.
        if (this.g == null) {
            this.g = new SavedStateViewModelFactory(getApplication(), this, getIntent() != null ? getIntent().getExtras() : null);
        }
        factory = this.g;
        CreationExtras extras = getDefaultViewModelCreationExtras();
        OutboxViewModel viewModel = new ViewModelProvider(store, factory, extras).get(OutboxViewModel.class);
        OutboxObserver outboxObserver = new OutboxObserver(this, numberFormat);
        viewModel.outbox.observe(this, outboxObserver);
        setTitle("");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppCompatDelegateImpl delegate = getDelegate();
        if (delegate.j instanceof Activity) {
            delegate.B();
            ActionBar actionBar = delegate.o;
            // An action bar supplied by the window decor cannot coexist with the toolbar, so this
            // is a hard failure.
            if (actionBar instanceof WindowDecorActionBar) {
                String str = "This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.";
                throw new IllegalStateException(str);
            }
            // The previous action bar is released before the toolbar-backed one replaces it.
            delegate.p = null;
            if (actionBar != null) {
                actionBar.T();
            }
            delegate.o = null;
            if (toolbar != null) {
                Object obj = delegate.j;
                CharSequence title = obj instanceof Activity ? ((Activity) obj).getTitle() : delegate.q;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, title, delegate.m);
                delegate.o = toolbarActionBar;
                AppCompatWindowCallback windowCallbackWrapper = delegate.m;
                windowCallbackWrapper.b = toolbarActionBar.q;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.m.b = null;
            }
            delegate.b();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        boolean z = true;
        if (itemId == R.id.action_settings) {
            DialogUtil.showSettings(this);
        } else if (itemId == R.id.action_delete_pending) {
            // The two delete items differ only in the status string handed to DeleteListener: "PENDING"
            // here, "" below.
            DialogUtil.showConfirm(
                            this,
                            "You are about to delete messages stored on the app.",
                            "Delete SMS",
                            "Delete",
                            new DeleteListener("PENDING", 3, this),
                            "Cancel");
        } else if (itemId == R.id.action_delete_all) {
            DialogUtil.showConfirm(
                            this,
                            "You are about to delete messages stored on the app.",
                            "Delete SMS",
                            "Delete",
                            new DeleteListener("", 3, this),
                            "Cancel");
        } else if (itemId == R.id.action_resend_failed) {
            ActivityHolder activityHolder = controller;
            AlertDialog progressDialog = DialogUtil.showProgress(activityHolder.activity);
            // The progress dialog is created before the task starts and passed to SendSmsAction
            // with status "FAILED".
            SendSmsAction smsAction = new SendSmsAction(activityHolder, progressDialog, "FAILED", 0);
            TaskRunner taskRunner = new TaskRunner(new LoadByStatusTask("FAILED", smsAction));
            taskRunner.execute();
        } else if (itemId == R.id.action_change_sending) {
            ActivityHolder activityHolder2 = controller;
            AlertDialogBuilder builder = new AlertDialogBuilder(activityHolder2.activity);
            // status and labels must stay index-aligned, since the n-th label stands for the n-th
            // status.
            CharSequence[] status = new CharSequence[]{"PENDING", "SENT", "FAILED"};
            CharSequence[] labels = new CharSequence[]{"To PENDING", "To SENT", "To FAILED"};
            SmsController smsController = new SmsController(activityHolder2, status);
            AlertParams params = builder.params;
            params.k = labels;
            params.m = smsController;
            params.d = "Change SMS Marked As SENDING";
            params.h = "Cancel";
            builder.create().show();
        } else {
            z = super.onOptionsItemSelected(menuItem);
        }
        return z;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        ActivityHolder activityHolder;
        super.onRequestPermissionsResult(i, strArr, iArr);
        PermissionRequest permissionRequester = this.permissionRequester;
        permissionRequester.getClass();
        // Results for any other request code are ignored.
        if (i == 721) {
            if (iArr.length > 0) {
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    if (iArr[i2] >= 0) {
                        String[] strArr2 = permissionRequester.permissions;
                        if (i2 < strArr2.length) {
                            String str = strArr[i2];
                            ArrayList granted = permissionRequester.granted;
                            if (!granted.contains(str)) {
                                granted.add(str);
                            }
                        }
                    }
                }
                // SIM setup runs after any non-empty answer, whatever the grant values are.
                activityHolder = permissionRequester.callback;
                activityHolder.getClass();
                MainActivity mainActivity = activityHolder.activity;
                mainActivity.populateSimSpinner();
                if (DialogUtil.centreId == null || DialogUtil.centreId.length() <= 3) {
                    DialogUtil.showSettings(mainActivity);
                }
            } else {
                // An empty result leaves the SIM list unpopulated.
                activityHolder = permissionRequester.callback;
                activityHolder.getClass();
            }
        }
    }

    public final void populateSimSpinner() {
        List<String> simSlots = new ArrayList<>();
        int defaultsValue = Defaults.NONE;
        // Uses the Application context, so AppController.onCreate must already have run.
        Context context = AppController.getInstance().getApplicationContext();
        int simCount = 0;
        try {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            // Without READ_PHONE_STATE, simCount stays 0 and the spinner is left empty.
            boolean hasPhonePermission = PermissionCompat.checkSelf(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (hasPhonePermission) {
                List<SubscriptionInfo> subs = subscriptionManager.getActiveSubscriptionInfoList();
                simCount = subs.size();
            }
        } catch (Exception ignored) {
        }

        // Labels are 1-based. Two subscriptions give "SIM 1" and "SIM 2", so spinner position 0 is
        // SIM 1.
        for (int i = 1; i <= simCount; i++) {
            simSlots.add("SIM " + i);
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                simSlots
        );

        simSpinner.setAdapter(adapter);
        // The stored SIM stays chosen; otherwise the spinner's first selection resets it to SIM 1.
        if (DialogUtil.simIndex < simCount) {
            simSpinner.setSelection(DialogUtil.simIndex);
        }
        simSpinner.setOnItemSelectedListener(new SimSelectionListener());
    }
}
