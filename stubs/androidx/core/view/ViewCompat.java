package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat: sets a view's window insets listener. */
public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
