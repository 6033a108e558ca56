/*
 * Stores the User entity in the user table of a Room database and reads it back. The constructor
 * prepares insert adapters with abort, replace and ignore conflict handling, update and delete
 * adapters keyed on id, and shared SQL statements. insert, update, updateAll and clear run inside
 * a transaction. Reads take the first row only, map its thirteen columns into a new User and
 * return null when the table is empty. The commandes field passes through CommandesConverter on
 * both the write and read paths, and observeUser wraps the same read in LiveData that refreshes
 * whenever the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converters.CommandesConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.entities.User;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  // Every adapter and query here uses this one database, and each method's transaction begins and
  // ends on it.
  private final RoomDatabase __db;

  // Plain insert behind insert(); an id that already exists makes the statement throw.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  // Insert that skips rows with a clashing key; it backs insertOrIgnore.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_2;

  // Removes the row matching the user's id; no other field is read.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Overwrites all thirteen columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEmailStatement;

  // Shared whole-table DELETE used by clear, reused between calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearTableStatement;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, User value) {
        // Positions 1 to 13 must follow the column list in createQuery. Adding or moving a column
        // means shifting every later index in all four binding adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLoginSuccess());
        // U_token is read as a field rather than through a getter. A null reference is written as
        // SQL NULL because bindString does not accept null.
        if (value.U_token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.U_token);
        }
        // U_id is a separate column from the primary key id bound at position 1.
        stmt.bindLong(4, value.getU_id());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsername());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        final String _tmp;
        // CommandesConverter turns the commandes field into text for the commandes column; if it
        // yields null, position 8 gets NULL.
        _tmp = CommandesConverter.fromCommandes(value.commandes);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.unitDistance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unitDistance);
        }
        if (value.unitElevation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.unitElevation);
        }
        stmt.bindLong(11, value.getUserTypeOfSignIn());
        stmt.bindLong(12, value.getIsNewAccount());
        stmt.bindLong(13, value.getTracksCount());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so for an integer primary key SQLite assigns the
        // row id. A user with id 1 keeps id 1, and a second insert with id 1 aborts with an
        // exception.
        return "INSERT OR ABORT INTO `User` (`id`,`loginSuccess`,`U_token`,`U_id`,`email`,`username`,`profilePicture`,`commandes`,`unitDistance`,`unitElevation`,`userTypeOfSignIn`,`isNewAccount`,`tracksCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLoginSuccess());
        if (value.U_token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.U_token);
        }
        stmt.bindLong(4, value.getU_id());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsername());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        final String _tmp;
        _tmp = CommandesConverter.fromCommandes(value.commandes);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.unitDistance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unitDistance);
        }
        if (value.unitElevation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.unitElevation);
        }
        stmt.bindLong(11, value.getUserTypeOfSignIn());
        stmt.bindLong(12, value.getIsNewAccount());
        stmt.bindLong(13, value.getTracksCount());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`loginSuccess`,`U_token`,`U_id`,`email`,`username`,`profilePicture`,`commandes`,`unitDistance`,`unitElevation`,`userTypeOfSignIn`,`isNewAccount`,`tracksCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfUser_2 = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLoginSuccess());
        if (value.U_token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.U_token);
        }
        stmt.bindLong(4, value.getU_id());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsername());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        final String _tmp;
        _tmp = CommandesConverter.fromCommandes(value.commandes);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.unitDistance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unitDistance);
        }
        if (value.unitElevation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.unitElevation);
        }
        stmt.bindLong(11, value.getUserTypeOfSignIn());
        stmt.bindLong(12, value.getIsNewAccount());
        stmt.bindLong(13, value.getTracksCount());
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE a clashing key leaves the stored user unchanged, and insertAndReturnId
        // then yields -1.
        return "INSERT OR IGNORE INTO `User` (`id`,`loginSuccess`,`U_token`,`U_id`,`email`,`username`,`profilePicture`,`commandes`,`unitDistance`,`unitElevation`,`userTypeOfSignIn`,`isNewAccount`,`tracksCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLoginSuccess());
        if (value.U_token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.U_token);
        }
        stmt.bindLong(4, value.getU_id());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsername());
        }
        if (value.getProfilePicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfilePicture());
        }
        final String _tmp;
        _tmp = CommandesConverter.fromCommandes(value.commandes);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.unitDistance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.unitDistance);
        }
        if (value.unitElevation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.unitElevation);
        }
        stmt.bindLong(11, value.getUserTypeOfSignIn());
        stmt.bindLong(12, value.getIsNewAccount());
        stmt.bindLong(13, value.getTracksCount());
        // Position 14 repeats the id for the WHERE clause, so a user with id 1 updates row 1 and
        // sets its id to 1 again. The SET list itself has 13 values.
        stmt.bindLong(14, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. A user whose id is absent changes no row
        // and raises nothing.
        return "UPDATE OR ABORT `User` SET `id` = ?,`loginSuccess` = ?,`U_token` = ?,`U_id` = ?,`email` = ?,`username` = ?,`profilePicture` = ?,`commandes` = ?,`unitDistance` = ?,`unitElevation` = ?,`userTypeOfSignIn` = ?,`isNewAccount` = ?,`tracksCount` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfUpdateEmailStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET email=?, username=?, profilePicture=? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // No converter classes are listed here; this class converts the commandes column through direct
  // static calls to CommandesConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, which for an id of 0 is the one SQLite picked. An exception skips
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result;
      // handle returns the number of rows changed: 1 when a row with the user's id exists, 0 when
      // none does. A throw here rolls back through the finally block.
      _result = __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUser() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite reads first, so if several rows are
    // stored, the query does not fix which one comes back.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // Takes no bind arguments; the pooled query object is given back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // All thirteen indexes are found by name before any value is read, and getColumnIndexOrThrow
      // throws if the table lacks one of them.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginSuccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginSuccess");
      final int _cursorIndexOfUToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "U_token");
      final int _cursorIndexOfUId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "U_id");
      final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfProfilePicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfCommandes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commandes");
      final int _cursorIndexOfUnitDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistance");
      final int _cursorIndexOfUnitElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitElevation");
      final int _cursorIndexOfUserTypeOfSignIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userTypeOfSignIn");
      final int _cursorIndexOfIsNewAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAccount");
      final int _cursorIndexOfTracksCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tracksCount");
      final User _result;
      // An empty table skips the mapping and returns null, so callers must handle a missing user.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpLoginSuccess;
        _tmpLoginSuccess = _cursor.getInt(_cursorIndexOfLoginSuccess);
        _result.setLoginSuccess(_tmpLoginSuccess);
        // Nullable text columns are checked with isNull first, so a stored NULL stays null on the
        // object instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfUToken)) {
          _result.U_token = null;
        } else {
          _result.U_token = _cursor.getString(_cursorIndexOfUToken);
        }
        final int _tmpU_id;
        _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
        _result.setU_id(_tmpU_id);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        _result.setProfilePicture(_tmpProfilePicture);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCommandes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCommandes);
        }
        // The commandes text, or null, goes back through CommandesConverter to rebuild the field.
        _result.commandes = CommandesConverter.toCommandes(_tmp);
        if (_cursor.isNull(_cursorIndexOfUnitDistance)) {
          _result.unitDistance = null;
        } else {
          _result.unitDistance = _cursor.getString(_cursorIndexOfUnitDistance);
        }
        if (_cursor.isNull(_cursorIndexOfUnitElevation)) {
          _result.unitElevation = null;
        } else {
          _result.unitElevation = _cursor.getString(_cursorIndexOfUnitElevation);
        }
        final int _tmpUserTypeOfSignIn;
        _tmpUserTypeOfSignIn = _cursor.getInt(_cursorIndexOfUserTypeOfSignIn);
        _result.setUserTypeOfSignIn(_tmpUserTypeOfSignIn);
        final int _tmpIsNewAccount;
        _tmpIsNewAccount = _cursor.getInt(_cursorIndexOfIsNewAccount);
        _result.setIsNewAccount(_tmpIsNewAccount);
        final int _tmpTracksCount;
        _tmpTracksCount = _cursor.getInt(_cursorIndexOfTracksCount);
        _result.setTracksCount(_tmpTracksCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup or a conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and returned in the outer finally, so it
    // goes back to its pool even when beginTransaction or the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearTableStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every user row. The removed count is discarded, and clearing an empty table is
        // not an error.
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
  public LiveData<User> observeUser() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker registers interest in the user table and re-runs the Callable after each write
    // to it. Observers therefore receive the current first row, or null once the table is cleared;
    // the false argument keeps the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each refresh runs a new query and builds a fresh User, so objects delivered earlier are
        // not changed in place.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoginSuccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginSuccess");
          final int _cursorIndexOfUToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "U_token");
          final int _cursorIndexOfUId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "U_id");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUsername = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfProfilePicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfCommandes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "commandes");
          final int _cursorIndexOfUnitDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistance");
          final int _cursorIndexOfUnitElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unitElevation");
          final int _cursorIndexOfUserTypeOfSignIn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userTypeOfSignIn");
          final int _cursorIndexOfIsNewAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAccount");
          final int _cursorIndexOfTracksCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tracksCount");
          final User _result;
          if(_cursor.moveToFirst()) {
            _result = new User();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpLoginSuccess;
            _tmpLoginSuccess = _cursor.getInt(_cursorIndexOfLoginSuccess);
            _result.setLoginSuccess(_tmpLoginSuccess);
            if (_cursor.isNull(_cursorIndexOfUToken)) {
              _result.U_token = null;
            } else {
              _result.U_token = _cursor.getString(_cursorIndexOfUToken);
            }
            final int _tmpU_id;
            _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
            _result.setU_id(_tmpU_id);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            _result.setUsername(_tmpUsername);
            final String _tmpProfilePicture;
            if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            }
            _result.setProfilePicture(_tmpProfilePicture);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommandes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommandes);
            }
            _result.commandes = CommandesConverter.toCommandes(_tmp);
            if (_cursor.isNull(_cursorIndexOfUnitDistance)) {
              _result.unitDistance = null;
            } else {
              _result.unitDistance = _cursor.getString(_cursorIndexOfUnitDistance);
            }
            if (_cursor.isNull(_cursorIndexOfUnitElevation)) {
              _result.unitElevation = null;
            } else {
              _result.unitElevation = _cursor.getString(_cursorIndexOfUnitElevation);
            }
            final int _tmpUserTypeOfSignIn;
            _tmpUserTypeOfSignIn = _cursor.getInt(_cursorIndexOfUserTypeOfSignIn);
            _result.setUserTypeOfSignIn(_tmpUserTypeOfSignIn);
            final int _tmpIsNewAccount;
            _tmpIsNewAccount = _cursor.getInt(_cursorIndexOfIsNewAccount);
            _result.setIsNewAccount(_tmpIsNewAccount);
            final int _tmpTracksCount;
            _tmpTracksCount = _cursor.getInt(_cursorIndexOfTracksCount);
            _result.setTracksCount(_tmpTracksCount);
          } else {
            // Observers receive null when no user row exists, such as after clear.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is released only when this Callable is
      // finalized, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insertOrIgnore(final User user) {
    long result;
    // No transaction is opened here. A user whose key already exists is skipped and -1 is returned
    // instead of a row id.
    result = __insertionAdapterOfUser_2.insertAndReturnId(user);
    return result;
  }

  @Override
  public int delete(final User user) {
    int total=0;
    // The result is 1 when a row with the user's id was removed and 0 when none matched.
    total += __deletionAdapterOfUser.handle(user);
    return total;
  }

  @Override
  public void deleteAll(final List<User> users){
    // Deletes each listed user by id; the counts summed by handleMultiple are dropped.
    __deletionAdapterOfUser.handleMultiple((List<User>) users);
  }

  @Override
  public int updateAll(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int result;
      // Runs the update once per user and sums the changed rows, so for two users of which only
      // one exists the result is 1. An exception for any of them rolls back all of them, because
      // they share this transaction.
      result = __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }
}
