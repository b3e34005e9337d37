package M;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.P_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Y_2;

import com.gallatec.bulkmessenger.db.AppDB;

import java.util.List;

import results.ResultCallback;

/**
 * Two uses. With a store and factory it gets or creates a ViewModel. With a status and an action
 * it is a task: it loads the rows with that status and hands them to the action on the main
 * thread.
 */
public final class h_2 implements Runnable {
    public Y_2 store;
    public P_2 factory;
    public V.b extras;
    public String status;
    public ResultCallback action;

    public h_2(Y_2 store, P_2 factory, V.b extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public h_2(String status, ResultCallback action) {
        this.status = status;
        this.action = action;
    }

    /** The store's ViewModel of this class, created by the factory the first time. */
    public ViewModel n(Class modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.map.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.create(modelClass);
            store.map.put(key, viewModel);
        }
        return viewModel;
    }

    @Override
    public void run() {
        List rows = AppDB.getInstance().getOutboxDao().getByStatus(status);
        new Handler(Looper.getMainLooper()).post(() -> action.accept(rows));
    }
}
