/*
 * Maps TrackingPoint objects to rows of the TrackingPoint table of a Room database and back. The
 * constructor builds reusable statement adapters for insert, update and delete, plus one shared
 * DELETE statement that clears the table. Each DAO method runs one of these; insert, updateAll and
 * deleteAll() wrap theirs in a transaction. Reads run a plain SELECT, look up column indexes by
 * name and copy each row into a new TrackingPoint. getAllLive hands that same mapping to the
 * invalidation tracker, so observers get a fresh list each time the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.entities.TrackingPoint;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingPointDaoImpl implements TrackingPointDao {
  // Every adapter and query below runs against this database, and each transaction a method opens
  // is begun and ended on it.
  private final RoomDatabase __db;

  // Plain insert used by insert(). A clash on a unique or primary key makes the statement throw
  // instead of changing the existing row.
  private final EntityInsertionAdapter<TrackingPoint> __insertionAdapterOfTrackingPoint;

  private final EntityInsertionAdapter<TrackingPoint> __insertionAdapterOfTrackingPoint_1;

  // Insert that skips any row clashing with an existing key; it backs insertOrIgnore.
  private final EntityInsertionAdapter<TrackingPoint> __insertionAdapterOfTrackingPoint_2;

  // Deletes by primary key only, so every other field of the passed point is ignored.
  private final EntityDeletionOrUpdateAdapter<TrackingPoint> __deletionAdapterOfTrackingPoint;

  // Rewrites every column of the row whose id equals the point's id.
  private final EntityDeletionOrUpdateAdapter<TrackingPoint> __updateAdapterOfTrackingPoint;

  // One compiled DELETE for the whole table, handed out by acquire and taken back by release so
  // repeated clears reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTableStatement;

  public TrackingPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingPoint = new EntityInsertionAdapter<TrackingPoint>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrackingPoint value) {
        // Bind positions follow the column list in createQuery: 1 id, 2 latitude, 3 longitude, 4
        // time (filled from getDate), 5 index, 6 sentToApi. Changing one order without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getIndex());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        _tmp = value.isSentToApi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so for an integer primary key SQLite picks
        // the row id of a new point with id 0, while a point with id 42 is stored under 42. With
        // OR ABORT, a second insert with id 42 throws.
        return "INSERT OR ABORT INTO `TrackingPoint` (`id`,`latitude`,`longitude`,`time`,`index`,`sentToApi`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfTrackingPoint_1 = new EntityInsertionAdapter<TrackingPoint>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrackingPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getIndex());
        final int _tmp;
        _tmp = value.isSentToApi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TrackingPoint` (`id`,`latitude`,`longitude`,`time`,`index`,`sentToApi`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfTrackingPoint_2 = new EntityInsertionAdapter<TrackingPoint>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrackingPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getIndex());
        final int _tmp;
        _tmp = value.isSentToApi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE a duplicate key leaves the existing row untouched and inserts nothing,
        // and insertAndReturnId then yields -1 instead of a row id.
        return "INSERT OR IGNORE INTO `TrackingPoint` (`id`,`latitude`,`longitude`,`time`,`index`,`sentToApi`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTrackingPoint = new EntityDeletionOrUpdateAdapter<TrackingPoint>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrackingPoint value) {
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `TrackingPoint` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfTrackingPoint = new EntityDeletionOrUpdateAdapter<TrackingPoint>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrackingPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getIndex());
        final int _tmp;
        _tmp = value.isSentToApi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The id is bound twice, at position 1 for the SET clause and at 7 for the WHERE clause,
        // so a point with id 12 updates row 12 and writes 12 back into its id.
        stmt.bindLong(7, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. If no row has the
        // id, zero rows change and no error is raised.
        return "UPDATE OR ABORT `TrackingPoint` SET `id` = ?,`latitude` = ?,`longitude` = ?,`time` = ?,`index` = ?,`sentToApi` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackingPoint";
        return _query;
      }
    };
  }

  // No TypeConverter classes are listed for this DAO; every TrackingPoint column is numeric.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final TrackingPoint track) {
    __db.assertNotSuspendingTransaction();
    // Only a call to setTransactionSuccessful before endTransaction commits. If insertAndReturnId
    // throws, the finally block ends the transaction without that call and the insert is rolled
    // back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; for a point with id 0 this is the id SQLite
      // assigned.
      long _result = __insertionAdapterOfTrackingPoint.insertAndReturnId(track);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackingPoint> getAll() {
    final String _sql = "SELECT * FROM TrackingPoint";
    // Takes zero bind arguments. The query object comes from a shared pool and goes back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop, and a missing column throws.
      // The date field lives in the column named time.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfSentToApi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sentToApi");
      // The list is presized to the row count, so an empty table yields an empty list and never
      // null.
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
        _tmpSentToApi = _tmp != 0;
        _item.setSentToApi(_tmpSentToApi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TrackingPoint>> getAllLive() {
    final String _sql = "SELECT * FROM TrackingPoint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the Callable whenever a write through this database invalidates the
    // TrackingPoint table, so observers receive the whole table again after each change. The false
    // argument means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackingPoint"}, false, new Callable<List<TrackingPoint>>() {
      @Override
      public List<TrackingPoint> call() throws Exception {
        // Each refresh queries again and builds new TrackingPoint objects, so lists handed out
        // earlier are not updated in place.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSentToApi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sentToApi");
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
            _tmpSentToApi = _tmp != 0;
            _item.setSentToApi(_tmpSentToApi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object must outlive single runs because the Callable may run many times, so it
      // is released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it returns to its pool whether beginTransaction, the delete or the commit throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearTableStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is discarded; clearing an empty table is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTableStatement.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT over the id column counts rows whose id is not null. An aggregate with no GROUP BY
    // always returns one row, so an empty table gives a single row holding 0.
    final String _sql = "SELECT COUNT(\"id\") FROM TrackingPoint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public int updateAll(final List<TrackingPoint> trackingPoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int result;
      // handleMultiple runs the update once per point and sums the changed-row counts, so for
      // three points where one id is not in the table the result is 2. An exception in any of them
      // rolls all of them back, because they share this transaction.
      result = __updateAdapterOfTrackingPoint.handleMultiple(trackingPoints);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TrackingPoint track) {
    int total=0;
    // No explicit transaction is opened here. handle returns 1 when a row with the point's id
    // exists and 0 otherwise.
    total += __updateAdapterOfTrackingPoint.handle(track);
    return total;
  }

  @Override
  public void deleteAll(final List<TrackingPoint> tracks){
    // Deletes each point by id; the per-row counts from handleMultiple are not returned to the
    // caller.
    __deletionAdapterOfTrackingPoint.handleMultiple((List<TrackingPoint>) tracks);
  }

  @Override
  public int delete(final TrackingPoint track){
    int total=0;
    // The result is 1 if a row with this id was removed and 0 if none matched.
    total += __deletionAdapterOfTrackingPoint.handle(track);
    return total;
  }

  @Override
  public long insertOrIgnore(final TrackingPoint track){
    long result;
    // A point whose key already exists is skipped and -1 comes back; otherwise the result is the
    // new row id.
    result = __insertionAdapterOfTrackingPoint_2.insertAndReturnId(track);
    return result;
  }
}
