package androidx.appcompat.app;

/** Stand-in for appcompat's WindowDecorActionBar: the action bar that the window decor gives. */
public final class WindowDecorActionBar extends ActionBar {
}
