package androidx.appcompat.app;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for appcompat's AppCompatActivity: its ViewModel store, factory and delegate. */
public class AppCompatActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /** The ViewModel factory, created once by the subclass. */
    public SavedStateViewModelFactory g;

    public ViewModelStore store;

    public AppCompatDelegateImpl delegate;

    public ViewModelStore getViewModelStore() {
        if (store == null) {
            store = new ViewModelStore();
        }
        return store;
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return new CreationExtras();
    }

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }
}
