package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx.lifecycle's ViewModelStore: the ViewModels of one owner, by key. */
public final class ViewModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();
}
