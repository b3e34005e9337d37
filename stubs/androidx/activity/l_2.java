package androidx.activity;

/** Stand-in for androidx.activity's edge-to-edge defaults: the scrim colours and the cached implementation. */
public final class l_2 {
    /** Default light scrim, drawn behind dark navigation bar icons. */
    public static final int a = 0xE6FFFFFF;

    /** Default dark scrim, drawn behind light navigation bar icons. */
    public static final int b = 0x801B1B1B;

    /** The implementation chosen once, where the caller stores it. */
    public static q_2 c;
}
