package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.activity's edge-to-edge on API 29 and later: transparent bars, with the
 * system keeping the navigation bar readable.
 */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi26 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        // Always on; androidx.activity enforces it only for auto styles.
        window.setNavigationBarContrastEnforced(true);
    }

    @Override
    public int navigationBarColor(SystemBarStyle style, boolean dark) {
        return Color.TRANSPARENT;
    }
}
