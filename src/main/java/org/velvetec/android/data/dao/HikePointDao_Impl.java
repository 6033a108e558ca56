/*
 * Implements HikePointDao against a Room database, turning each call into SQL on the hikepoint
 * table and mapping rows to and from HikePoint objects. Writes go through prebuilt insert, delete
 * and update adapters or through shared statements, and each one runs inside a transaction that
 * commits only when the statement finishes without throwing. Reads take one of three forms: they
 * run once on the calling thread, they return a LiveData that reruns the query whenever a watched
 * table changes, or they return a Maybe that runs the query on each subscription. Every row that
 * is read is copied column by column into a new HikePoint through its setters, with the integer
 * flags turned back into booleans.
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

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.entities.HikePoint;

/**
 * Every field is final and set in the constructor. The adapters and shared statements hold SQL
 * bound to one database, so a single instance serves every call for the life of that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HikePointDao_Impl implements HikePointDao {
  // This database supplies the transactions, cursors and invalidation tracker used by every
  // method. The adapters below are built on this same instance, so their writes fall inside the
  // transactions opened here.
  private final RoomDatabase __db;

  // Plain insert. The OR ABORT clause makes a clash with an existing key raise a constraint
  // exception. That exception leaves insert() before setTransactionSuccessful, so the transaction
  // rolls back.
  private final EntityInsertionAdapter<HikePoint> __insertionAdapterOfHikePoint;

  // Binds the same columns as the plain insert but uses OR REPLACE. A row with a clashing key is
  // deleted and the new one is written in its place. insertOrReplace and insertOrReplaceAll both
  // use this adapter.
  private final EntityInsertionAdapter<HikePoint> __insertionAdapterOfHikePoint_1;

  // OR IGNORE variant. A clashing row is left as it is, and the new one is dropped without an
  // exception. Only insertOrIgnore uses it, and that method asks for the row id back.
  private final EntityInsertionAdapter<HikePoint> __insertionAdapterOfHikePoint_2;

  // Deletes by id alone. Every other field of the passed point is ignored, so a point that carries
  // only the right id is enough.
  private final EntityDeletionOrUpdateAdapter<HikePoint> __deletionAdapterOfHikePoint;

  // Rewrites all fifteen columns of the row whose id matches the point's own id.
  private final EntityDeletionOrUpdateAdapter<HikePoint> __updateAdapterOfHikePoint;

  // Each shared statement holds one query that a method acquires, binds, runs and then releases.
  // Releasing after every acquire lets the next call reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes every point whose hikeId equals the bound value. The value passed in is a hike id, not
  // a point id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForTrack;

  // Runs an equivalent delete by hikeId through its own statement. This lets
  // deleteAllPointsForHike acquire and release independently of deleteAllForTrack.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPointsForHike;

  // Marks one point as a waypoint and sets its label in a single UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfSetWpt;

  // Builds each adapter and shared statement against the given database. The SQL text is supplied
  // through createQuery and is compiled only when a statement is first acquired, not here.
  public HikePointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHikePoint = new EntityInsertionAdapter<HikePoint>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1 and hikeId is 15. nullif(?,
        // 0) turns a bound id of 0 into NULL. A point whose id is still 0 is therefore inserted
        // with a NULL key, and the key column follows the table's rules for a NULL primary key
        // instead of storing 0.
        return "INSERT OR ABORT INTO `HikePoint` (`id`,`lat`,`lng`,`alt`,`tmstp`,`isWpt`,`label`,`accuracy`,`verticalAccuracy`,`distanceFromStart`,`isDone`,`distanceToEnd`,`isPause`,`time`,`hikeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once per point, after it acquires the statement and before the
      // statement runs. For a list, the same compiled statement is rebound and rerun for each
      // point.
      @Override
      public void bind(SupportSQLiteStatement stmt, HikePoint value) {
        // The bind indexes must follow the column list in createQuery. Moving a column there
        // without moving its bind here would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getAlt());
        stmt.bindLong(5, value.getTmstp());
        stmt.bindLong(6, value.getIsWpt());
        // label is the only nullable text column. A null label is stored as SQL NULL, and the read
        // paths turn NULL back into null.
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getAccuracy());
        stmt.bindLong(9, value.getVerticalAccuracy());
        stmt.bindDouble(10, value.getDistanceFromStart());
        final int _tmp;
        // Booleans are stored as 1 or 0. The read paths treat any non-zero integer as true.
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, value.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = value.isPause() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getTime());
        // hikeId ties the point to its hike. The delete-by-hike statements and the per-hike
        // queries all filter on this column.
        stmt.bindLong(15, value.getHikeId());
      }
    };
    this.__insertionAdapterOfHikePoint_1 = new EntityInsertionAdapter<HikePoint>(__db) {
      @Override
      public String createQuery() {
        // Uses the same columns and the same nullif handling of id as the plain insert; only the
        // conflict clause differs. The bind method below must stay index-for-index in step with
        // the other two insert adapters.
        return "INSERT OR REPLACE INTO `HikePoint` (`id`,`lat`,`lng`,`alt`,`tmstp`,`isWpt`,`label`,`accuracy`,`verticalAccuracy`,`distanceFromStart`,`isDone`,`distanceToEnd`,`isPause`,`time`,`hikeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HikePoint value) {
        // The binding matches the plain insert adapter, so a point is written identically
        // whichever conflict rule applies.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getAlt());
        stmt.bindLong(5, value.getTmstp());
        stmt.bindLong(6, value.getIsWpt());
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getAccuracy());
        stmt.bindLong(9, value.getVerticalAccuracy());
        stmt.bindDouble(10, value.getDistanceFromStart());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, value.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = value.isPause() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getTime());
        stmt.bindLong(15, value.getHikeId());
      }
    };
    this.__insertionAdapterOfHikePoint_2 = new EntityInsertionAdapter<HikePoint>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: when the row would break a key or unique constraint, SQLite skips it silently
        // instead of failing the statement.
        return "INSERT OR IGNORE INTO `HikePoint` (`id`,`lat`,`lng`,`alt`,`tmstp`,`isWpt`,`label`,`accuracy`,`verticalAccuracy`,`distanceFromStart`,`isDone`,`distanceToEnd`,`isPause`,`time`,`hikeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HikePoint value) {
        // Binds the same fifteen values, in the same order, as the other two insert adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getAlt());
        stmt.bindLong(5, value.getTmstp());
        stmt.bindLong(6, value.getIsWpt());
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getAccuracy());
        stmt.bindLong(9, value.getVerticalAccuracy());
        stmt.bindDouble(10, value.getDistanceFromStart());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, value.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = value.isPause() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getTime());
        stmt.bindLong(15, value.getHikeId());
      }
    };
    this.__deletionAdapterOfHikePoint = new EntityDeletionOrUpdateAdapter<HikePoint>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A point with no matching row deletes nothing and raises no error.
        return "DELETE FROM `HikePoint` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HikePoint value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHikePoint = new EntityDeletionOrUpdateAdapter<HikePoint>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for the new column values and a last one for the WHERE
        // clause. OR ABORT makes a constraint clash fail the statement with an exception.
        return "UPDATE OR ABORT `HikePoint` SET `id` = ?,`lat` = ?,`lng` = ?,`alt` = ?,`tmstp` = ?,`isWpt` = ?,`label` = ?,`accuracy` = ?,`verticalAccuracy` = ?,`distanceFromStart` = ?,`isDone` = ?,`distanceToEnd` = ?,`isPause` = ?,`time` = ?,`hikeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HikePoint value) {
        // Indexes 1 to 15 follow the SET list in order, with the same conversions as the insert
        // adapters: a null label becomes NULL and booleans become 1 or 0.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindLong(4, value.getAlt());
        stmt.bindLong(5, value.getTmstp());
        stmt.bindLong(6, value.getIsWpt());
        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }
        stmt.bindLong(8, value.getAccuracy());
        stmt.bindLong(9, value.getVerticalAccuracy());
        stmt.bindDouble(10, value.getDistanceFromStart());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, value.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = value.isPause() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getTime());
        stmt.bindLong(15, value.getHikeId());
        // The sixteenth placeholder is the WHERE id, bound from the same getter as the first, so
        // an update never moves a row to another key. For example, a point with id 7 writes id = 7
        // WHERE id = 7. A point with no stored row matches nothing, and nothing is written.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the table, regardless of hike. SQLite table names are
        // case-insensitive, so hikepoint here and HikePoint in the adapters name the same table.
        final String _query = "DELETE FROM hikepoint";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForTrack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deleteAllForTrack binds the hikeId at index 1 just before the statement runs.
        final String _query = "DELETE FROM hikepoint WHERE hikeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPointsForHike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the delete above, but owns a separate shared statement, so the
        // two methods never contend for one compiled copy.
        final String _query = "DELETE FROM hikepoint WHERE hikeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWpt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // setWpt binds the label at index 1 and the point id at index 2. The flag is always set to
        // 1 here; nothing in this statement clears it.
        final String _query = "UPDATE hikepoint SET isWpt=1, label=? WHERE id =?";
        return _query;
      }
    };
  }

  // Inserts one point inside a transaction. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back, so a failed insert leaves no partial row.
  @Override
  public void insert(final HikePoint point) {
    // Fails fast when called inside a suspending transaction, which this blocking call must not
    // join.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction whose end in the finally block decides between commit and rollback.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHikePoint.insert(point);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits only when setTransactionSuccessful was reached; otherwise the work
      // done since beginTransaction is rolled back.
      __db.endTransaction();
    }
  }

  // Inserts one point, replacing any existing row with the same key. Because REPLACE deletes the
  // old row first, every column takes the new point's values, with none kept from the old row.
  @Override
  public void insertOrReplace(final HikePoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHikePoint_1.insert(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction: either every point is inserted or replaced, or, if
  // any one throws, none are. An empty list commits an empty transaction.
  @Override
  public void insertOrReplaceAll(final List<HikePoint> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload acquires the compiled statement once, then binds and runs it for each
      // point in turn.
      __insertionAdapterOfHikePoint_1.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the id of the inserted row. The value is computed inside the transaction but handed
  // back only after endTransaction has run in the finally block.
  @Override
  public long insertOrIgnore(final HikePoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id, or -1 when the OR IGNORE clause dropped the point
      // because of a clash. Callers can test for -1 to tell an ignored point apart.
      long _result = __insertionAdapterOfHikePoint_2.insertAndReturnId(point);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the point's id, inside a transaction.
  @Override
  public void delete(final HikePoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle issues the DELETE for this point's id. Its count of deleted rows is not passed on
      // to the caller.
      __deletionAdapterOfHikePoint.handle(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed point by its id within one transaction. Points without a row are skipped
  // without error, and an exception on any one of them rolls back the deletes already done.
  @Override
  public void delete(final List<HikePoint> point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHikePoint.handleMultiple(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row by the point's id. The affected-row count from handle is discarded, so
  // the caller gets no signal when the row is missing.
  @Override
  public void update(final HikePoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHikePoint.handle(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every point is rewritten in one transaction. A constraint failure on any of them rolls back
  // the ones already updated.
  @Override
  public void update(final List<HikePoint> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHikePoint.handleMultiple(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The shared statement is acquired before the transaction and released only
  // after the transaction ends, in the finally block, so it is returned even when the delete
  // throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Removes all points of one hike. The id parameter is matched against hikeId, not against point
  // ids.
  @Override
  public void deleteAllForTrack(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForTrack.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement stays held until
      // the delete is committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAllForTrack.release(_stmt);
    }
  }

  // Deletes every point belonging to hikeId. A hikeId with no points deletes nothing and is not an
  // error.
  @Override
  public void deleteAllPointsForHike(final int hikeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPointsForHike.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hikeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPointsForHike.release(_stmt);
    }
  }

  // Flags a single point as a waypoint with the given label. A pointId with no row changes nothing
  // and raises nothing.
  @Override
  public void setWpt(final int pointId, final String label) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWpt.acquire();
    int _argIndex = 1;
    // A null label clears any label already on the point, because NULL is bound instead of the
    // column being left out.
    if (label == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, label);
    }
    _argIndex = 2;
    // Index 2 is the WHERE id. Swapping these two binds would write the id into label and match a
    // different row.
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetWpt.release(_stmt);
    }
  }

  // Returns a LiveData that runs the query on Room's background executor while it is observed, and
  // reruns it whenever hikepoint changes. It holds null when no row matches.
  @Override
  public LiveData<HikePoint> findById(final int id) {
    final String _sql = "SELECT * FROM hikepoint WHERE id LIKE ? LIMIT 1";
    // The query object is built and bound once here and reused by every rerun of the callable
    // below. For that reason it cannot be released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only the hikepoint table is watched. The false argument means the callable runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint"}, false, new Callable<HikePoint>() {
      @Override
      public HikePoint call() throws Exception {
        // Each run opens a fresh cursor on the shared query. The finally block closes it even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. A missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          final HikePoint _result;
          // LIMIT 1 gives at most one row. An empty cursor yields null, which the LiveData
          // delivers to observers as its value.
          if(_cursor.moveToFirst()) {
            _result = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _result.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _result.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _result.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _result.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            // The NULL check keeps a missing label as null instead of reading it as text.
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _result.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _result.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            // Stored through bindDouble but read with getFloat. A float such as 0.5f widens
            // exactly to 0.5 and narrows back to 0.5f, so the round trip keeps the value.
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _result.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            // Any non-zero integer counts as true: a stored 1 or 2 both give true, and 0 gives
            // false.
            _tmpIsDone = _tmp != 0;
            _result.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _result.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _result.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _result.setHikeId(_tmpHikeId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool only when this callable is garbage-collected,
      // because reruns keep using it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of findById. It runs once on the caller's thread and returns the point, or null
  // when no row matches.
  @Override
  public HikePoint findByIdSync(final int id) {
    final String _sql = "SELECT * FROM hikepoint WHERE id LIKE ? LIMIT 1";
    // The query object comes from Room's shared pool; the finally block below returns it on every
    // path, including when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false means the rows are not copied into memory before use. The null cancellation signal
    // means the query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
      final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
      final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
      final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
      final HikePoint _result;
      // With LIMIT 1, at most one row is read. No row gives null, with no exception.
      if(_cursor.moveToFirst()) {
        _result = new HikePoint();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _result.setLng(_tmpLng);
        final int _tmpAlt;
        _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final int _tmpTmstp;
        _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
        _result.setTmstp(_tmpTmstp);
        final int _tmpIsWpt;
        _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
        _result.setIsWpt(_tmpIsWpt);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final int _tmpVerticalAccuracy;
        _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
        _result.setVerticalAccuracy(_tmpVerticalAccuracy);
        final float _tmpDistanceFromStart;
        _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
        _result.setDistanceFromStart(_tmpDistanceFromStart);
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _result.setIsDone(_tmpIsDone);
        final float _tmpDistanceToEnd;
        _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
        _result.setDistanceToEnd(_tmpDistanceToEnd);
        final boolean _tmpIsPause;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
        _tmpIsPause = _tmp_1 != 0;
        _result.setIsPause(_tmpIsPause);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final int _tmpHikeId;
        _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
        _result.setHikeId(_tmpHikeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, so the pool never receives a query
      // whose cursor is still open.
      _statement.release();
    }
  }

  // Observes every point of every hike, ordered by ascending id. With no rows the LiveData holds
  // an empty list, not null.
  @Override
  public LiveData<List<HikePoint>> findAllSorted() {
    final String _sql = "SELECT * FROM hikepoint ORDER BY id";
    // No arguments are bound, so the query needs zero slots. It is still kept for the life of the
    // callable and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint"}, false, new Callable<List<HikePoint>>() {
      @Override
      public List<HikePoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          // The list is sized to the row count up front. An empty cursor gives an empty list.
          final List<HikePoint> _result = new ArrayList<HikePoint>(_cursor.getCount());
          // Starting from the position before the first row, moveToNext visits each row exactly
          // once.
          while(_cursor.moveToNext()) {
            final HikePoint _item;
            _item = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _item.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _item.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _item.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _item.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _item.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _item.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _item.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _item.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _item.setHikeId(_tmpHikeId);
            // Each row becomes a new HikePoint, so the lists from two runs never share instances.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts all rows synchronously on the calling thread. COUNT(*) returns one row, so the value is
  // the table size, 0 for an empty table.
  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM hikepoint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // The 0 fallback is taken only if the cursor has no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes the point with the lowest id for one hike. For example, ids 3, 5 and 9 give 3. The
  // value is null while the hike has no points.
  @Override
  public LiveData<HikePoint> findFirstPointForHike(int hikeId) {
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId=? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The hikeId is bound once, so this LiveData stays tied to that hike for its whole life.
    _statement.bindLong(_argIndex, hikeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint"}, false, new Callable<HikePoint>() {
      @Override
      public HikePoint call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          final HikePoint _result;
          // Only the first row is read, since the query is limited to one row ordered by id.
          if(_cursor.moveToFirst()) {
            _result = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _result.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _result.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _result.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _result.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _result.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _result.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _result.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _result.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _result.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _result.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _result.setHikeId(_tmpHikeId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The mirror of the query above with DESC, so ids 3, 5 and 9 yield 9. When a new point with a
  // higher id is added to the hike, it becomes the value on the next rerun.
  @Override
  public LiveData<HikePoint> findLastPointForHike(int hikeId) {
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound hike id fixes which hike this LiveData follows. Observing another hike needs a new
    // call.
    _statement.bindLong(_argIndex, hikeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint"}, false, new Callable<HikePoint>() {
      @Override
      public HikePoint call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          final HikePoint _result;
          if(_cursor.moveToFirst()) {
            _result = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _result.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _result.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _result.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _result.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _result.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _result.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _result.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _result.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _result.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _result.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _result.setHikeId(_tmpHikeId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes all points of one hike in id order. The query reruns on any change to hikepoint,
  // including changes to other hikes' points, because the tracker watches whole tables rather than
  // rows.
  @Override
  public LiveData<List<HikePoint>> findPointsForHike(int hikeId) {
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId=? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint"}, false, new Callable<List<HikePoint>>() {
      @Override
      public List<HikePoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          // A hike with no points gives an empty list, so observers never see null from this
          // query.
          final List<HikePoint> _result = new ArrayList<HikePoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HikePoint _item;
            _item = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _item.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _item.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _item.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _item.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _item.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _item.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _item.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _item.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _item.setHikeId(_tmpHikeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HikePoint>> findPointsForRecord() {
    // The subquery picks one hike whose trackStatus is 1, 2 or 4 and whose isDeleted is 0. When no
    // hike matches, it yields NULL, hikeId = NULL matches no row, and the list is empty.
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId = (SELECT id FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because the subquery reads hike. A change there can switch which
    // hike's points are listed even when hikepoint is untouched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint","hike"}, false, new Callable<List<HikePoint>>() {
      @Override
      public List<HikePoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          final List<HikePoint> _result = new ArrayList<HikePoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HikePoint _item;
            _item = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _item.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _item.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _item.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _item.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _item.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _item.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _item.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _item.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _item.setHikeId(_tmpHikeId);
            _result.add(_item);
          }
          // No ORDER BY is applied to this list, unlike findPointsForHike, so callers needing id
          // order must sort it themselves.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe that runs the query anew on every subscription, on whatever thread subscribes.
  // It succeeds with a point, or completes empty when no row matched. It watches no tables, so
  // later changes are not pushed.
  @Override
  public Maybe<HikePoint> findFirstPointForRecord() {
    // Uses the same subquery as findPointsForRecord, with an outer LIMIT 1 that returns a single
    // point of that hike.
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId = (SELECT id FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<HikePoint>() {
      @Override
      public HikePoint call() throws Exception {
        // The query runs when the Maybe is subscribed, not when this method is called. Unlike the
        // blocking finders, this path makes no suspending-transaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          final HikePoint _result;
          if(_cursor.moveToFirst()) {
            _result = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _result.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _result.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _result.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _result.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _result.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _result.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _result.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _result.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _result.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _result.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _result.setHikeId(_tmpHikeId);
          } else {
            // Returning null here is what makes the Maybe complete without a value instead of
            // signalling an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object outlives each subscription, so it is released only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the points of every hike other than the one the subquery picks. When no hike matches
  // the subquery it yields NULL, hikeId != NULL is never true, and the list is empty rather than
  // holding all points.
  @Override
  public LiveData<List<HikePoint>> findPointsForLinkedHike() {
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId != (SELECT id FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // hike is watched as well as hikepoint, so a change in which hike matches the subquery reruns
    // this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint","hike"}, false, new Callable<List<HikePoint>>() {
      @Override
      public List<HikePoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          final List<HikePoint> _result = new ArrayList<HikePoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HikePoint _item;
            _item = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final int _tmpAlt;
            _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            _item.setAlt(_tmpAlt);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _item.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _item.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _item.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _item.setDistanceFromStart(_tmpDistanceFromStart);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _item.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _item.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _item.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _item.setHikeId(_tmpHikeId);
            _result.add(_item);
          }
          // Points of several hikes can be mixed here, in whatever order SQLite returns them.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes how many points a hike has. For example, a hike with 12 points gives 12. COUNT(*)
  // yields one row even for a hike with no points, so the value is 0 then.
  @Override
  public LiveData<Long> countPointsForHike(final int hikeId) {
    final String _sql = "SELECT COUNT(*) FROM hikepoint WHERE hikeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeId);
    // Watches hikepoint only, so the count updates after each insert or delete on that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hikepoint"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no type converters: every column maps to a number, a boolean stored as an integer, or
  // a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
