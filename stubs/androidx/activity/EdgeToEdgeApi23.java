package androidx.activity;

import android.view.View;

/** Stand-in for androidx.activity's edge-to-edge on API 23: the status bar gets dark icons in light mode. */
public class EdgeToEdgeApi23 extends EdgeToEdgeBase {
    @Override
    public int statusBarColor(SystemBarStyle style, boolean dark) {
        return style.scrim(dark);
    }

    @Override
    public int iconFlags(boolean statusBarIsDark, boolean navigationBarIsDark) {
        return statusBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
}
