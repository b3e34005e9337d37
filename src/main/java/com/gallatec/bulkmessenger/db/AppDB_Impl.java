/*
 * Concrete database for the SMS outbox. It declares a single tracked table, opens the file
 * bulksmsdb through a framework helper, and declares no auto-migrations. It also hands out one
 * shared OutboxDao. OutboxViewModel depends on outbox_sms_table being a tracked name, because it
 * rejects any table the tracker does not know.
 */
package com.gallatec.bulkmessenger.db;

import batch.SendBatch;
import callback.OpenCallback;
import app.outbox.OutboxDao;
import room.DatabaseConfig;
import room.InvalidationTracker;
import app.sqlite.SqliteOpenHelper;
import framework.FrameworkOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDB_Impl extends AppDB {
    public volatile OutboxDao _outboxDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // With no shadow tables and no views, outbox_sms_table is the only name the tracker knows.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "outbox_sms_table");
    }

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfig config) {
        OpenCallback _openCallback = new OpenCallback(22, this);
        SendBatch _config = new SendBatch();
        _config.count = 1;
        // The helper's config carries the DatabaseConfig in holder and the open callback in
        // results.
        _config.holder = config;
        _config.results = _openCallback;
        Context _context = (Context) config.context;
        return new FrameworkOpenHelper(_context, "bulksmsdb", _config);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations or migration specs are declared.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // OutboxDao is listed with an empty list, so it needs no type converters.
        _typeConvertersMap.put(OutboxDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final OutboxDao getOutboxDao() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO.
        // The second check inside the lock stops two threads from each creating one.
        if (_outboxDao != null) {
            return _outboxDao;
        } else {
            synchronized (this) {
                if(_outboxDao == null) {
                    _outboxDao = new OutboxDao(this);
                }
                return _outboxDao;
            }
        }
    }
}
