/*
 * Maps Product objects to rows of the Product table and back. Unlike Place, the id is bound as
 * given, so the caller supplies each key, and an id of 0 is stored as 0. Two fields do not fit a
 * plain column. orderIds, a Map<String, String>, and countries, a List<String>, are turned into
 * text by MapConverters and StringsConverters on every write and parsed back on every read. Each
 * write method wraps one adapter call in its own transaction, while the two reads run once on the
 * caller's thread and return a snapshot with no change tracking.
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
import java.util.Map;
import org.velvetec.android.data.converters.MapConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Product;

/**
 * Room access to the Product table: the shop's products, keyed by their server id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  // Every adapter, transaction and query in this class runs on this database.
  private final RoomDatabase __db;

  // OR ABORT insert used by insert: a key clash throws instead of writing.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // OR REPLACE insert: a clashing row is deleted and this one is written in its place.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct_1;

  // OR IGNORE insert behind insertOrIgnore: a clashing row is skipped without an exception.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct_2;

  // Deletes by id; only getId of the passed Product is read.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  // Rewrites all nine columns of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  // Only builds the adapters; statements are compiled when first acquired.
  public ProductDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // There is no nullif here, unlike Place. The id is written exactly as given, so a Product
        // with id 0 is stored under key 0 rather than getting an assigned one.
        return "INSERT OR ABORT INTO `Product` (`id`,`orderIds`,`title`,`category`,`countries`,`duration`,`description`,`price`,`discount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product value) {
        // The bind order must match the column list: 1 id, 2 orderIds, 3 title, 4 category, 5
        // countries, 6 duration, 7 description, 8 price, 9 discount.
        statement.bindLong(1, value.getId());
        // The map is flattened to one string before binding; if the converter returns null, the
        // column gets NULL.
        final String _tmp_2 = MapConverters.mapToString(value.getOrderIds());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        statement.bindLong(4, value.getCategory());
        // The country list is flattened the same way, and a null result binds NULL.
        final String _tmp_5 = StringsConverters.stringListToString(value.getCountries());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        statement.bindLong(6, value.getDuration());
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        // price and discount are bound as doubles exactly as held, with no rounding here.
        statement.bindDouble(8, value.getPrice());
        statement.bindDouble(9, value.getDiscount());
      }
    };
    this.__insertionAdapterOfProduct_1 = new EntityInsertionAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // Binds exactly as the ABORT adapter does; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `Product` (`id`,`orderIds`,`title`,`category`,`countries`,`duration`,`description`,`price`,`discount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product value) {
        statement.bindLong(1, value.getId());
        final String _tmp_2 = MapConverters.mapToString(value.getOrderIds());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        statement.bindLong(4, value.getCategory());
        final String _tmp_5 = StringsConverters.stringListToString(value.getCountries());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        statement.bindLong(6, value.getDuration());
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        statement.bindDouble(8, value.getPrice());
        statement.bindDouble(9, value.getDiscount());
      }
    };
    this.__insertionAdapterOfProduct_2 = new EntityInsertionAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // On a clash the row is skipped and insertAndReturnId reports -1.
        return "INSERT OR IGNORE INTO `Product` (`id`,`orderIds`,`title`,`category`,`countries`,`duration`,`description`,`price`,`discount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product value) {
        statement.bindLong(1, value.getId());
        final String _tmp_2 = MapConverters.mapToString(value.getOrderIds());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        statement.bindLong(4, value.getCategory());
        final String _tmp_5 = StringsConverters.stringListToString(value.getCountries());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        statement.bindLong(6, value.getDuration());
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        statement.bindDouble(8, value.getPrice());
        statement.bindDouble(9, value.getDiscount());
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // A Product whose id has no row deletes nothing, and the count comes back 0.
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // id is both set and matched with the same value, so the key never changes through an
        // update; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `Product` SET `id` = ?,`orderIds` = ?,`title` = ?,`category` = ?,`countries` = ?,`duration` = ?,`description` = ?,`price` = ?,`discount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product value) {
        statement.bindLong(1, value.getId());
        final String _tmp_2 = MapConverters.mapToString(value.getOrderIds());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        statement.bindLong(4, value.getCategory());
        final String _tmp_5 = StringsConverters.stringListToString(value.getCountries());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        statement.bindLong(6, value.getDuration());
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        statement.bindDouble(8, value.getPrice());
        statement.bindDouble(9, value.getDiscount());
        // Parameter 10 is the WHERE id. Example: Product 42 binds 42 to parameters 1 and 10 and
        // rewrites row 42, or changes nothing if that row is absent.
        statement.bindLong(10, value.getId());
      }
    };
  }

  // Returns the new row id. A key clash throws, and because the transaction was never marked
  // successful, endTransaction rolls it back.
  @Override
  public long insert(final Product product) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 signals that the row was skipped, and the stored row stays as it was; otherwise the new
      // row id is returned.
      final long _result = __insertionAdapterOfProduct_2.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 if a row with that id existed, else 0; nothing is inserted.
  @Override
  public int update(final Product product) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Each element is updated in turn and the counts are summed inside one transaction, so the
      // batch commits whole or not at all. An empty list gives 0.
      _total += __updateAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 if the row existed and was removed, else 0.
  @Override
  public int delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed Product by id in a single transaction, all or none; the caller gets no
  // count back.
  @Override
  public void deleteAll(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads synchronously and returns null when no row has that id.
  @Override
  public Product findProductById(final int id) {
    // LIMIT 1 stops after the first matching row.
    final String _sql = "SELECT * FROM Product WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping survives any column order in SELECT *, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderIds = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIds");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final Product _result;
      // moveToFirst is false for an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        _result = new Product();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Map<String, String> _tmpOrderIds;
        final String _tmp_orderIds;
        if (_cursor.isNull(_cursorIndexOfOrderIds)) {
          _tmp_orderIds = null;
        } else {
          _tmp_orderIds = _cursor.getString(_cursorIndexOfOrderIds);
        }
        // The stored text is parsed back into a map. A NULL column reaches the converter as null,
        // and what comes back in that case is up to the converter.
        _tmpOrderIds = MapConverters.stringToMap(_tmp_orderIds);
        _result.setOrderIds(_tmpOrderIds);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final List<String> _tmpCountries;
        final String _tmp_countries;
        if (_cursor.isNull(_cursorIndexOfCountries)) {
          _tmp_countries = null;
        } else {
          _tmp_countries = _cursor.getString(_cursorIndexOfCountries);
        }
        // The country list is parsed back the same way, and NULL reaches the converter as null.
        _tmpCountries = StringsConverters.stringToStringList(_tmp_countries);
        _result.setCountries(_tmpCountries);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final double _tmpPrice;
        // Doubles come back as they were stored, with no rounding applied.
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a converter throws while
      // reading.
      _cursor.close();
      _statement.release();
    }
  }

  // One synchronous read of the whole table; later changes to Product are not reflected in the
  // returned list.
  @Override
  public List<Product> getAllProducts() {
    // There is no ORDER BY, so the order of the products is whatever SQLite returns.
    final String _sql = "SELECT * FROM Product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderIds = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIds");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Map<String, String> _tmpOrderIds;
        final String _tmp_orderIds;
        if (_cursor.isNull(_cursorIndexOfOrderIds)) {
          _tmp_orderIds = null;
        } else {
          _tmp_orderIds = _cursor.getString(_cursorIndexOfOrderIds);
        }
        // Every row pays a string-to-map parse and a string-to-list parse, so the cost grows with
        // the row count and the size of each stored map.
        _tmpOrderIds = MapConverters.stringToMap(_tmp_orderIds);
        _item.setOrderIds(_tmpOrderIds);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final List<String> _tmpCountries;
        final String _tmp_countries;
        if (_cursor.isNull(_cursorIndexOfCountries)) {
          _tmp_countries = null;
        } else {
          _tmp_countries = _cursor.getString(_cursorIndexOfCountries);
        }
        _tmpCountries = StringsConverters.stringToStringList(_tmp_countries);
        _item.setCountries(_tmpCountries);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because both converters are called through static methods above, so no
  // converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
