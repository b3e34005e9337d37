package androidx.activity;

import android.view.View;
import android.view.Window;

/** Stand-in for androidx.activity's edge-to-edge implementation base. */
public abstract class q_2 {
    public abstract void a(D_2 statusBarStyle, D_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);
}
