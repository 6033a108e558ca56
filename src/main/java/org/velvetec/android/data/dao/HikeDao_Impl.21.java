package org.velvetec.android.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.converters.PicturesConverters;
import org.velvetec.android.data.converters.PointsConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.utils.Bounds;

/**
 * Room DAO implementation over the hike table. Each blocking query borrows a pooled statement and
 * must close its cursor and release that statement on every path, including when an exception is
 * thrown.
 */
public final class HikeDao_Impl implements HikeDao {
  /**
   * Database every query runs against. The LiveData queries also use its invalidation tracker to
   * learn when the hike table changes.
   */
  private final RoomDatabase __db;

  @Override
  public List<Hike> findAllEditedTracks(long versionTimestamp) {
    // Only rows with trackStatus 3 that are not deleted and have a serverId above 1 qualify. The
    // timestamp test is strictly greater, so a row whose versionTimestamp equals the argument is
    // left out.
    final String _sql = "SELECT * FROM hike WHERE trackStatus = 3 AND versionTimestamp > ? AND isDeleted = 0 AND serverId IS NOT NULL AND serverId > 1";
    // The argument count of 1 must match the single placeholder in the SQL. Placeholders are bound
    // from index 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, versionTimestamp);
    // Room check that fails when called inside a suspending (coroutine) transaction, where a
    // blocking query like this one must not run.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be aborted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. If the
      // table lacks any of these columns, this throws before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "toSync");
      final int _cursorIndexOfSearchOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "searchOrder");
      final int _cursorIndexOfLinkedHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedHikeId");
      final int _cursorIndexOfTrackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
      final int _cursorIndexOfTrackDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDuration");
      final int _cursorIndexOfTrackDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDistance");
      final int _cursorIndexOfCachedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedLabels");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfPosElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "posElevation");
      final int _cursorIndexOfNegElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "negElevation");
      final int _cursorIndexOfPlaceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTitle");
      final int _cursorIndexOfLocomotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "locomotionType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPauseDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfBackToStart = CursorUtil.getColumnIndexOrThrow(_cursor, "backToStart");
      final int _cursorIndexOfBestPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTitle");
      final int _cursorIndexOfBestPhotoTnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTnUrl");
      final int _cursorIndexOfBestPhotoMedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoMedUrl");
      final int _cursorIndexOfBestPhotoOrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoOrUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfGpxUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gpxUrl");
      final int _cursorIndexOfCreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfVersionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimestamp");
      final int _cursorIndexOfIdUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfParsedIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedIntro");
      final int _cursorIndexOfParsedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedDescription");
      final int _cursorIndexOfParsedAround = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedAround");
      final int _cursorIndexOfParsedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedInfo");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfMajorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
      final int _cursorIndexOfMinorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
      final int _cursorIndexOfMajorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
      final int _cursorIndexOfMinorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
      final int _cursorIndexOfMinorPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "minorPoint");
      final int _cursorIndexOfMajorPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "majorPoint");
      final int _cursorIndexOfMapLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLayers");
      final int _cursorIndexOfSearchDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDistance");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
      // Sized to the row count so the list does not grow while filling. No rows gives an empty
      // list, never null.
      final List<Hike> _result = new ArrayList<Hike>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Hike _item;
        _item = new Hike();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Booleans are stored as integers. Any non-zero value reads as true, for example 2 gives
        // true and 0 gives false.
        _tmpIsDeleted = _tmp != 0;
        _item.setIsDeleted(_tmpIsDeleted);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setIsFavorite(_tmpIsFavorite);
        final boolean _tmpToSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfToSync);
        _tmpToSync = _tmp_2 != 0;
        _item.setToSync(_tmpToSync);
        final Integer _tmpSearchOrder;
        // Nullable columns are checked first so that SQL NULL becomes a Java null instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfSearchOrder)) {
          _tmpSearchOrder = null;
        } else {
          _tmpSearchOrder = _cursor.getInt(_cursorIndexOfSearchOrder);
        }
        _item.setSearchOrder(_tmpSearchOrder);
        final Integer _tmpLinkedHikeId;
        if (_cursor.isNull(_cursorIndexOfLinkedHikeId)) {
          _tmpLinkedHikeId = null;
        } else {
          _tmpLinkedHikeId = _cursor.getInt(_cursorIndexOfLinkedHikeId);
        }
        _item.setLinkedHikeId(_tmpLinkedHikeId);
        final int _tmpTrackStatus;
        // Primitive columns are read without a null check, so these columns are expected to always
        // hold a value.
        _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
        _item.setTrackStatus(_tmpTrackStatus);
        final long _tmpTrackDuration;
        _tmpTrackDuration = _cursor.getLong(_cursorIndexOfTrackDuration);
        _item.setTrackDuration(_tmpTrackDuration);
        final double _tmpTrackDistance;
        _tmpTrackDistance = _cursor.getDouble(_cursorIndexOfTrackDistance);
        _item.setTrackDistance(_tmpTrackDistance);
        final List<String> _tmpCachedLabels;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
        }
        // The stored label list is a single string that the converter splits. It is called even
        // when the column is NULL, so the converter receives null in that case.
        _tmpCachedLabels = StringsConverters.stringToStringList(_tmp_3);
        _item.setCachedLabels(_tmpCachedLabels);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpPosElevation;
        _tmpPosElevation = _cursor.getInt(_cursorIndexOfPosElevation);
        _item.setPosElevation(_tmpPosElevation);
        final int _tmpNegElevation;
        _tmpNegElevation = _cursor.getInt(_cursorIndexOfNegElevation);
        _item.setNegElevation(_tmpNegElevation);
        final String _tmpPlaceTitle;
        if (_cursor.isNull(_cursorIndexOfPlaceTitle)) {
          _tmpPlaceTitle = null;
        } else {
          _tmpPlaceTitle = _cursor.getString(_cursorIndexOfPlaceTitle);
        }
        _item.setPlaceTitle(_tmpPlaceTitle);
        final int _tmpLocomotionType;
        _tmpLocomotionType = _cursor.getInt(_cursorIndexOfLocomotionType);
        _item.setLocomotionType(_tmpLocomotionType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpPauseDuration;
        _tmpPauseDuration = _cursor.getLong(_cursorIndexOfPauseDuration);
        _item.setPauseDuration(_tmpPauseDuration);
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        _item.setDifficulty(_tmpDifficulty);
        final int _tmpBackToStart;
        _tmpBackToStart = _cursor.getInt(_cursorIndexOfBackToStart);
        _item.setBackToStart(_tmpBackToStart);
        final String _tmpBestPhotoTitle;
        if (_cursor.isNull(_cursorIndexOfBestPhotoTitle)) {
          _tmpBestPhotoTitle = null;
        } else {
          _tmpBestPhotoTitle = _cursor.getString(_cursorIndexOfBestPhotoTitle);
        }
        _item.setBestPhotoTitle(_tmpBestPhotoTitle);
        final String _tmpBestPhotoTnUrl;
        if (_cursor.isNull(_cursorIndexOfBestPhotoTnUrl)) {
          _tmpBestPhotoTnUrl = null;
        } else {
          _tmpBestPhotoTnUrl = _cursor.getString(_cursorIndexOfBestPhotoTnUrl);
        }
        _item.setBestPhotoTnUrl(_tmpBestPhotoTnUrl);
        final String _tmpBestPhotoMedUrl;
        if (_cursor.isNull(_cursorIndexOfBestPhotoMedUrl)) {
          _tmpBestPhotoMedUrl = null;
        } else {
          _tmpBestPhotoMedUrl = _cursor.getString(_cursorIndexOfBestPhotoMedUrl);
        }
        _item.setBestPhotoMedUrl(_tmpBestPhotoMedUrl);
        final String _tmpBestPhotoOrUrl;
        if (_cursor.isNull(_cursorIndexOfBestPhotoOrUrl)) {
          _tmpBestPhotoOrUrl = null;
        } else {
          _tmpBestPhotoOrUrl = _cursor.getString(_cursorIndexOfBestPhotoOrUrl);
        }
        _item.setBestPhotoOrUrl(_tmpBestPhotoOrUrl);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpGpxUrl;
        if (_cursor.isNull(_cursorIndexOfGpxUrl)) {
          _tmpGpxUrl = null;
        } else {
          _tmpGpxUrl = _cursor.getString(_cursorIndexOfGpxUrl);
        }
        _item.setGpxUrl(_tmpGpxUrl);
        final int _tmpCreationTimestamp;
        // Read with getInt even though the query compares versionTimestamp against a long
        // argument.
        _tmpCreationTimestamp = _cursor.getInt(_cursorIndexOfCreationTimestamp);
        _item.setCreationTimestamp(_tmpCreationTimestamp);
        final int _tmpVersionTimestamp;
        _tmpVersionTimestamp = _cursor.getInt(_cursorIndexOfVersionTimestamp);
        _item.setVersionTimestamp(_tmpVersionTimestamp);
        final int _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getInt(_cursorIndexOfIdUserCreation);
        _item.setIdUserCreation(_tmpIdUserCreation);
        final String _tmpParsedIntro;
        if (_cursor.isNull(_cursorIndexOfParsedIntro)) {
          _tmpParsedIntro = null;
        } else {
          _tmpParsedIntro = _cursor.getString(_cursorIndexOfParsedIntro);
        }
        _item.setParsedIntro(_tmpParsedIntro);
        final String _tmpParsedDescription;
        if (_cursor.isNull(_cursorIndexOfParsedDescription)) {
          _tmpParsedDescription = null;
        } else {
          _tmpParsedDescription = _cursor.getString(_cursorIndexOfParsedDescription);
        }
        _item.setParsedDescription(_tmpParsedDescription);
        final String _tmpParsedAround;
        if (_cursor.isNull(_cursorIndexOfParsedAround)) {
          _tmpParsedAround = null;
        } else {
          _tmpParsedAround = _cursor.getString(_cursorIndexOfParsedAround);
        }
        _item.setParsedAround(_tmpParsedAround);
        final String _tmpParsedInfo;
        if (_cursor.isNull(_cursorIndexOfParsedInfo)) {
          _tmpParsedInfo = null;
        } else {
          _tmpParsedInfo = _cursor.getString(_cursorIndexOfParsedInfo);
        }
        _item.setParsedInfo(_tmpParsedInfo);
        final String _tmpReviews;
        if (_cursor.isNull(_cursorIndexOfReviews)) {
          _tmpReviews = null;
        } else {
          _tmpReviews = _cursor.getString(_cursorIndexOfReviews);
        }
        _item.setReviews(_tmpReviews);
        final double _tmpStartLatitude;
        _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
        _item.setStartLatitude(_tmpStartLatitude);
        final double _tmpStartLongitude;
        _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
        _item.setStartLongitude(_tmpStartLongitude);
        final double _tmpMajorLatitude;
        _tmpMajorLatitude = _cursor.getDouble(_cursorIndexOfMajorLatitude);
        _item.setMajorLatitude(_tmpMajorLatitude);
        final double _tmpMinorLatitude;
        _tmpMinorLatitude = _cursor.getDouble(_cursorIndexOfMinorLatitude);
        _item.setMinorLatitude(_tmpMinorLatitude);
        final double _tmpMajorLongitude;
        _tmpMajorLongitude = _cursor.getDouble(_cursorIndexOfMajorLongitude);
        _item.setMajorLongitude(_tmpMajorLongitude);
        final double _tmpMinorLongitude;
        _tmpMinorLongitude = _cursor.getDouble(_cursorIndexOfMinorLongitude);
        _item.setMinorLongitude(_tmpMinorLongitude);
        final int _tmpMinorPoint;
        _tmpMinorPoint = _cursor.getInt(_cursorIndexOfMinorPoint);
        _item.setMinorPoint(_tmpMinorPoint);
        final int _tmpMajorPoint;
        _tmpMajorPoint = _cursor.getInt(_cursorIndexOfMajorPoint);
        _item.setMajorPoint(_tmpMajorPoint);
        final List<String> _tmpMapLayers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMapLayers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMapLayers);
        }
        _tmpMapLayers = StringsConverters.stringToStringList(_tmp_4);
        _item.setMapLayers(_tmpMapLayers);
        final double _tmpSearchDistance;
        _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
        _item.setSearchDistance(_tmpSearchDistance);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
        }
        // Points and pictures are stored as serialized strings and rebuilt into lists by their
        // converters.
        _item.setPoints(PointsConverters.stringToPointList(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPictures)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
        }
        _item.setPictures(PicturesConverters.stringToPictureList(_tmp_6));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close the cursor before releasing the statement. Both run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> findAllDeletedTrackServerIds() {
    // Same status and serverId rules as the edited-track query, but with isDeleted = 1. Only the
    // serverId is returned.
    final String _sql = "SELECT serverId FROM hike WHERE trackStatus = 3 AND isDeleted = 1 AND serverId IS NOT NULL AND serverId > 1";
    // No arguments, so the statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // The WHERE clause excludes NULL serverIds, so this branch never runs for this query.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> findAllAddedFavouritesIds() {
    // Favourites use serverId > 0, a lower bound than the track queries' > 1. Only non-deleted
    // favourites flagged toSync are returned.
    final String _sql = "SELECT serverId FROM hike WHERE toSync = 1 AND isFavorite = 1 AND isDeleted = 0 AND serverId IS NOT NULL AND serverId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> findAllRemovedFavouritesIds() {
    // Unlike the added-favourites query, this one has no isDeleted filter, so deleted rows still
    // flagged toSync are included.
    final String _sql = "SELECT serverId FROM hike WHERE toSync = 1 AND isFavorite = 0 AND serverId IS NOT NULL AND serverId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Cannot be null here because the WHERE clause requires serverId IS NOT NULL.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> findLayersForHike(final int hikeId) {
    // Returns the raw mapLayers text, one element per matching row. Nothing here passes it through
    // StringsConverters.
    final String _sql = "SELECT mapLayers FROM hike WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here. The same bound statement is re-run on every refresh.
    _statement.bindLong(_argIndex, hikeId);
    // The LiveData re-runs the callable whenever the hike table is invalidated. The false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"hike"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // There is no assertNotSuspendingTransaction check here because the callable is run by the
        // LiveData, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement stays alive because later refreshes reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Bounds> findBoundsForHike(final int hikeId) {
    // These four columns are the only ones mapped into Bounds.
    final String _sql = "SELECT minorLatitude, majorLatitude, minorLongitude, majorLongitude FROM hike WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"hike"}, false, new Callable<Bounds>() {
      @Override
      public Bounds call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMinorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
          final int _cursorIndexOfMajorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
          final int _cursorIndexOfMinorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
          final int _cursorIndexOfMajorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
          final Bounds _result;
          // Only the first row is used. If no hike has this id, the LiveData emits null rather
          // than an empty Bounds.
          if (_cursor.moveToFirst()) {
            _result = new Bounds();
            _result.minorLatitude = _cursor.getDouble(_cursorIndexOfMinorLatitude);
            _result.majorLatitude = _cursor.getDouble(_cursorIndexOfMajorLatitude);
            _result.minorLongitude = _cursor.getDouble(_cursorIndexOfMinorLongitude);
            _result.majorLongitude = _cursor.getDouble(_cursorIndexOfMajorLongitude);
          } else {
            _result = null;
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

  @Override
  public long count() {
    // SQLite table names are case-insensitive, so "Hike" refers to the same table as "hike".
    final String _sql = "SELECT COUNT(*) FROM Hike";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row. The 0 fallback only applies if the cursor were
      // unexpectedly empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no converter classes are listed for this DAO. The converters
   * used above are called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
