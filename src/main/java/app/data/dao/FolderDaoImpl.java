/*
 * Stores and reads Folder rows in a SQLite table through Room, mapping each of the sixteen Folder
 * properties to a column of the same name. The constructor prepares one statement object per kind
 * of write: three inserts that differ only in conflict handling, a delete and a full-row update
 * keyed by appId, and five fixed statements that either change one column or empty the table.
 * Every write method runs its statement inside a database transaction and marks it successful only
 * after the statement returns, so an exception ends the transaction without committing. The query
 * methods share one pattern: bind the arguments, run the SELECT, look up column positions by name,
 * and build one Folder per cursor row. While building each Folder they turn 0/1 integers back into
 * booleans and stored strings back into id lists through HikeIdsConverter.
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

import app.data.converter.HikeIdsConverter;
import org.velvetec.android.data.entities.Folder;

@SuppressWarnings({"unchecked","deprecation"})
public final class FolderDaoImpl implements FolderDao {
  // The database that all adapters and statements below are tied to. Every method checks the
  // transaction state on it and opens its transactions on it.
  private final RoomDatabase __db;

  // Used by insert. With INSERT OR ABORT, a row that breaks a uniqueness or other constraint makes
  // the statement throw, and nothing from that statement is kept.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;

  // Binds exactly like the ABORT adapter but uses INSERT OR REPLACE. On a conflict, SQLite removes
  // the clashing row and writes this one in its place.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder_1;

  // Used by insertOrIgnore. With INSERT OR IGNORE, a conflicting row is skipped without an error,
  // and the row already stored stays as it was.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder_2;

  // Used by delete and deleteAll. Rows are matched by appId alone, so the other Folder fields play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Folder> __deletionAdapterOfFolder;

  // Used by update and updateAll. It rewrites all sixteen columns of the row whose appId equals
  // the Folder's appId.
  private final EntityDeletionOrUpdateAdapter<Folder> __updateAdapterOfFolder;

  // Backs setDeleted. Its SQL takes the new flag value first and the appId second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

  // Changes only the nameEdited column of one row, selected by appId. The name column itself is
  // left untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNameEdited;

  // Backs setHikesToAdd. It replaces the whole stored hikesToAdd string of one row and does not
  // merge with the old value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHikesToAdd;

  // Backs setHikesToRemove. Like the hikesToAdd statement, it overwrites the column rather than
  // appending to it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHikesToRemove;

  // Backs clear. The statement has no arguments and no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only creates the adapter and statement objects. Room compiles each SQL string lazily, the
  // first time the object is acquired, and then reuses the compiled statement on later calls.
  public FolderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound appId of 0 into SQL NULL, so an appId of 0 is never written
        // as the value 0. Any other appId is inserted exactly as given.
        return "INSERT OR ABORT INTO `Folder` (`appId`,`serverId`,`name`,`dateCreation`,`idUserCreation`,`dateVersion`,`serverParentId`,`appParentId`,`level`,`left`,`right`,`hikeIds`,`deleted`,`nameEdited`,`hikesToAdd`,`hikesToRemove`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Folder entity) {
        // Placeholder numbers follow the column list in the SQL above: 1 is appId and 16 is
        // hikesToRemove. Adding or reordering a column means changing that list and every index
        // here together.
        stmt.bindLong(1, entity.getAppId());
        // serverId is a boxed value that may be null. It is tested before bindLong because
        // unboxing a null Integer would throw NullPointerException. The same check guards name,
        // serverParentId and appParentId.
        if (entity.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getServerId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        // dateCreation, idUserCreation and dateVersion, like level, left and right further down,
        // are bound straight from their getters with no null check.
        stmt.bindLong(4, entity.getDateCreation());
        stmt.bindLong(5, entity.getIdUserCreation());
        stmt.bindLong(6, entity.getDateVersion());
        if (entity.getServerParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getServerParentId());
        }
        if (entity.getAppParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getAppParentId());
        }
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getLeft());
        stmt.bindLong(11, entity.getRight());
        // The id list is turned into a single string by HikeIdsConverter. When the converter
        // returns null, the column receives SQL NULL instead of a string.
        final String _tmp = HikeIdsConverter.fromList(entity.getHikeIds());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false. The readers below map any nonzero
        // value back to true.
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = entity.getNameEdited() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // hikesToAdd and hikesToRemove go through the same converter and the same null handling as
        // hikeIds.
        final String _tmp_3 = HikeIdsConverter.fromList(entity.getHikesToAdd());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = HikeIdsConverter.fromList(entity.getHikesToRemove());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfFolder_1 = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Folder` (`appId`,`serverId`,`name`,`dateCreation`,`idUserCreation`,`dateVersion`,`serverParentId`,`appParentId`,`level`,`left`,`right`,`hikeIds`,`deleted`,`nameEdited`,`hikesToAdd`,`hikesToRemove`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same sixteen bindings, in the same order, as the ABORT adapter. Only the conflict clause
      // in the SQL differs.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Folder entity) {
        stmt.bindLong(1, entity.getAppId());
        if (entity.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getServerId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        stmt.bindLong(4, entity.getDateCreation());
        stmt.bindLong(5, entity.getIdUserCreation());
        stmt.bindLong(6, entity.getDateVersion());
        if (entity.getServerParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getServerParentId());
        }
        if (entity.getAppParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getAppParentId());
        }
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getLeft());
        stmt.bindLong(11, entity.getRight());
        final String _tmp = HikeIdsConverter.fromList(entity.getHikeIds());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = entity.getNameEdited() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final String _tmp_3 = HikeIdsConverter.fromList(entity.getHikesToAdd());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = HikeIdsConverter.fromList(entity.getHikesToRemove());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfFolder_2 = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Folder` (`appId`,`serverId`,`name`,`dateCreation`,`idUserCreation`,`dateVersion`,`serverParentId`,`appParentId`,`level`,`left`,`right`,`hikeIds`,`deleted`,`nameEdited`,`hikesToAdd`,`hikesToRemove`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same sixteen bindings as the other insert adapters. Keep all three in step if a column
      // changes.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Folder entity) {
        stmt.bindLong(1, entity.getAppId());
        if (entity.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getServerId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        stmt.bindLong(4, entity.getDateCreation());
        stmt.bindLong(5, entity.getIdUserCreation());
        stmt.bindLong(6, entity.getDateVersion());
        if (entity.getServerParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getServerParentId());
        }
        if (entity.getAppParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getAppParentId());
        }
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getLeft());
        stmt.bindLong(11, entity.getRight());
        final String _tmp = HikeIdsConverter.fromList(entity.getHikeIds());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = entity.getNameEdited() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final String _tmp_3 = HikeIdsConverter.fromList(entity.getHikesToAdd());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = HikeIdsConverter.fromList(entity.getHikesToRemove());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      protected String createQuery() {
        // A Folder whose appId matches no row deletes nothing. In that case handle returns 0.
        return "DELETE FROM `Folder` WHERE `appId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Folder entity) {
        // The only placeholder is appId, so a Folder needs nothing else set to be deleted.
        stmt.bindLong(1, entity.getAppId());
      }
    };
    this.__updateAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      protected String createQuery() {
        // The SET list includes appId itself. Because it is set to the same value used in the
        // WHERE clause, the row's key does not change.
        return "UPDATE OR ABORT `Folder` SET `appId` = ?,`serverId` = ?,`name` = ?,`dateCreation` = ?,`idUserCreation` = ?,`dateVersion` = ?,`serverParentId` = ?,`appParentId` = ?,`level` = ?,`left` = ?,`right` = ?,`hikeIds` = ?,`deleted` = ?,`nameEdited` = ?,`hikesToAdd` = ?,`hikesToRemove` = ? WHERE `appId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Folder entity) {
        // Indices 1 to 16 fill the SET list in the same order, and with the same null and boolean
        // handling, as the insert adapters.
        stmt.bindLong(1, entity.getAppId());
        if (entity.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getServerId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
        stmt.bindLong(4, entity.getDateCreation());
        stmt.bindLong(5, entity.getIdUserCreation());
        stmt.bindLong(6, entity.getDateVersion());
        if (entity.getServerParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getServerParentId());
        }
        if (entity.getAppParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getAppParentId());
        }
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getLeft());
        stmt.bindLong(11, entity.getRight());
        final String _tmp = HikeIdsConverter.fromList(entity.getHikeIds());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = entity.getNameEdited() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final String _tmp_3 = HikeIdsConverter.fromList(entity.getHikesToAdd());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = HikeIdsConverter.fromList(entity.getHikesToRemove());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // Index 17 is the appId in the WHERE clause. A Folder that was never inserted matches no
        // row, so nothing changes and the call reports 0.
        stmt.bindLong(17, entity.getAppId());
      }
    };
    // A SharedSQLiteStatement is compiled once and reused. If a second caller acquires it while it
    // is in use, that caller gets a freshly compiled statement, so callers never share bindings.
    this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Folder SET deleted = ? WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNameEdited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Folder SET nameEdited = ? WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHikesToAdd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Receives the converter's string form of the id list, bound as the first argument by
        // setHikesToAdd.
        final String _query = "UPDATE Folder SET hikesToAdd = ? WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHikesToRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites hikesToRemove for one appId, and leaves hikeIds and hikesToAdd as they were.
        final String _query = "UPDATE Folder SET hikesToRemove = ? WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every Folder row, including rows flagged as deleted.
        final String _query = "DELETE FROM Folder";
        return _query;
      }
    };
  }

  // Returns an empty list because HikeIdsConverter is only called through static methods, so the
  // database has no converter instances to supply to this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Folder folder) {
    // Throws if this thread is inside a suspending Room transaction, where this blocking write
    // must not open a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row. On a constraint conflict the ABORT statement
      // throws instead, and the finally block ends the transaction without success, so nothing is
      // kept.
      final long _result = __insertionAdapterOfFolder.insertAndReturnId(folder);
      // endTransaction commits only when this flag is set. The flag is reached only after the
      // insert has returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has this Folder's appId.
      final int _total = __deletionAdapterOfFolder.handle(folder);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the count of rows changed. A result of 0 means no row had this appId, so the
      // Folder was not stored.
      final int _total = __updateAdapterOfFolder.handle(folder);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the deleted flag of the folder with this appId to the given value.
  @Override
  public int setDeleted(final int appId, final int deleted) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is paired with release in the outer
    // finally, which runs even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleted.acquire();
    int _argIndex = 1;
    // deleted is bound to index 1, the deleted column, and appId to index 2, the appId in the
    // WHERE clause. Readers turn deleted back into a boolean with "!= 0". Any nonzero value
    // therefore reads as deleted, and the deleted = 0 filters in the child queries hide the row. A
    // value of 0 clears the flag.
    _stmt.bindLong(_argIndex, deleted);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, appId);
    try {
      // The transaction starts only after binding. The result is the number of rows changed, which
      // is 0 for an appId that matches nothing.
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeleted.release(_stmt);
    }
  }

  @Override
  public List<Folder> getAll() {
    // Reads all rows, including those flagged as deleted, in whatever order SQLite returns them.
    // An empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM Folder";
    // Takes a query object from Room's pool, sized for zero arguments. It goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without first copying its rows into memory, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop. If any of the sixteen
      // columns is missing, getColumnIndexOrThrow throws here, before any row is read.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreation");
      final int _cursorIndexOfIdUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfDateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dateVersion");
      final int _cursorIndexOfServerParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverParentId");
      final int _cursorIndexOfAppParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appParentId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfHikeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeIds");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfNameEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEdited");
      final int _cursorIndexOfHikesToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToAdd");
      final int _cursorIndexOfHikesToRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToRemove");
      // getCount sizes the list up front, so it does not have to grow while rows are added.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Folder _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpServerId;
        // Nullable columns are tested with isNull first. Otherwise getInt would turn a NULL
        // serverId into a number instead of null.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDateCreation;
        _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
        final long _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getLong(_cursorIndexOfIdUserCreation);
        final long _tmpDateVersion;
        _tmpDateVersion = _cursor.getLong(_cursorIndexOfDateVersion);
        final Integer _tmpServerParentId;
        if (_cursor.isNull(_cursorIndexOfServerParentId)) {
          _tmpServerParentId = null;
        } else {
          _tmpServerParentId = _cursor.getInt(_cursorIndexOfServerParentId);
        }
        final Integer _tmpAppParentId;
        if (_cursor.isNull(_cursorIndexOfAppParentId)) {
          _tmpAppParentId = null;
        } else {
          _tmpAppParentId = _cursor.getInt(_cursorIndexOfAppParentId);
        }
        final long _tmpLevel;
        // level, left and right are read as longs with no null check, matching how the adapters
        // bind them.
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpLeft;
        _tmpLeft = _cursor.getLong(_cursorIndexOfLeft);
        final long _tmpRight;
        _tmpRight = _cursor.getLong(_cursorIndexOfRight);
        final List<Integer> _tmpHikeIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHikeIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHikeIds);
        }
        // A NULL column passes null to HikeIdsConverter.toList, so the converter decides which
        // list, if any, the Folder receives.
        _tmpHikeIds = HikeIdsConverter.toList(_tmp);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        // Any nonzero value counts as true, not just 1. This matters because setDeleted
        // can store an arbitrary int in deleted.
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpNameEdited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameEdited);
        // nameEdited follows the same nonzero-means-true rule as deleted.
        _tmpNameEdited = _tmp_2 != 0;
        final List<Integer> _tmpHikesToAdd;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHikesToAdd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHikesToAdd);
        }
        _tmpHikesToAdd = HikeIdsConverter.toList(_tmp_3);
        final List<Integer> _tmpHikesToRemove;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHikesToRemove)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHikesToRemove);
        }
        _tmpHikesToRemove = HikeIdsConverter.toList(_tmp_4);
        // Arguments follow the Folder constructor's parameter order. That order matches the column
        // order used by the insert and update adapters.
        _item = new Folder(_tmpAppId,_tmpServerId,_tmpName,_tmpDateCreation,_tmpIdUserCreation,_tmpDateVersion,_tmpServerParentId,_tmpAppParentId,_tmpLevel,_tmpLeft,_tmpRight,_tmpHikeIds,_tmpDeleted,_tmpNameEdited,_tmpHikesToAdd,_tmpHikesToRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen here, so they run even when
      // building a Folder throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Folder> getUnsyncedChildren(final int appParent, final Integer serverParent) {
    // A row qualifies when it has no serverId, is not flagged deleted, and its parent matches one
    // of two ways: appParentId equals appParent with serverParentId NULL, or appParentId is NULL
    // with serverParentId NULL or equal to serverParent. With appParent = 5 and serverParent = 9,
    // parents (5, NULL), (NULL, 9) and (NULL, NULL) match, but (5, 9) and (7, NULL) do not.
    final String _sql = "SELECT * FROM Folder WHERE ((appParentId = ? AND serverParentId IS NULL) OR ((serverParentId IS NULL OR serverParentId = ?) AND appParentId IS NULL)) AND serverId IS NULL AND deleted = 0";
    // Two placeholders, bound as appParent and then serverParent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appParent);
    _argIndex = 2;
    // A null serverParent is bound as SQL NULL. Since serverParentId = NULL is never true in SQL,
    // only the IS NULL test of the second branch can then match.
    if (serverParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverParent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreation");
      final int _cursorIndexOfIdUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfDateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dateVersion");
      final int _cursorIndexOfServerParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverParentId");
      final int _cursorIndexOfAppParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appParentId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfHikeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeIds");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfNameEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEdited");
      final int _cursorIndexOfHikesToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToAdd");
      final int _cursorIndexOfHikesToRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToRemove");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      // Each row becomes a Folder exactly as in getAll, with the same null checks and conversions.
      while (_cursor.moveToNext()) {
        final Folder _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDateCreation;
        _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
        final long _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getLong(_cursorIndexOfIdUserCreation);
        final long _tmpDateVersion;
        _tmpDateVersion = _cursor.getLong(_cursorIndexOfDateVersion);
        final Integer _tmpServerParentId;
        if (_cursor.isNull(_cursorIndexOfServerParentId)) {
          _tmpServerParentId = null;
        } else {
          _tmpServerParentId = _cursor.getInt(_cursorIndexOfServerParentId);
        }
        final Integer _tmpAppParentId;
        if (_cursor.isNull(_cursorIndexOfAppParentId)) {
          _tmpAppParentId = null;
        } else {
          _tmpAppParentId = _cursor.getInt(_cursorIndexOfAppParentId);
        }
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpLeft;
        _tmpLeft = _cursor.getLong(_cursorIndexOfLeft);
        final long _tmpRight;
        _tmpRight = _cursor.getLong(_cursorIndexOfRight);
        final List<Integer> _tmpHikeIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHikeIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHikeIds);
        }
        _tmpHikeIds = HikeIdsConverter.toList(_tmp);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpNameEdited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameEdited);
        _tmpNameEdited = _tmp_2 != 0;
        final List<Integer> _tmpHikesToAdd;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHikesToAdd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHikesToAdd);
        }
        _tmpHikesToAdd = HikeIdsConverter.toList(_tmp_3);
        final List<Integer> _tmpHikesToRemove;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHikesToRemove)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHikesToRemove);
        }
        _tmpHikesToRemove = HikeIdsConverter.toList(_tmp_4);
        _item = new Folder(_tmpAppId,_tmpServerId,_tmpName,_tmpDateCreation,_tmpIdUserCreation,_tmpDateVersion,_tmpServerParentId,_tmpAppParentId,_tmpLevel,_tmpLeft,_tmpRight,_tmpHikeIds,_tmpDeleted,_tmpNameEdited,_tmpHikesToAdd,_tmpHikesToRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Folder> getByServerId(final int id) {
    // The result is a list, which is empty when no row matches. Rows flagged as deleted are not
    // filtered out.
    final String _sql = "SELECT * FROM Folder WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreation");
      final int _cursorIndexOfIdUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfDateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dateVersion");
      final int _cursorIndexOfServerParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverParentId");
      final int _cursorIndexOfAppParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appParentId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfHikeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeIds");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfNameEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEdited");
      final int _cursorIndexOfHikesToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToAdd");
      final int _cursorIndexOfHikesToRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToRemove");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      // Row mapping is identical to getAll.
      while (_cursor.moveToNext()) {
        final Folder _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDateCreation;
        _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
        final long _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getLong(_cursorIndexOfIdUserCreation);
        final long _tmpDateVersion;
        _tmpDateVersion = _cursor.getLong(_cursorIndexOfDateVersion);
        final Integer _tmpServerParentId;
        if (_cursor.isNull(_cursorIndexOfServerParentId)) {
          _tmpServerParentId = null;
        } else {
          _tmpServerParentId = _cursor.getInt(_cursorIndexOfServerParentId);
        }
        final Integer _tmpAppParentId;
        if (_cursor.isNull(_cursorIndexOfAppParentId)) {
          _tmpAppParentId = null;
        } else {
          _tmpAppParentId = _cursor.getInt(_cursorIndexOfAppParentId);
        }
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpLeft;
        _tmpLeft = _cursor.getLong(_cursorIndexOfLeft);
        final long _tmpRight;
        _tmpRight = _cursor.getLong(_cursorIndexOfRight);
        final List<Integer> _tmpHikeIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHikeIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHikeIds);
        }
        _tmpHikeIds = HikeIdsConverter.toList(_tmp);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpNameEdited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameEdited);
        _tmpNameEdited = _tmp_2 != 0;
        final List<Integer> _tmpHikesToAdd;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHikesToAdd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHikesToAdd);
        }
        _tmpHikesToAdd = HikeIdsConverter.toList(_tmp_3);
        final List<Integer> _tmpHikesToRemove;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHikesToRemove)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHikesToRemove);
        }
        _tmpHikesToRemove = HikeIdsConverter.toList(_tmp_4);
        _item = new Folder(_tmpAppId,_tmpServerId,_tmpName,_tmpDateCreation,_tmpIdUserCreation,_tmpDateVersion,_tmpServerParentId,_tmpAppParentId,_tmpLevel,_tmpLeft,_tmpRight,_tmpHikeIds,_tmpDeleted,_tmpNameEdited,_tmpHikesToAdd,_tmpHikesToRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // clear returns nothing, so the count of removed rows from executeUpdateDelete is dropped.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<Folder> getByAppId(final int id) {
    // Returns a list even though update and delete treat appId as the row key. An unknown id gives
    // an empty list, and rows flagged as deleted are returned too.
    final String _sql = "SELECT * FROM Folder WHERE appId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreation");
      final int _cursorIndexOfIdUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfDateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dateVersion");
      final int _cursorIndexOfServerParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverParentId");
      final int _cursorIndexOfAppParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appParentId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfHikeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeIds");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfNameEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEdited");
      final int _cursorIndexOfHikesToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToAdd");
      final int _cursorIndexOfHikesToRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToRemove");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      // Row mapping is identical to getAll.
      while (_cursor.moveToNext()) {
        final Folder _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDateCreation;
        _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
        final long _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getLong(_cursorIndexOfIdUserCreation);
        final long _tmpDateVersion;
        _tmpDateVersion = _cursor.getLong(_cursorIndexOfDateVersion);
        final Integer _tmpServerParentId;
        if (_cursor.isNull(_cursorIndexOfServerParentId)) {
          _tmpServerParentId = null;
        } else {
          _tmpServerParentId = _cursor.getInt(_cursorIndexOfServerParentId);
        }
        final Integer _tmpAppParentId;
        if (_cursor.isNull(_cursorIndexOfAppParentId)) {
          _tmpAppParentId = null;
        } else {
          _tmpAppParentId = _cursor.getInt(_cursorIndexOfAppParentId);
        }
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpLeft;
        _tmpLeft = _cursor.getLong(_cursorIndexOfLeft);
        final long _tmpRight;
        _tmpRight = _cursor.getLong(_cursorIndexOfRight);
        final List<Integer> _tmpHikeIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHikeIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHikeIds);
        }
        _tmpHikeIds = HikeIdsConverter.toList(_tmp);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpNameEdited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameEdited);
        _tmpNameEdited = _tmp_2 != 0;
        final List<Integer> _tmpHikesToAdd;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHikesToAdd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHikesToAdd);
        }
        _tmpHikesToAdd = HikeIdsConverter.toList(_tmp_3);
        final List<Integer> _tmpHikesToRemove;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHikesToRemove)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHikesToRemove);
        }
        _tmpHikesToRemove = HikeIdsConverter.toList(_tmp_4);
        _item = new Folder(_tmpAppId,_tmpServerId,_tmpName,_tmpDateCreation,_tmpIdUserCreation,_tmpDateVersion,_tmpServerParentId,_tmpAppParentId,_tmpLevel,_tmpLeft,_tmpRight,_tmpHikeIds,_tmpDeleted,_tmpNameEdited,_tmpHikesToAdd,_tmpHikesToRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Folder> getSyncedChildren(final int appParent, final Integer serverParent) {
    // This uses the same parent filter as getUnsyncedChildren but requires serverId IS NOT NULL.
    // The two queries therefore split one parent's non-deleted children into rows with a serverId
    // and rows without one. For example, appParent = 5 and serverParent = null returns rows with
    // (5, NULL) or (NULL, NULL) parents, as in the other query.
    final String _sql = "SELECT * FROM Folder WHERE ((appParentId = ? AND serverParentId IS NULL) OR ((serverParentId IS NULL OR serverParentId = ?) AND appParentId IS NULL)) AND serverId IS NOT NULL AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appParent);
    _argIndex = 2;
    // As in getUnsyncedChildren, a null serverParent becomes SQL NULL. Only rows whose
    // serverParentId IS NULL then pass the second branch.
    if (serverParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverParent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreation");
      final int _cursorIndexOfIdUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfDateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dateVersion");
      final int _cursorIndexOfServerParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverParentId");
      final int _cursorIndexOfAppParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appParentId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
      final int _cursorIndexOfHikeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeIds");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfNameEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEdited");
      final int _cursorIndexOfHikesToAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToAdd");
      final int _cursorIndexOfHikesToRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "hikesToRemove");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      // Row mapping is identical to getAll.
      while (_cursor.moveToNext()) {
        final Folder _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDateCreation;
        _tmpDateCreation = _cursor.getLong(_cursorIndexOfDateCreation);
        final long _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getLong(_cursorIndexOfIdUserCreation);
        final long _tmpDateVersion;
        _tmpDateVersion = _cursor.getLong(_cursorIndexOfDateVersion);
        final Integer _tmpServerParentId;
        if (_cursor.isNull(_cursorIndexOfServerParentId)) {
          _tmpServerParentId = null;
        } else {
          _tmpServerParentId = _cursor.getInt(_cursorIndexOfServerParentId);
        }
        final Integer _tmpAppParentId;
        if (_cursor.isNull(_cursorIndexOfAppParentId)) {
          _tmpAppParentId = null;
        } else {
          _tmpAppParentId = _cursor.getInt(_cursorIndexOfAppParentId);
        }
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpLeft;
        _tmpLeft = _cursor.getLong(_cursorIndexOfLeft);
        final long _tmpRight;
        _tmpRight = _cursor.getLong(_cursorIndexOfRight);
        final List<Integer> _tmpHikeIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHikeIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHikeIds);
        }
        _tmpHikeIds = HikeIdsConverter.toList(_tmp);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpNameEdited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNameEdited);
        _tmpNameEdited = _tmp_2 != 0;
        final List<Integer> _tmpHikesToAdd;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHikesToAdd)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfHikesToAdd);
        }
        _tmpHikesToAdd = HikeIdsConverter.toList(_tmp_3);
        final List<Integer> _tmpHikesToRemove;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHikesToRemove)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHikesToRemove);
        }
        _tmpHikesToRemove = HikeIdsConverter.toList(_tmp_4);
        _item = new Folder(_tmpAppId,_tmpServerId,_tmpName,_tmpDateCreation,_tmpIdUserCreation,_tmpDateVersion,_tmpServerParentId,_tmpAppParentId,_tmpLevel,_tmpLeft,_tmpRight,_tmpHikeIds,_tmpDeleted,_tmpNameEdited,_tmpHikesToAdd,_tmpHikesToRemove);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stores ids as the hikesToRemove list of the folder with the given appId.
  @Override
  public int setHikesToRemove(final int id, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHikesToRemove.acquire();
    int _argIndex = 1;
    // The list is converted before the transaction starts. When the converter returns null, the
    // column is set to SQL NULL rather than a string.
    final String _tmp = HikeIdsConverter.fromList(ids);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The id parameter is the appId in the WHERE clause. The method returns the number of rows
    // changed, which is 0 when no Folder has this appId.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHikesToRemove.release(_stmt);
    }
  }

  // Stores ids as the hikesToAdd list of the folder with the given appId.
  @Override
  public int setHikesToAdd(final int id, final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHikesToAdd.acquire();
    int _argIndex = 1;
    // Same conversion and null handling as setHikesToRemove, but written to the hikesToAdd column.
    final String _tmp = HikeIdsConverter.fromList(ids);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The result counts changed rows, so 0 tells the caller that no Folder has this appId.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHikesToAdd.release(_stmt);
    }
  }

  @Override
  public long insertOrIgnore(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When SQLite ignores a conflicting row, insertAndReturnId yields -1 instead of a row id.
      // This lets callers tell a skipped insert from a new row.
      final long _result = __insertionAdapterOfFolder_2.insertAndReturnId(folder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<Folder> folders) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    // One transaction covers the whole list, so if any single update throws, none of the updates
    // is kept.
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each Folder in turn and returns the total of changed
      // rows. An empty list updates nothing and returns 0.
      _total += __updateAdapterOfFolder.handleMultiple(folders);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Folder> folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Folder is deleted by its appId, and the deletions commit together or not at all. The
      // count that handleMultiple returns is discarded.
      __deletionAdapterOfFolder.handleMultiple(folders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
