package room;

import com.gallatec.bulkmessenger.db.AppDB;

import framework.SqliteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

/**
 * Stand-in for Room's SharedSQLiteStatement: one compiled statement for createQuery(), handed out
 * to one user at a time, and a fresh one while it is in use.
 */
public abstract class SharedSQLiteStatement {
    /** The database. */
    public AppDB database;

    /** Whether the shared statement is in use. */
    public AtomicBoolean lock;

    /** The shared statement, compiled once. */
    public Lazy stmt;

    public abstract String createQuery();

    public SqliteDatabase.Program acquire() {
        if (lock.compareAndSet(false, true)) {
            return (SqliteDatabase.Program) stmt.getValue();
        }
        return database.compileStatement(createQuery());
    }

    public void release(SqliteDatabase.Program statement) {
        if (statement == stmt.getValue()) {
            lock.set(false);
        }
    }
}
