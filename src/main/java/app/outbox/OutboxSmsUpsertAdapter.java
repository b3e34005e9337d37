package app.outbox;

import com.gallatec.bulkmessenger.db.AppDB_Impl;

import app.sqlite.SqliteProgram;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.LazyKt;

import room.SharedSQLiteStatement;
import room.StatementCompiler;

/**
 * Statement adapter for outbox_sms_table. The mode picks one of five SQL texts in createQuery(), and bind()
 * binds an OutboxSms to the chosen text.
 */
public final class OutboxSmsUpsertAdapter extends SharedSQLiteStatement {
    public final int mode;

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. OR
                // IGNORE skips a row that breaks a constraint instead of failing the insert.
                return "INSERT OR IGNORE INTO `outbox_sms_table` (`id`,`hash`,`message`,`address`,`entry_date`,`sim_index`,`status`,`status_code`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                return "UPDATE OR ABORT `outbox_sms_table` SET `id` = ?,`hash` = ?,`message` = ?,`address` = ?,`entry_date` = ?,`sim_index` = ?,`status` = ?,`status_code` = ?,`update_date` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM outbox_sms_table";
            case 3:
                return "DELETE FROM outbox_sms_table WHERE `id`=?";
            default:
                // Every mode other than 0 to 3 lands here and deletes by status.
                return "DELETE FROM outbox_sms_table WHERE status=?";
        }
    }

    /**
     * Parameters follow the column order of the SQL in createQuery(). A null field is bound as SQL NULL, so
     * every placeholder always gets a value.
     */
    public void bind(SqliteProgram bindableStatement, Object obj) {
        switch (this.mode) {
            case 0:
                OutboxSms outboxSms = (OutboxSms) obj;
                bindableStatement.bindLong(1, outboxSms.id);
                String str = outboxSms.hash;
                if (str == null) {
                    bindableStatement.bindNull(2);
                } else {
                    bindableStatement.bindString(str, 2);
                }
                String str2 = outboxSms.message;
                if (str2 == null) {
                    bindableStatement.bindNull(3);
                } else {
                    bindableStatement.bindString(str2, 3);
                }
                String str3 = outboxSms.address;
                if (str3 == null) {
                    bindableStatement.bindNull(4);
                } else {
                    bindableStatement.bindString(str3, 4);
                }
                Long l = outboxSms.entryDate;
                if (l == null) {
                    bindableStatement.bindNull(5);
                } else {
                    bindableStatement.bindLong(5, l.longValue());
                }
                // simIndex and statusCode are primitives, so they are never bound as NULL.
                bindableStatement.bindLong(6, (long) outboxSms.simIndex);
                String str4 = outboxSms.status;
                if (str4 == null) {
                    bindableStatement.bindNull(7);
                } else {
                    bindableStatement.bindString(str4, 7);
                }
                bindableStatement.bindLong(8, (long) outboxSms.statusCode);
                Long l2 = outboxSms.updateDate;
                if (l2 == null) {
                    bindableStatement.bindNull(9);
                    return;
                } else {
                    bindableStatement.bindLong(9, l2.longValue());
                    return;
                }
            // This branch serves the UPDATE text. It binds the same nine values, then the id again
            // for the WHERE clause.
            default:
                OutboxSms outboxSms2 = (OutboxSms) obj;
                bindableStatement.bindLong(1, outboxSms2.id);
                String str5 = outboxSms2.hash;
                if (str5 == null) {
                    bindableStatement.bindNull(2);
                } else {
                    bindableStatement.bindString(str5, 2);
                }
                String str6 = outboxSms2.message;
                if (str6 == null) {
                    bindableStatement.bindNull(3);
                } else {
                    bindableStatement.bindString(str6, 3);
                }
                String str7 = outboxSms2.address;
                if (str7 == null) {
                    bindableStatement.bindNull(4);
                } else {
                    bindableStatement.bindString(str7, 4);
                }
                Long l3 = outboxSms2.entryDate;
                if (l3 == null) {
                    bindableStatement.bindNull(5);
                } else {
                    bindableStatement.bindLong(5, l3.longValue());
                }
                bindableStatement.bindLong(6, (long) outboxSms2.simIndex);
                String str8 = outboxSms2.status;
                if (str8 == null) {
                    bindableStatement.bindNull(7);
                } else {
                    bindableStatement.bindString(str8, 7);
                }
                bindableStatement.bindLong(8, (long) outboxSms2.statusCode);
                Long l4 = outboxSms2.updateDate;
                if (l4 == null) {
                    bindableStatement.bindNull(9);
                } else {
                    bindableStatement.bindLong(9, l4.longValue());
                }
                // Parameter 10 matches the WHERE `id` = ?. Parameter 1 writes the same id back, so
                // the row keeps its key.
                bindableStatement.bindLong(10, outboxSms2.id);
                return;
        }
    }

    public OutboxSmsUpsertAdapter(AppDB_Impl appDB_Impl, int i) {
        super();
        this.mode = i;
        this.database = appDB_Impl;
        this.lock = new AtomicBoolean(false);
        this.stmt = LazyKt.lazy(new StatementCompiler(0, this));
    }
}
