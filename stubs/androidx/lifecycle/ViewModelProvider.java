package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for androidx.lifecycle's ViewModelProvider: gets a ViewModel from the store or has the factory create it. */
public final class ViewModelProvider {
    public final ViewModelStore store;
    public final SavedStateViewModelFactory factory;
    public final CreationExtras extras;

    public ViewModelProvider(ViewModelStore store, SavedStateViewModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    /** The store's ViewModel of this class, created by the factory the first time. */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.map.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.create(modelClass);
            store.map.put(key, viewModel);
        }
        return modelClass.cast(viewModel);
    }
}
