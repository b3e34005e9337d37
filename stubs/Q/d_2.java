package Q;

/** Stand-in for appcompat's ActionBar base. */
public abstract class d_2 {
    /** Called when another action bar replaces this one; nothing to release here. */
    public void T() {
    }
}
