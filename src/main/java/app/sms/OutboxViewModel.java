package app.sms;

import async.MainThreadExecutor;
import batch.TaskWrapper;
import collect.SafeMap;
import app.outbox.OutboxDao;
import app.outbox.OutboxSmsQuery;
import room.InvalidationTracker;
import room.LiveQueryTracker;
import room.SqlStatement;

import androidx.lifecycle.A_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import com.gallatec.bulkmessenger.db.AppDB;
import com.gallatec.bulkmessenger.db.AppDB_Impl;

import java.util.Locale;
import java.util.Map;

public class OutboxViewModel extends ViewModel {

    public final A_2 outbox;

    /**
     * Throws IllegalArgumentException if the tracker does not know outbox_sms_table.
     */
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
            // Locale.US keeps lowercasing independent of the device locale. Under a Turkish
            // locale, "I" would lowercase to a dotless i and miss the lookup.
            final String lowerCase = tableName.toLowerCase(Locale.US);
            if (!tableIdLookup.containsKey(lowerCase)) {
                throw new IllegalArgumentException(("There is no table with name " + tableName).toString());
            }
        }

        final TaskWrapper container = tracker.invalidationLiveDataContainer;
        final LiveQueryTracker rawQuery = new LiveQueryTracker((AppDB_Impl) container.value, container, _observer, tableNames);

        final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
        final A_2 liveData = new A_2();
        final SafeMap sources = liveData.l = new SafeMap();
        final S_2 mapper = new S_2(liveData, mainThreadExecutor);
        final T_2 observer = new T_2(mapper);
        final z_2 source = new z_2(rawQuery, observer);
        // Adding the same query twice is accepted only when it carries the same observer; a
        // different observer is rejected.
        final z_2 existing = (z_2) sources.putIfAbsent(rawQuery, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }

        // Only a newly added source is started here, and only when c is positive.
        if (existing == null && liveData.c > 0) {
            rawQuery.e(source);
        }
        this.outbox = liveData;
    }
}
