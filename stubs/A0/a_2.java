package A0;

import android.os.Build;

/** Stand-in for androidx.core's BuildCompat. */
public final class a_2 {
    /** Whether this is API 33 or later. */
    public static boolean X() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
