package Q;

import android.database.Cursor;

/** Stand-in for appcompat's ActionBar base, with Room's column lookup beside it. */
public abstract class d_2 {
    /** Called when another action bar replaces this one; nothing to release here. */
    public void T() {
    }

    /** The index of a column, or IllegalArgumentException when the cursor has none by that name. */
    public static int C(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
