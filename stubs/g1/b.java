package g1;

import java.util.function.Supplier;

/** Stand-in for Kotlin's synchronized lazy: computes its value once, on first use. */
public final class b {
    public final Supplier<Object> initializer;
    public Object value;
    public boolean computed;

    public b(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!computed) {
            value = initializer.get();
            computed = true;
        }
        return value;
    }
}
