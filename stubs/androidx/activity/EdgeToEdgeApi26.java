package androidx.activity;

import android.view.View;

/** Stand-in for androidx.activity's edge-to-edge on API 26: the navigation bar gets dark icons too. */
public class EdgeToEdgeApi26 extends EdgeToEdgeApi23 {
    @Override
    public int navigationBarColor(SystemBarStyle style, boolean dark) {
        return style.scrim(dark);
    }

    @Override
    public int iconFlags(boolean statusBarIsDark, boolean navigationBarIsDark) {
        return super.iconFlags(statusBarIsDark, navigationBarIsDark)
                | (navigationBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
