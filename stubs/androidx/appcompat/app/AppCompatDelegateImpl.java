package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for appcompat's AppCompatDelegateImpl: the host, its window callback and its action bar. */
public final class AppCompatDelegateImpl {
    /** The host. */
    public Object j;

    /** The window callback wrapper. */
    public AppCompatWindowCallback m;

    /** The action bar. */
    public ActionBar o;

    /** The menu inflater, dropped when the action bar changes. */
    public Object p;

    /** The title, for a host that is not an Activity. */
    public CharSequence q;

    public AppCompatDelegateImpl(Activity activity) {
        this.j = activity;
        this.m = new AppCompatWindowCallback(activity);
    }

    /** Takes the window's own action bar when the theme gives one. */
    public void B() {
        if (o == null && ((Activity) j).getActionBar() != null) {
            o = new WindowDecorActionBar();
        }
    }

    /** Rebuilds the options menu through the action bar's menu callback. */
    public void b() {
        if (m.b instanceof Runnable) {
            ((Runnable) m.b).run();
        }
    }
}
