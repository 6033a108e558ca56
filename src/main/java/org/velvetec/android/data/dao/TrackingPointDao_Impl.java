/*
 * Implements TrackingPointDao over a RoomDatabase. The constructor builds insert adapters for the
 * abort, replace and ignore conflict policies, id-keyed delete and update adapters, and a shared
 * DELETE statement. Every write wraps one of these in a begin, mark-successful, end transaction,
 * so a thrown exception rolls it back. Each TrackingPoint maps to six columns, with its date
 * stored in `time` and its sentToApi flag stored as 1 or 0. Reads apply the same row mapping
 * either once on the calling thread (findAllSync) or on each change of the table through an
 * observed LiveData (findAll).
 */
package org.velvetec.android.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

import org.velvetec.android.data.entities.TrackingPoint;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingPointDao_Impl implements TrackingPointDao {
    // Shared by every adapter, statement and query in this class.
    private final RoomDatabase __db;

    // Insert adapters by conflict policy: abort here, replace in _1, ignore in _2.
    private final EntityInsertionAdapter<TrackingPoint> __insertionAdapterOfTrackingPoint;

    private final EntityInsertionAdapter<TrackingPoint> __insertionAdapterOfTrackingPoint_1;

    private final EntityInsertionAdapter<TrackingPoint> __insertionAdapterOfTrackingPoint_2;

    private final EntityDeletionOrUpdateAdapter<TrackingPoint> __deletionAdapterOfTrackingPoint;

    private final EntityDeletionOrUpdateAdapter<TrackingPoint> __updateAdapterOfTrackingPoint;

    // Compiled once and handed out through acquire and release pairs by deleteAllSync.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSync;

    public TrackingPointDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackingPoint = new EntityInsertionAdapter<TrackingPoint>(__db) {
            @Override
            public String createQuery() {
                // `index` is quoted because INDEX is an SQL keyword. nullif turns an id of 0 into
                // NULL so a point not yet stored gets a key from the database, while any other id
                // is inserted as given and aborts on a key clash.
                return "INSERT OR ABORT INTO `TrackingPoint` (`id`,`latitude`,`longitude`,`time`,`ind" +
                        "ex`,`sentToApi`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingPoint value) {
                stmt.bindLong(1, value.getId());
                // Coordinates are bound as doubles, and the date as a long into `time`.
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindLong(4, value.getDate());
                stmt.bindLong(5, value.getIndex());
                final int _tmp;
                // sentToApi is stored as an integer: true becomes 1 and false becomes 0.
                _tmp = value.isSentToApi() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.__insertionAdapterOfTrackingPoint_1 = new EntityInsertionAdapter<TrackingPoint>(__db) {
            @Override
            public String createQuery() {
                // REPLACE removes any row already holding this key before inserting, so
                // re-inserting a point with a known id rewrites it.
                return "INSERT OR REPLACE INTO `TrackingPoint` (`id`,`latitude`,`longitude`,`time`,`in" +
                        "dex`,`sentToApi`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingPoint value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindLong(4, value.getDate());
                stmt.bindLong(5, value.getIndex());
                final int _tmp;
                _tmp = value.isSentToApi() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.__insertionAdapterOfTrackingPoint_2 = new EntityInsertionAdapter<TrackingPoint>(__db) {
            @Override
            public String createQuery() {
                // IGNORE leaves an existing row untouched and reports no error, so the caller
                // learns of it only through the returned id.
                return "INSERT OR IGNORE INTO `TrackingPoint` (`id`,`latitude`,`longitude`,`time`,`in" +
                        "dex`,`sentToApi`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingPoint value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindLong(4, value.getDate());
                stmt.bindLong(5, value.getIndex());
                final int _tmp;
                _tmp = value.isSentToApi() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.__deletionAdapterOfTrackingPoint = new EntityDeletionOrUpdateAdapter<TrackingPoint>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TrackingPoint` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingPoint value) {
                // Only the id selects the row, and the coordinates and flags of the passed object
                // are ignored.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTrackingPoint = new EntityDeletionOrUpdateAdapter<TrackingPoint>(__db) {
            @Override
            public String createQuery() {
                // ABORT makes a constraint violation throw from update, which rolls back its
                // transaction.
                return "UPDATE OR ABORT `TrackingPoint` SET `id` = ?,`latitude` = ?,`longitude` = ?,`" +
                        "time` = ?,`index` = ?,`sentToApi` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackingPoint value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindLong(4, value.getDate());
                stmt.bindLong(5, value.getIndex());
                final int _tmp;
                _tmp = value.isSentToApi() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // The id fills both SET and WHERE, so a point is matched by its own id and its id
                // never changes. A point whose id is not stored updates nothing.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAllSync = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TrackingPoint";
                return _query;
            }
        };
    }

    @Override
    public void insert(final TrackingPoint trackingPoint) {
        // Throws if a suspending transaction is in progress, since this blocking write must not
        // join it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrackingPoint.insert(trackingPoint);
            // Reached only when the insert did not throw; without it endTransaction would roll the
            // row back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(final TrackingPoint trackingPoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrackingPoint_1.insert(trackingPoint);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplaceAll(final List<TrackingPoint> trackingPointList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All points go in one transaction, so a failure on any of them undoes the whole list.
            __insertionAdapterOfTrackingPoint_1.insert(trackingPointList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertOrIgnore(final TrackingPoint trackingPoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Holds the new row id, or -1 when the ignore policy skipped the point because its key
            // already existed.
            long _result = __insertionAdapterOfTrackingPoint_2.insertAndReturnId(trackingPoint);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final TrackingPoint trackingPoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes the row whose id equals the point's id, with no error if none exists.
            __deletionAdapterOfTrackingPoint.handle(trackingPoint);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<TrackingPoint> trackingPointList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every listed point is deleted by id within this one transaction.
            __deletionAdapterOfTrackingPoint.handleMultiple(trackingPointList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TrackingPoint trackingPoint) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rewrites all six columns of the row carrying the point's id.
            __updateAdapterOfTrackingPoint.handle(trackingPoint);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<TrackingPoint> trackingPointList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Points are updated one by one by id but committed together.
            __updateAdapterOfTrackingPoint.handleMultiple(trackingPointList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllSync() {
        __db.assertNotSuspendingTransaction();
        // Taken before the transaction and returned in finally after it ends, so the shared
        // statement is released even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSync.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSync.release(_stmt);
        }
    }

    @Override
    public LiveData<List<TrackingPoint>> findAll() {
        final String _sql = "SELECT * FROM TrackingPoint";
        // This query object outlives the method, because the callable below reuses it on every
        // rerun and only frees it in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData reruns the callable whenever a write invalidates the TrackingPoint table
        // while it is observed. The false argument means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TrackingPoint"}, false, new Callable<List<TrackingPoint>>() {
            @Override
            public List<TrackingPoint> call() throws Exception {
                // Each run opens a fresh cursor and closes it in finally, but keeps the statement
                // for the next run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name, and a missing column throws; the
                    // entity's date field lives in the `time` column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfSentToApi = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToApi");
                    final List<TrackingPoint> _result = new ArrayList<TrackingPoint>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TrackingPoint _item;
                        _item = new TrackingPoint();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _item.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item.setLongitude(_tmpLongitude);
                        final long _tmpDate;
                        // The `time` column feeds setDate, mirroring getDate on write.
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.setIndex(_tmpIndex);
                        final boolean _tmpSentToApi;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSentToApi);
                        // Any non-zero stored value reads back as true, not just 1.
                        _tmpSentToApi = _tmp != 0;
                        _item.setSentToApi(_tmpSentToApi);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when the callable is garbage collected, since the
            // LiveData may run it again at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<TrackingPoint> findAllSync() {
        final String _sql = "SELECT * FROM TrackingPoint";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread and blocks it until every row is mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfSentToApi = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToApi");
            // Presized to the row count, so an empty table gives an empty list.
            final List<TrackingPoint> _result = new ArrayList<TrackingPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TrackingPoint _item;
                _item = new TrackingPoint();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final boolean _tmpSentToApi;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSentToApi);
                // Same mapping as in findAll: a stored 0 is false and anything else is true.
                _tmpSentToApi = _tmp != 0;
                _item.setSentToApi(_tmpSentToApi);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed first and the pooled statement released after it, even when
            // mapping throws.
            _statement.release();
        }
    }

    @Override
    public int getCountSync() {
        // Counts rows with a non-NULL id; the double quotes name the column.
        final String _sql = "SELECT COUNT(\"id\") FROM TrackingPoint";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query returns one row, so the 0 branch is only a guard.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converter classes are needed, because the boolean flag is converted inline in the
    // adapters and readers.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
