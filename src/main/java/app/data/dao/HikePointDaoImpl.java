/*
 * Stores, reads, changes and removes HikePoint rows in one SQLite table through Room. One compiled
 * statement or adapter per kind of write is built once in the constructor and reused. Write
 * methods follow one order: check they are not inside a suspending transaction, acquire the shared
 * statement, bind arguments, run it inside a transaction, mark success, end the transaction, then
 * release the statement. A thrown error therefore rolls the write back and still frees the
 * statement. Read methods bind into a pooled RoomSQLiteQuery, copy every column of each row onto a
 * new HikePoint, and close the cursor and return the query in a finally block, while observePoints
 * lets the database's invalidation tracker rerun its query when the hikepoint or hike table
 * changes.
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

import org.velvetec.android.data.entities.HikePoint;

/**
 * Every public method blocks the calling thread until SQLite has finished, except observePoints,
 * which defers its query to later runs. Each write opens its own transaction. When a caller is
 * already inside a transaction, these writes nest in it, and the outer transaction decides whether
 * they commit or roll back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HikePointDaoImpl implements HikePointDao {
  // The Room database that every statement, query and transaction here runs against. It also
  // supplies the invalidation tracker behind observePoints.
  private final RoomDatabase database;

  // Insert adapter behind insert(). Its OR ABORT clause makes a key or constraint clash throw, so
  // the write fails instead of overwriting or skipping the stored row.
  private final EntityInsertionAdapter<HikePoint> insertAbortAdapter;

  private final EntityInsertionAdapter<HikePoint> insertReplaceAdapter;

  // Insert adapter behind insertOrIgnore(). A clashing row is skipped without an error, and the
  // row id handed back is then -1.
  private final EntityInsertionAdapter<HikePoint> insertIgnoreAdapter;

  // Delete adapter behind delete() and deleteAll(). It matches rows by id alone, so every other
  // field of the HikePoint passed in plays no part.
  private final EntityDeletionOrUpdateAdapter<HikePoint> deleteAdapter;

  // Update adapter behind update() and updateAll(). It rewrites all 34 columns of the row whose id
  // equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<HikePoint> updateAdapter;

  // Statement behind deletePoints(). It has no WHERE clause, so one run empties the whole
  // hikepoint table.
  private final SharedSQLiteStatement deleteAllStatement;

  // Statement behind deletePointsByHike(). Its one parameter is the hike id whose points are
  // removed.
  private final SharedSQLiteStatement deleteByHikeIdStatement;

  private final SharedSQLiteStatement deleteByHikeIdEqStatement;

  private final SharedSQLiteStatement markWaypointStatement;

  private final SharedSQLiteStatement setWaypointStatement;

  private final SharedSQLiteStatement updateAltitudesStatement;

  // Changes only the alt column. The altGps, altDem, altBar and altSmooth values of the same row
  // keep whatever they held before.
  private final SharedSQLiteStatement updateAltStatement;

  // Changes only altDem. The alt column is not recalculated from the new value here, so any link
  // between the two has to be kept by the caller.
  private final SharedSQLiteStatement updateAltDemStatement;

  private final SharedSQLiteStatement updateAltSmoothStatement;

  private final SharedSQLiteStatement updateAltAndSmoothStatement;

  // Changes only distanceFromStart. distanceToEnd on the same row is not adjusted along with it.
  private final SharedSQLiteStatement updateDistanceStatement;

  // Builds every adapter and shared statement against the given database. No SQL runs here,
  // because each object only supplies its SQL through createQuery, and Room compiles that
  // statement when it is needed. The fields are final, so this is the one place that sets them.
  public HikePointDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Values are bound by position, so the order of the bind calls below must match the column
    // list in createQuery exactly. Moving one column in either place shifts every later value into
    // the wrong column without any error.
    this.insertAbortAdapter = new EntityInsertionAdapter<HikePoint>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikePoint entity) {
        // The id goes in as is, and the SQL wraps its placeholder in nullif(?, 0). An id of 0
        // therefore reaches SQLite as NULL, which for an integer primary key makes SQLite choose a
        // new key. Any other id is written as given, for example 42 stays 42.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLng());
        // Nullable Double columns need an explicit bindNull, because bindDouble takes a primitive
        // and unboxing a null would throw. The same test guards each nullable number column below.
        if (entity.getLatOri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLatOri());
        }
        if (entity.getLngOri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLngOri());
        }
        if (entity.getLatSmo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatSmo());
        }
        if (entity.getLngSmo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLngSmo());
        }
        statement.bindLong(8, entity.getAlt());
        if (entity.getAltGps() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAltGps());
        }
        if (entity.getAltDem() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAltDem());
        }
        if (entity.getAltBar() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAltBar());
        }
        if (entity.getAltSmooth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAltSmooth());
        }
        // tmstp and the int fields that follow widen to long for bindLong, since SQLite keeps
        // every integer in a single 64-bit type.
        statement.bindLong(13, entity.getTmstp());
        statement.bindLong(14, entity.getIsWpt());
        if (entity.getLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLabel());
        }
        // Text columns use bindString, which rejects a null argument, hence the same null test
        // before each string is bound.
        if (entity.getBikeInformation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBikeInformation());
        }
        if (entity.getBikeType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBikeType());
        }
        // bikeArrowAngle and the float fields further down go through bindDouble. Widening a float
        // to double loses nothing, though the stored value carries the float's rounding.
        statement.bindDouble(18, entity.getBikeArrowAngle());
        statement.bindLong(19, entity.getPoiId());
        if (entity.getPoiLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPoiLabel());
        }
        statement.bindLong(21, entity.getAccuracy());
        statement.bindLong(22, entity.getVerticalAccuracy());
        statement.bindDouble(23, entity.getDistanceFromStart());
        statement.bindDouble(24, entity.getSpeed());
        statement.bindDouble(25, entity.getSpeedAccuracy());
        statement.bindLong(26, entity.getBearing());
        statement.bindLong(27, entity.getBearingAccuracy());
        statement.bindLong(28, entity.getSatsUsedInFix());
        statement.bindLong(29, entity.getSatsUsedInFixSnr());
        // SQLite has no boolean type, so isDone is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = entity.isDone() ? 1 : 0;
        statement.bindLong(30, _tmp);
        statement.bindDouble(31, entity.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = entity.isPause() ? 1 : 0;
        statement.bindLong(32, _tmp_1);
        statement.bindLong(33, entity.getTime());
        // hikeId is the 34th and last value, matching the last column and the last placeholder of
        // the INSERT.
        statement.bindLong(34, entity.getHikeId());
      }

      @Override
      protected String createQuery() {
        // Writes a whole HikePoint as one new row, with one placeholder per column and only the
        // first wrapped in nullif. If the key or any constraint clashes, OR ABORT stops this
        // statement, undoes its change and raises an error to the caller.
        return "INSERT OR ABORT INTO `HikePoint` (`id`,`lat`,`lng`,`latOri`,`lngOri`,`latSmo`,`lngSmo`,`alt`,`altGps`,`altDem`,`altBar`,`altSmooth`,`tmstp`,`isWpt`,`label`,`bikeInformation`,`bikeType`,`bikeArrowAngle`,`poiId`,`poiLabel`,`accuracy`,`verticalAccuracy`,`distanceFromStart`,`speed`,`speedAccuracy`,`bearing`,`bearingAccuracy`,`satsUsedInFix`,`satsUsedInFixSnr`,`isDone`,`distanceToEnd`,`isPause`,`time`,`hikeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<HikePoint>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikePoint entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLng());
        if (entity.getLatOri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLatOri());
        }
        if (entity.getLngOri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLngOri());
        }
        if (entity.getLatSmo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatSmo());
        }
        if (entity.getLngSmo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLngSmo());
        }
        statement.bindLong(8, entity.getAlt());
        if (entity.getAltGps() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAltGps());
        }
        if (entity.getAltDem() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAltDem());
        }
        if (entity.getAltBar() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAltBar());
        }
        if (entity.getAltSmooth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAltSmooth());
        }
        statement.bindLong(13, entity.getTmstp());
        statement.bindLong(14, entity.getIsWpt());
        if (entity.getLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLabel());
        }
        if (entity.getBikeInformation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBikeInformation());
        }
        if (entity.getBikeType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBikeType());
        }
        statement.bindDouble(18, entity.getBikeArrowAngle());
        statement.bindLong(19, entity.getPoiId());
        if (entity.getPoiLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPoiLabel());
        }
        statement.bindLong(21, entity.getAccuracy());
        statement.bindLong(22, entity.getVerticalAccuracy());
        statement.bindDouble(23, entity.getDistanceFromStart());
        statement.bindDouble(24, entity.getSpeed());
        statement.bindDouble(25, entity.getSpeedAccuracy());
        statement.bindLong(26, entity.getBearing());
        statement.bindLong(27, entity.getBearingAccuracy());
        statement.bindLong(28, entity.getSatsUsedInFix());
        statement.bindLong(29, entity.getSatsUsedInFixSnr());
        final int _tmp;
        _tmp = entity.isDone() ? 1 : 0;
        statement.bindLong(30, _tmp);
        statement.bindDouble(31, entity.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = entity.isPause() ? 1 : 0;
        statement.bindLong(32, _tmp_1);
        statement.bindLong(33, entity.getTime());
        statement.bindLong(34, entity.getHikeId());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `HikePoint` (`id`,`lat`,`lng`,`latOri`,`lngOri`,`latSmo`,`lngSmo`,`alt`,`altGps`,`altDem`,`altBar`,`altSmooth`,`tmstp`,`isWpt`,`label`,`bikeInformation`,`bikeType`,`bikeArrowAngle`,`poiId`,`poiLabel`,`accuracy`,`verticalAccuracy`,`distanceFromStart`,`speed`,`speedAccuracy`,`bearing`,`bearingAccuracy`,`satsUsedInFix`,`satsUsedInFixSnr`,`isDone`,`distanceToEnd`,`isPause`,`time`,`hikeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like the abort adapter above. Only the conflict clause in createQuery differs,
    // so the two must change together if a column is added.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<HikePoint>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikePoint entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLng());
        if (entity.getLatOri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLatOri());
        }
        if (entity.getLngOri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLngOri());
        }
        if (entity.getLatSmo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatSmo());
        }
        if (entity.getLngSmo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLngSmo());
        }
        statement.bindLong(8, entity.getAlt());
        if (entity.getAltGps() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAltGps());
        }
        if (entity.getAltDem() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAltDem());
        }
        if (entity.getAltBar() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAltBar());
        }
        if (entity.getAltSmooth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAltSmooth());
        }
        statement.bindLong(13, entity.getTmstp());
        statement.bindLong(14, entity.getIsWpt());
        if (entity.getLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLabel());
        }
        if (entity.getBikeInformation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBikeInformation());
        }
        if (entity.getBikeType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBikeType());
        }
        statement.bindDouble(18, entity.getBikeArrowAngle());
        statement.bindLong(19, entity.getPoiId());
        if (entity.getPoiLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPoiLabel());
        }
        statement.bindLong(21, entity.getAccuracy());
        statement.bindLong(22, entity.getVerticalAccuracy());
        statement.bindDouble(23, entity.getDistanceFromStart());
        statement.bindDouble(24, entity.getSpeed());
        statement.bindDouble(25, entity.getSpeedAccuracy());
        statement.bindLong(26, entity.getBearing());
        statement.bindLong(27, entity.getBearingAccuracy());
        statement.bindLong(28, entity.getSatsUsedInFix());
        statement.bindLong(29, entity.getSatsUsedInFixSnr());
        final int _tmp;
        _tmp = entity.isDone() ? 1 : 0;
        statement.bindLong(30, _tmp);
        statement.bindDouble(31, entity.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = entity.isPause() ? 1 : 0;
        statement.bindLong(32, _tmp_1);
        statement.bindLong(33, entity.getTime());
        statement.bindLong(34, entity.getHikeId());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE drops just the clashing row without an error, so the row already stored stays
        // exactly as it was.
        return "INSERT OR IGNORE INTO `HikePoint` (`id`,`lat`,`lng`,`latOri`,`lngOri`,`latSmo`,`lngSmo`,`alt`,`altGps`,`altDem`,`altBar`,`altSmooth`,`tmstp`,`isWpt`,`label`,`bikeInformation`,`bikeType`,`bikeArrowAngle`,`poiId`,`poiLabel`,`accuracy`,`verticalAccuracy`,`distanceFromStart`,`speed`,`speedAccuracy`,`bearing`,`bearingAccuracy`,`satsUsedInFix`,`satsUsedInFixSnr`,`isDone`,`distanceToEnd`,`isPause`,`time`,`hikeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the entity's id, into the single placeholder of the DELETE.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HikePoint>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikePoint entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        // Removes the rows whose id equals the entity's id. When none match, nothing is deleted
        // and the count is 0.
        return "DELETE FROM `HikePoint` WHERE `id` = ?";
      }
    };
    // Parameters 1 to 34 fill the SET list in the same order as the insert columns. Parameter 35
    // fills the WHERE clause, so the bind count here is one more than for the inserts.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HikePoint>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HikePoint entity) {
        // The id is bound in the SET list as well as in the WHERE clause below. Both carry the
        // same value, so the row keeps its id and only the other columns change.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLng());
        if (entity.getLatOri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLatOri());
        }
        if (entity.getLngOri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLngOri());
        }
        if (entity.getLatSmo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLatSmo());
        }
        if (entity.getLngSmo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLngSmo());
        }
        statement.bindLong(8, entity.getAlt());
        if (entity.getAltGps() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getAltGps());
        }
        if (entity.getAltDem() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAltDem());
        }
        if (entity.getAltBar() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getAltBar());
        }
        if (entity.getAltSmooth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAltSmooth());
        }
        statement.bindLong(13, entity.getTmstp());
        statement.bindLong(14, entity.getIsWpt());
        if (entity.getLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLabel());
        }
        if (entity.getBikeInformation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBikeInformation());
        }
        if (entity.getBikeType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBikeType());
        }
        statement.bindDouble(18, entity.getBikeArrowAngle());
        statement.bindLong(19, entity.getPoiId());
        if (entity.getPoiLabel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPoiLabel());
        }
        statement.bindLong(21, entity.getAccuracy());
        statement.bindLong(22, entity.getVerticalAccuracy());
        statement.bindDouble(23, entity.getDistanceFromStart());
        statement.bindDouble(24, entity.getSpeed());
        statement.bindDouble(25, entity.getSpeedAccuracy());
        statement.bindLong(26, entity.getBearing());
        statement.bindLong(27, entity.getBearingAccuracy());
        statement.bindLong(28, entity.getSatsUsedInFix());
        statement.bindLong(29, entity.getSatsUsedInFixSnr());
        final int _tmp;
        _tmp = entity.isDone() ? 1 : 0;
        statement.bindLong(30, _tmp);
        statement.bindDouble(31, entity.getDistanceToEnd());
        final int _tmp_1;
        _tmp_1 = entity.isPause() ? 1 : 0;
        statement.bindLong(32, _tmp_1);
        statement.bindLong(33, entity.getTime());
        statement.bindLong(34, entity.getHikeId());
        // The 35th value picks the row to change. With an id that no row has, the statement
        // changes nothing and the count returned is 0.
        statement.bindLong(35, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash caused by the new values throw and undo this
        // statement, rather than replace or skip the row.
        return "UPDATE OR ABORT `HikePoint` SET `id` = ?,`lat` = ?,`lng` = ?,`latOri` = ?,`lngOri` = ?,`latSmo` = ?,`lngSmo` = ?,`alt` = ?,`altGps` = ?,`altDem` = ?,`altBar` = ?,`altSmooth` = ?,`tmstp` = ?,`isWpt` = ?,`label` = ?,`bikeInformation` = ?,`bikeType` = ?,`bikeArrowAngle` = ?,`poiId` = ?,`poiLabel` = ?,`accuracy` = ?,`verticalAccuracy` = ?,`distanceFromStart` = ?,`speed` = ?,`speedAccuracy` = ?,`bearing` = ?,`bearingAccuracy` = ?,`satsUsedInFix` = ?,`satsUsedInFixSnr` = ?,`isDone` = ?,`distanceToEnd` = ?,`isPause` = ?,`time` = ?,`hikeId` = ? WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No parameters, so deletePoints binds nothing before running it.
        final String _query = "DELETE FROM hikepoint";
        return _query;
      }
    };
    this.deleteByHikeIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The hike id is parameter 1. A hike id that no point has deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM hikepoint WHERE hikeId = ?";
        return _query;
      }
    };
    this.deleteByHikeIdEqStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hikepoint WHERE hikeId=?";
        return _query;
      }
    };
    this.markWaypointStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE hikepoint SET isWpt=1, label=? WHERE id =?";
        return _query;
      }
    };
    this.setWaypointStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE hikepoint SET isWpt=?, label=? WHERE id =?";
        return _query;
      }
    };
    this.updateAltitudesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HikePoint SET alt = ?, altGps = ?, altDem = ? WHERE id = ?";
        return _query;
      }
    };
    // Used by updateAlt(), which binds alt as parameter 1 and the point id as parameter
    // 2.
    this.updateAltStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HikePoint SET alt = ? WHERE id = ?";
        return _query;
      }
    };
    // Used by updateAltDem(), which binds altDem as parameter 1 and the point id as parameter
    // 2.
    this.updateAltDemStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HikePoint SET altDem = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateAltSmoothStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HikePoint SET altSmooth = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateAltAndSmoothStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HikePoint SET alt = ?, altSmooth = ? WHERE id = ?";
        return _query;
      }
    };
    // Used by updateDistanceFromStart(), which binds distanceFromStart as parameter 1 and the point id as
    // parameter 2.
    this.updateDistanceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HikePoint SET distanceFromStart = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Lists the type converter classes this DAO needs. The list is empty because every column maps
  // to a primitive, a boxed number or a String that is bound and read directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs updateAltStatement. It sets alt on the point with this id and
  // returns the number of rows changed: 1 when that id exists, 0 when it does not.
  @Override
  public int updateAlt(final int id, final int alt) {
    // Room's guard against running this blocking call from within a suspending transaction. It
    // reports that case by throwing, before any statement is taken.
    this.database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one when the shared one is in use,
    // so two callers never bind into the same statement at once.
    final SupportSQLiteStatement _stmt = this.updateAltStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction opens. The outer try exists so the statement is
    // released even if beginTransaction or the update throws.
    try {
      this.database.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what commits. If executeUpdateDelete throws,
        // this line is skipped and endTransaction rolls the change back.
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Returns the statement to its shared slot. Without this, the slot stays taken and later
      // calls would each have to compile a fresh statement.
      this.updateAltStatement.release(_stmt);
    }
  }

  // Sets distanceFromStart on one row inside its own transaction and returns the changed-row
  // count, 1 for an existing id and 0 otherwise. It follows the same acquire, bind, commit and
  // release order as updateAlt.
  @Override
  public int updateDistanceFromStart(final int id, final float distance) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateDistanceStatement.acquire();
    int _argIndex = 1;
    // The float distance widens to double for binding. 12.5f is stored as exactly 12.5, but 0.1f
    // becomes 0.10000000149011612, so the stored value keeps the float's rounding.
    _stmt.bindDouble(_argIndex, distance);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      this.database.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateDistanceStatement.release(_stmt);
    }
  }

  // Inserts one new point through the abort adapter inside a transaction and returns the rowid
  // SQLite reports for the new row.
  @Override
  public long insert(final HikePoint hikePoint) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A conflict throws out of insertAndReturnId before setTransactionSuccessful runs, so
      // endTransaction rolls back and the exception reaches the caller instead of a row id.
      final long _result = this.insertAbortAdapter.insertAndReturnId(hikePoint);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // Writes every column of the given point over the stored row with the same id. It returns how
  // many rows changed, which is 0 when no row has that id.
  @Override
  public int update(final HikePoint hikePoint) {
    // With a single entity, _total ends up equal to the count from handle. If handle throws, no
    // count is returned at all and the transaction rolls back.
    int _total = 0;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      _total += this.updateAdapter.handle(hikePoint);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  // Removes every point of every hike in one transaction and reports nothing back, not even how
  // many rows went.
  @Override
  public void deletePoints() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // The changed-row count is discarded, which is why this method returns void.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  // Looks up one point by id and returns it as a new HikePoint, or null when no row matches.
  @Override
  public HikePoint getPointById(final int id) {
    // LIMIT 1 caps the result at one row, so the code below reads at most one.
    final String _sql = "SELECT * FROM hikepoint WHERE id LIKE ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It goes back through release in the
    // finally block, on every path out of the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotSuspendingTransaction();
    // The query runs outside any transaction opened here and without a cancellation signal. The
    // false argument leaves the cursor as SQLite returns it rather than copying it first.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a name is missing, so a table lacking one of these 34 columns fails here rather
      // than yielding wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLatOri = CursorUtil.getColumnIndexOrThrow(_cursor, "latOri");
      final int _cursorIndexOfLngOri = CursorUtil.getColumnIndexOrThrow(_cursor, "lngOri");
      final int _cursorIndexOfLatSmo = CursorUtil.getColumnIndexOrThrow(_cursor, "latSmo");
      final int _cursorIndexOfLngSmo = CursorUtil.getColumnIndexOrThrow(_cursor, "lngSmo");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAltGps = CursorUtil.getColumnIndexOrThrow(_cursor, "altGps");
      final int _cursorIndexOfAltDem = CursorUtil.getColumnIndexOrThrow(_cursor, "altDem");
      final int _cursorIndexOfAltBar = CursorUtil.getColumnIndexOrThrow(_cursor, "altBar");
      final int _cursorIndexOfAltSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "altSmooth");
      final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
      final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfBikeInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeInformation");
      final int _cursorIndexOfBikeType = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeType");
      final int _cursorIndexOfBikeArrowAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeArrowAngle");
      final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
      final int _cursorIndexOfPoiLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "poiLabel");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
      final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfSpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "speedAccuracy");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBearingAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "bearingAccuracy");
      final int _cursorIndexOfSatsUsedInFix = CursorUtil.getColumnIndexOrThrow(_cursor, "satsUsedInFix");
      final int _cursorIndexOfSatsUsedInFixSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "satsUsedInFixSnr");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
      final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
      final HikePoint _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new HikePoint();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _result.setLng(_tmpLng);
        // Nullable columns are tested with isNull before reading, so a stored NULL stays null in
        // the object instead of turning into a number.
        final Double _tmpLatOri;
        if (_cursor.isNull(_cursorIndexOfLatOri)) {
          _tmpLatOri = null;
        } else {
          _tmpLatOri = _cursor.getDouble(_cursorIndexOfLatOri);
        }
        _result.setLatOri(_tmpLatOri);
        final Double _tmpLngOri;
        if (_cursor.isNull(_cursorIndexOfLngOri)) {
          _tmpLngOri = null;
        } else {
          _tmpLngOri = _cursor.getDouble(_cursorIndexOfLngOri);
        }
        _result.setLngOri(_tmpLngOri);
        final Double _tmpLatSmo;
        if (_cursor.isNull(_cursorIndexOfLatSmo)) {
          _tmpLatSmo = null;
        } else {
          _tmpLatSmo = _cursor.getDouble(_cursorIndexOfLatSmo);
        }
        _result.setLatSmo(_tmpLatSmo);
        final Double _tmpLngSmo;
        if (_cursor.isNull(_cursorIndexOfLngSmo)) {
          _tmpLngSmo = null;
        } else {
          _tmpLngSmo = _cursor.getDouble(_cursorIndexOfLngSmo);
        }
        _result.setLngSmo(_tmpLngSmo);
        // alt is read back as a nullable Integer, so a NULL alt stays null here.
        final Integer _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
        }
        _result.setAlt(_tmpAlt);
        final Integer _tmpAltGps;
        if (_cursor.isNull(_cursorIndexOfAltGps)) {
          _tmpAltGps = null;
        } else {
          _tmpAltGps = _cursor.getInt(_cursorIndexOfAltGps);
        }
        _result.setAltGps(_tmpAltGps);
        final Integer _tmpAltDem;
        if (_cursor.isNull(_cursorIndexOfAltDem)) {
          _tmpAltDem = null;
        } else {
          _tmpAltDem = _cursor.getInt(_cursorIndexOfAltDem);
        }
        _result.setAltDem(_tmpAltDem);
        final Integer _tmpAltBar;
        if (_cursor.isNull(_cursorIndexOfAltBar)) {
          _tmpAltBar = null;
        } else {
          _tmpAltBar = _cursor.getInt(_cursorIndexOfAltBar);
        }
        _result.setAltBar(_tmpAltBar);
        final Integer _tmpAltSmooth;
        if (_cursor.isNull(_cursorIndexOfAltSmooth)) {
          _tmpAltSmooth = null;
        } else {
          _tmpAltSmooth = _cursor.getInt(_cursorIndexOfAltSmooth);
        }
        _result.setAltSmooth(_tmpAltSmooth);
        // tmstp is read with getInt, so it comes back as a 32-bit int. time, further down, is read
        // with getLong.
        final int _tmpTmstp;
        _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
        _result.setTmstp(_tmpTmstp);
        final int _tmpIsWpt;
        _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
        _result.setIsWpt(_tmpIsWpt);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpBikeInformation;
        if (_cursor.isNull(_cursorIndexOfBikeInformation)) {
          _tmpBikeInformation = null;
        } else {
          _tmpBikeInformation = _cursor.getString(_cursorIndexOfBikeInformation);
        }
        _result.setBikeInformation(_tmpBikeInformation);
        final String _tmpBikeType;
        if (_cursor.isNull(_cursorIndexOfBikeType)) {
          _tmpBikeType = null;
        } else {
          _tmpBikeType = _cursor.getString(_cursorIndexOfBikeType);
        }
        _result.setBikeType(_tmpBikeType);
        final double _tmpBikeArrowAngle;
        _tmpBikeArrowAngle = _cursor.getDouble(_cursorIndexOfBikeArrowAngle);
        _result.setBikeArrowAngle(_tmpBikeArrowAngle);
        final int _tmpPoiId;
        _tmpPoiId = _cursor.getInt(_cursorIndexOfPoiId);
        _result.setPoiId(_tmpPoiId);
        final String _tmpPoiLabel;
        if (_cursor.isNull(_cursorIndexOfPoiLabel)) {
          _tmpPoiLabel = null;
        } else {
          _tmpPoiLabel = _cursor.getString(_cursorIndexOfPoiLabel);
        }
        _result.setPoiLabel(_tmpPoiLabel);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final int _tmpVerticalAccuracy;
        _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
        _result.setVerticalAccuracy(_tmpVerticalAccuracy);
        // Float columns go through getFloat, which narrows the stored double back to float
        // precision, for example 12.5 comes back as 12.5f.
        final float _tmpDistanceFromStart;
        _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
        _result.setDistanceFromStart(_tmpDistanceFromStart);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final float _tmpSpeedAccuracy;
        _tmpSpeedAccuracy = _cursor.getFloat(_cursorIndexOfSpeedAccuracy);
        _result.setSpeedAccuracy(_tmpSpeedAccuracy);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _result.setBearing(_tmpBearing);
        final int _tmpBearingAccuracy;
        _tmpBearingAccuracy = _cursor.getInt(_cursorIndexOfBearingAccuracy);
        _result.setBearingAccuracy(_tmpBearingAccuracy);
        final int _tmpSatsUsedInFix;
        _tmpSatsUsedInFix = _cursor.getInt(_cursorIndexOfSatsUsedInFix);
        _result.setSatsUsedInFix(_tmpSatsUsedInFix);
        final int _tmpSatsUsedInFixSnr;
        _tmpSatsUsedInFixSnr = _cursor.getInt(_cursorIndexOfSatsUsedInFixSnr);
        _result.setSatsUsedInFixSnr(_tmpSatsUsedInFixSnr);
        // isDone comes back true for any non-zero integer, so 1 reads as true and 0 as false,
        // matching how the adapters store it.
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _result.setIsDone(_tmpIsDone);
        final float _tmpDistanceToEnd;
        _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
        _result.setDistanceToEnd(_tmpDistanceToEnd);
        final boolean _tmpIsPause;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
        _tmpIsPause = _tmp_1 != 0;
        _result.setIsPause(_tmpIsPause);
        // time is the one column read with getLong, which keeps its full 64-bit value.
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final int _tmpHikeId;
        _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
        _result.setHikeId(_tmpHikeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs whether a row was found, none was, or
      // a read threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every point whose hikeId matches. The rows come in whatever order SQLite yields them,
  // since the query has no ORDER BY. An unknown hike gives an empty list, not null.
  @Override
  public List<HikePoint> getPointsByHike(final int hikeId) {
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLatOri = CursorUtil.getColumnIndexOrThrow(_cursor, "latOri");
      final int _cursorIndexOfLngOri = CursorUtil.getColumnIndexOrThrow(_cursor, "lngOri");
      final int _cursorIndexOfLatSmo = CursorUtil.getColumnIndexOrThrow(_cursor, "latSmo");
      final int _cursorIndexOfLngSmo = CursorUtil.getColumnIndexOrThrow(_cursor, "lngSmo");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAltGps = CursorUtil.getColumnIndexOrThrow(_cursor, "altGps");
      final int _cursorIndexOfAltDem = CursorUtil.getColumnIndexOrThrow(_cursor, "altDem");
      final int _cursorIndexOfAltBar = CursorUtil.getColumnIndexOrThrow(_cursor, "altBar");
      final int _cursorIndexOfAltSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "altSmooth");
      final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
      final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfBikeInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeInformation");
      final int _cursorIndexOfBikeType = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeType");
      final int _cursorIndexOfBikeArrowAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeArrowAngle");
      final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
      final int _cursorIndexOfPoiLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "poiLabel");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
      final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfSpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "speedAccuracy");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBearingAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "bearingAccuracy");
      final int _cursorIndexOfSatsUsedInFix = CursorUtil.getColumnIndexOrThrow(_cursor, "satsUsedInFix");
      final int _cursorIndexOfSatsUsedInFixSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "satsUsedInFixSnr");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
      final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
      // The list is sized from getCount. For example, 120 rows give an ArrayList with capacity
      // 120, so adding the items never grows it.
      final List<HikePoint> _result = new ArrayList<HikePoint>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all for an empty result.
      while(_cursor.moveToNext()) {
        final HikePoint _item;
        // Each row gets its own HikePoint, so changing one returned object touches neither another
        // object nor the database.
        _item = new HikePoint();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final Double _tmpLatOri;
        if (_cursor.isNull(_cursorIndexOfLatOri)) {
          _tmpLatOri = null;
        } else {
          _tmpLatOri = _cursor.getDouble(_cursorIndexOfLatOri);
        }
        _item.setLatOri(_tmpLatOri);
        final Double _tmpLngOri;
        if (_cursor.isNull(_cursorIndexOfLngOri)) {
          _tmpLngOri = null;
        } else {
          _tmpLngOri = _cursor.getDouble(_cursorIndexOfLngOri);
        }
        _item.setLngOri(_tmpLngOri);
        final Double _tmpLatSmo;
        if (_cursor.isNull(_cursorIndexOfLatSmo)) {
          _tmpLatSmo = null;
        } else {
          _tmpLatSmo = _cursor.getDouble(_cursorIndexOfLatSmo);
        }
        _item.setLatSmo(_tmpLatSmo);
        final Double _tmpLngSmo;
        if (_cursor.isNull(_cursorIndexOfLngSmo)) {
          _tmpLngSmo = null;
        } else {
          _tmpLngSmo = _cursor.getDouble(_cursorIndexOfLngSmo);
        }
        _item.setLngSmo(_tmpLngSmo);
        final Integer _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
        }
        _item.setAlt(_tmpAlt);
        final Integer _tmpAltGps;
        if (_cursor.isNull(_cursorIndexOfAltGps)) {
          _tmpAltGps = null;
        } else {
          _tmpAltGps = _cursor.getInt(_cursorIndexOfAltGps);
        }
        _item.setAltGps(_tmpAltGps);
        final Integer _tmpAltDem;
        if (_cursor.isNull(_cursorIndexOfAltDem)) {
          _tmpAltDem = null;
        } else {
          _tmpAltDem = _cursor.getInt(_cursorIndexOfAltDem);
        }
        _item.setAltDem(_tmpAltDem);
        final Integer _tmpAltBar;
        if (_cursor.isNull(_cursorIndexOfAltBar)) {
          _tmpAltBar = null;
        } else {
          _tmpAltBar = _cursor.getInt(_cursorIndexOfAltBar);
        }
        _item.setAltBar(_tmpAltBar);
        final Integer _tmpAltSmooth;
        if (_cursor.isNull(_cursorIndexOfAltSmooth)) {
          _tmpAltSmooth = null;
        } else {
          _tmpAltSmooth = _cursor.getInt(_cursorIndexOfAltSmooth);
        }
        _item.setAltSmooth(_tmpAltSmooth);
        final int _tmpTmstp;
        _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
        _item.setTmstp(_tmpTmstp);
        final int _tmpIsWpt;
        _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
        _item.setIsWpt(_tmpIsWpt);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpBikeInformation;
        if (_cursor.isNull(_cursorIndexOfBikeInformation)) {
          _tmpBikeInformation = null;
        } else {
          _tmpBikeInformation = _cursor.getString(_cursorIndexOfBikeInformation);
        }
        _item.setBikeInformation(_tmpBikeInformation);
        final String _tmpBikeType;
        if (_cursor.isNull(_cursorIndexOfBikeType)) {
          _tmpBikeType = null;
        } else {
          _tmpBikeType = _cursor.getString(_cursorIndexOfBikeType);
        }
        _item.setBikeType(_tmpBikeType);
        final double _tmpBikeArrowAngle;
        _tmpBikeArrowAngle = _cursor.getDouble(_cursorIndexOfBikeArrowAngle);
        _item.setBikeArrowAngle(_tmpBikeArrowAngle);
        final int _tmpPoiId;
        _tmpPoiId = _cursor.getInt(_cursorIndexOfPoiId);
        _item.setPoiId(_tmpPoiId);
        final String _tmpPoiLabel;
        if (_cursor.isNull(_cursorIndexOfPoiLabel)) {
          _tmpPoiLabel = null;
        } else {
          _tmpPoiLabel = _cursor.getString(_cursorIndexOfPoiLabel);
        }
        _item.setPoiLabel(_tmpPoiLabel);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final int _tmpVerticalAccuracy;
        _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
        _item.setVerticalAccuracy(_tmpVerticalAccuracy);
        final float _tmpDistanceFromStart;
        _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
        _item.setDistanceFromStart(_tmpDistanceFromStart);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final float _tmpSpeedAccuracy;
        _tmpSpeedAccuracy = _cursor.getFloat(_cursorIndexOfSpeedAccuracy);
        _item.setSpeedAccuracy(_tmpSpeedAccuracy);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _item.setBearing(_tmpBearing);
        final int _tmpBearingAccuracy;
        _tmpBearingAccuracy = _cursor.getInt(_cursorIndexOfBearingAccuracy);
        _item.setBearingAccuracy(_tmpBearingAccuracy);
        final int _tmpSatsUsedInFix;
        _tmpSatsUsedInFix = _cursor.getInt(_cursorIndexOfSatsUsedInFix);
        _item.setSatsUsedInFix(_tmpSatsUsedInFix);
        final int _tmpSatsUsedInFixSnr;
        _tmpSatsUsedInFixSnr = _cursor.getInt(_cursorIndexOfSatsUsedInFixSnr);
        _item.setSatsUsedInFixSnr(_tmpSatsUsedInFixSnr);
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _item.setIsDone(_tmpIsDone);
        final float _tmpDistanceToEnd;
        _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
        _item.setDistanceToEnd(_tmpDistanceToEnd);
        final boolean _tmpIsPause;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
        _tmpIsPause = _tmp_1 != 0;
        _item.setIsPause(_tmpIsPause);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpHikeId;
        _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
        _item.setHikeId(_tmpHikeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData holding the points of every hike except the one picked by the inner SELECT.
  // The LiveData refreshes itself when the hikepoint or hike table changes.
  @Override
  public LiveData<List<HikePoint>> observePoints() {
    // The inner SELECT picks the id of one hike whose trackStatus is 1, 2 or 4 and whose isDeleted
    // is 0, and that hike's points are left out. For example, if it yields 7, points with hikeId 7
    // are dropped and all others are returned.
    final String _sql = "SELECT * FROM hikepoint WHERE hikeId != (SELECT id FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
    // The query has no parameters, so it is acquired with 0 arguments. It is kept for as long as
    // the LiveData lives, because every refresh reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the callable while the LiveData has active observers and either named
    // table is invalidated. Listing hike matters because the inner SELECT reads it, so a hike
    // changing status refreshes the list too. The false argument means the callable is not wrapped
    // in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"hikepoint","hike"}, false, new Callable<List<HikePoint>>() {
      @Override
      public List<HikePoint> call() throws Exception {
        // Runs later on an executor chosen by Room, not on the thread that called observePoints,
        // so it reaches the database through the enclosing instance.
        final Cursor _cursor = DBUtil.query(HikePointDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLatOri = CursorUtil.getColumnIndexOrThrow(_cursor, "latOri");
          final int _cursorIndexOfLngOri = CursorUtil.getColumnIndexOrThrow(_cursor, "lngOri");
          final int _cursorIndexOfLatSmo = CursorUtil.getColumnIndexOrThrow(_cursor, "latSmo");
          final int _cursorIndexOfLngSmo = CursorUtil.getColumnIndexOrThrow(_cursor, "lngSmo");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfAltGps = CursorUtil.getColumnIndexOrThrow(_cursor, "altGps");
          final int _cursorIndexOfAltDem = CursorUtil.getColumnIndexOrThrow(_cursor, "altDem");
          final int _cursorIndexOfAltBar = CursorUtil.getColumnIndexOrThrow(_cursor, "altBar");
          final int _cursorIndexOfAltSmooth = CursorUtil.getColumnIndexOrThrow(_cursor, "altSmooth");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfIsWpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isWpt");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfBikeInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeInformation");
          final int _cursorIndexOfBikeType = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeType");
          final int _cursorIndexOfBikeArrowAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeArrowAngle");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
          final int _cursorIndexOfPoiLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "poiLabel");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
          final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromStart");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "speedAccuracy");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfBearingAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "bearingAccuracy");
          final int _cursorIndexOfSatsUsedInFix = CursorUtil.getColumnIndexOrThrow(_cursor, "satsUsedInFix");
          final int _cursorIndexOfSatsUsedInFixSnr = CursorUtil.getColumnIndexOrThrow(_cursor, "satsUsedInFixSnr");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfDistanceToEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToEnd");
          final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "isPause");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "hikeId");
          // Each run builds a fresh list, so a list already delivered to observers is never
          // changed by a later refresh.
          final List<HikePoint> _result = new ArrayList<HikePoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HikePoint _item;
            _item = new HikePoint();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final Double _tmpLatOri;
            if (_cursor.isNull(_cursorIndexOfLatOri)) {
              _tmpLatOri = null;
            } else {
              _tmpLatOri = _cursor.getDouble(_cursorIndexOfLatOri);
            }
            _item.setLatOri(_tmpLatOri);
            final Double _tmpLngOri;
            if (_cursor.isNull(_cursorIndexOfLngOri)) {
              _tmpLngOri = null;
            } else {
              _tmpLngOri = _cursor.getDouble(_cursorIndexOfLngOri);
            }
            _item.setLngOri(_tmpLngOri);
            final Double _tmpLatSmo;
            if (_cursor.isNull(_cursorIndexOfLatSmo)) {
              _tmpLatSmo = null;
            } else {
              _tmpLatSmo = _cursor.getDouble(_cursorIndexOfLatSmo);
            }
            _item.setLatSmo(_tmpLatSmo);
            final Double _tmpLngSmo;
            if (_cursor.isNull(_cursorIndexOfLngSmo)) {
              _tmpLngSmo = null;
            } else {
              _tmpLngSmo = _cursor.getDouble(_cursorIndexOfLngSmo);
            }
            _item.setLngSmo(_tmpLngSmo);
            final Integer _tmpAlt;
            if (_cursor.isNull(_cursorIndexOfAlt)) {
              _tmpAlt = null;
            } else {
              _tmpAlt = _cursor.getInt(_cursorIndexOfAlt);
            }
            _item.setAlt(_tmpAlt);
            final Integer _tmpAltGps;
            if (_cursor.isNull(_cursorIndexOfAltGps)) {
              _tmpAltGps = null;
            } else {
              _tmpAltGps = _cursor.getInt(_cursorIndexOfAltGps);
            }
            _item.setAltGps(_tmpAltGps);
            final Integer _tmpAltDem;
            if (_cursor.isNull(_cursorIndexOfAltDem)) {
              _tmpAltDem = null;
            } else {
              _tmpAltDem = _cursor.getInt(_cursorIndexOfAltDem);
            }
            _item.setAltDem(_tmpAltDem);
            final Integer _tmpAltBar;
            if (_cursor.isNull(_cursorIndexOfAltBar)) {
              _tmpAltBar = null;
            } else {
              _tmpAltBar = _cursor.getInt(_cursorIndexOfAltBar);
            }
            _item.setAltBar(_tmpAltBar);
            final Integer _tmpAltSmooth;
            if (_cursor.isNull(_cursorIndexOfAltSmooth)) {
              _tmpAltSmooth = null;
            } else {
              _tmpAltSmooth = _cursor.getInt(_cursorIndexOfAltSmooth);
            }
            _item.setAltSmooth(_tmpAltSmooth);
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            _item.setTmstp(_tmpTmstp);
            final int _tmpIsWpt;
            _tmpIsWpt = _cursor.getInt(_cursorIndexOfIsWpt);
            _item.setIsWpt(_tmpIsWpt);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final String _tmpBikeInformation;
            if (_cursor.isNull(_cursorIndexOfBikeInformation)) {
              _tmpBikeInformation = null;
            } else {
              _tmpBikeInformation = _cursor.getString(_cursorIndexOfBikeInformation);
            }
            _item.setBikeInformation(_tmpBikeInformation);
            final String _tmpBikeType;
            if (_cursor.isNull(_cursorIndexOfBikeType)) {
              _tmpBikeType = null;
            } else {
              _tmpBikeType = _cursor.getString(_cursorIndexOfBikeType);
            }
            _item.setBikeType(_tmpBikeType);
            final double _tmpBikeArrowAngle;
            _tmpBikeArrowAngle = _cursor.getDouble(_cursorIndexOfBikeArrowAngle);
            _item.setBikeArrowAngle(_tmpBikeArrowAngle);
            final int _tmpPoiId;
            _tmpPoiId = _cursor.getInt(_cursorIndexOfPoiId);
            _item.setPoiId(_tmpPoiId);
            final String _tmpPoiLabel;
            if (_cursor.isNull(_cursorIndexOfPoiLabel)) {
              _tmpPoiLabel = null;
            } else {
              _tmpPoiLabel = _cursor.getString(_cursorIndexOfPoiLabel);
            }
            _item.setPoiLabel(_tmpPoiLabel);
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item.setAccuracy(_tmpAccuracy);
            final int _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getInt(_cursorIndexOfVerticalAccuracy);
            _item.setVerticalAccuracy(_tmpVerticalAccuracy);
            final float _tmpDistanceFromStart;
            _tmpDistanceFromStart = _cursor.getFloat(_cursorIndexOfDistanceFromStart);
            _item.setDistanceFromStart(_tmpDistanceFromStart);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            _item.setSpeed(_tmpSpeed);
            final float _tmpSpeedAccuracy;
            _tmpSpeedAccuracy = _cursor.getFloat(_cursorIndexOfSpeedAccuracy);
            _item.setSpeedAccuracy(_tmpSpeedAccuracy);
            final int _tmpBearing;
            _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
            _item.setBearing(_tmpBearing);
            final int _tmpBearingAccuracy;
            _tmpBearingAccuracy = _cursor.getInt(_cursorIndexOfBearingAccuracy);
            _item.setBearingAccuracy(_tmpBearingAccuracy);
            final int _tmpSatsUsedInFix;
            _tmpSatsUsedInFix = _cursor.getInt(_cursorIndexOfSatsUsedInFix);
            _item.setSatsUsedInFix(_tmpSatsUsedInFix);
            final int _tmpSatsUsedInFixSnr;
            _tmpSatsUsedInFixSnr = _cursor.getInt(_cursorIndexOfSatsUsedInFixSnr);
            _item.setSatsUsedInFixSnr(_tmpSatsUsedInFixSnr);
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            _item.setIsDone(_tmpIsDone);
            final float _tmpDistanceToEnd;
            _tmpDistanceToEnd = _cursor.getFloat(_cursorIndexOfDistanceToEnd);
            _item.setDistanceToEnd(_tmpDistanceToEnd);
            final boolean _tmpIsPause;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPause);
            _tmpIsPause = _tmp_1 != 0;
            _item.setIsPause(_tmpIsPause);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final int _tmpHikeId;
            _tmpHikeId = _cursor.getInt(_cursorIndexOfHikeId);
            _item.setHikeId(_tmpHikeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must stay valid for the next refresh,
          // so it is not released after each run.
          _cursor.close();
        }
      }

      // finalize runs only when the collector reclaims this callable, at no fixed time. That is
      // the point where the pooled query is handed back.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes all points of one hike inside a transaction. The number removed is not returned, and
  // an unknown hike id removes nothing.
  @Override
  public void deletePointsByHike(final int hikeId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByHikeIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hikeId);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteByHikeIdStatement.release(_stmt);
    }
  }

  // Runs updateAltDemStatement. It sets altDem on the point with this id and
  // returns the number of rows changed: 1 when that id exists, 0 when it does not.
  @Override
  public int updateAltDem(final int id, final int altDem) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateAltDemStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, altDem);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // As in updateAlt, the statement is bound before the transaction opens and released in the
    // outer finally, after the transaction has ended.
    try {
      this.database.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateAltDemStatement.release(_stmt);
    }
  }

  // Inserts a point unless it clashes with a stored row. In that case the stored row is kept and
  // -1 comes back instead of a row id, so callers can test for -1 to learn the point was skipped.
  @Override
  public long insertOrIgnore(final HikePoint hikePoint) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // An ignored conflict raises no error, so the transaction is still marked successful and
      // commits.
      final long _result = this.insertIgnoreAdapter.insertAndReturnId(hikePoint);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // Updates each point in the list in one transaction and returns the total rows changed. For
  // example, three points of which one has no stored row give 2. An empty list runs no update and
  // returns 0, and if any update throws, none of the list's changes are kept.
  @Override
  public int updateAll(final List<HikePoint> hikePoints) {
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    this.database.beginTransaction();
    try {
      _total += this.updateAdapter.handleMultiple(hikePoints);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  // Deletes the stored row matching the point's id and returns the number of rows removed, 0 when
  // none had that id.
  @Override
  public int delete(final HikePoint hikePoint) {
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    this.database.beginTransaction();
    try {
      _total += this.deleteAdapter.handle(hikePoint);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  // Deletes every listed point by id in one transaction, so either all deletions commit or, if one
  // throws, none do. The count from handleMultiple is dropped.
  @Override
  public void deleteAll(final List<HikePoint> hikePoints) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handleMultiple(hikePoints);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
