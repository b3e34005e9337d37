package com.gallatec.bulkmessenger.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.outbox.OutboxDao;
import app.sqlite.SqliteOpenHelper;
import app.sqlite.SqliteQuery;

import com.gallatec.bulkmessenger.activity.AppController;

import framework.SqliteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfig;
import room.InvalidationTracker;

/**
 * The app's database: one per running AppController, opened through the helper that AppDB_Impl
 * creates.
 */
public abstract class AppDB {
    public static AppDB instance;

    public InvalidationTracker tracker;

    public SqliteOpenHelper helper;

    public Object context;

    /**
     * Synchronized so that two threads cannot both build an instance for the same controller.
     */
    public static synchronized AppDB getInstance() {
        AppController context = AppController.getInstance();
        // A different AppController gets a new database. The old instance is replaced, not closed.
        if (instance == null || instance.context != context) {
            AppDB_Impl database = new AppDB_Impl();
            database.context = context;
            // The tracker is set before the helper, so every DAO write has a tracker to notify.
            database.tracker = database.createInvalidationTracker();
            database.helper = database.createOpenHelper(new DatabaseConfig(context));
            instance = database;
        }
        return instance;
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SqliteOpenHelper createOpenHelper(DatabaseConfig config);

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract Map getRequiredTypeConverters();

    public abstract OutboxDao getOutboxDao();

    /** The writable database. */
    public SqliteDatabase getDatabase() {
        // Every read and write goes through this writable handle.
        return helper.getWritableDatabase();
    }

    /** Runs a query. */
    public Cursor query(SqliteQuery query, CancellationSignal cancellationSignal) {
        return getDatabase().query(query, cancellationSignal);
    }

    public SqliteDatabase.Program compileStatement(String sql) {
        return getDatabase().compileStatement(sql);
    }
}
