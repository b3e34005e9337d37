package e;

/** Stand-in for appcompat's WindowDecorActionBar: the action bar that the window decor gives. */
public final class M_2 extends Q.d_2 {
}
