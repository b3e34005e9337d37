package J;

import android.view.View;

import main.InsetsListener;

/** Stand-in for androidx.core's ViewCompat: sets a view's window insets listener. */
public final class G_2 {
    public static void u(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
