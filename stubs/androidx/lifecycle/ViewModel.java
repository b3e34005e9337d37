package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's ViewModel base. */
public abstract class ViewModel {
}
