package app.outbox;

import com.gallatec.bulkmessenger.db.AppDB;
import com.gallatec.bulkmessenger.db.AppDB_Impl;

import framework.SqliteDatabase;

import java.util.List;

import room.SqlStatement;

/** Reads and writes outbox_sms_table; every write re-runs the live queries on it. */
public final class OutboxDao {
    public final AppDB database;
    public final OutboxSmsUpsertAdapter insertAdapter;
    public final OutboxSmsUpsertAdapter updateAdapter;
    public final OutboxSmsUpsertAdapter deleteAllAdapter;
    public final OutboxSmsUpsertAdapter deleteByStatusAdapter;

    public OutboxDao(AppDB_Impl database) {
        this.database = database;
        // The mode number picks each adapter's statement; writeEach treats mode 0 as an insert and
        // every other mode as an update or delete.
        this.insertAdapter = new OutboxSmsUpsertAdapter(database, 0);
        this.updateAdapter = new OutboxSmsUpsertAdapter(database, 1);
        this.deleteAllAdapter = new OutboxSmsUpsertAdapter(database, 2);
        this.deleteByStatusAdapter = new OutboxSmsUpsertAdapter(database, 4);
    }

    /** Inserts the rows; a row whose hash is already stored is skipped. Returns how many were stored. */
    public int insert(List rows) {
        return writeEach(insertAdapter, rows);
    }

    /** Updates the rows by id. */
    public int update(List rows) {
        return writeEach(updateAdapter, rows);
    }

    public int deleteAll() {
        return write(deleteAllAdapter, null);
    }

    public int deleteByStatus(String status) {
        return write(deleteByStatusAdapter, status);
    }

    /** The rows with this status. */
    public List getByStatus(String status) {
        // One argument, bound at index 1 below.
        SqlStatement statement = SqlStatement.acquire("SELECT * FROM outbox_sms_table WHERE status = ?", 1);
        statement.bindString(status, 1);
        return (List) new OutboxSmsQuery(this, statement).call();
    }

    /**
     * Writes every row in one transaction, so all rows are kept or none are. An empty list writes
     * nothing but still notifies the observers.
     */
    public int writeEach(OutboxSmsUpsertAdapter adapter, List rows) {
        SqliteDatabase db = database.getDatabase();
        SqliteDatabase.Program statement = adapter.acquire();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object row : rows) {
                adapter.bind(statement, row);
                if (adapter.mode == 0) {
                    // An insert skipped by the unique hash index returns -1 and adds nothing, so
                    // the count is the number of rows actually stored.
                    count += statement.executeInsert() == -1 ? 0 : 1;
                } else {
                    count += statement.executeUpdateDelete();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // The transaction ends and the statement is released even when a row throws; the
            // exception then skips the notify below.
            db.endTransaction();
            adapter.release(statement);
        }
        database.tracker.notifyTables("outbox_sms_table");
        return count;
    }

    /**
     * A null status leaves the statement unbound, as deleteAll needs. This runs as one statement
     * with no explicit transaction.
     */
    public int write(OutboxSmsUpsertAdapter adapter, String status) {
        SqliteDatabase.Program statement = adapter.acquire();
        int count;
        try {
            if (status != null) {
                statement.bindString(status, 1);
            }
            count = statement.executeUpdateDelete();
        } finally {
            adapter.release(statement);
        }
        database.tracker.notifyTables("outbox_sms_table");
        return count;
    }
}
