package room;

import android.database.Cursor;

/** Stand-in for Room's CursorUtil: the column lookup. */
public final class CursorUtil {
    /** The index of a column, or IllegalArgumentException when the cursor has none by that name. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
