package o1;

/** Stand-in for Kotlin's Function1. */
public interface l_2 {
    Object c(Object value);
}
