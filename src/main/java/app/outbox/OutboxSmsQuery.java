package app.outbox;

import room.SqlStatement;

import android.database.Cursor;

import com.gallatec.bulkmessenger.db.AppDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs request against the DAO's database and maps each row to an OutboxSms. When no rows match,
 * it returns an empty ArrayList.
 */
public final class OutboxSmsQuery implements Callable {
    public final SqlStatement request;
    public final OutboxDao holder;

    public OutboxSmsQuery(OutboxDao outboxDao, SqlStatement sqlStatement) {
        this.holder = outboxDao;
        this.request = sqlStatement;
    }

    @Override
    public final Object call() {
        Cursor query = ((AppDB_Impl) this.holder.database).l(this.request, null);
        try {
            // Column indices are looked up by name once, before the loop, rather than for every
            // row.
            int nonPublicColumnIndex = Q.d_2.C(query, "id");
            int nonPublicColumnIndex2 = Q.d_2.C(query, "hash");
            int nonPublicColumnIndex3 = Q.d_2.C(query, "message");
            int nonPublicColumnIndex4 = Q.d_2.C(query, "address");
            int nonPublicColumnIndex5 = Q.d_2.C(query, "entry_date");
            int nonPublicColumnIndex6 = Q.d_2.C(query, "sim_index");
            int nonPublicColumnIndex7 = Q.d_2.C(query, "status");
            int nonPublicColumnIndex8 = Q.d_2.C(query, "status_code");
            int nonPublicColumnIndex9 = Q.d_2.C(query, "update_date");
            // The list is sized up front from the cursor's row count.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                OutboxSms outboxSms = new OutboxSms();
                // id, sim_index and status_code go into primitive fields, so they are read without
                // an isNull check. The other columns keep NULL as Java null.
                outboxSms.id = query.getLong(nonPublicColumnIndex);
                if (query.isNull(nonPublicColumnIndex2)) {
                    outboxSms.hash = null;
                } else {
                    outboxSms.hash = query.getString(nonPublicColumnIndex2);
                }
                if (query.isNull(nonPublicColumnIndex3)) {
                    outboxSms.message = null;
                } else {
                    outboxSms.message = query.getString(nonPublicColumnIndex3);
                }
                if (query.isNull(nonPublicColumnIndex4)) {
                    outboxSms.address = null;
                } else {
                    outboxSms.address = query.getString(nonPublicColumnIndex4);
                }
                if (query.isNull(nonPublicColumnIndex5)) {
                    outboxSms.entryDate = null;
                } else {
                    outboxSms.entryDate = Long.valueOf(query.getLong(nonPublicColumnIndex5));
                }
                outboxSms.simIndex = query.getInt(nonPublicColumnIndex6);
                if (query.isNull(nonPublicColumnIndex7)) {
                    outboxSms.status = null;
                } else {
                    outboxSms.status = query.getString(nonPublicColumnIndex7);
                }
                outboxSms.statusCode = query.getInt(nonPublicColumnIndex8);
                if (query.isNull(nonPublicColumnIndex9)) {
                    outboxSms.updateDate = null;
                } else {
                    outboxSms.updateDate = Long.valueOf(query.getLong(nonPublicColumnIndex9));
                }
                arrayList.add(outboxSms);
            }
            return arrayList;
        } finally {
            // The cursor is closed even when mapping a row throws.
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // request.j() runs only at finalization, not at the end of call(), so call() can run more
        // than once with the same request.
        this.request.j();
    }
}
