/*
 * Implements HikeStepsDao over a Room database, mapping HikeSteps objects to the six columns of
 * the HikeSteps table and back. The constructor builds the insertion adapters (ABORT, REPLACE,
 * IGNORE), an update adapter, a delete adapter and two shared delete statements once. Each write
 * runs one of them inside its own transaction. The list of child hike server ids is kept in one
 * text column: CountryConverter flattens it to a string on every bind and rebuilds the list on
 * every read. Reads map each cursor row through the six-argument HikeSteps constructor and keep
 * NULL columns as null.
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

import app.data.converters.CountryConverter;
import org.velvetec.android.data.entities.hike.HikeSteps;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HikeStepsDaoImpl implements HikeStepsDao {
  // Database that every adapter and statement is built on; it also supplies the transaction calls
  // that wrap each write.
  private final RoomDatabase __db;

  // Plain insert behind insert: a clash on an existing appId aborts the statement and throws.
  private final EntityInsertionAdapter<HikeSteps> __insertionAdapterOfHikeSteps;

  // Replacing insert that binds the same six values as the others.
  private final EntityInsertionAdapter<HikeSteps> __insertionAdapterOfHikeSteps_1;

  // Insert that skips a clashing row; insertOrIgnore runs through it.
  private final EntityInsertionAdapter<HikeSteps> __insertionAdapterOfHikeSteps_2;

  // Deletes by appId alone, so the entity's other fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<HikeSteps> __deletionAdapterOfHikeSteps;

  // Rewrites all six columns of the row whose appId equals the entity's own appId.
  private final EntityDeletionOrUpdateAdapter<HikeSteps> __updateAdapterOfHikeSteps;

  // Compiled once and lent out by acquire and release on each call to deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiled once and rebound with the hike's appId on each call to deleteByHikeAppId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHikeAppId;

  public HikeStepsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHikeSteps = new EntityInsertionAdapter<HikeSteps>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeSteps value) {
        // appId is a boxed Long. When it is null, NULL is bound, which an integer primary key
        // fills with a new row id; an id of 8 is written as 8. The query has no nullif, so an
        // appId of 0 is stored as 0.
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAppId());
        }
        // Each boxed or text field is tested for null first, because bindLong takes a primitive
        // and bindString rejects null.
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getType());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        // CountryConverter turns the child id list into one string, and a null result from it is
        // stored as NULL.
        final String _tmp = CountryConverter.fromIntegerList(value.getChildrenHikeServerIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getParentHikeServerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getParentHikeServerId());
        }
      }

      @Override
      protected String createQuery() {
        // The column list must stay in the same order as bind indexes 1 to 6 above.
        return "INSERT OR ABORT INTO `HikeSteps` (`appId`,`hikeAppId`,`type`,`description`,`childrenHikeServerIds`,`parentHikeServerId`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHikeSteps_1 = new EntityInsertionAdapter<HikeSteps>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeSteps value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAppId());
        }
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getType());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        final String _tmp = CountryConverter.fromIntegerList(value.getChildrenHikeServerIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getParentHikeServerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getParentHikeServerId());
        }
      }

      @Override
      protected String createQuery() {
        // When the given appId already exists, REPLACE deletes the old row and inserts this one.
        // When appId is null, there is no clash on the key and a new row is added.
        return "INSERT OR REPLACE INTO `HikeSteps` (`appId`,`hikeAppId`,`type`,`description`,`childrenHikeServerIds`,`parentHikeServerId`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHikeSteps_2 = new EntityInsertionAdapter<HikeSteps>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeSteps value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAppId());
        }
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getType());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        final String _tmp = CountryConverter.fromIntegerList(value.getChildrenHikeServerIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getParentHikeServerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getParentHikeServerId());
        }
      }

      @Override
      protected String createQuery() {
        // On a clash, IGNORE keeps the stored row and inserts nothing.
        return "INSERT OR IGNORE INTO `HikeSteps` (`appId`,`hikeAppId`,`type`,`description`,`childrenHikeServerIds`,`parentHikeServerId`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHikeSteps = new EntityDeletionOrUpdateAdapter<HikeSteps>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeSteps value) {
        // A null appId binds NULL, and appId = NULL is never true in SQL, so deleting a step that
        // has no id removes nothing and returns 0.
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAppId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `HikeSteps` WHERE `appId` = ?";
      }
    };
    this.__updateAdapterOfHikeSteps = new EntityDeletionOrUpdateAdapter<HikeSteps>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikeSteps value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAppId());
        }
        if (value.getHikeAppId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getHikeAppId());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getType());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        // Same conversion as on insert, so an update writes the child ids in the format that
        // toIntegerList reads back.
        final String _tmp = CountryConverter.fromIntegerList(value.getChildrenHikeServerIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getParentHikeServerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getParentHikeServerId());
        }
        // Index 7 is the WHERE key and repeats index 1, so the row keeps its appId. With a null
        // appId the WHERE clause matches nothing, and the update changes 0 rows.
        if (value.getAppId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAppId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `HikeSteps` SET `appId` = ?,`hikeAppId` = ?,`type` = ?,`description` = ?,`childrenHikeServerIds` = ?,`parentHikeServerId` = ? WHERE `appId` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HikeSteps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHikeAppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case hikesteps names the same table, because SQLite matches table names
        // without regard to case.
        final String _query = "DELETE FROM hikesteps WHERE hikeAppId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HikeSteps entity) {
    // Fails when called inside a suspending transaction from a thread other than that
    // transaction's own.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and the endTransaction call in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the new row id. A clash on an existing appId throws instead of returning.
      long _result = __insertionAdapterOfHikeSteps.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HikeSteps entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 0 when the appId is null or not stored.
      int _total =  __updateAdapterOfHikeSteps.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is released in the outer finally, so it goes back to the pool even when the
    // delete throws.
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is dropped, since this method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByHikeAppId(final int hikeAppId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction and released in the outer
    // finally, whatever the outcome.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHikeAppId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hikeAppId);
    try {
      __db.beginTransaction();
      try {
        // Number of steps rows whose hikeAppId matched; 0 when the hike has none.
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
  public List<HikeSteps> getAll() {
    final String _sql = "SELECT * FROM hikesteps";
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChildrenHikeServerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenHikeServerIds");
      final int _cursorIndexOfParentHikeServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentHikeServerId");
      // The list is sized to the row count so it doesn't have to grow during the loop.
      final List<HikeSteps> _result = new ArrayList<HikeSteps>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HikeSteps _item;
        final Long _tmpAppId;
        // Every column is tested with isNull first, so a stored NULL reaches the constructor as
        // null rather than as 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        }
        final Integer _tmpHikeAppId;
        if (_cursor.isNull(_cursorIndexOfHikeAppId)) {
          _tmpHikeAppId = null;
        } else {
          _tmpHikeAppId = _cursor.getInt(_cursorIndexOfHikeAppId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final List<Integer> _tmpChildrenHikeServerIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChildrenHikeServerIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChildrenHikeServerIds);
        }
        // The stored text, or null, is passed to CountryConverter.toIntegerList, which rebuilds
        // the list that fromIntegerList wrote at bind time.
        _tmpChildrenHikeServerIds = CountryConverter.toIntegerList(_tmp);
        final Integer _tmpParentHikeServerId;
        if (_cursor.isNull(_cursorIndexOfParentHikeServerId)) {
          _tmpParentHikeServerId = null;
        } else {
          _tmpParentHikeServerId = _cursor.getInt(_cursorIndexOfParentHikeServerId);
        }
        // Arguments must follow the constructor's order: appId, hikeAppId, type, description,
        // child ids, parent id.
        _item = new HikeSteps(_tmpAppId,_tmpHikeAppId,_tmpType,_tmpDescription,_tmpChildrenHikeServerIds,_tmpParentHikeServerId);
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
  public HikeSteps getByHikeAppId(final int hikeAppId) {
    // LIMIT 1 stops at the first match. With no ORDER BY, SQLite decides which row is returned
    // when a hike has several steps rows.
    final String _sql = "SELECT * FROM hikesteps WHERE hikeAppId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeAppId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfHikeAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeAppId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChildrenHikeServerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "childrenHikeServerIds");
      final int _cursorIndexOfParentHikeServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentHikeServerId");
      final HikeSteps _result;
      // moveToFirst is false when nothing matches, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final Long _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        }
        final Integer _tmpHikeAppId;
        if (_cursor.isNull(_cursorIndexOfHikeAppId)) {
          _tmpHikeAppId = null;
        } else {
          _tmpHikeAppId = _cursor.getInt(_cursorIndexOfHikeAppId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final List<Integer> _tmpChildrenHikeServerIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChildrenHikeServerIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChildrenHikeServerIds);
        }
        // The same conversion as in getAll, so both reads give back the list in one form.
        _tmpChildrenHikeServerIds = CountryConverter.toIntegerList(_tmp);
        final Integer _tmpParentHikeServerId;
        if (_cursor.isNull(_cursorIndexOfParentHikeServerId)) {
          _tmpParentHikeServerId = null;
        } else {
          _tmpParentHikeServerId = _cursor.getInt(_cursorIndexOfParentHikeServerId);
        }
        _result = new HikeSteps(_tmpAppId,_tmpHikeAppId,_tmpType,_tmpDescription,_tmpChildrenHikeServerIds,_tmpParentHikeServerId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instance is requested; CountryConverter is reached here
  // only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(final HikeSteps entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when a row with the same appId already exists and the insert
      // is skipped.
      final long _result = __insertionAdapterOfHikeSteps_2.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<HikeSteps> entitys) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and adds up the changed rows. For three
      // entities where one has a null appId, the result is 2.
      _total += __updateAdapterOfHikeSteps.handleMultiple(entitys);
      // All the updates share one transaction, so an exception on any of them rolls back every
      // earlier one in the batch.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final HikeSteps entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the entity's appId was removed, and 0 when none matched or the
      // appId is null.
      _total += __deletionAdapterOfHikeSteps.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<HikeSteps> entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The per-row counts are dropped because this overload returns nothing; the whole batch
      // still commits or rolls back as one.
      __deletionAdapterOfHikeSteps.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
