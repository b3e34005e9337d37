package androidx.core.os;

import android.os.Build;

/** Stand-in for androidx.core's BuildCompat. */
public final class BuildCompat {
    /** Whether this is API 33 or later. */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
