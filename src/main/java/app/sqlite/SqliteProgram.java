/*
 * Closeable target for binding null, string, double, long or blob values by index; bindString
 * takes the value before the index.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindNull(int index) ;
    void bindString(String value, int index) ;
    void bindDouble(int index, double value) ;
    void bindLong(int index, long value) ;
    void bindBlob(int index, byte[] bytes) ;
}
