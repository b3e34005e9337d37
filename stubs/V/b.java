package V;

/** Stand-in for androidx.lifecycle's CreationExtras; the factory here needs none. */
public class b {
}
