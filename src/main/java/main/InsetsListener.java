package main;

import android.view.View;
import android.view.WindowInsets;

/** Pads the main view by the system bars, so that its content stays clear of them. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
