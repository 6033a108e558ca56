/*
 * Implements StatisticDao against a RoomDatabase, building in the constructor one insertion
 * adapter per conflict policy (abort, replace, ignore), a delete and an update adapter keyed on
 * id, and a shared DELETE statement. Each write method asserts it is not inside a suspending
 * transaction, opens a transaction, runs one adapter or statement, marks it successful and ends it
 * in finally. An exception therefore skips the success mark and the work rolls back. Reads run a
 * pooled query, map each cursor row to a new Statistic, and close the cursor and release the query
 * in finally.
 */
package org.velvetec.android.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velvetec.android.data.entities.Statistic;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticDao_Impl implements StatisticDao {
    private final RoomDatabase __db;

    // The three insertion adapters differ only in their conflict clause: this one aborts, _1
    // replaces and _2 ignores.
    private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic;

    private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic_1;

    private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic_2;

    private final EntityDeletionOrUpdateAdapter<Statistic> __deletionAdapterOfStatistic;

    private final EntityDeletionOrUpdateAdapter<Statistic> __updateAdapterOfStatistic;

    // Compiled once and reused, so each use must pair acquire with release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StatisticDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStatistic = new EntityInsertionAdapter<Statistic>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so an unsaved entity gets a key
                // chosen by the database rather than 0. A key conflict aborts the statement and
                // the insert throws.
                return "INSERT OR ABORT INTO `Statistic` (`id`,`serverId`,`timestamp`) VALUES (nullif" +
                        "(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Statistic value) {
                // Bind positions follow the column list: 1 id, 2 serverId, 3 timestamp.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getServerId());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.__insertionAdapterOfStatistic_1 = new EntityInsertionAdapter<Statistic>(__db) {
            @Override
            public String createQuery() {
                // On a key conflict SQLite deletes the existing row and inserts this one, so a
                // Statistic with an existing id overwrites it.
                return "INSERT OR REPLACE INTO `Statistic` (`id`,`serverId`,`timestamp`) VALUES (nullif" +
                        "(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Statistic value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getServerId());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.__insertionAdapterOfStatistic_2 = new EntityInsertionAdapter<Statistic>(__db) {
            @Override
            public String createQuery() {
                // A conflicting row is skipped without raising an error.
                return "INSERT OR IGNORE INTO `Statistic` (`id`,`serverId`,`timestamp`) VALUES (nullif" +
                        "(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Statistic value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getServerId());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.__deletionAdapterOfStatistic = new EntityDeletionOrUpdateAdapter<Statistic>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed object play no part in
                // which row is deleted.
                return "DELETE FROM `Statistic` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Statistic value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfStatistic = new EntityDeletionOrUpdateAdapter<Statistic>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw from update.
                return "UPDATE OR ABORT `Statistic` SET `id` = ?,`serverId` = ?,`timestamp` = ? WHERE" +
                        " `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Statistic value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getServerId());
                stmt.bindLong(3, value.getTimestamp());
                // The id is bound both as the new value and as the WHERE key, so update finds the
                // row by the object's current id and cannot change a row's id. If no row has that
                // id, nothing is written.
                stmt.bindLong(4, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Statistic";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Statistic statistic) {
        // Throws when a suspending transaction is in progress, since this blocking write must not
        // run inside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStatistic.insert(statistic);
            // Without this mark endTransaction rolls the insert back, which is why an exception
            // from the adapter must skip it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(final Statistic statistic) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStatistic_1.insert(statistic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplaceAll(final List<Statistic> statisticList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in this one transaction, so one failing row rolls back
            // every row, and an empty list writes nothing.
            __insertionAdapterOfStatistic_1.insert(statisticList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertOrIgnore(final Statistic statistic) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Holds the new row id, or -1 when OR IGNORE skipped a conflicting row.
            long _result = __insertionAdapterOfStatistic_2.insertAndReturnId(statistic);
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, which ends the transaction after it was
            // marked successful.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Statistic statistic) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfStatistic.handle(statistic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<Statistic> statisticList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each element by id inside the one transaction, and the count of deleted rows
            // is discarded.
            __deletionAdapterOfStatistic.handleMultiple(statisticList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Statistic statistic) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfStatistic.handle(statistic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<Statistic> statisticList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is updated by its own id, all or none, in one transaction.
            __updateAdapterOfStatistic.handleMultiple(statisticList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, in finally, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Statistic> findAllSync() {
        final String _sql = "SELECT * FROM Statistic";
        // Pooled query with no bind arguments, released in finally once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Sized from the row count, so an empty table yields an empty list, never null.
            final List<Statistic> _result = new ArrayList<Statistic>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Statistic _item;
                _item = new Statistic();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpServerId;
                _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                _item.setServerId(_tmpServerId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long count() {
        final String _sql = "SELECT COUNT(*) FROM Statistic";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields one row, so the 0 fallback only covers a cursor with none.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports no type converter classes, since every Statistic column maps directly to a long or
    // int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
