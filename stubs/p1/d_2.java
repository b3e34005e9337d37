package p1;

/** Stand-in for Kotlin's intrinsics: the null check on a value the caller names. */
public final class d_2 {
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
