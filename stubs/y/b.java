package y;

import android.app.Activity;

/** Stand-in for androidx.core's ActivityCompat: asks the system for permissions. */
public final class b {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
