package room;

import app.sqlite.SqliteProgram;
import app.sqlite.SqliteQuery;

/** Stand-in for Room's RoomSQLiteQuery: a query text with its bound parameters, replayed on each run. */
public final class SqlStatement implements SqliteQuery, SqliteProgram {
    public final String sql;
    public final Object[] arguments;

    public SqlStatement(String sql, int argCount) {
        this.sql = sql;
        this.arguments = new Object[argCount + 1];
    }

    public static SqlStatement acquire(String sql, int argCount) {
        return new SqlStatement(sql, argCount);
    }

    /** Nothing is pooled here, so releasing returns nothing. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqliteProgram program) {
        for (int index = 1; index < arguments.length; index++) {
            Object value = arguments[index];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof String) {
                program.bindString((String) value, index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(index, (Double) value);
            } else {
                program.bindBlob(index, (byte[]) value);
            }
        }
    }

    @Override
    public void bindNull(int index) {
        arguments[index] = null;
    }

    @Override
    public void bindString(String value, int index) {
        arguments[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        arguments[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        arguments[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] bytes) {
        arguments[index] = bytes;
    }

    @Override
    public void close() {
    }
}
