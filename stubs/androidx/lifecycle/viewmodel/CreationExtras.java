package androidx.lifecycle.viewmodel;

/** Stand-in for androidx.lifecycle's CreationExtras; the factory here needs none. */
public class CreationExtras {
}
