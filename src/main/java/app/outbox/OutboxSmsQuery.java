package app.outbox;

import room.CursorUtil;
import room.SqlStatement;

import android.database.Cursor;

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
        Cursor query = this.holder.database.query(this.request, null);
        try {
            // Column indices are looked up by name once, before the loop, rather than for every
            // row.
            int nonPublicColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nonPublicColumnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "hash");
            int nonPublicColumnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "message");
            int nonPublicColumnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "address");
            int nonPublicColumnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "entry_date");
            int nonPublicColumnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "sim_index");
            int nonPublicColumnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int nonPublicColumnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "status_code");
            int nonPublicColumnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "update_date");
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
        // request.release() runs only at finalization, not at the end of call(), so call() can run more
        // than once with the same request.
        this.request.release();
    }
}
