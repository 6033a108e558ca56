/*
 * Implements the app's Room database: it creates the SQLite schema of seventeen tables, checks an
 * existing file against that schema, and hands out the fifteen DAO objects that run queries
 * against it. createOpenHelper attaches a RoomOpenHelper delegate whose callbacks create, drop,
 * open and validate the tables; onOpen turns on foreign keys and starts the invalidation tracker
 * before any user callback runs. Each DAO getter builds its implementation at most once, passing
 * this database so every DAO shares one open helper, one transaction state and one tracker.
 * createInvalidationTracker and clearAllTables name the same seventeen tables as the schema, so a
 * table added to the schema has to be added to both.
 */
package org.velvetec.android.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.FolderDao;
import app.data.dao.FolderDaoImpl;
import app.data.dao.HikeDao;
import app.data.dao.HikeDaoImpl;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikeDurationsDaoImpl;
import app.data.dao.HikePointDao;
import app.data.dao.HikePointDaoImpl;
import app.data.dao.HikeStepsDao;
import app.data.dao.HikeStepsDaoImpl;
import app.data.dao.MapLayerDao;
import app.data.dao.MapLayerDaoImpl;
import app.data.dao.PlaceDao;
import app.data.dao.PlaceDaoImpl;
import app.data.dao.ProductDao;
import app.data.dao.ProductDaoImpl;
import app.data.dao.ReportDao;
import app.data.dao.ReportDaoImpl;
import app.data.dao.StatisticDao;
import app.data.dao.StatisticDaoImpl;
import app.data.dao.TrackingPointDao;
import app.data.dao.TrackingPointDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserOrderDao;
import app.data.dao.UserOrderDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.billing.BillingDao_Impl;

