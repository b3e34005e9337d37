package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

/** Stand-in for androidx.lifecycle's SavedStateViewModelFactory: creates a ViewModel through its no-argument constructor. */
public final class SavedStateViewModelFactory {
    public final Application application;
    public final Object owner;
    public final Bundle defaultArgs;

    public SavedStateViewModelFactory(Application application, Object owner, Bundle defaultArgs) {
        this.application = application;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    public ViewModel create(Class modelClass) {
        try {
            return (ViewModel) modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
