package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for androidx.activity's edge-to-edge before API 23: draws behind the system bars, which
 * keep light icons, so both get their dark scrim.
 */
public class EdgeToEdgeBase extends EdgeToEdgeImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | iconFlags(statusBarIsDark, navigationBarIsDark));
        window.setStatusBarColor(statusBarColor(statusBarStyle, statusBarIsDark));
        window.setNavigationBarColor(navigationBarColor(navigationBarStyle, navigationBarIsDark));
    }

    public int statusBarColor(SystemBarStyle style, boolean dark) {
        return style.darkScrim;
    }

    public int navigationBarColor(SystemBarStyle style, boolean dark) {
        return style.darkScrim;
    }

    public int iconFlags(boolean statusBarIsDark, boolean navigationBarIsDark) {
        return 0;
    }
}