/**
 * Each of the fifteen DAO fields below starts null and is filled at most once by its getter. All
 * getters lock on this same instance, so first calls for different DAOs made at the same moment
 * wait on one another. Later calls read the volatile field and return without taking any lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile is what makes the unlocked first read in getBillingDao valid: a thread that sees a
  // non-null value also sees the BillingDao_Impl fully constructed, not a half-initialised object
  // published by another thread.
  private volatile BillingDao _billingDao;

  private volatile HikeDao _hikeDao;

  private volatile HikePointDao _hikePointDao;

  private volatile HikeStepsDao _hikeStepsDao;

  private volatile MapLayerDao _mapLayerDao;

  private volatile UserOrderDao _userOrderDao;

  private volatile PlaceDao _placeDao;

  private volatile ProductDao _productDao;

  private volatile StatisticDao _statisticDao;

  private volatile UserDao _userDao;

  private volatile TrackingPointDao _trackingPointDao;

  private volatile FolderDao _folderDao;

  private volatile CategoryDao _categoryDao;

  private volatile ReportDao _reportDao;

  private volatile HikeDurationsDao _hikeDurationsDao;

  // Returns the one BillingDao for this database, using double-checked locking. The fast path
  // needs no lock once the field is set, and the slow path creates the instance under the monitor
  // of this object.
  @Override
  public BillingDao getBillingDao() {
    if (_billingDao != null) {
      return _billingDao;
    } else {
      // Locking on this rather than on a private object means any other code that synchronizes on
      // the database instance also contends with the first creation of every DAO.
      synchronized(this) {
        // The second null check inside the lock stops a duplicate: if two threads both saw null at
        // the outer check, the one that enters second finds the field already set and reuses it.
        if(_billingDao == null) {
          _billingDao = new BillingDao_Impl(this);
        }
        // Returning the field from inside the synchronized block means the caller always gets the
        // instance that was stored, whether this thread built it or another thread did.
        return _billingDao;
      }
    }
  }

  // Same lazy single-instance pattern as getBillingDao. FolderDaoImpl receives this database, so
  // its queries go through the same open helper and invalidation tracker as every other DAO here.
  @Override
  public FolderDao getFolderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDaoImpl(this);
        }
        return _folderDao;
      }
    }
  }

  // Returns the shared HikeDao, created on first use under the lock on this database. Later calls
  // return the cached instance without locking, so hike queries issued from several threads all
  // use one object.
  @Override
  public HikeDao getHikeDao() {
    if (_hikeDao != null) {
      return _hikeDao;
    } else {
      synchronized(this) {
        if(_hikeDao == null) {
          _hikeDao = new HikeDaoImpl(this);
        }
        return _hikeDao;
      }
    }
  }

  // Lazy single instance of HikeDurationsDao. The check, lock, recheck order is identical to the
  // other getters; dropping the inner recheck would let two threads each build their own instance.
  @Override
  public HikeDurationsDao getHikeDurationsDao() {
    if (_hikeDurationsDao != null) {
      return _hikeDurationsDao;
    } else {
      synchronized(this) {
        if(_hikeDurationsDao == null) {
          _hikeDurationsDao = new HikeDurationsDaoImpl(this);
        }
        return _hikeDurationsDao;
      }
    }
  }

  // Returns the one HikePointDao. Its implementation shares this database, so writes it makes to
  // HikePoint are reported through the invalidation tracker listed in createInvalidationTracker.
  @Override
  public HikePointDao getHikePointDao() {
    if (_hikePointDao != null) {
      return _hikePointDao;
    } else {
      synchronized(this) {
        if(_hikePointDao == null) {
          _hikePointDao = new HikePointDaoImpl(this);
        }
        return _hikePointDao;
      }
    }
  }

  // Lazy, cached HikeStepsDao. The first call creates HikeStepsDaoImpl bound to this database;
  // every later call returns that same object.
  @Override
  public HikeStepsDao getHikeStepsDao() {
    if (_hikeStepsDao != null) {
      return _hikeStepsDao;
    } else {
      synchronized(this) {
        if(_hikeStepsDao == null) {
          _hikeStepsDao = new HikeStepsDaoImpl(this);
        }
        return _hikeStepsDao;
      }
    }
  }

  // Returns the single MapLayerDao, created on first request. Its converter list in
  // getRequiredTypeConverters comes from emptyClassList rather than getRequiredConverters.
  @Override
  public MapLayerDao getMapLayerDao() {
    if (_mapLayerDao != null) {
      return _mapLayerDao;
    } else {
      synchronized(this) {
        if(_mapLayerDao == null) {
          _mapLayerDao = new MapLayerDaoImpl(this);
        }
        return _mapLayerDao;
      }
    }
  }

  // Lazy single instance of UserOrderDao, built with this database as its only argument and kept
  // in the volatile field for all later callers.
  @Override
  public UserOrderDao getUserOrderDao() {
    if (_userOrderDao != null) {
      return _userOrderDao;
    } else {
      synchronized(this) {
        if(_userOrderDao == null) {
          _userOrderDao = new UserOrderDaoImpl(this);
        }
        return _userOrderDao;
      }
    }
  }

  // Returns the cached PlaceDao, creating PlaceDaoImpl the first time under the lock on this
  // instance.
  @Override
  public PlaceDao getPlaceDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDaoImpl(this);
        }
        return _placeDao;
      }
    }
  }

  // Lazy single instance of ProductDao. Like the others it is never reset, so it lives as long as
  // this database object does.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }

  // Returns the one CategoryDao, kept in _categoryDao. Its converter needs are registered under
  // CategoryDao.class in getRequiredTypeConverters.
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Lazy single instance of ReportDao. Its converter list is taken from
  // getRequiredConverterClasses rather than getRequiredConverters.
  @Override
  public ReportDao getReportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDaoImpl(this);
        }
        return _reportDao;
      }
    }
  }

  // Returns the cached StatisticDao, creating StatisticDaoImpl bound to this database on first
  // use.
  @Override
  public StatisticDao getStatisticDao() {
    if (_statisticDao != null) {
      return _statisticDao;
    } else {
      synchronized(this) {
        if(_statisticDao == null) {
          _statisticDao = new StatisticDaoImpl(this);
        }
        return _statisticDao;
      }
    }
  }

  // Lazy single instance of TrackingPointDao, following the same check, lock, recheck sequence as
  // the other getters.
  @Override
  public TrackingPointDao getTrackingPointDao() {
    if (_trackingPointDao != null) {
      return _trackingPointDao;
    } else {
      synchronized(this) {
        if(_trackingPointDao == null) {
          _trackingPointDao = new TrackingPointDaoImpl(this);
        }
        return _trackingPointDao;
      }
    }
  }

  // Returns the one UserDao for this database, built on first call and reused by every later
  // caller on any thread.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Builds the tracker that tells observers when listed tables change. Only the table names passed
  // here can be observed, so they must match the tables created in createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table in this schema is a full-text virtual table whose content lives in a
    // separate shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views; with views, this map would name the tables each
    // view reads so that observers of the view are notified.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The seventeen names match, one for one, the tables created, dropped and cleared elsewhere in
    // this class. A change to a table missing from this list would not reach observers of that
    // table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "billing_purchase_details","billing_sku_details","Hike","HikePicture","HikePoint","HikeSteps","MapLayer","UserOrder","Place","Product","Statistic","User","TrackingPoint","Folder","ReportCategory","Report","HikeDurations");
  }

  // Deletes every row from all seventeen tables in one transaction, then checkpoints the
  // write-ahead log and compacts the file. The table definitions and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, as Room's base class is configured to, because the
    // deletes, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database class rather than directly on _db so that
      // Room's own transaction bookkeeping and the invalidation tracker see it.
      super.beginTransaction();
      // Foreign keys are checked at commit, so the tables can be emptied in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `billing_purchase_details`");
      _db.execSQL("DELETE FROM `billing_sku_details`");
      // With foreign keys on, deleting Hike rows cascades. For example, removing the Hike with id
      // 3 also removes every HikePicture and HikePoint row whose hikeId is 3, so the two deletes
      // that follow may find nothing left.
      _db.execSQL("DELETE FROM `Hike`");
      _db.execSQL("DELETE FROM `HikePicture`");
      _db.execSQL("DELETE FROM `HikePoint`");
      _db.execSQL("DELETE FROM `HikeSteps`");
      _db.execSQL("DELETE FROM `MapLayer`");
      // UserOrder rows reference Product with ON DELETE CASCADE, so emptying Product below would
      // remove them anyway; deleting UserOrder first simply clears them directly.
      _db.execSQL("DELETE FROM `UserOrder`");
      _db.execSQL("DELETE FROM `Place`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `Statistic`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `TrackingPoint`");
      _db.execSQL("DELETE FROM `Folder`");
      _db.execSQL("DELETE FROM `ReportCategory`");
      _db.execSQL("DELETE FROM `Report`");
      _db.execSQL("DELETE FROM `HikeDurations`");
      // Reached only if all seventeen deletes succeed. If any execSQL throws, this is skipped and
      // endTransaction in the finally block rolls back, so the tables are left as they were.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case: it commits when setTransactionSuccessful was called
      // and rolls back otherwise.
      super.endTransaction();
      // Forces the write-ahead log into the main file; the cursor is closed at once because only
      // the side effect is needed, and leaving it open would leak it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, so it is skipped when the caller had an
      // outer transaction open and this call was nested within it.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back to the filesystem
        // instead of staying as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the SQLite open helper for this database. The delegate below carries schema version 21,
  // and the two hash strings passed after it are what RoomOpenHelper checks against
  // room_master_table when a file is opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 21 is compared with the file's stored version to decide whether migrations run. The
    // first hash after the delegate is the same literal written by createAllTables into
    // room_master_table; both copies must stay identical, or existing files fail the helper's
    // identity check on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // purchase_token is a TEXT primary key, so it is not a rowid alias and rows must always
        // supply it. Every column here is NOT NULL without a default, so inserts must give all
        // five.
        db.execSQL("CREATE TABLE IF NOT EXISTS `billing_purchase_details` (`purchase_token` TEXT NOT NULL, `store_order_id` TEXT NOT NULL, `sku_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_purchase_details_sku_id` ON `billing_purchase_details` (`sku_id`)");
        // sku_id is the TEXT primary key; price_currency_code is the only nullable column, and
        // validation below marks it with notNull false to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `billing_sku_details` (`sku_id` TEXT NOT NULL, `sku_type` TEXT NOT NULL, `sku_title` TEXT NOT NULL, `sku_price` TEXT NOT NULL, `original_json` TEXT NOT NULL, `price_amount_micros` INTEGER NOT NULL, `price_currency_code` TEXT, PRIMARY KEY(`sku_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_sku_details_sku_id` ON `billing_sku_details` (`sku_id`)");
        // Hike has an AUTOINCREMENT id, so ids of deleted rows are not reused. Columns declared
        // NOT NULL with a DEFAULT, such as reviews, source or publicationStatus, may be left out
        // of an insert; the other NOT NULL columns must be given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Hike` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isDeleted` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `toSync` INTEGER NOT NULL, `searchOrder` INTEGER, `linkedHikeId` INTEGER, `trackStatus` INTEGER NOT NULL, `trackDuration` INTEGER NOT NULL, `trackDistance` REAL NOT NULL, `cachedLabels` TEXT, `serverId` INTEGER, `title` TEXT NOT NULL, `distance` INTEGER NOT NULL, `posElevation` INTEGER NOT NULL, `negElevation` INTEGER NOT NULL, `placeTitle` TEXT NOT NULL, `locomotionType` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pauseDuration` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `backToStart` INTEGER NOT NULL, `bestPhotoTitle` TEXT NOT NULL, `bestPhotoTnUrl` TEXT NOT NULL, `bestPhotoMedUrl` TEXT NOT NULL, `bestPhotoOrUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `gpxUrl` TEXT NOT NULL, `creationTimestamp` INTEGER NOT NULL, `versionTimestamp` INTEGER NOT NULL, `idUserCreation` INTEGER NOT NULL, `parsedIntro` TEXT NOT NULL, `parsedDescription` TEXT NOT NULL, `parsedAround` TEXT NOT NULL, `parsedInfo` TEXT NOT NULL, `reviews` TEXT NOT NULL DEFAULT '', `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `majorLatitude` REAL NOT NULL, `minorLatitude` REAL NOT NULL, `majorLongitude` REAL NOT NULL, `minorLongitude` REAL NOT NULL, `minorPoint` INTEGER NOT NULL, `majorPoint` INTEGER NOT NULL, `mapLayers` TEXT, `searchDistance` REAL NOT NULL, `points` TEXT, `pictures` TEXT, `source` INTEGER NOT NULL DEFAULT 0, `authorTypeIcon` TEXT, `authorTypeHexColor` TEXT, `authorTypeText` TEXT, `authorName` TEXT, `idPays` INTEGER NOT NULL DEFAULT 0, `publicationStatus` INTEGER NOT NULL DEFAULT -1, `similarHikes` INTEGER NOT NULL DEFAULT 0, `editorialRuleType` INTEGER NOT NULL DEFAULT 1)");
        // serverId is nullable, and SQLite treats NULLs as distinct in a unique index. Many local
        // hikes can therefore have a NULL serverId, while a second row with serverId 7 is rejected
        // if one already has 7.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Hike_serverId` ON `Hike` (`serverId`)");
        // HikePicture rows belong to a Hike and are deleted with it. The index on hikeId lets
        // SQLite find child rows during that cascade, and during lookups by hike, without scanning
        // the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HikePicture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `tnUrl` TEXT NOT NULL, `medUrl` TEXT NOT NULL, `orUrl` TEXT NOT NULL, `hikeId` INTEGER NOT NULL, FOREIGN KEY(`hikeId`) REFERENCES `Hike`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HikePicture_hikeId` ON `HikePicture` (`hikeId`)");
        // HikePoint uses the same ON DELETE CASCADE link to Hike as HikePicture, so removing a
        // hike removes its points. The original, smoothed and per-sensor coordinate and altitude
        // columns are nullable; lat, lng and alt are not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HikePoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `latOri` REAL, `lngOri` REAL, `latSmo` REAL, `lngSmo` REAL, `alt` INTEGER NOT NULL, `altGps` INTEGER, `altDem` INTEGER, `altBar` INTEGER, `altSmooth` INTEGER, `tmstp` INTEGER NOT NULL, `isWpt` INTEGER NOT NULL, `label` TEXT NOT NULL, `bikeInformation` TEXT NOT NULL, `bikeType` TEXT NOT NULL, `bikeArrowAngle` REAL NOT NULL, `poiId` INTEGER NOT NULL, `poiLabel` TEXT, `accuracy` INTEGER NOT NULL, `verticalAccuracy` INTEGER NOT NULL, `distanceFromStart` REAL NOT NULL, `speed` REAL NOT NULL, `speedAccuracy` REAL NOT NULL, `bearing` INTEGER NOT NULL, `bearingAccuracy` INTEGER NOT NULL, `satsUsedInFix` INTEGER NOT NULL, `satsUsedInFixSnr` INTEGER NOT NULL, `isDone` INTEGER NOT NULL, `distanceToEnd` REAL NOT NULL, `isPause` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hikeId` INTEGER NOT NULL, FOREIGN KEY(`hikeId`) REFERENCES `Hike`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_HikePoint_hikeId` ON `HikePoint` (`hikeId`)");
        // appId is INTEGER PRIMARY KEY without NOT NULL, so it is the rowid: inserting NULL makes
        // SQLite assign the next id. That is why validation marks it notNull false, unlike most
        // other id columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HikeSteps` (`appId` INTEGER PRIMARY KEY AUTOINCREMENT, `hikeAppId` INTEGER, `type` INTEGER, `description` TEXT, `childrenHikeServerIds` TEXT, `parentHikeServerId` INTEGER)");
        // Every column except id and orderIndex is nullable here; a row therefore needs only
        // orderIndex, with id assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MapLayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `title` TEXT, `styleJson` TEXT, `styleUrl` TEXT, `headers` TEXT, `copyright` TEXT, `orderType` TEXT, `defaultForCountries` TEXT, `orderIndex` INTEGER NOT NULL)");
        // label is unique but nullable, so several layers may have a NULL label while two equal
        // non-null labels conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MapLayer_label` ON `MapLayer` (`label`)");
        // UserOrder refers to Product, which is created later in this method; SQLite allows that
        // because foreign keys are only checked when rows are written. Its id has no
        // AUTOINCREMENT, so each insert must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserOrder` (`id` INTEGER NOT NULL, `title` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserOrder_productId` ON `UserOrder` (`productId`)");
        // title is unique but nullable, so distinct non-null titles are enforced while rows with a
        // NULL title do not conflict with each other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `zoomMap` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `geocoderDetails` TEXT, `isSearch` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Place_title` ON `Place` (`title`)");
        // Product's id is a plain primary key with no AUTOINCREMENT, so callers set it. category,
        // duration and discount default to 0 when left out of an insert; price has no default and
        // must be given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `orderIds` TEXT, `title` TEXT, `category` INTEGER NOT NULL DEFAULT 0, `countries` TEXT, `duration` INTEGER NOT NULL DEFAULT 0, `description` TEXT, `price` REAL NOT NULL, `discount` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginSuccess` INTEGER NOT NULL, `U_token` TEXT, `U_id` INTEGER NOT NULL, `email` TEXT, `username` TEXT, `profilePicture` TEXT, `commandes` TEXT, `unitDistance` TEXT, `unitElevation` TEXT, `userTypeOfSignIn` INTEGER NOT NULL, `isNewAccount` INTEGER NOT NULL, `tracksCount` INTEGER NOT NULL)");
        // index is quoted with backticks because it is an SQL keyword; any hand-written query on
        // this column needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackingPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `index` INTEGER NOT NULL, `sentToApi` INTEGER NOT NULL)");
        // left and right are SQL keywords and need backticks in every query. hikeIds, hikesToAdd
        // and hikesToRemove are NOT NULL TEXT with no default, so an empty value must be stored as
        // a string, not NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`appId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `name` TEXT, `dateCreation` INTEGER NOT NULL, `idUserCreation` INTEGER NOT NULL, `dateVersion` INTEGER NOT NULL, `serverParentId` INTEGER, `appParentId` INTEGER, `level` INTEGER NOT NULL, `left` INTEGER NOT NULL, `right` INTEGER NOT NULL, `hikeIds` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `nameEdited` INTEGER NOT NULL, `hikesToAdd` TEXT NOT NULL, `hikesToRemove` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReportCategory` (`appId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `color` TEXT, `subCategories` TEXT NOT NULL)");
        // appId is a nullable rowid alias like in HikeSteps, so an insert with a NULL appId gets a
        // fresh id. categoryServerId, subCategoryServerId, latitude and longitude may all be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Report` (`appId` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER, `creationDateTime` INTEGER NOT NULL, `updateDateTime` INTEGER NOT NULL, `categoryServerId` INTEGER, `subCategoryServerId` INTEGER, `photo` TEXT, `comments` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `upVotes` INTEGER NOT NULL, `downVotes` INTEGER NOT NULL, `state` TEXT NOT NULL, `lastAlertSeen` INTEGER, `hasVoted` INTEGER NOT NULL, `lastDbUpdate` INTEGER)");
        // indexDuration defaults to 0; the other three data columns are nullable integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HikeDurations` (`appId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hikeAppId` INTEGER, `appDuration` INTEGER, `minDuration` INTEGER, `indexDuration` INTEGER NOT NULL DEFAULT 0)");
        // room_master_table holds the single row that records which schema identity this file was
        // created with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps at most one row, so a second createAllTables
        // overwrites the stored hash instead of failing on the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4ec3ba735975776626f16e74c7c4de2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `billing_purchase_details`");
        db.execSQL("DROP TABLE IF EXISTS `billing_sku_details`");
        db.execSQL("DROP TABLE IF EXISTS `Hike`");
        db.execSQL("DROP TABLE IF EXISTS `HikePicture`");
        db.execSQL("DROP TABLE IF EXISTS `HikePoint`");
        db.execSQL("DROP TABLE IF EXISTS `HikeSteps`");
        db.execSQL("DROP TABLE IF EXISTS `MapLayer`");
        db.execSQL("DROP TABLE IF EXISTS `UserOrder`");
        db.execSQL("DROP TABLE IF EXISTS `Place`");
        db.execSQL("DROP TABLE IF EXISTS `Product`");
        db.execSQL("DROP TABLE IF EXISTS `Statistic`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `TrackingPoint`");
        db.execSQL("DROP TABLE IF EXISTS `Folder`");
        db.execSQL("DROP TABLE IF EXISTS `ReportCategory`");
        db.execSQL("DROP TABLE IF EXISTS `Report`");
        db.execSQL("DROP TABLE IF EXISTS `HikeDurations`");
        // mCallbacks is null when no callbacks were registered with the builder, so the loop is
        // skipped rather than throwing.
        if (mCallbacks != null) {
          // The size is read once before the loop; each callback is told that data was discarded
          // by a destructive migration, after the drops have run.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the opened connection in the base class before anything else, so code that runs
        // from the callbacks below already finds it set.
        mDatabase = db;
        // foreign_keys is a per-connection setting that SQLite leaves off by default, so it is set
        // on every open. Without it the ON DELETE CASCADE links from HikePicture, HikePoint and
        // UserOrder would not delete anything.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker for this connection before user callbacks run, so writes made by
        // those callbacks can already be reported to observers.
        internalInitInvalidationTracker(db);
        // User onOpen callbacks run last, when foreign keys are on and the tracker is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing to restore after migrations: with no full-text tables there are no sync triggers
      // to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Runs before migrations. It drops any full-text sync triggers that Room created earlier, so
      // that migrations do not fire them while tables are being changed.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map size hint matches the five columns of billing_purchase_details. Each column is
        // given its name, SQL type, whether it is NOT NULL, its position in the primary key (1 for
        // the first key column, 0 when not in the key) and its default value.
        final HashMap<String, TableInfo.Column> _columnsBillingPurchaseDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsBillingPurchaseDetails.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 1, null, 1));
        _columnsBillingPurchaseDetails.put("store_order_id", new TableInfo.Column("store_order_id", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, 1));
        _columnsBillingPurchaseDetails.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, 1));
        // An empty foreign-key set is still compared: if the file's table had a foreign key this
        // schema does not declare, validation would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingPurchaseDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingPurchaseDetails = new HashSet<TableInfo.Index>(1);
        // Index entries give the name, whether it is unique, the columns and their sort order; the
        // name has to match the one created in createAllTables.
        _indicesBillingPurchaseDetails.add(new TableInfo.Index("index_billing_purchase_details_sku_id", false, Arrays.asList("sku_id"), Arrays.asList("ASC")));
        final TableInfo _infoBillingPurchaseDetails = new TableInfo("billing_purchase_details", _columnsBillingPurchaseDetails, _foreignKeysBillingPurchaseDetails, _indicesBillingPurchaseDetails);
        // TableInfo.read queries the live file. A table that does not exist reads back with no
        // columns and so never equals the expected description.
        final TableInfo _existingBillingPurchaseDetails = TableInfo.read(db, "billing_purchase_details");
        // For example, if an older file's Hike table lacked editorialRuleType, this comparison for
        // Hike would be false. The returned message names the table and its entity class and
        // prints the expected and found descriptions.
        if (! _infoBillingPurchaseDetails.equals(_existingBillingPurchaseDetails)) {
          // The string combines the table name, its entity class, and both descriptions, so the
          // failure shows where the schema and the file differ.
          return new RoomOpenHelper.ValidationResult(false, "billing_purchase_details(org.velvetec.android.billing.BillingPurchaseDetails).\n"
                  + " Expected:\n" + _infoBillingPurchaseDetails + "\n"
                  + " Found:\n" + _existingBillingPurchaseDetails);
        }
        // billing_sku_details has seven columns, and price_currency_code is the only one with
        // notNull false, mirroring its lack of NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBillingSkuDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsBillingSkuDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1, null, 1));
        _columnsBillingSkuDetails.put("sku_type", new TableInfo.Column("sku_type", "TEXT", true, 0, null, 1));
        _columnsBillingSkuDetails.put("sku_title", new TableInfo.Column("sku_title", "TEXT", true, 0, null, 1));
        _columnsBillingSkuDetails.put("sku_price", new TableInfo.Column("sku_price", "TEXT", true, 0, null, 1));
        _columnsBillingSkuDetails.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, 1));
        _columnsBillingSkuDetails.put("price_amount_micros", new TableInfo.Column("price_amount_micros", "INTEGER", true, 0, null, 1));
        _columnsBillingSkuDetails.put("price_currency_code", new TableInfo.Column("price_currency_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingSkuDetails = new HashSet<TableInfo.Index>(1);
        _indicesBillingSkuDetails.add(new TableInfo.Index("index_billing_sku_details_sku_id", false, Arrays.asList("sku_id"), Arrays.asList("ASC")));
        final TableInfo _infoBillingSkuDetails = new TableInfo("billing_sku_details", _columnsBillingSkuDetails, _foreignKeysBillingSkuDetails, _indicesBillingSkuDetails);
        final TableInfo _existingBillingSkuDetails = TableInfo.read(db, "billing_sku_details");
        if (! _infoBillingSkuDetails.equals(_existingBillingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "billing_sku_details(org.velvetec.android.billing.BillingSkuDetails).\n"
                  + " Expected:\n" + _infoBillingSkuDetails + "\n"
                  + " Found:\n" + _existingBillingSkuDetails);
        }
        // The size hint of 56 equals the number of Hike columns put below. A column added to the
        // Hike entity must appear both here and in the CREATE statement, or every open after a
        // migration fails validation.
        final HashMap<String, TableInfo.Column> _columnsHike = new HashMap<String, TableInfo.Column>(56);
        _columnsHike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHike.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsHike.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsHike.put("toSync", new TableInfo.Column("toSync", "INTEGER", true, 0, null, 1));
        _columnsHike.put("searchOrder", new TableInfo.Column("searchOrder", "INTEGER", false, 0, null, 1));
        _columnsHike.put("linkedHikeId", new TableInfo.Column("linkedHikeId", "INTEGER", false, 0, null, 1));
        _columnsHike.put("trackStatus", new TableInfo.Column("trackStatus", "INTEGER", true, 0, null, 1));
        _columnsHike.put("trackDuration", new TableInfo.Column("trackDuration", "INTEGER", true, 0, null, 1));
        _columnsHike.put("trackDistance", new TableInfo.Column("trackDistance", "REAL", true, 0, null, 1));
        _columnsHike.put("cachedLabels", new TableInfo.Column("cachedLabels", "TEXT", false, 0, null, 1));
        _columnsHike.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, 1));
        _columnsHike.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHike.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsHike.put("posElevation", new TableInfo.Column("posElevation", "INTEGER", true, 0, null, 1));
        _columnsHike.put("negElevation", new TableInfo.Column("negElevation", "INTEGER", true, 0, null, 1));
        _columnsHike.put("placeTitle", new TableInfo.Column("placeTitle", "TEXT", true, 0, null, 1));
        _columnsHike.put("locomotionType", new TableInfo.Column("locomotionType", "INTEGER", true, 0, null, 1));
        _columnsHike.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsHike.put("pauseDuration", new TableInfo.Column("pauseDuration", "INTEGER", true, 0, null, 1));
        _columnsHike.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, 1));
        _columnsHike.put("backToStart", new TableInfo.Column("backToStart", "INTEGER", true, 0, null, 1));
        _columnsHike.put("bestPhotoTitle", new TableInfo.Column("bestPhotoTitle", "TEXT", true, 0, null, 1));
        _columnsHike.put("bestPhotoTnUrl", new TableInfo.Column("bestPhotoTnUrl", "TEXT", true, 0, null, 1));
        _columnsHike.put("bestPhotoMedUrl", new TableInfo.Column("bestPhotoMedUrl", "TEXT", true, 0, null, 1));
        _columnsHike.put("bestPhotoOrUrl", new TableInfo.Column("bestPhotoOrUrl", "TEXT", true, 0, null, 1));
        _columnsHike.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsHike.put("gpxUrl", new TableInfo.Column("gpxUrl", "TEXT", true, 0, null, 1));
        _columnsHike.put("creationTimestamp", new TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, 1));
        _columnsHike.put("versionTimestamp", new TableInfo.Column("versionTimestamp", "INTEGER", true, 0, null, 1));
        _columnsHike.put("idUserCreation", new TableInfo.Column("idUserCreation", "INTEGER", true, 0, null, 1));
        _columnsHike.put("parsedIntro", new TableInfo.Column("parsedIntro", "TEXT", true, 0, null, 1));
        _columnsHike.put("parsedDescription", new TableInfo.Column("parsedDescription", "TEXT", true, 0, null, 1));
        _columnsHike.put("parsedAround", new TableInfo.Column("parsedAround", "TEXT", true, 0, null, 1));
        _columnsHike.put("parsedInfo", new TableInfo.Column("parsedInfo", "TEXT", true, 0, null, 1));
        // The default is written with its SQL quotes, as '' in the CREATE statement. A migration
        // that adds reviews must declare the same DEFAULT, or this column description will not
        // match.
        _columnsHike.put("reviews", new TableInfo.Column("reviews", "TEXT", true, 0, "''", 1));
        _columnsHike.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", true, 0, null, 1));
        _columnsHike.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", true, 0, null, 1));
        _columnsHike.put("majorLatitude", new TableInfo.Column("majorLatitude", "REAL", true, 0, null, 1));
        _columnsHike.put("minorLatitude", new TableInfo.Column("minorLatitude", "REAL", true, 0, null, 1));
        _columnsHike.put("majorLongitude", new TableInfo.Column("majorLongitude", "REAL", true, 0, null, 1));
        _columnsHike.put("minorLongitude", new TableInfo.Column("minorLongitude", "REAL", true, 0, null, 1));
        _columnsHike.put("minorPoint", new TableInfo.Column("minorPoint", "INTEGER", true, 0, null, 1));
        _columnsHike.put("majorPoint", new TableInfo.Column("majorPoint", "INTEGER", true, 0, null, 1));
        _columnsHike.put("mapLayers", new TableInfo.Column("mapLayers", "TEXT", false, 0, null, 1));
        _columnsHike.put("searchDistance", new TableInfo.Column("searchDistance", "REAL", true, 0, null, 1));
        _columnsHike.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, 1));
        _columnsHike.put("pictures", new TableInfo.Column("pictures", "TEXT", false, 0, null, 1));
        _columnsHike.put("source", new TableInfo.Column("source", "INTEGER", true, 0, "0", 1));
        _columnsHike.put("authorTypeIcon", new TableInfo.Column("authorTypeIcon", "TEXT", false, 0, null, 1));
        _columnsHike.put("authorTypeHexColor", new TableInfo.Column("authorTypeHexColor", "TEXT", false, 0, null, 1));
        _columnsHike.put("authorTypeText", new TableInfo.Column("authorTypeText", "TEXT", false, 0, null, 1));
        _columnsHike.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, 1));
        _columnsHike.put("idPays", new TableInfo.Column("idPays", "INTEGER", true, 0, "0", 1));
        // Defaults are compared as text, so a migration adding publicationStatus must use DEFAULT
        // -1, exactly as createAllTables does.
        _columnsHike.put("publicationStatus", new TableInfo.Column("publicationStatus", "INTEGER", true, 0, "-1", 1));
        _columnsHike.put("similarHikes", new TableInfo.Column("similarHikes", "INTEGER", true, 0, "0", 1));
        _columnsHike.put("editorialRuleType", new TableInfo.Column("editorialRuleType", "INTEGER", true, 0, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHike = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHike = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique, matching CREATE UNIQUE INDEX; a plain index with the
        // same name and column would still fail the check.
        _indicesHike.add(new TableInfo.Index("index_Hike_serverId", true, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoHike = new TableInfo("Hike", _columnsHike, _foreignKeysHike, _indicesHike);
        final TableInfo _existingHike = TableInfo.read(db, "Hike");
        if (! _infoHike.equals(_existingHike)) {
          return new RoomOpenHelper.ValidationResult(false, "Hike(org.velvetec.android.data.entities.Hike).\n"
                  + " Expected:\n" + _infoHike + "\n"
                  + " Found:\n" + _existingHike);
        }
        final HashMap<String, TableInfo.Column> _columnsHikePicture = new HashMap<String, TableInfo.Column>(6);
        _columnsHikePicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHikePicture.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHikePicture.put("tnUrl", new TableInfo.Column("tnUrl", "TEXT", true, 0, null, 1));
        _columnsHikePicture.put("medUrl", new TableInfo.Column("medUrl", "TEXT", true, 0, null, 1));
        _columnsHikePicture.put("orUrl", new TableInfo.Column("orUrl", "TEXT", true, 0, null, 1));
        _columnsHikePicture.put("hikeId", new TableInfo.Column("hikeId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHikePicture = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, which here restate FOREIGN KEY(hikeId)
        // REFERENCES Hike(id) ON UPDATE NO ACTION ON DELETE CASCADE.
        _foreignKeysHikePicture.add(new TableInfo.ForeignKey("Hike", "CASCADE", "NO ACTION", Arrays.asList("hikeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHikePicture = new HashSet<TableInfo.Index>(1);
        _indicesHikePicture.add(new TableInfo.Index("index_HikePicture_hikeId", false, Arrays.asList("hikeId"), Arrays.asList("ASC")));
        final TableInfo _infoHikePicture = new TableInfo("HikePicture", _columnsHikePicture, _foreignKeysHikePicture, _indicesHikePicture);
        final TableInfo _existingHikePicture = TableInfo.read(db, "HikePicture");
        if (! _infoHikePicture.equals(_existingHikePicture)) {
          return new RoomOpenHelper.ValidationResult(false, "HikePicture(org.velvetec.android.data.entities.HikePicture).\n"
                  + " Expected:\n" + _infoHikePicture + "\n"
                  + " Found:\n" + _existingHikePicture);
        }
        // The 34 columns put below match the HikePoint CREATE statement; nullable ones such as
        // latOri or altGps use notNull false.
        final HashMap<String, TableInfo.Column> _columnsHikePoint = new HashMap<String, TableInfo.Column>(34);
        _columnsHikePoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHikePoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("latOri", new TableInfo.Column("latOri", "REAL", false, 0, null, 1));
        _columnsHikePoint.put("lngOri", new TableInfo.Column("lngOri", "REAL", false, 0, null, 1));
        _columnsHikePoint.put("latSmo", new TableInfo.Column("latSmo", "REAL", false, 0, null, 1));
        _columnsHikePoint.put("lngSmo", new TableInfo.Column("lngSmo", "REAL", false, 0, null, 1));
        _columnsHikePoint.put("alt", new TableInfo.Column("alt", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("altGps", new TableInfo.Column("altGps", "INTEGER", false, 0, null, 1));
        _columnsHikePoint.put("altDem", new TableInfo.Column("altDem", "INTEGER", false, 0, null, 1));
        _columnsHikePoint.put("altBar", new TableInfo.Column("altBar", "INTEGER", false, 0, null, 1));
        _columnsHikePoint.put("altSmooth", new TableInfo.Column("altSmooth", "INTEGER", false, 0, null, 1));
        _columnsHikePoint.put("tmstp", new TableInfo.Column("tmstp", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("isWpt", new TableInfo.Column("isWpt", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsHikePoint.put("bikeInformation", new TableInfo.Column("bikeInformation", "TEXT", true, 0, null, 1));
        _columnsHikePoint.put("bikeType", new TableInfo.Column("bikeType", "TEXT", true, 0, null, 1));
        _columnsHikePoint.put("bikeArrowAngle", new TableInfo.Column("bikeArrowAngle", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("poiLabel", new TableInfo.Column("poiLabel", "TEXT", false, 0, null, 1));
        _columnsHikePoint.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("verticalAccuracy", new TableInfo.Column("verticalAccuracy", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("distanceFromStart", new TableInfo.Column("distanceFromStart", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("speedAccuracy", new TableInfo.Column("speedAccuracy", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("bearing", new TableInfo.Column("bearing", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("bearingAccuracy", new TableInfo.Column("bearingAccuracy", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("satsUsedInFix", new TableInfo.Column("satsUsedInFix", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("satsUsedInFixSnr", new TableInfo.Column("satsUsedInFixSnr", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("distanceToEnd", new TableInfo.Column("distanceToEnd", "REAL", true, 0, null, 1));
        _columnsHikePoint.put("isPause", new TableInfo.Column("isPause", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsHikePoint.put("hikeId", new TableInfo.Column("hikeId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHikePoint = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHikePoint.add(new TableInfo.ForeignKey("Hike", "CASCADE", "NO ACTION", Arrays.asList("hikeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHikePoint = new HashSet<TableInfo.Index>(1);
        _indicesHikePoint.add(new TableInfo.Index("index_HikePoint_hikeId", false, Arrays.asList("hikeId"), Arrays.asList("ASC")));
        final TableInfo _infoHikePoint = new TableInfo("HikePoint", _columnsHikePoint, _foreignKeysHikePoint, _indicesHikePoint);
        final TableInfo _existingHikePoint = TableInfo.read(db, "HikePoint");
        if (! _infoHikePoint.equals(_existingHikePoint)) {
          return new RoomOpenHelper.ValidationResult(false, "HikePoint(org.velvetec.android.data.entities.HikePoint).\n"
                  + " Expected:\n" + _infoHikePoint + "\n"
                  + " Found:\n" + _existingHikePoint);
        }
        final HashMap<String, TableInfo.Column> _columnsHikeSteps = new HashMap<String, TableInfo.Column>(6);
        // notNull is false because appId is INTEGER PRIMARY KEY without a NOT NULL clause;
        // position 1 still marks it as the key.
        _columnsHikeSteps.put("appId", new TableInfo.Column("appId", "INTEGER", false, 1, null, 1));
        _columnsHikeSteps.put("hikeAppId", new TableInfo.Column("hikeAppId", "INTEGER", false, 0, null, 1));
        _columnsHikeSteps.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsHikeSteps.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHikeSteps.put("childrenHikeServerIds", new TableInfo.Column("childrenHikeServerIds", "TEXT", false, 0, null, 1));
        _columnsHikeSteps.put("parentHikeServerId", new TableInfo.Column("parentHikeServerId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHikeSteps = new HashSet<TableInfo.ForeignKey>(0);
        // HikeSteps declares no indices or foreign keys, so hikeAppId is a plain nullable column
        // with no link enforced by SQLite.
        final HashSet<TableInfo.Index> _indicesHikeSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHikeSteps = new TableInfo("HikeSteps", _columnsHikeSteps, _foreignKeysHikeSteps, _indicesHikeSteps);
        final TableInfo _existingHikeSteps = TableInfo.read(db, "HikeSteps");
        if (! _infoHikeSteps.equals(_existingHikeSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "HikeSteps(org.velvetec.android.data.entities.hike.HikeSteps).\n"
                  + " Expected:\n" + _infoHikeSteps + "\n"
                  + " Found:\n" + _existingHikeSteps);
        }
        final HashMap<String, TableInfo.Column> _columnsMapLayer = new HashMap<String, TableInfo.Column>(10);
        _columnsMapLayer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMapLayer.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("styleJson", new TableInfo.Column("styleJson", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("styleUrl", new TableInfo.Column("styleUrl", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("headers", new TableInfo.Column("headers", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("defaultForCountries", new TableInfo.Column("defaultForCountries", "TEXT", false, 0, null, 1));
        _columnsMapLayer.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapLayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapLayer = new HashSet<TableInfo.Index>(1);
        // The unique index on the nullable label column must keep both its name and its unique
        // flag, or validation of MapLayer fails.
        _indicesMapLayer.add(new TableInfo.Index("index_MapLayer_label", true, Arrays.asList("label"), Arrays.asList("ASC")));
        final TableInfo _infoMapLayer = new TableInfo("MapLayer", _columnsMapLayer, _foreignKeysMapLayer, _indicesMapLayer);
        final TableInfo _existingMapLayer = TableInfo.read(db, "MapLayer");
        if (! _infoMapLayer.equals(_existingMapLayer)) {
          return new RoomOpenHelper.ValidationResult(false, "MapLayer(org.velvetec.android.data.entities.MapLayer).\n"
                  + " Expected:\n" + _infoMapLayer + "\n"
                  + " Found:\n" + _existingMapLayer);
        }
        final HashMap<String, TableInfo.Column> _columnsUserOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsUserOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserOrder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsUserOrder.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsUserOrder.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
        _columnsUserOrder.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, 1));
        _columnsUserOrder.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserOrder = new HashSet<TableInfo.ForeignKey>(1);
        // Restates the UserOrder to Product link: deleting a Product row cascades to its orders
        // once foreign keys are on.
        _foreignKeysUserOrder.add(new TableInfo.ForeignKey("Product", "CASCADE", "NO ACTION", Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserOrder = new HashSet<TableInfo.Index>(1);
        _indicesUserOrder.add(new TableInfo.Index("index_UserOrder_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        final TableInfo _infoUserOrder = new TableInfo("UserOrder", _columnsUserOrder, _foreignKeysUserOrder, _indicesUserOrder);
        final TableInfo _existingUserOrder = TableInfo.read(db, "UserOrder");
        if (! _infoUserOrder.equals(_existingUserOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "UserOrder(org.velvetec.android.data.entities.UserOrder).\n"
                  + " Expected:\n" + _infoUserOrder + "\n"
                  + " Found:\n" + _existingUserOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(7);
        _columnsPlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlace.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlace.put("zoomMap", new TableInfo.Column("zoomMap", "INTEGER", true, 0, null, 1));
        _columnsPlace.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPlace.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPlace.put("geocoderDetails", new TableInfo.Column("geocoderDetails", "TEXT", false, 0, null, 1));
        _columnsPlace.put("isSearch", new TableInfo.Column("isSearch", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(1);
        // Expects the unique title index created in createAllTables; a file without it fails here
        // even if all columns match.
        _indicesPlace.add(new TableInfo.Index("index_Place_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(db, "Place");
        if (! _infoPlace.equals(_existingPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "Place(org.velvetec.android.data.entities.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(9);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("orderIds", new TableInfo.Column("orderIds", "TEXT", false, 0, null, 1));
        _columnsProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // Each default here (0 for category, duration and discount) has to match the DEFAULT
        // clause in the Product CREATE statement.
        _columnsProduct.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "0", 1));
        _columnsProduct.put("countries", new TableInfo.Column("countries", "TEXT", false, 0, null, 1));
        _columnsProduct.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, "0", 1));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsProduct.put("discount", new TableInfo.Column("discount", "REAL", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(org.velvetec.android.data.entities.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsStatistic = new HashMap<String, TableInfo.Column>(3);
        _columnsStatistic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStatistic.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, 1));
        _columnsStatistic.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatistic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatistic = new TableInfo("Statistic", _columnsStatistic, _foreignKeysStatistic, _indicesStatistic);
        final TableInfo _existingStatistic = TableInfo.read(db, "Statistic");
        if (! _infoStatistic.equals(_existingStatistic)) {
          return new RoomOpenHelper.ValidationResult(false, "Statistic(org.velvetec.android.data.entities.Statistic).\n"
                  + " Expected:\n" + _infoStatistic + "\n"
                  + " Found:\n" + _existingStatistic);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        // Seven of User's thirteen columns are NOT NULL without defaults, so any row written there
        // must supply all of them.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("loginSuccess", new TableInfo.Column("loginSuccess", "INTEGER", true, 0, null, 1));
        _columnsUser.put("U_token", new TableInfo.Column("U_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("U_id", new TableInfo.Column("U_id", "INTEGER", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUser.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, 1));
        _columnsUser.put("commandes", new TableInfo.Column("commandes", "TEXT", false, 0, null, 1));
        _columnsUser.put("unitDistance", new TableInfo.Column("unitDistance", "TEXT", false, 0, null, 1));
        _columnsUser.put("unitElevation", new TableInfo.Column("unitElevation", "TEXT", false, 0, null, 1));
        _columnsUser.put("userTypeOfSignIn", new TableInfo.Column("userTypeOfSignIn", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isNewAccount", new TableInfo.Column("isNewAccount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("tracksCount", new TableInfo.Column("tracksCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(org.velvetec.android.data.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackingPoint = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackingPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrackingPoint.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTrackingPoint.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTrackingPoint.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        // The column is stored under the keyword name index; TableInfo compares the plain name,
        // without the backticks used in SQL.
        _columnsTrackingPoint.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsTrackingPoint.put("sentToApi", new TableInfo.Column("sentToApi", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingPoint = new TableInfo("TrackingPoint", _columnsTrackingPoint, _foreignKeysTrackingPoint, _indicesTrackingPoint);
        final TableInfo _existingTrackingPoint = TableInfo.read(db, "TrackingPoint");
        if (! _infoTrackingPoint.equals(_existingTrackingPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackingPoint(org.velvetec.android.data.entities.TrackingPoint).\n"
                  + " Expected:\n" + _infoTrackingPoint + "\n"
                  + " Found:\n" + _existingTrackingPoint);
        }
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(16);
        _columnsFolder.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, 1));
        _columnsFolder.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, 1));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFolder.put("dateCreation", new TableInfo.Column("dateCreation", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("idUserCreation", new TableInfo.Column("idUserCreation", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("dateVersion", new TableInfo.Column("dateVersion", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("serverParentId", new TableInfo.Column("serverParentId", "INTEGER", false, 0, null, 1));
        _columnsFolder.put("appParentId", new TableInfo.Column("appParentId", "INTEGER", false, 0, null, 1));
        _columnsFolder.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        // left and right are compared here by plain name, while in SQL they need backticks.
        _columnsFolder.put("left", new TableInfo.Column("left", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("hikeIds", new TableInfo.Column("hikeIds", "TEXT", true, 0, null, 1));
        _columnsFolder.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("nameEdited", new TableInfo.Column("nameEdited", "INTEGER", true, 0, null, 1));
        _columnsFolder.put("hikesToAdd", new TableInfo.Column("hikesToAdd", "TEXT", true, 0, null, 1));
        _columnsFolder.put("hikesToRemove", new TableInfo.Column("hikesToRemove", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(db, "Folder");
        if (! _infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "Folder(org.velvetec.android.data.entities.Folder).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        final HashMap<String, TableInfo.Column> _columnsReportCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsReportCategory.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, 1));
        _columnsReportCategory.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, 1));
        _columnsReportCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsReportCategory.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsReportCategory.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsReportCategory.put("subCategories", new TableInfo.Column("subCategories", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportCategory = new TableInfo("ReportCategory", _columnsReportCategory, _foreignKeysReportCategory, _indicesReportCategory);
        final TableInfo _existingReportCategory = TableInfo.read(db, "ReportCategory");
        if (! _infoReportCategory.equals(_existingReportCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportCategory(org.velvetec.android.data.entities.report.Category).\n"
                  + " Expected:\n" + _infoReportCategory + "\n"
                  + " Found:\n" + _existingReportCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(16);
        // As with HikeSteps, the rowid alias appId has no NOT NULL clause, so its notNull flag is
        // false.
        _columnsReport.put("appId", new TableInfo.Column("appId", "INTEGER", false, 1, null, 1));
        _columnsReport.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, 1));
        _columnsReport.put("creationDateTime", new TableInfo.Column("creationDateTime", "INTEGER", true, 0, null, 1));
        _columnsReport.put("updateDateTime", new TableInfo.Column("updateDateTime", "INTEGER", true, 0, null, 1));
        _columnsReport.put("categoryServerId", new TableInfo.Column("categoryServerId", "INTEGER", false, 0, null, 1));
        _columnsReport.put("subCategoryServerId", new TableInfo.Column("subCategoryServerId", "INTEGER", false, 0, null, 1));
        _columnsReport.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsReport.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, 1));
        _columnsReport.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsReport.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsReport.put("upVotes", new TableInfo.Column("upVotes", "INTEGER", true, 0, null, 1));
        _columnsReport.put("downVotes", new TableInfo.Column("downVotes", "INTEGER", true, 0, null, 1));
        _columnsReport.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsReport.put("lastAlertSeen", new TableInfo.Column("lastAlertSeen", "INTEGER", false, 0, null, 1));
        _columnsReport.put("hasVoted", new TableInfo.Column("hasVoted", "INTEGER", true, 0, null, 1));
        _columnsReport.put("lastDbUpdate", new TableInfo.Column("lastDbUpdate", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReport = new TableInfo("Report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(db, "Report");
        if (! _infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "Report(org.velvetec.android.data.entities.report.Report).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        final HashMap<String, TableInfo.Column> _columnsHikeDurations = new HashMap<String, TableInfo.Column>(5);
        _columnsHikeDurations.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, 1));
        _columnsHikeDurations.put("hikeAppId", new TableInfo.Column("hikeAppId", "INTEGER", false, 0, null, 1));
        _columnsHikeDurations.put("appDuration", new TableInfo.Column("appDuration", "INTEGER", false, 0, null, 1));
        _columnsHikeDurations.put("minDuration", new TableInfo.Column("minDuration", "INTEGER", false, 0, null, 1));
        // indexDuration is NOT NULL with default 0, the only column in HikeDurations with a
        // default.
        _columnsHikeDurations.put("indexDuration", new TableInfo.Column("indexDuration", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHikeDurations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHikeDurations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHikeDurations = new TableInfo("HikeDurations", _columnsHikeDurations, _foreignKeysHikeDurations, _indicesHikeDurations);
        final TableInfo _existingHikeDurations = TableInfo.read(db, "HikeDurations");
        if (! _infoHikeDurations.equals(_existingHikeDurations)) {
          return new RoomOpenHelper.ValidationResult(false, "HikeDurations(org.velvetec.android.data.entities.hike.HikeDurations).\n"
                  + " Expected:\n" + _infoHikeDurations + "\n"
                  + " Found:\n" + _existingHikeDurations);
        }
        // Reached only when all seventeen tables match; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4ec3ba735975776626f16e74c7c4de2", "b59c86a8134cc133e9bcdb278a5dd69e");
    // The file name comes from the Room configuration. A null name gives an in-memory database
    // that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite implementation backs the
    // helper. The file is opened later, when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: no automatic migrations are declared, so moving between schema versions
    // relies on migrations supplied to the builder or on destructive fallback.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec class, so the builder is not required to
    // provide any.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation says it needs. Room's
    // base class uses this map to match those needs against the converters supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HikeDao.class, HikeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HikePointDao.class, HikePointDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HikeStepsDao.class, HikeStepsDaoImpl.getRequiredConverters());
    // MapLayerDaoImpl supplies its list through emptyClassList instead of getRequiredConverters.
    _typeConvertersMap.put(MapLayerDao.class, MapLayerDaoImpl.emptyClassList());
    _typeConvertersMap.put(UserOrderDao.class, UserOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlaceDao.class, PlaceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StatisticDao.class, StatisticDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrackingPointDao.class, TrackingPointDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    // ReportDaoImpl supplies its list through getRequiredConverterClasses instead of
    // getRequiredConverters.
    _typeConvertersMap.put(ReportDao.class, ReportDaoImpl.getRequiredConverterClasses());
    _typeConvertersMap.put(HikeDurationsDao.class, HikeDurationsDaoImpl.getRequiredConverters());
    // The map holds fifteen entries, one for each DAO type with a getter in this class.
    return _typeConvertersMap;
  }
}
