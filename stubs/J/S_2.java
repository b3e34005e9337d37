package J;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's ViewCompat statics. */
public final class S_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
