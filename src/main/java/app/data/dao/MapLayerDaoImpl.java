/*
 * Stores and loads MapLayer rows with Room, turning each object into one SQL row and back. Writes
 * go through adapters built once in the constructor, each holding one SQL statement and the order
 * its parameters are bound in. Each write method runs its adapter inside its own transaction on
 * the caller's thread. Reads run "SELECT * FROM MapLayer ORDER BY orderIndex" (or a lookup by
 * label) and rebuild MapLayer objects column by column. The headers, orderType and
 * defaultForCountries fields go through MapConverters, IntegersConverters and StringsConverters on
 * both the write and the read side.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.velvetec.android.data.converters.IntegersConverters;
import org.velvetec.android.data.converters.MapConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.MapLayer;

/**
 * Room access to the MapLayer table: the base maps, in list order (orderIndex).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MapLayerDaoImpl implements MapLayerDao {
  // The database that every adapter, statement and query below runs against; it also supplies the
  // transactions and the invalidation tracker that observeAllLayers relies on.
  private final RoomDatabase __db;

  // Insert adapter that uses INSERT OR ABORT; insert uses it, so a row that breaks a constraint
  // makes the call throw instead of being stored.
  private final EntityInsertionAdapter<MapLayer> __insertionAdapterOfMapLayer;

  // Insert adapter that uses INSERT OR REPLACE; only insertAll uses it, so a row that conflicts
  // with a stored one takes its place.
  private final EntityInsertionAdapter<MapLayer> __insertionAdapterOfMapLayer_1;

  // Insert adapter that uses INSERT OR IGNORE; only insertOrIgnore uses it, so a conflicting row
  // is skipped and nothing is thrown.
  private final EntityInsertionAdapter<MapLayer> __insertionAdapterOfMapLayer_2;

  // Delete adapter shared by delete and deleteAll(List); it binds only the id, so the other fields
  // of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<MapLayer> __deletionAdapterOfMapLayer;

  // Update adapter shared by update and updateAll; it rewrites every column of the row whose id
  // matches the object's id.
  private final EntityDeletionOrUpdateAdapter<MapLayer> __updateAdapterOfMapLayer;

  // One compiled "delete every row" statement, borrowed and given back on each deleteAll() call so
  // it is not compiled again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters and the shared statement at once; none runs SQL yet, the statements are
  // only compiled when first used.
  public MapLayerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapLayer = new EntityInsertionAdapter<MapLayer>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved object with id 0 is not stored
        // under key 0 and the database picks the key; for example id 0 goes in as NULL, while id 5
        // goes in as 5.
        return "INSERT OR ABORT INTO `MapLayer` (`id`,`label`,`title`,`styleJson`,`styleUrl`,`headers`,`copyright`,`orderType`,`defaultForCountries`,`orderIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MapLayer value) {
        // Parameter numbers 1 to 10 must follow the column list in createQuery exactly; adding a
        // column to MapLayer means changing the SQL text and these indexes together.
        statement.bindLong(1, value.getId());
        // Nullable text fields are bound as SQL NULL rather than passed to bindString, which only
        // takes real strings; each field below follows the same pattern.
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getStyleJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStyleJson());
        }
        if (value.getStyleUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStyleUrl());
        }
        // The headers map is stored as one text value made by MapConverters; if the converter
        // returns null the column is set to NULL.
        final String _tmp_6 = MapConverters.mapToString(value.getHeaders());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
        if (value.getCopyright() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCopyright());
        }
        // The orderType list of integers is stored as a single string built by IntegersConverters.
        final String _tmp_8 = IntegersConverters.integerListToString(value.getOrderType());
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_8);
        }
        // The defaultForCountries list is stored as a single string built by StringsConverters.
        final String _tmp_9 = StringsConverters.stringListToString(value.getDefaultForCountries());
        if (_tmp_9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_9);
        }
        // orderIndex is a primitive, so it is always bound as a number and never as NULL; the read
        // queries sort on this column.
        statement.bindLong(10, value.getOrderIndex());
      }
    };
    this.__insertionAdapterOfMapLayer_1 = new EntityInsertionAdapter<MapLayer>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose key matches a stored row makes SQLite delete the old row
        // and insert this one, rather than fail.
        return "INSERT OR REPLACE INTO `MapLayer` (`id`,`label`,`title`,`styleJson`,`styleUrl`,`headers`,`copyright`,`orderType`,`defaultForCountries`,`orderIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MapLayer value) {
        // Binding matches the ABORT adapter above one for one, so both write the same column
        // values for the same object.
        statement.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getStyleJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStyleJson());
        }
        if (value.getStyleUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStyleUrl());
        }
        final String _tmp_6 = MapConverters.mapToString(value.getHeaders());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
        if (value.getCopyright() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCopyright());
        }
        final String _tmp_8 = IntegersConverters.integerListToString(value.getOrderType());
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_8);
        }
        final String _tmp_9 = StringsConverters.stringListToString(value.getDefaultForCountries());
        if (_tmp_9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_9);
        }
        statement.bindLong(10, value.getOrderIndex());
      }
    };
    this.__insertionAdapterOfMapLayer_2 = new EntityInsertionAdapter<MapLayer>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE drops a conflicting row silently; the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `MapLayer` (`id`,`label`,`title`,`styleJson`,`styleUrl`,`headers`,`copyright`,`orderType`,`defaultForCountries`,`orderIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MapLayer value) {
        statement.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getStyleJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStyleJson());
        }
        if (value.getStyleUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStyleUrl());
        }
        final String _tmp_6 = MapConverters.mapToString(value.getHeaders());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
        if (value.getCopyright() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCopyright());
        }
        final String _tmp_8 = IntegersConverters.integerListToString(value.getOrderType());
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_8);
        }
        final String _tmp_9 = StringsConverters.stringListToString(value.getDefaultForCountries());
        if (_tmp_9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_9);
        }
        statement.bindLong(10, value.getOrderIndex());
      }
    };
    this.__deletionAdapterOfMapLayer = new EntityDeletionOrUpdateAdapter<MapLayer>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone, so deleting an object whose id is not stored removes nothing and
        // counts 0.
        return "DELETE FROM `MapLayer` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MapLayer value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMapLayer = new EntityDeletionOrUpdateAdapter<MapLayer>(__db) {
      @Override
      protected String createQuery() {
        // Sets every column, id included, on the row found by the WHERE id; OR ABORT makes a
        // constraint error throw and undo the statement.
        return "UPDATE OR ABORT `MapLayer` SET `id` = ?,`label` = ?,`title` = ?,`styleJson` = ?,`styleUrl` = ?,`headers` = ?,`copyright` = ?,`orderType` = ?,`defaultForCountries` = ?,`orderIndex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MapLayer value) {
        // Parameter 1 feeds the SET clause for id; parameter 11 below feeds the WHERE clause, and
        // both take the same id, so the key does not change.
        statement.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLabel());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getStyleJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStyleJson());
        }
        if (value.getStyleUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStyleUrl());
        }
        final String _tmp_6 = MapConverters.mapToString(value.getHeaders());
        if (_tmp_6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_6);
        }
        if (value.getCopyright() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCopyright());
        }
        final String _tmp_8 = IntegersConverters.integerListToString(value.getOrderType());
        if (_tmp_8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_8);
        }
        final String _tmp_9 = StringsConverters.stringListToString(value.getDefaultForCountries());
        if (_tmp_9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_9);
        }
        statement.bindLong(10, value.getOrderIndex());
        // The eleventh parameter is the WHERE id; if it were left out, the statement would run
        // with that parameter unbound.
        statement.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed in one statement.
        final String _query = "DELETE FROM MapLayer";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MapLayer mapLayer) {
    // Room check that throws if the thread is inside a suspending transaction; each write method
    // below makes the same check before starting its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id of the new row, which is the key SQLite chose when the
      // id was bound as NULL; an ABORT conflict throws here, and because setTransactionSuccessful
      // is skipped, endTransaction rolls back.
      final long _result = __insertionAdapterOfMapLayer.insertAndReturnId(mapLayer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final MapLayer mapLayer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE a skipped row causes no exception, and the id returned is -1 instead of a
      // row id, so callers can test for -1 to see that nothing was inserted.
      final long _result = __insertionAdapterOfMapLayer_2.insertAndReturnId(mapLayer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MapLayer mapLayer) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so an object whose id is not stored gives 0,
      // and a match gives 1.
      _total += __updateAdapterOfMapLayer.handle(mapLayer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<MapLayer> mapLayers) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element and adds up the counts; for a list of
      // 3 layers of which 2 are stored, the result is 2. All updates share one transaction, so an
      // exception partway through undoes the earlier ones.
      _total += __updateAdapterOfMapLayer.handleMultiple(mapLayers);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MapLayer mapLayer) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 if a row with this id was removed, 0 if none matched.
      _total += __deletionAdapterOfMapLayer.handle(mapLayer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<MapLayer> mapLayers) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Every deletion runs in one transaction, so either all the listed rows go or, on an
      // exception, none do; the count is not returned to the caller.
      _total += __deletionAdapterOfMapLayer.handleMultiple(mapLayers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MapLayer> mapLayers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so stored rows with the same keys are overwritten instead of
      // making the batch fail; no ids are returned.
      __insertionAdapterOfMapLayer_1.insert(mapLayers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer try guarantees it is handed back even if
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the DELETE; its row count is not used here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Giving the statement back lets a later deleteAll() call reuse it instead of compiling a
      // new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MapLayer>> observeAllLayers() {
    // Rows come back sorted by orderIndex in ascending order; SQL gives no order for rows with
    // equal orderIndex.
    final String _sql = "SELECT * FROM MapLayer ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the Callable again whenever the MapLayer table is marked as changed, so
    // each write above leads observers to receive a fresh list; the false flag means the query
    // does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"MapLayer"}, false, new Callable<List<MapLayer>>() {
      @Override
      public List<MapLayer> call() throws Exception {
        // The query runs once per refresh on the LiveData's background thread, not on the caller's
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the code still works if the
          // table's column order changes; a missing column throws at once.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStyleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "styleJson");
          final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "styleUrl");
          final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfDefaultForCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultForCountries");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          // getCount sizes the list up front; an empty table returns an empty list, never null.
          final List<MapLayer> _result = new ArrayList<MapLayer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MapLayer _item;
            _item = new MapLayer();
            final int _tmpId;
            // The id is read as an int, while the insert and update adapters bind it with
            // bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpStyleJson;
            if (_cursor.isNull(_cursorIndexOfStyleJson)) {
              _tmpStyleJson = null;
            } else {
              _tmpStyleJson = _cursor.getString(_cursorIndexOfStyleJson);
            }
            _item.setStyleJson(_tmpStyleJson);
            final String _tmpStyleUrl;
            if (_cursor.isNull(_cursorIndexOfStyleUrl)) {
              _tmpStyleUrl = null;
            } else {
              _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
            }
            _item.setStyleUrl(_tmpStyleUrl);
            final Map<String, String> _tmpHeaders;
            final String _tmp_headers;
            // A NULL headers column is passed to the converter as null; what the map turns into
            // then depends on MapConverters.stringToMap.
            if (_cursor.isNull(_cursorIndexOfHeaders)) {
              _tmp_headers = null;
            } else {
              _tmp_headers = _cursor.getString(_cursorIndexOfHeaders);
            }
            _tmpHeaders = MapConverters.stringToMap(_tmp_headers);
            _item.setHeaders(_tmpHeaders);
            final String _tmpCopyright;
            if (_cursor.isNull(_cursorIndexOfCopyright)) {
              _tmpCopyright = null;
            } else {
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            }
            _item.setCopyright(_tmpCopyright);
            final List<Integer> _tmpOrderType;
            final String _tmp_orderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmp_orderType = null;
            } else {
              _tmp_orderType = _cursor.getString(_cursorIndexOfOrderType);
            }
            _tmpOrderType = IntegersConverters.stringToIntegerList(_tmp_orderType);
            _item.setOrderType(_tmpOrderType);
            final List<String> _tmpDefaultForCountries;
            final String _tmp_defaultForCountries;
            if (_cursor.isNull(_cursorIndexOfDefaultForCountries)) {
              _tmp_defaultForCountries = null;
            } else {
              _tmp_defaultForCountries = _cursor.getString(_cursorIndexOfDefaultForCountries);
            }
            _tmpDefaultForCountries = StringsConverters.stringToStringList(_tmp_defaultForCountries);
            _item.setDefaultForCountries(_tmpDefaultForCountries);
            final int _tmpOrderIndex;
            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            _item.setOrderIndex(_tmpOrderIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The compiled query is released only when this Callable is garbage collected, because the
        // LiveData may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public List<MapLayer> getAllLayers() {
    // Same query and row mapping as observeAllLayers, but it runs once on the calling thread and
    // returns a plain list.
    final String _sql = "SELECT * FROM MapLayer ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStyleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "styleJson");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "styleUrl");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfDefaultForCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultForCountries");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final List<MapLayer> _result = new ArrayList<MapLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MapLayer _item;
        _item = new MapLayer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpStyleJson;
        if (_cursor.isNull(_cursorIndexOfStyleJson)) {
          _tmpStyleJson = null;
        } else {
          _tmpStyleJson = _cursor.getString(_cursorIndexOfStyleJson);
        }
        _item.setStyleJson(_tmpStyleJson);
        final String _tmpStyleUrl;
        if (_cursor.isNull(_cursorIndexOfStyleUrl)) {
          _tmpStyleUrl = null;
        } else {
          _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        }
        _item.setStyleUrl(_tmpStyleUrl);
        final Map<String, String> _tmpHeaders;
        final String _tmp_headers;
        if (_cursor.isNull(_cursorIndexOfHeaders)) {
          _tmp_headers = null;
        } else {
          _tmp_headers = _cursor.getString(_cursorIndexOfHeaders);
        }
        _tmpHeaders = MapConverters.stringToMap(_tmp_headers);
        _item.setHeaders(_tmpHeaders);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        _item.setCopyright(_tmpCopyright);
        final List<Integer> _tmpOrderType;
        final String _tmp_orderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmp_orderType = null;
        } else {
          _tmp_orderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        _tmpOrderType = IntegersConverters.stringToIntegerList(_tmp_orderType);
        _item.setOrderType(_tmpOrderType);
        final List<String> _tmpDefaultForCountries;
        final String _tmp_defaultForCountries;
        if (_cursor.isNull(_cursorIndexOfDefaultForCountries)) {
          _tmp_defaultForCountries = null;
        } else {
          _tmp_defaultForCountries = _cursor.getString(_cursorIndexOfDefaultForCountries);
        }
        _tmpDefaultForCountries = StringsConverters.stringToStringList(_tmp_defaultForCountries);
        _item.setDefaultForCountries(_tmpDefaultForCountries);
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        _item.setOrderIndex(_tmpOrderIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here after each call, unlike the observed query, which keeps its
      // statement for later refreshes.
      _statement.release();
    }
  }

  @Override
  public List<MapLayer> findAllSync() {
    // Returns the same result as getAllLayers: every row in orderIndex order, read on the calling
    // thread.
    final String _sql = "SELECT * FROM MapLayer ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStyleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "styleJson");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "styleUrl");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfDefaultForCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultForCountries");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final List<MapLayer> _result = new ArrayList<MapLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MapLayer _item;
        _item = new MapLayer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpStyleJson;
        if (_cursor.isNull(_cursorIndexOfStyleJson)) {
          _tmpStyleJson = null;
        } else {
          _tmpStyleJson = _cursor.getString(_cursorIndexOfStyleJson);
        }
        _item.setStyleJson(_tmpStyleJson);
        final String _tmpStyleUrl;
        if (_cursor.isNull(_cursorIndexOfStyleUrl)) {
          _tmpStyleUrl = null;
        } else {
          _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        }
        _item.setStyleUrl(_tmpStyleUrl);
        final Map<String, String> _tmpHeaders;
        final String _tmp_headers;
        if (_cursor.isNull(_cursorIndexOfHeaders)) {
          _tmp_headers = null;
        } else {
          _tmp_headers = _cursor.getString(_cursorIndexOfHeaders);
        }
        _tmpHeaders = MapConverters.stringToMap(_tmp_headers);
        _item.setHeaders(_tmpHeaders);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        _item.setCopyright(_tmpCopyright);
        final List<Integer> _tmpOrderType;
        final String _tmp_orderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmp_orderType = null;
        } else {
          _tmp_orderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        _tmpOrderType = IntegersConverters.stringToIntegerList(_tmp_orderType);
        _item.setOrderType(_tmpOrderType);
        final List<String> _tmpDefaultForCountries;
        final String _tmp_defaultForCountries;
        if (_cursor.isNull(_cursorIndexOfDefaultForCountries)) {
          _tmp_defaultForCountries = null;
        } else {
          _tmp_defaultForCountries = _cursor.getString(_cursorIndexOfDefaultForCountries);
        }
        _tmpDefaultForCountries = StringsConverters.stringToStringList(_tmp_defaultForCountries);
        _item.setDefaultForCountries(_tmpDefaultForCountries);
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        _item.setOrderIndex(_tmpOrderIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MapLayer getLayerByName(final String name) {
    // LIMIT 1 makes the lookup return at most one row even if several layers share a label; which
    // one is returned is not fixed, since there is no ORDER BY.
    final String _sql = "SELECT * FROM MapLayer WHERE label = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name is bound as NULL, and in SQL "label = NULL" matches no row, so the method then
    // returns null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStyleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "styleJson");
      final int _cursorIndexOfStyleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "styleUrl");
      final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfDefaultForCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultForCountries");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
      final MapLayer _result;
      // moveToFirst is false when no label matched, which leads to the null result below instead
      // of an exception.
      if (_cursor.moveToFirst()) {
        _result = new MapLayer();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpStyleJson;
        if (_cursor.isNull(_cursorIndexOfStyleJson)) {
          _tmpStyleJson = null;
        } else {
          _tmpStyleJson = _cursor.getString(_cursorIndexOfStyleJson);
        }
        _result.setStyleJson(_tmpStyleJson);
        final String _tmpStyleUrl;
        if (_cursor.isNull(_cursorIndexOfStyleUrl)) {
          _tmpStyleUrl = null;
        } else {
          _tmpStyleUrl = _cursor.getString(_cursorIndexOfStyleUrl);
        }
        _result.setStyleUrl(_tmpStyleUrl);
        final Map<String, String> _tmpHeaders;
        final String _tmp_headers;
        if (_cursor.isNull(_cursorIndexOfHeaders)) {
          _tmp_headers = null;
        } else {
          _tmp_headers = _cursor.getString(_cursorIndexOfHeaders);
        }
        _tmpHeaders = MapConverters.stringToMap(_tmp_headers);
        _result.setHeaders(_tmpHeaders);
        final String _tmpCopyright;
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _tmpCopyright = null;
        } else {
          _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        _result.setCopyright(_tmpCopyright);
        final List<Integer> _tmpOrderType;
        final String _tmp_orderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmp_orderType = null;
        } else {
          _tmp_orderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        _tmpOrderType = IntegersConverters.stringToIntegerList(_tmp_orderType);
        _result.setOrderType(_tmpOrderType);
        final List<String> _tmpDefaultForCountries;
        final String _tmp_defaultForCountries;
        if (_cursor.isNull(_cursorIndexOfDefaultForCountries)) {
          _tmp_defaultForCountries = null;
        } else {
          _tmp_defaultForCountries = _cursor.getString(_cursorIndexOfDefaultForCountries);
        }
        _tmpDefaultForCountries = StringsConverters.stringToStringList(_tmp_defaultForCountries);
        _result.setDefaultForCountries(_tmpDefaultForCountries);
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        _result.setOrderIndex(_tmpOrderIndex);
      } else {
        // No match gives null, not an empty MapLayer, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list of converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Also returns an empty list of classes, the same result as getRequiredConverters.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
