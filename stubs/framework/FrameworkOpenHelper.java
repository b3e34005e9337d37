package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.sqlite.SqliteOpenHelper;

import batch.SendBatch;

import callback.OpenCallback;

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: Android's SQLiteOpenHelper, with the schema from the OpenCallback. */
public final class FrameworkOpenHelper implements SqliteOpenHelper {
    public final SQLiteOpenHelper helper;
    public SqliteDatabase database;

    public FrameworkOpenHelper(Context context, String name, SendBatch config) {
        final OpenCallback callback = (OpenCallback) config.results;
        this.helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new SqliteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new SqliteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public synchronized SqliteDatabase getWritableDatabase() {
        if (database == null) {
            database = new SqliteDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    @Override
    public void close() {
        helper.close();
    }
}
