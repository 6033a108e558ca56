/*
 * Maps Place objects to rows of the Place table and back, all through the one RoomDatabase passed
 * in. The constructor builds a set of statement adapters once, and each write method wraps one
 * adapter call in its own transaction, so a batch either commits whole or rolls back.
 * findPlaceByTitle queries once and returns a single row or null. The two observe methods instead
 * hand the invalidation tracker a query that reruns after every change to Place, so inserts,
 * updates and deleteSearchPlaces reach their observers. Rows with isSearch = 1 are the disposable
 * search results, and deleteSearchPlaces removes exactly those.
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
import java.util.concurrent.Callable;
import org.velvetec.android.data.entities.Place;

/**
 * Room access to the Place table: saved places and the results of the last place search (isSearch = 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDaoImpl implements PlaceDao {
  // Every adapter, shared statement and query below is bound to this database, and all
  // transactions are opened on it.
  private final RoomDatabase __db;

  // Plain insert with OR ABORT, used by insert: a key clash throws instead of writing.
  private final EntityInsertionAdapter<Place> __insertionAdapterOfPlace;

  // Insert with OR REPLACE: on a key clash SQLite deletes the old row and writes this one in its
  // place.
  private final EntityInsertionAdapter<Place> __insertionAdapterOfPlace_1;

  // Insert with OR IGNORE, behind insertOrIgnore: a clashing row is skipped without an exception.
  private final EntityInsertionAdapter<Place> __insertionAdapterOfPlace_2;

  // Deletes by id alone; no other field of the passed Place is read.
  private final EntityDeletionOrUpdateAdapter<Place> __deletionAdapterOfPlace;

  // Rewrites every column of the row whose id matches the passed Place.
  private final EntityDeletionOrUpdateAdapter<Place> __updateAdapterOfPlace;

  // One compiled DELETE reused across calls to deleteSearchPlaces; it must be acquired before each
  // use and released after it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchPlaces;

  // Only builds the adapters; no SQL runs here, and each statement is compiled when it is first
  // acquired.
  public PlaceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlace = new EntityInsertionAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Place with id 0 lets SQLite assign the
        // key of an integer primary key column, while any other id is stored as given. Example: id
        // 0 binds NULL and gets an assigned key; id 12 binds 12.
        return "INSERT OR ABORT INTO `Place` (`id`,`title`,`zoomMap`,`latitude`,`longitude`,`geocoderDetails`,`isSearch`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Place value) {
        // Parameters are bound by position and must follow the column order of the query above: 1
        // id, 2 title, 3 zoomMap, 4 latitude, 5 longitude, 6 geocoderDetails, 7 isSearch.
        statement.bindLong(1, value.getId());
        // Nullable text gets an explicit NULL, because bindString does not accept a null Java
        // string.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getZoomMap());
        statement.bindDouble(4, value.getLatitude());
        statement.bindDouble(5, value.getLongitude());
        if (value.getGeocoderDetails() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGeocoderDetails());
        }
        // SQLite has no boolean type, so isSearch is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp_7 = value.isSearch() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
      }
    };
    this.__insertionAdapterOfPlace_1 = new EntityInsertionAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // Binds exactly as the ABORT adapter does; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `Place` (`id`,`title`,`zoomMap`,`latitude`,`longitude`,`geocoderDetails`,`isSearch`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Place value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getZoomMap());
        statement.bindDouble(4, value.getLatitude());
        statement.bindDouble(5, value.getLongitude());
        if (value.getGeocoderDetails() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGeocoderDetails());
        }
        final int _tmp_7 = value.isSearch() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
      }
    };
    this.__insertionAdapterOfPlace_2 = new EntityInsertionAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // On a clash SQLite skips the row, and insertAndReturnId reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `Place` (`id`,`title`,`zoomMap`,`latitude`,`longitude`,`geocoderDetails`,`isSearch`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Place value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getZoomMap());
        statement.bindDouble(4, value.getLatitude());
        statement.bindDouble(5, value.getLongitude());
        if (value.getGeocoderDetails() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGeocoderDetails());
        }
        final int _tmp_7 = value.isSearch() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
      }
    };
    this.__deletionAdapterOfPlace = new EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // A Place whose id has no row deletes nothing, and the count comes back 0.
        return "DELETE FROM `Place` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Place value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlace = new EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // id is both set and matched, and the same value is bound to both, so the key never
        // changes through an update; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `Place` SET `id` = ?,`title` = ?,`zoomMap` = ?,`latitude` = ?,`longitude` = ?,`geocoderDetails` = ?,`isSearch` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Place value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getZoomMap());
        statement.bindDouble(4, value.getLatitude());
        statement.bindDouble(5, value.getLongitude());
        if (value.getGeocoderDetails() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGeocoderDetails());
        }
        final int _tmp_7 = value.isSearch() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
        // Parameter 8 is the WHERE id and reads the same getter as parameter 1. Example: a Place
        // with id 5 binds 5 to both and rewrites row 5, or changes nothing if row 5 is absent.
        statement.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSearchPlaces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only search results; saved places, stored with isSearch = 0, stay.
        final String _query = "DELETE FROM Place WHERE isSearch = 1";
        return _query;
      }
    };
  }

  // Returns the new row id, which for id 0 is the key SQLite assigned. If the insert throws,
  // setTransactionSuccessful is skipped, so endTransaction rolls back and the exception reaches
  // the caller.
  @Override
  public long insert(final Place place) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlace.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Place place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the row was skipped because of a clash, otherwise the row id, so callers
      // must test for -1 rather than expect an exception.
      final long _result = __insertionAdapterOfPlace_2.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows changed: 1 if a row with that id exists, 0 if not; an update never inserts.
  @Override
  public int update(final Place place) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPlace.handle(place);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<Place> places) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element and sums the counts. All elements share
      // this one transaction, so one failure undoes the whole batch. An empty list returns 0.
      _total += __updateAdapterOfPlace.handleMultiple(places);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when the row existed and was removed, 0 otherwise.
  @Override
  public int delete(final Place place) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPlace.handle(place);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed Place by id in a single transaction, all or none; no count reaches the
  // caller.
  @Override
  public void deleteAll(final List<Place> places) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPlace.handleMultiple(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchPlaces() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back to its shared slot even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchPlaces.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is not used; with no search rows the call changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSearchPlaces.release(_stmt);
    }
  }

  // Reads once, on the caller's thread, and returns null when no row matches.
  @Override
  public Place findPlaceByTitle(final String title) {
    // LIMIT 1 keeps a single row. If several places share a title, SQLite decides which one comes
    // back, because there is no ORDER BY.
    final String _sql = "SELECT * FROM Place WHERE title = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null title binds NULL, and in SQL title = NULL is never true, so a null argument always
    // yields null.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both released in the finally below, whatever happens
    // while reading.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the mapping holds however SELECT * orders them, and a
      // missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfZoomMap = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomMap");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfGeocoderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "geocoderDetails");
      final int _cursorIndexOfIsSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearch");
      final Place _result;
      // moveToFirst is false for an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        _result = new Place();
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
        final int _tmpZoomMap;
        _tmpZoomMap = _cursor.getInt(_cursorIndexOfZoomMap);
        _result.setZoomMap(_tmpZoomMap);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpGeocoderDetails;
        if (_cursor.isNull(_cursorIndexOfGeocoderDetails)) {
          _tmpGeocoderDetails = null;
        } else {
          _tmpGeocoderDetails = _cursor.getString(_cursorIndexOfGeocoderDetails);
        }
        _result.setGeocoderDetails(_tmpGeocoderDetails);
        final boolean _tmpIsSearch;
        final int _tmp_isSearch;
        _tmp_isSearch = _cursor.getInt(_cursorIndexOfIsSearch);
        // isSearch comes back as an integer; 1 gives true and 0 gives false.
        _tmpIsSearch = _tmp_isSearch != 0;
        _result.setSearch(_tmpIsSearch);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the query object to Room's pool for reuse, so it must not be touched after
      // this.
      _statement.release();
    }
  }

  // Room runs the Callable on a background executor when the LiveData becomes active and again
  // after each committed change to the Place table, emitting a fresh list each time.
  @Override
  public LiveData<List<Place>> observeAllPlaces() {
    final String _sql = "SELECT * FROM Place";
    // Acquired once here and shared by every rerun of the Callable, so it is released only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Place"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfZoomMap = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomMap");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeocoderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "geocoderDetails");
          final int _cursorIndexOfIsSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearch");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Place _item;
            _item = new Place();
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
            final int _tmpZoomMap;
            _tmpZoomMap = _cursor.getInt(_cursorIndexOfZoomMap);
            _item.setZoomMap(_tmpZoomMap);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpGeocoderDetails;
            if (_cursor.isNull(_cursorIndexOfGeocoderDetails)) {
              _tmpGeocoderDetails = null;
            } else {
              _tmpGeocoderDetails = _cursor.getString(_cursorIndexOfGeocoderDetails);
            }
            _item.setGeocoderDetails(_tmpGeocoderDetails);
            final boolean _tmpIsSearch;
            final int _tmp_isSearch;
            _tmp_isSearch = _cursor.getInt(_cursorIndexOfIsSearch);
            _tmpIsSearch = _tmp_isSearch != 0;
            _item.setSearch(_tmpIsSearch);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query once this Callable is garbage-collected, which can only happen
      // after the LiveData holding it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Place>> observeSearchPlaces() {
    // Only rows flagged as search results; saved places are filtered out.
    final String _sql = "SELECT * FROM Place WHERE isSearch = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The whole Place table is watched, so a change to a saved place also reruns this query and
    // emits an equal list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Place"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfZoomMap = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomMap");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeocoderDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "geocoderDetails");
          final int _cursorIndexOfIsSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearch");
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Place _item;
            _item = new Place();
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
            final int _tmpZoomMap;
            _tmpZoomMap = _cursor.getInt(_cursorIndexOfZoomMap);
            _item.setZoomMap(_tmpZoomMap);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpGeocoderDetails;
            if (_cursor.isNull(_cursorIndexOfGeocoderDetails)) {
              _tmpGeocoderDetails = null;
            } else {
              _tmpGeocoderDetails = _cursor.getString(_cursorIndexOfGeocoderDetails);
            }
            _item.setGeocoderDetails(_tmpGeocoderDetails);
            final boolean _tmpIsSearch;
            final int _tmp_isSearch;
            _tmp_isSearch = _cursor.getInt(_cursorIndexOfIsSearch);
            _tmpIsSearch = _tmp_isSearch != 0;
            _item.setSearch(_tmpIsSearch);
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

  // Returns an empty list because no column of Place needs a converter; all of them are numbers,
  // text, or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
