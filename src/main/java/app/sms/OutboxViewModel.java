/*
 * Builds a live query of every row in outbox_sms_table once, at construction, and exposes it as
 * outbox. The DAO comes from the AppDB singleton. The query's table names are checked against the
 * database's invalidation tracker and wrapped in a LiveQueryTracker. That tracker feeds a
 * MediatorLiveData through a ValueSetter bound to a MainThreadExecutor.
 */
package app.sms;

import async.MainThreadExecutor;
import batch.TaskWrapper;
import collect.SafeMap;
import app.outbox.OutboxDao;
import app.outbox.OutboxSmsQuery;
import room.InvalidationTracker;
import room.LiveQueryTracker;
import room.SqlStatement;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SetterObserver;
import androidx.lifecycle.ValueSetter;
import androidx.lifecycle.ViewModel;

import com.gallatec.bulkmessenger.db.AppDB;
import com.gallatec.bulkmessenger.db.AppDB_Impl;

import java.util.Locale;
import java.util.Map;

public class OutboxViewModel extends ViewModel {

    public final MediatorLiveData outbox;

    public OutboxViewModel() {
        final OutboxDao outboxDao = AppDB.getInstance().getOutboxDao();
        final SqlStatement _statement = SqlStatement.acquire("SELECT * FROM outbox_sms_table", 0);
        final AppDB database = ((AppDB_Impl) outboxDao.database);
        final String[] _tableNames = {"outbox_sms_table"};
        final OutboxSmsQuery _observer = new OutboxSmsQuery(outboxDao, _statement);

        // every observed table must be known to the invalidation tracker
        final InvalidationTracker tracker = database.tracker;
        final String[] tableNames = tracker.resolveViews(_tableNames);
        for (final String tableName : tableNames) {
            final Map tableIdLookup = tracker.tableIdLookup;
            final String lowerCase = tableName.toLowerCase(Locale.US);
            if (!tableIdLookup.containsKey(lowerCase)) {
                throw new IllegalArgumentException(("There is no table with name " + tableName).toString());
            }
        }

        final TaskWrapper container = tracker.invalidationLiveDataContainer;
        // Takes the resolved names rather than the raw array, so the tracker watches exactly the
        // tables that passed the check above.
        final LiveQueryTracker rawQuery = new LiveQueryTracker((AppDB_Impl) container.value, container, _observer, tableNames);

        final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
        final MediatorLiveData liveData = new MediatorLiveData();
        final SafeMap sources = liveData.l = new SafeMap();
        final ValueSetter setter = new ValueSetter(liveData, mainThreadExecutor);
        final SetterObserver observer = new SetterObserver(setter);
        final MediatorLiveData.Source source = new MediatorLiveData.Source(rawQuery, observer);
        // putIfAbsent keeps one source per query. Adding the same query again with a different
        // observer is rejected below instead of replacing the first source.
        final MediatorLiveData.Source existing = (MediatorLiveData.Source) sources.putIfAbsent(rawQuery, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }

        // Only a newly added source is subscribed here, and only while liveData.c is above zero.
        // Otherwise the query is not observed at this point.
        if (existing == null && liveData.c > 0) {
            rawQuery.observeForever(source);
        }
        this.outbox = liveData;
    }
}
