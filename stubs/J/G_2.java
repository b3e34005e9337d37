package J;

import android.view.View;

import N0.A_2;

/** Stand-in for androidx.core's ViewCompat: sets a view's window insets listener. */
public final class G_2 {
    public static void u(View view, A_2 listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
