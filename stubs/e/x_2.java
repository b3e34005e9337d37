package e;

import android.app.Activity;

/** Stand-in for appcompat's AppCompatDelegateImpl: the host, its window callback and its action bar. */
public final class x_2 {
    /** The host. */
    public Object j;

    /** The window callback wrapper. */
    public t_2 m;

    /** The action bar. */
    public Q.d_2 o;

    /** The menu inflater, dropped when the action bar changes. */
    public Object p;

    /** The title, for a host that is not an Activity. */
    public CharSequence q;

    public x_2(Activity activity) {
        this.j = activity;
        this.m = new t_2(activity);
    }

    /** Takes the window's own action bar when the theme gives one. */
    public void B() {
        if (o == null && ((Activity) j).getActionBar() != null) {
            o = new M_2();
        }
    }

    /** Rebuilds the options menu through the action bar's menu callback. */
    public void b() {
        if (m.b instanceof Runnable) {
            ((Runnable) m.b).run();
        }
    }
}
