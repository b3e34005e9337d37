package permissions;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx.core's ContextCompat.checkSelfPermission: 0 when granted. */
public final class PermissionCompat {
    public static int checkSelf(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
