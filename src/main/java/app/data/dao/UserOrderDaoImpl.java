/*
 * Keeps a local copy of UserOrder rows (id, title, startDate, endDate, storeId, productId) in one
 * RoomDatabase and reads them back as UserOrder objects. Writes bind the entity's fields into SQL
 * built once in the constructor and run in one transaction per call, so a failing batch leaves the
 * table unchanged. insertAll uses the REPLACE rule, letting a newly fetched list overwrite stored
 * orders with the same key. Reads return plain lists, sorted or not, a LiveData that re-queries
 * whenever the table changes, or one match for a set of product ids. Unlike Statistic writes, the
 * id is stored exactly as given.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.velvetec.android.data.entities.UserOrder;

/**
 * Room access to the UserOrder table: the user's orders as the server last listed them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserOrderDaoImpl implements UserOrderDao {
  // Database whose transactions, statement pool and invalidation tracker all methods below use.
  private final RoomDatabase __db;

  // INSERT OR ABORT writer used by insert: an order whose key is already stored makes the call
  // throw.
  private final EntityInsertionAdapter<UserOrder> __insertionAdapterOfUserOrder;

  // INSERT OR REPLACE writer used by insertAll: a conflicting stored row is removed and the new
  // values take its place.
  private final EntityInsertionAdapter<UserOrder> __insertionAdapterOfUserOrder_1;

  // INSERT OR IGNORE writer used by insertOrIgnore: a conflicting order is skipped instead of
  // throwing.
  private final EntityInsertionAdapter<UserOrder> __insertionAdapterOfUserOrder_2;

  // Deletes by id only; the other fields of the passed order are never bound.
  private final EntityDeletionOrUpdateAdapter<UserOrder> __deletionAdapterOfUserOrder;

  private final EntityDeletionOrUpdateAdapter<UserOrder> __updateAdapterOfUserOrder;

  // Shared compiled statements: each caller acquires one, runs it and releases it so the next call
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public UserOrderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserOrder = new EntityInsertionAdapter<UserOrder>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound as given, with no mapping of 0 to NULL, so the entity's own id becomes
        // the stored key.
        return "INSERT OR ABORT INTO `UserOrder` (`id`,`title`,`startDate`,`endDate`,`storeId`,`productId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserOrder value) {
        statement.bindLong(1, value.getId());
        // title is the only nullable column; a null title is bound as SQL NULL because bindString
        // rejects null.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getStartDate());
        statement.bindLong(4, value.getEndDate());
        statement.bindLong(5, value.getStoreId());
        statement.bindLong(6, value.getProductId());
      }
    };
    this.__insertionAdapterOfUserOrder_1 = new EntityInsertionAdapter<UserOrder>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `UserOrder` (`id`,`title`,`startDate`,`endDate`,`storeId`,`productId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserOrder value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getStartDate());
        statement.bindLong(4, value.getEndDate());
        statement.bindLong(5, value.getStoreId());
        statement.bindLong(6, value.getProductId());
      }
    };
    this.__insertionAdapterOfUserOrder_2 = new EntityInsertionAdapter<UserOrder>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `UserOrder` (`id`,`title`,`startDate`,`endDate`,`storeId`,`productId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserOrder value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getStartDate());
        statement.bindLong(4, value.getEndDate());
        statement.bindLong(5, value.getStoreId());
        statement.bindLong(6, value.getProductId());
      }
    };
    this.__deletionAdapterOfUserOrder = new EntityDeletionOrUpdateAdapter<UserOrder>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `UserOrder` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserOrder value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserOrder = new EntityDeletionOrUpdateAdapter<UserOrder>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound at both 1 and 7, so the row is found by the entity's own id and keeps
        // it, while the other five columns are overwritten.
        return "UPDATE OR ABORT `UserOrder` SET `id` = ?,`title` = ?,`startDate` = ?,`endDate` = ?,`storeId` = ?,`productId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserOrder value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getStartDate());
        statement.bindLong(4, value.getEndDate());
        statement.bindLong(5, value.getStoreId());
        statement.bindLong(6, value.getProductId());
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserOrder";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with time 1000, an order ending at 999 is removed and one ending at
        // 1000 is kept; time must be in the same unit as the stored endDate values.
        final String _query = "DELETE FROM UserOrder WHERE endDate < ?";
        return _query;
      }
    };
  }

  // Returns the new rowid; when the order's id is already stored the ABORT rule throws and the
  // transaction rolls back.
  @Override
  public long insert(final UserOrder order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserOrder.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new rowid, or -1 when an order that conflicts with a stored one was skipped.
  @Override
  public long insertOrIgnore(final UserOrder order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserOrder_2.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with the order's id exists and was rewritten, 0 when there is none.
  @Override
  public int update(final UserOrder order) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfUserOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list: an exception on any order undoes the earlier ones; the
  // result is the summed row count.
  @Override
  public int updateAll(final List<UserOrder> orders) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfUserOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UserOrder order) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfUserOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each order by id in one transaction; the summed count is kept locally but not
  // returned.
  @Override
  public void deleteAll(final List<UserOrder> orders) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfUserOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the list in one transaction with the REPLACE rule: an order whose id is already stored
  // is replaced by the new values, new ids are added, and stored orders missing from the list
  // stay. An exception on any order rolls back the whole list.
  @Override
  public void insertAll(final List<UserOrder> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserOrder_1.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table; the release sits in the outer finally so the shared statement is handed
  // back even when the delete throws.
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

  // Removes every order whose endDate is below time in one statement; the shared statement is
  // bound, run in a transaction and released in the outer finally.
  @Override
  public void deleteOlderThan(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    _stmt.bindLong(1, time);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public List<UserOrder> getAll() {
    // Sorted by startDate, earliest first; orders with equal startDate come in no set order.
    final String _sql = "SELECT * FROM UserOrder ORDER BY startDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name before the loop, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      // An empty table yields an empty list, never null.
      final List<UserOrder> _result = new ArrayList<UserOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserOrder _item;
        _item = new UserOrder();
        final int _tmpId;
        // id is read as an int, although insert binds it through bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        // A NULL title is read back as null, mirroring how the writers store a null title.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _item.setStoreId(_tmpStoreId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the query off the calling thread once observed, and again each
  // time the invalidation tracker reports a write to the UserOrder table; false means the query is
  // not wrapped in a transaction.
  @Override
  public LiveData<List<UserOrder>> getAllLive() {
    final String _sql = "SELECT * FROM UserOrder ORDER BY startDate ASC";
    // The query is acquired once here and shared by every rerun of the Callable below, so it is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserOrder"}, false, new Callable<List<UserOrder>>() {
      @Override
      public List<UserOrder> call() throws Exception {
        // Runs on each refresh; no assertNotSuspendingTransaction here, since Room calls this on
        // its own executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final List<UserOrder> _result = new ArrayList<UserOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserOrder _item;
            _item = new UserOrder();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            _item.setStoreId(_tmpStoreId);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            _item.setProductId(_tmpProductId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay usable for the next
          // refresh.
          _cursor.close();
        }
      }

      // The shared query is handed back to the pool only when the Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<UserOrder> getOrders() {
    // Same rows and mapping as getAll but with no ORDER BY, so the rows come in SQLite's own
    // order.
    final String _sql = "SELECT * FROM UserOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final List<UserOrder> _result = new ArrayList<UserOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserOrder _item;
        _item = new UserOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _item.setStoreId(_tmpStoreId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list to the size of the input. E.g. productIds [3, 7] gives "SELECT * FROM
  // UserOrder WHERE productId IN (?,?) LIMIT 1" with 3 bound at 1 and 7 at 2, and any order with
  // productId 3 or 7 may match.
  @Override
  public UserOrder findByIds(final List<Integer> productIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserOrder WHERE productId IN (");
    // A null list still gets one placeholder, bound to NULL below; productId IN (NULL) matches no
    // row, so the result is null. An empty list yields IN (), which SQLite also treats as false.
    final int _inputSize = productIds == null ? 1 : productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only parameters in the query, so the argument count equals its size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (productIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : productIds) {
        // A null element is bound as NULL and never equals any productId, so it cannot cause a
        // match.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final UserOrder _result;
      // moveToFirst is false when no order matched, and the method then returns null; with no
      // ORDER BY, which of several matching orders comes back is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new UserOrder();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _result.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _result.setEndDate(_tmpEndDate);
        final int _tmpStoreId;
        _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        _result.setStoreId(_tmpStoreId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: each column maps straight to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
