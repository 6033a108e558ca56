/*
 * Reads and writes report categories in the ReportCategory table through Room. The constructor
 * builds the prepared statements once: insert (with abort, replace and ignore on conflict), delete
 * and update. Each write method runs its statement inside its own transaction, which commits only
 * when setTransactionSuccessful is reached; otherwise endTransaction rolls it back. Sub-category
 * lists pass through SubCategoriesConverter as JSON text in both directions. getAll rebuilds one
 * Category per row from a cursor.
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
import app.data.converters.SubCategoriesConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.velvetec.android.data.entities.report.Category;

/**
 * Room access to the ReportCategory table: the report categories with their sub-categories.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
  // Database shared by every adapter and query below; its transaction calls wrap each write.
  private final RoomDatabase __db;

  // The three insertion adapters bind the same six columns in the same order and differ only in
  // their conflict clause: ABORT fails the statement and its transaction, REPLACE deletes the
  // clashing row first, IGNORE keeps the existing row.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory_1;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory_2;

  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an appId of 0 into NULL, so a new Category with appId 0 is not stored under
        // key 0; for example appId 0 binds NULL, while appId 7 binds 7.
        return "INSERT OR ABORT INTO `ReportCategory` (`appId`,`serverId`,`name`,`icon`,`color`,`subCategories`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category value) {
        // Parameter indexes follow the column list of the query: 1 appId, 2 serverId, 3 name, 4
        // icon, 5 color, 6 subCategories.
        statement.bindLong(1, value.getAppId());
        statement.bindLong(2, value.getServerId());
        // A null string goes through bindNull because bindString does not accept null.
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        if (value.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColor());
        }
        // The converter writes a null list as "[]", so this column gets text for every category.
        final String _tmp_6 = SubCategoriesConverter.fromSubCategories(value.getSubCategories());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfCategory_1 = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ReportCategory` (`appId`,`serverId`,`name`,`icon`,`color`,`subCategories`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category value) {
        statement.bindLong(1, value.getAppId());
        statement.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        if (value.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColor());
        }
        final String _tmp_6 = SubCategoriesConverter.fromSubCategories(value.getSubCategories());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfCategory_2 = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ReportCategory` (`appId`,`serverId`,`name`,`icon`,`color`,`subCategories`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category value) {
        statement.bindLong(1, value.getAppId());
        statement.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        if (value.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColor());
        }
        final String _tmp_6 = SubCategoriesConverter.fromSubCategories(value.getSubCategories());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on appId alone; the other fields of the passed Category play no part.
        return "DELETE FROM `ReportCategory` WHERE `appId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category value) {
        statement.bindLong(1, value.getAppId());
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // The seventh parameter is bound to the same appId as the first, so the row is found by
        // its key and the key is rewritten to itself.
        return "UPDATE OR ABORT `ReportCategory` SET `appId` = ?,`serverId` = ?,`name` = ?,`icon` = ?,`color` = ?,`subCategories` = ? WHERE `appId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category value) {
        statement.bindLong(1, value.getAppId());
        statement.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        if (value.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColor());
        }
        final String _tmp_6 = SubCategoriesConverter.fromSubCategories(value.getSubCategories());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
        // WHERE value, matching the SET value of parameter 1.
        statement.bindLong(7, value.getAppId());
      }
    };
  }

  @Override
  public long insert(final Category category) {
    // Fails fast when called on a thread that is inside a Room coroutine transaction, where this
    // blocking call would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a conflict under OR ABORT throws instead, and the finally block
      // rolls the transaction back.
      final long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR IGNORE a conflicting row is left untouched and the returned id is -1.
      final long _result = __insertionAdapterOfCategory_2.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Category category) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 0 when no row has this appId, 1 otherwise.
      _total += __updateAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<Category> categorys) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed over the whole list inside one transaction, so a
      // failing element undoes the earlier ones too.
      _total += __updateAdapterOfCategory.handleMultiple(categorys);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Category category) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Category> categorys) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The deleted count is summed but not returned, so callers cannot tell how many rows went.
      _total += __deletionAdapterOfCategory.handleMultiple(categorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Category> getAll() {
    final String _sql = "SELECT * FROM ReportCategory";
    // Taken from Room's statement pool with no arguments; release in the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once before the loop; a missing column throws here rather than
      // inside the loop.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      // Sized from the row count so the list need not grow while filling.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        final String _tmpName;
        // Text columns are checked with isNull so a NULL cell stays null instead of being read as
        // a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final ArrayList<Category.SubCategory> _tmpSubCategories;
        final String _tmp_subCategories;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp_subCategories = null;
        } else {
          _tmp_subCategories = _cursor.getString(_cursorIndexOfSubCategories);
        }
        // A NULL or empty column becomes a new empty list, so every Category read here has a
        // non-null sub-category list.
        _tmpSubCategories = SubCategoriesConverter.toSubCategories(_tmp_subCategories);
        // Constructor order matches the column order: appId, serverId, name, icon, color,
        // subCategories.
        _item = new Category(_tmpAppId, _tmpServerId, _tmpName, _tmpIcon, _tmpColor, _tmpSubCategories);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a row fails to convert, for example on malformed sub-category JSON, so the
      // cursor is closed and the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because SubCategoriesConverter is called statically above rather than supplied to the
  // database as a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
