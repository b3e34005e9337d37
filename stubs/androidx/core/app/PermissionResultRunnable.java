package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Stand-in for androidx.core's pre-API-23 permission answer: the permissions are granted at
 * install there, so it reports each one's state to the activity under request code 721.
 */
public final class PermissionResultRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;

    /** kind is the task number that the caller's switch used; this stand-in has one task. */
    public PermissionResultRunnable(String[] permissions, int kind, Activity activity) {
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        for (int index = 0; index < permissions.length; index++) {
            grantResults[index] = activity.checkPermission(permissions[index], Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }
        ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(721, permissions, grantResults);
    }
}
