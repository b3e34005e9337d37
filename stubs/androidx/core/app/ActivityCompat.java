package androidx.core.app;

import android.app.Activity;

/** Stand-in for androidx.core's ActivityCompat: asks the system for permissions. */
public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Receives the answer to a permission request. */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Checks a request code before a request; nothing calls into it. */
    public interface RequestPermissionsRequestCodeValidator {
    }
}
