package androidx.appcompat.app;

/** Stand-in for appcompat's ActionBar base. */
public abstract class ActionBar {
    /** Called when another action bar replaces this one; nothing to release here. */
    public void T() {
    }
}
