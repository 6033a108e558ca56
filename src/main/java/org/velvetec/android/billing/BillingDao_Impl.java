/*
 * Room implementation of BillingDao over two SQLite tables: purchases are written to and read from
 * billing_purchase_details, and product details are read from billing_sku_details. Inserts go
 * through an EntityInsertionAdapter and the delete through one reused prepared statement. Each
 * runs in its own transaction, so a failure rolls back the whole batch. Reads map cursor columns
 * to fields by name. The sku query is wrapped in LiveData from the invalidation tracker, so
 * observers get a fresh list whenever that table changes.
 */
package org.velvetec.android.billing;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO over billing_purchase_details. Every method runs __db.assertNotSuspendingTransaction() before touching the database.
 */
public final class BillingDao_Impl implements BillingDao {
  /**
   * The database every statement runs against; it also supplies the transaction calls and the
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillingPurchaseDetails> __insertionAdapterOfBillingPurchaseDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchaseDetails;

  public BillingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingPurchaseDetails = new EntityInsertionAdapter<BillingPurchaseDetails>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: a row that conflicts with a unique or primary key constraint is
        // deleted and the new one written, so inserting a stored purchase again overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `billing_purchase_details` (`purchase_token`,`store_order_id`,`sku_id`,`purchase_time`,`storeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final BillingPurchaseDetails value) {
        // Null strings are bound as NULL through bindNull. purchaseTime and storeId are primitives, so
        // they are always bound as numbers.
        if (value.purchaseToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.purchaseToken);
        }
        if (value.orderID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderID);
        }
        if (value.skuID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.skuID);
        }
        stmt.bindLong(4, value.purchaseTime);
        stmt.bindLong(5, value.storeId);
      }
    };
    this.__preparedStmtOfDeleteAllPurchaseDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM billing_purchase_details";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every mapped column is a String, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertPurchaseDetails(final List<BillingPurchaseDetails> pPurchaseDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and executes each list element in turn. Because this runs inside one
      // transaction, an exception on any row undoes the rows already written. An empty list writes
      // nothing and still commits.
      __insertionAdapterOfBillingPurchaseDetails.insert(pPurchaseDetails);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPurchaseDetails() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally releases it even when the
    // delete throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPurchaseDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPurchaseDetails.release(_stmt);
    }
  }

  @Override
  public List<BillingPurchaseDetails> findAllPurchaseDetails() {
    // The query uses select *, so column indices are looked up by name below rather than by
    // position.
    final String _sql = "select * from billing_purchase_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a named column is absent from the result, instead of
      // returning -1.
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "store_order_id");
      final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<BillingPurchaseDetails> _result = new ArrayList<BillingPurchaseDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillingPurchaseDetails _item;
        _item = new BillingPurchaseDetails();
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _item.purchaseToken = null;
        } else {
          _item.purchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _item.orderID = null;
        } else {
          _item.orderID = _cursor.getString(_cursorIndexOfOrderID);
        }
        if (_cursor.isNull(_cursorIndexOfSkuID)) {
          _item.skuID = null;
        } else {
          _item.skuID = _cursor.getString(_cursorIndexOfSkuID);
        }
        // These two are read without a null check, because their entity fields are primitives.
        _item.purchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item.storeId = _cursor.getInt(_cursorIndexOfStoreId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BillingSkuDetails>> findAllActiveSkuDetails() {
    final String _sql = "select * from billing_sku_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches billing_sku_details, and false means the query is not wrapped in a
    // transaction. The Callable runs again each time the table is invalidated while the LiveData
    // is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"billing_sku_details"}, false, new Callable<List<BillingSkuDetails>>() {
      @Override
      public List<BillingSkuDetails> call() throws Exception {
        // The same _statement is reused on every rerun. That is why it is released only in
        // finalize, not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuID = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type");
          final int _cursorIndexOfSkuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_title");
          final int _cursorIndexOfSkuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          final int _cursorIndexOfPriceAmountMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount_micros");
          final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
          final List<BillingSkuDetails> _result = new ArrayList<BillingSkuDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillingSkuDetails _item = new BillingSkuDetails();
            _item.skuID = _cursor.getString(_cursorIndexOfSkuID);
            _item.skuType = _cursor.getString(_cursorIndexOfSkuType);
            _item.skuTitle = _cursor.getString(_cursorIndexOfSkuTitle);
            _item.skuPrice = _cursor.getString(_cursorIndexOfSkuPrice);
            _item.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
            _item.priceAmountMicros = _cursor.getLong(_cursorIndexOfPriceAmountMicros);
            // priceCurrencyCode is the only column here with a null check; its field is also the
            // only String without a "" default.
            _item.priceCurrencyCode = _cursor.isNull(_cursorIndexOfPriceCurrencyCode) ? null : _cursor.getString(_cursorIndexOfPriceCurrencyCode);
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
}
