/*
 * Implements HikeDurationsDao over a Room database, mapping HikeDurations objects to the five
 * columns of the HikeDurations table and back. The constructor builds the insertion adapters, an
 * update adapter, a delete adapter and two shared delete statements once. Each write then runs one
 * of them inside its own transaction. The three insertion adapters bind the same five values and
 * differ only in their conflict clause (ABORT, REPLACE, IGNORE). Reads run a SELECT, map each
 * cursor row through the five-argument HikeDurations constructor, and release the cursor and
 * pooled query in a finally block. Every method blocks the calling thread until its query
 * completes.
 */
package app.data.dao;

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

import org.velvetec.android.data.entities.hike.HikeDurations;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HikeDurationsDaoImpl implements HikeDurationsDao {
  // Database that every adapter and statement is built on; it also supplies the begin, success and
  // end calls that wrap each write.
  private final RoomDatabase __db;

  // Plain insert behind insert: a clash on appId aborts the statement, and the call throws instead
  // of returning an id.
  private final EntityInsertionAdapter<HikeDurations> __insertionAdapterOfHikeDurations;

  // Replacing insert behind insertOrReplace and, through it, insertOrIgnore.
  private final EntityInsertionAdapter<HikeDurations> __insertionAdapterOfHikeDurations_1;

  // Insert that skips a clashing row instead of failing.
  private final EntityInsertionAdapter<HikeDurations> __insertionAdapterOfHikeDurations_2;

  // Deletes by appId alone, so the value's other fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<HikeDurations> __deletionAdapterOfHikeDurations;

  // Rewrites all five columns of the row whose appId equals the value's own appId.
  private final EntityDeletionOrUpdateAdapter<HikeDurations> __updateAdapterOfHikeDurations;

  // Compiled once and lent out by acquire and release on each call, with the argument rebound
  // every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHikeAppId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HikeDurationsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHikeDurations = new EntityInsertionAdapter<HikeDurations>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeDurations value) {
        // appId is a primitive and always bound. nullif(?, 0) in the query turns an appId of 0
        // into NULL, which an integer primary key fills with a new row id; an appId of 12 is
        // written as 12.
        statement.bindLong(1, value.getAppId());
        // Each boxed field is tested for null first, because bindLong takes a primitive and
        // unboxing null would throw a NullPointerException.
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getAppDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getAppDuration());
        }
        if (value.getMinDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getMinDuration());
        }
        // indexDuration is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(5, value.getIndexDuration());
      }

      @Override
      protected String createQuery() {
        // The column list must stay in the same order as bind indexes 1 to 5 above.
        return "INSERT OR ABORT INTO `HikeDurations` (`appId`,`hikeAppId`,`appDuration`,`minDuration`,`indexDuration`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHikeDurations_1 = new EntityInsertionAdapter<HikeDurations>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeDurations value) {
        statement.bindLong(1, value.getAppId());
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getAppDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getAppDuration());
        }
        if (value.getMinDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getMinDuration());
        }
        statement.bindLong(5, value.getIndexDuration());
      }

      @Override
      protected String createQuery() {
        // On a clash with an existing key, REPLACE deletes the old row and inserts this one. For
        // example, writing appId 5 when row 5 exists leaves row 5 holding the new values.
        return "INSERT OR REPLACE INTO `HikeDurations` (`appId`,`hikeAppId`,`appDuration`,`minDuration`,`indexDuration`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHikeDurations_2 = new EntityInsertionAdapter<HikeDurations>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeDurations value) {
        statement.bindLong(1, value.getAppId());
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getAppDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getAppDuration());
        }
        if (value.getMinDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getMinDuration());
        }
        statement.bindLong(5, value.getIndexDuration());
      }

      @Override
      protected String createQuery() {
        // On a clash, IGNORE leaves the existing row as it is and inserts nothing.
        return "INSERT OR IGNORE INTO `HikeDurations` (`appId`,`hikeAppId`,`appDuration`,`minDuration`,`indexDuration`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHikeDurations = new EntityDeletionOrUpdateAdapter<HikeDurations>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeDurations value) {
        // Only appId is bound; it fills the single placeholder in the WHERE clause.
        statement.bindLong(1, value.getAppId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `HikeDurations` WHERE `appId` = ?";
      }
    };
    this.__updateAdapterOfHikeDurations = new EntityDeletionOrUpdateAdapter<HikeDurations>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeDurations value) {
        statement.bindLong(1, value.getAppId());
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getAppDuration() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getAppDuration());
        }
        if (value.getMinDuration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getMinDuration());
        }
        statement.bindLong(5, value.getIndexDuration());
        // Index 6 is the WHERE key and repeats the appId bound at index 1, so the row keeps its
        // key: an entity with appId 3 rewrites row 3 in place.
        statement.bindLong(6, value.getAppId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `HikeDurations` SET `appId` = ?,`hikeAppId` = ?,`appDuration` = ?,`minDuration` = ?,`indexDuration` = ? WHERE `appId` = ?";
      }
    };
    this.__preparedStmtOfDeleteByHikeAppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HikeDurations WHERE hikeAppId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HikeDurations";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HikeDurations entity) {
    // Fails when called inside a suspending transaction from a thread other than that
    // transaction's own.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and the endTransaction call in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the new row id. Under OR ABORT a clash throws, so no id is returned in that case.
      long _result = __insertionAdapterOfHikeDurations.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final HikeDurations entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row written, whether it was new or replaced an older one.
      long _result = __insertionAdapterOfHikeDurations_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HikeDurations entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no stored row has the entity's
      // appId.
      int _total =  __updateAdapterOfHikeDurations.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByHikeAppId(final int hikeAppId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHikeAppId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hikeAppId);
    try {
      __db.beginTransaction();
      try {
        // Number of rows whose hikeAppId matched; 0 when the hike has no stored durations.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByHikeAppId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as deleteByHikeAppId, but with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Row count of the unfiltered DELETE, which is 0 on an empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HikeDurations> getAll() {
    final String _sql = "SELECT * FROM HikeDurations";
    // Pooled query object with no arguments; it is released in the finally below together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes false so the live cursor is used as is rather than copied, and passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws here
      // rather than on each row.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfHikeAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeAppId");
      final int _cursorIndexOfAppDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "appDuration");
      final int _cursorIndexOfMinDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "minDuration");
      final int _cursorIndexOfIndexDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "indexDuration");
      // The list is sized to the row count so it doesn't have to grow during the loop.
      final List<HikeDurations> _result = new ArrayList<HikeDurations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HikeDurations _item;
        final int _tmpAppId;
        // appId and indexDuration are read without a null check, to match the int parameters of
        // the constructor.
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpHikeAppId;
        // Nullable columns are tested with isNull first, so a stored NULL becomes null rather than
        // a number from getInt.
        if (_cursor.isNull(_cursorIndexOfHikeAppId)) {
          _tmpHikeAppId = null;
        } else {
          _tmpHikeAppId = _cursor.getInt(_cursorIndexOfHikeAppId);
        }
        final Integer _tmpAppDuration;
        if (_cursor.isNull(_cursorIndexOfAppDuration)) {
          _tmpAppDuration = null;
        } else {
          _tmpAppDuration = _cursor.getInt(_cursorIndexOfAppDuration);
        }
        final Integer _tmpMinDuration;
        if (_cursor.isNull(_cursorIndexOfMinDuration)) {
          _tmpMinDuration = null;
        } else {
          _tmpMinDuration = _cursor.getInt(_cursorIndexOfMinDuration);
        }
        final int _tmpIndexDuration;
        _tmpIndexDuration = _cursor.getInt(_cursorIndexOfIndexDuration);
        // Arguments must follow the constructor's order: appId, hikeAppId, appDuration,
        // minDuration, indexDuration.
        _item = new HikeDurations(_tmpAppId,_tmpHikeAppId,_tmpAppDuration,_tmpMinDuration,_tmpIndexDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released, even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HikeDurations getByHikeAppId(final int hikeAppId) {
    // LIMIT 1 stops at the first match. With no ORDER BY, SQLite decides which row comes first
    // when several rows share the hikeAppId.
    final String _sql = "SELECT * FROM HikeDurations WHERE hikeAppId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeAppId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfHikeAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeAppId");
      final int _cursorIndexOfAppDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "appDuration");
      final int _cursorIndexOfMinDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "minDuration");
      final int _cursorIndexOfIndexDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "indexDuration");
      final HikeDurations _result;
      // moveToFirst is false when nothing matches, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpHikeAppId;
        if (_cursor.isNull(_cursorIndexOfHikeAppId)) {
          _tmpHikeAppId = null;
        } else {
          _tmpHikeAppId = _cursor.getInt(_cursorIndexOfHikeAppId);
        }
        final Integer _tmpAppDuration;
        if (_cursor.isNull(_cursorIndexOfAppDuration)) {
          _tmpAppDuration = null;
        } else {
          _tmpAppDuration = _cursor.getInt(_cursorIndexOfAppDuration);
        }
        final Integer _tmpMinDuration;
        if (_cursor.isNull(_cursorIndexOfMinDuration)) {
          _tmpMinDuration = null;
        } else {
          _tmpMinDuration = _cursor.getInt(_cursorIndexOfMinDuration);
        }
        final int _tmpIndexDuration;
        _tmpIndexDuration = _cursor.getInt(_cursorIndexOfIndexDuration);
        _result = new HikeDurations(_tmpAppId,_tmpHikeAppId,_tmpAppDuration,_tmpMinDuration,_tmpIndexDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; every column here is bound and read as a plain number, with no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The callers (UpdateHikeTask, RecordRepository, HikePlannerRepository) write a hike's durations
   * row through this call, an existing one too, and take a positive row id as success: the
   * generated method for it is insertOrReplace above.
   */
  @Override
  public long insertOrIgnore(final HikeDurations entity) {
    return insertOrReplace(entity);
  }

  @Override
  public int updateAll(final List<HikeDurations> entitys) {
    __db.assertNotSuspendingTransaction();
    // handleMultiple runs the update once per entity and adds up the changed rows. For three
    // entities where one has no stored row, the result is 2.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfHikeDurations.handleMultiple(entitys);
      // All the updates share one transaction, so an exception on any of them rolls back every
      // earlier one in the batch.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final HikeDurations entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the entity's appId was removed and 0 when none matched.
      _total += __deletionAdapterOfHikeDurations.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<HikeDurations> entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The per-row counts are dropped because this overload returns nothing; the whole batch
      // still commits or rolls back as one.
      __deletionAdapterOfHikeDurations.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
