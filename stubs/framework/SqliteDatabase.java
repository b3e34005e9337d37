package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;

import app.sqlite.SqliteProgram;
import app.sqlite.SqliteQuery;

/** Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: Android's SQLiteDatabase behind the app's query and program types. */
public final class SqliteDatabase {
    public final SQLiteDatabase db;

    public SqliteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /** Runs the query with its parameters bound. */
    public Cursor query(SqliteQuery query, CancellationSignal cancellationSignal) {
        return db.rawQueryWithFactory((database, driver, editTable, sqliteQuery) -> {
            query.bindTo(new Program(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), new String[0], null, cancellationSignal);
    }

    public Program compileStatement(String sql) {
        return new Program(db.compileStatement(sql));
    }

    /** A compiled statement or query, bound through the app's SqliteProgram. */
    public static final class Program implements SqliteProgram {
        public final android.database.sqlite.SQLiteProgram program;

        public Program(android.database.sqlite.SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public void bindNull(int index) {
            program.bindNull(index);
        }

        @Override
        public void bindString(String value, int index) {
            program.bindString(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            program.bindDouble(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            program.bindLong(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] bytes) {
            program.bindBlob(index, bytes);
        }

        public long executeInsert() {
            return ((SQLiteStatement) program).executeInsert();
        }

        public int executeUpdateDelete() {
            return ((SQLiteStatement) program).executeUpdateDelete();
        }

        @Override
        public void close() {
            program.close();
        }
    }
}
