package callback;

import com.gallatec.bulkmessenger.db.AppDB_Impl;

import framework.SqliteDatabase;

/** The schema of outbox_sms_table; a database of an older version is dropped and created anew. */
public final class OpenCallback {
    public final int version;

    /** database is the one this schema serves. */
    public OpenCallback(int version, AppDB_Impl database) {
        // The database argument is not kept.
        this.version = version;
    }

    public void onCreate(SqliteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `outbox_sms_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`hash` TEXT, `message` TEXT, `address` TEXT, `entry_date` INTEGER, `sim_index` INTEGER NOT NULL, "
                + "`status` TEXT, `status_code` INTEGER NOT NULL, `update_date` INTEGER)");
        // This unique index is what stops a second row with an already stored hash from being
        // inserted.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_outbox_sms_table_hash` ON `outbox_sms_table` (`hash`)");
    }

    public void onUpgrade(SqliteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade drops all stored rows, whatever the two versions are.
        db.execSQL("DROP TABLE IF EXISTS `outbox_sms_table`");
        onCreate(db);
    }
}
