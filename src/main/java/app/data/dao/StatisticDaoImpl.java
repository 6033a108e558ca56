/*
 * Stores and reads Statistic rows (id, serverId, timestamp) through one RoomDatabase. The
 * constructor builds the SQL for each kind of write once. Each public method runs inside its own
 * transaction, which commits only after setTransactionSuccessful is reached, so a throwing call
 * leaves the table as it was. Inserts turn an id of 0 into NULL so SQLite can assign the key,
 * while updates and deletes find rows by the entity's id. getAll reads every row back into new
 * Statistic objects.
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
import org.velvetec.android.data.entities.Statistic;

/**
 * Room access to the Statistic table: hike views not yet sent to the server.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticDaoImpl implements StatisticDao {
  // Database whose transactions and statement pool every method below uses; each adapter is built
  // on it too.
  private final RoomDatabase __db;

  // INSERT OR ABORT writer used by insert: a key conflict throws, and the caller's transaction
  // rolls back.
  private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic;

  // INSERT OR REPLACE writer: a row with the same key is removed and the new values are stored in
  // its place.
  private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic_1;

  // INSERT OR IGNORE writer used by insertOrIgnore: a conflicting row is skipped instead of
  // throwing.
  private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic_2;

  // Deletes by id only; the other fields of the passed entity are never bound.
  private final EntityDeletionOrUpdateAdapter<Statistic> __deletionAdapterOfStatistic;

  private final EntityDeletionOrUpdateAdapter<Statistic> __updateAdapterOfStatistic;

  // Compiled once and shared; deleteAll() acquires it before each run and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatisticDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatistic = new EntityInsertionAdapter<Statistic>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and for an integer primary key SQLite then
        // assigns the next rowid, so a new Statistic with id 0 gets a fresh key while a nonzero id
        // is kept as given.
        return "INSERT OR ABORT INTO `Statistic` (`id`,`serverId`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistic value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getServerId());
        statement.bindLong(3, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfStatistic_1 = new EntityInsertionAdapter<Statistic>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Statistic` (`id`,`serverId`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistic value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getServerId());
        statement.bindLong(3, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfStatistic_2 = new EntityInsertionAdapter<Statistic>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Statistic` (`id`,`serverId`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistic value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getServerId());
        statement.bindLong(3, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfStatistic = new EntityDeletionOrUpdateAdapter<Statistic>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Statistic` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistic value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStatistic = new EntityDeletionOrUpdateAdapter<Statistic>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound at both 1 and 4, so the row is found by the entity's own id and keeps
        // it; e.g. id 5 rewrites serverId and timestamp of row 5.
        return "UPDATE OR ABORT `Statistic` SET `id` = ?,`serverId` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistic value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getServerId());
        statement.bindLong(3, value.getTimestamp());
        statement.bindLong(4, value.getId());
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

  // Returns the new rowid from insertAndReturnId; on a key conflict the ABORT rule throws,
  // endTransaction runs with no success mark and nothing is written.
  @Override
  public long insert(final Statistic statistic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStatistic.insertAndReturnId(statistic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new rowid, or -1 when the IGNORE rule skipped the row because it conflicted with a
  // stored one.
  @Override
  public long insertOrIgnore(final Statistic statistic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStatistic_2.insertAndReturnId(statistic);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the entity's id exists, 0 when none
  // does.
  @Override
  public int update(final Statistic statistic) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfStatistic.handle(statistic);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // All updates share one transaction, so an exception on any entity also undoes the ones before
  // it; the result is the summed row count.
  @Override
  public int updateAll(final List<Statistic> statistics) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfStatistic.handleMultiple(statistics);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Statistic statistic) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfStatistic.handle(statistic);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id in one transaction; the summed count is kept locally but not
  // returned.
  @Override
  public void deleteAll(final List<Statistic> statistics) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfStatistic.handleMultiple(statistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table with one statement; the release sits in the outer finally so the shared
  // statement is handed back even when the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row in SQLite's own order, since there is no ORDER BY; an empty table gives an
  // empty list, not null. The cursor is closed and the pooled query released whether or not
  // reading throws.
  @Override
  public List<Statistic> getAll() {
    final String _sql = "SELECT * FROM Statistic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Statistic> _result = new ArrayList<Statistic>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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

  // No type converters are needed: each column maps straight to a long or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
