package e;

import android.view.Window;

/** Stand-in for appcompat's window callback wrapper: the activity's callback and the action bar's menu callback. */
public final class t_2 {
    public final Window.Callback a;

    /** The action bar's menu callback. */
    public Object b;

    public t_2(Window.Callback callback) {
        this.a = callback;
    }
}
