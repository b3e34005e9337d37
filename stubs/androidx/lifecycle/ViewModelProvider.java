package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's ViewModelProvider: gets a ViewModel from the store or has the factory create it. */
public final class ViewModelProvider {
    public final Y_2 store;
    public final P_2 factory;
    public final V.b extras;

    public ViewModelProvider(Y_2 store, P_2 factory, V.b extras) {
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
