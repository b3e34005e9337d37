package a0;

import com.gallatec.bulkmessenger.db.AppDB;

import framework.SqliteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/**
 * Stand-in for Room's SharedSQLiteStatement: one compiled statement for l(), handed out to one
 * user at a time, and a fresh one while it is in use.
 */
public abstract class t_2 {
    /** The database. */
    public AppDB a;

    /** Whether the shared statement is in use. */
    public AtomicBoolean b;

    /** The shared statement, compiled once. */
    public Lazy c;

    public abstract String l();

    public SqliteDatabase.Program acquire() {
        if (b.compareAndSet(false, true)) {
            return (SqliteDatabase.Program) c.getValue();
        }
        return a.compileStatement(l());
    }

    public void release(SqliteDatabase.Program statement) {
        if (statement == c.getValue()) {
            b.set(false);
        }
    }
}
