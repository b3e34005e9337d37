package collect;

import java.util.LinkedHashMap;

/** Stand-in for androidx.arch's SafeIterableMap: the live data's sources, in the order they came. */
public final class SafeMap extends LinkedHashMap<Object, Object> {
}
