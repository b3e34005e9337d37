package androidx.activity;

/** Stand-in for androidx.activity's edge-to-edge defaults: the scrim colours and the cached implementation. */
public final class EdgeToEdge {
    /** Default light scrim, drawn behind dark navigation bar icons. */
    public static final int DEFAULT_LIGHT_SCRIM = 0xE6FFFFFF;

    /** Default dark scrim, drawn behind light navigation bar icons. */
    public static final int DEFAULT_DARK_SCRIM = 0x801B1B1B;

    /** The implementation chosen once, where the caller stores it. */
    public static EdgeToEdgeImpl impl;
}
