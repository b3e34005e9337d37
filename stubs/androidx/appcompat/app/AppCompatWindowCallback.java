package androidx.appcompat.app;

import android.view.Window;

/** Stand-in for appcompat's window callback wrapper: the activity's callback and the action bar's menu callback. */
public final class AppCompatWindowCallback {
    public final Window.Callback wrapped;

    /** The action bar's menu callback. */
    public Object b;

    public AppCompatWindowCallback(Window.Callback callback) {
        this.wrapped = callback;
    }
}
