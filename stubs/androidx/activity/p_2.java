package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx.activity's edge-to-edge on API 29 and later: transparent bars, with the
 * system keeping the navigation bar readable.
 */
public class p_2 extends o_2 {
    @Override
    public void a(D_2 statusBarStyle, D_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.a(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }

    @Override
    public int navigationBarColor(D_2 style, boolean dark) {
        return Color.TRANSPARENT;
    }
}
