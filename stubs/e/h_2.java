package e;

import android.app.Activity;

import androidx.lifecycle.P_2;
import androidx.lifecycle.Y_2;

/** Stand-in for appcompat's AppCompatActivity: its ViewModel store, factory and delegate. */
public class h_2 extends Activity implements y.c_2 {
    /** The ViewModel factory, created once by the subclass. */
    public P_2 g;

    public Y_2 store;

    public x_2 delegate;

    public Y_2 c() {
        if (store == null) {
            store = new Y_2();
        }
        return store;
    }

    public V.b a() {
        return new V.b();
    }

    public x_2 i() {
        if (delegate == null) {
            delegate = new x_2(this);
        }
        return delegate;
    }
}
