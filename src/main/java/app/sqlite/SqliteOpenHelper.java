/*
 * Closeable source of a writable database, with a switch for write-ahead logging.
 */
package app.sqlite;

import framework.SqliteDatabase;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteDatabase getWritableDatabase();
}
