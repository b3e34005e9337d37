package e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for appcompat's AppCompatActivity: its ViewModel store, factory and delegate. */
public class h_2 extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /** The ViewModel factory, created once by the subclass. */
    public SavedStateViewModelFactory g;

    public ViewModelStore store;

    public x_2 delegate;

    public ViewModelStore getViewModelStore() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return new CreationExtras();
    }

    public x_2 i() {
        if (delegate == null) {
            delegate = new x_2(this);
        }
        return delegate;
    }
}
