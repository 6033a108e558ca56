package org.velvetec.android.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.converters.PicturesConverters;
import org.velvetec.android.data.converters.PointsConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.utils.Bounds;

/**
 * Reads the hike row being recorded, selected by trackStatus 1, 2 or 4 with isDeleted 0. All four
 * queries repeat that filter. If the status set changes in one and not the others, the blocking
 * lookups and the observed values will pick different rows.
 */
public final class HikeDao_Impl implements HikeDao {
  private final RoomDatabase __db;

  /**
   * Blocks the calling thread and returns the first matching row fully mapped, or null when none
   * matches. There is no ORDER BY, so SQLite picks no fixed row when several match. Callers rely
   * on at most one row holding those statuses.
   */
  @Override
  public Hike findRecordedTrackSync() {
    final String _sql = "SELECT * FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called inside a suspending transaction, because this method only supports
    // blocking use.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The columns of SELECT * are mapped by name. Each lookup throws IllegalArgumentException if
      // the hike table lacks that column, so a renamed column fails here on the first read rather
      // than quietly yielding defaults.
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
      final Hike _result;
      // Only the first row is mapped. A false moveToFirst means no row matched.
      if(_cursor.moveToFirst()) {
        _result = new Hike();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpIsDeleted;
        // Booleans are stored as integers, and any non-zero value reads as true.
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        _result.setIsDeleted(_tmpIsDeleted);
        final boolean _tmpIsFavorite;
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _result.setIsFavorite(_tmpIsFavorite);
        final boolean _tmpToSync;
        _tmpToSync = _cursor.getInt(_cursorIndexOfToSync) != 0;
        _result.setToSync(_tmpToSync);
        final Integer _tmpSearchOrder;
        // Nullable columns are checked before reading because getInt returns 0 for NULL, which
        // would look the same as a stored 0. Columns passed straight to primitive setters, such as
        // trackStatus, distance or the coordinates, get 0 when NULL.
        if (_cursor.isNull(_cursorIndexOfSearchOrder)) {
          _tmpSearchOrder = null;
        } else {
          _tmpSearchOrder = _cursor.getInt(_cursorIndexOfSearchOrder);
        }
        _result.setSearchOrder(_tmpSearchOrder);
        final Integer _tmpLinkedHikeId;
        if (_cursor.isNull(_cursorIndexOfLinkedHikeId)) {
          _tmpLinkedHikeId = null;
        } else {
          _tmpLinkedHikeId = _cursor.getInt(_cursorIndexOfLinkedHikeId);
        }
        _result.setLinkedHikeId(_tmpLinkedHikeId);
        _result.setTrackStatus(_cursor.getInt(_cursorIndexOfTrackStatus));
        _result.setTrackDuration(_cursor.getLong(_cursorIndexOfTrackDuration));
        _result.setTrackDistance(_cursor.getDouble(_cursorIndexOfTrackDistance));
        final List<String> _tmpCachedLabels;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCachedLabels);
        }
        // The raw text, or null when the column is NULL, goes to the converter as it is. That
        // converter decides how null and empty text become a list.
        _tmpCachedLabels = StringsConverters.stringToStringList(_tmp);
        _result.setCachedLabels(_tmpCachedLabels);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.setPosElevation(_cursor.getInt(_cursorIndexOfPosElevation));
        _result.setNegElevation(_cursor.getInt(_cursorIndexOfNegElevation));
        final String _tmpPlaceTitle;
        if (_cursor.isNull(_cursorIndexOfPlaceTitle)) {
          _tmpPlaceTitle = null;
        } else {
          _tmpPlaceTitle = _cursor.getString(_cursorIndexOfPlaceTitle);
        }
        _result.setPlaceTitle(_tmpPlaceTitle);
        _result.setLocomotionType(_cursor.getInt(_cursorIndexOfLocomotionType));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.setPauseDuration(_cursor.getLong(_cursorIndexOfPauseDuration));
        _result.setDifficulty(_cursor.getInt(_cursorIndexOfDifficulty));
        _result.setBackToStart(_cursor.getInt(_cursorIndexOfBackToStart));
        final String _tmpBestPhotoTitle;
        if (_cursor.isNull(_cursorIndexOfBestPhotoTitle)) {
          _tmpBestPhotoTitle = null;
        } else {
          _tmpBestPhotoTitle = _cursor.getString(_cursorIndexOfBestPhotoTitle);
        }
        _result.setBestPhotoTitle(_tmpBestPhotoTitle);
        final String _tmpBestPhotoTnUrl;
        if (_cursor.isNull(_cursorIndexOfBestPhotoTnUrl)) {
          _tmpBestPhotoTnUrl = null;
        } else {
          _tmpBestPhotoTnUrl = _cursor.getString(_cursorIndexOfBestPhotoTnUrl);
        }
        _result.setBestPhotoTnUrl(_tmpBestPhotoTnUrl);
        final String _tmpBestPhotoMedUrl;
        if (_cursor.isNull(_cursorIndexOfBestPhotoMedUrl)) {
          _tmpBestPhotoMedUrl = null;
        } else {
          _tmpBestPhotoMedUrl = _cursor.getString(_cursorIndexOfBestPhotoMedUrl);
        }
        _result.setBestPhotoMedUrl(_tmpBestPhotoMedUrl);
        final String _tmpBestPhotoOrUrl;
        if (_cursor.isNull(_cursorIndexOfBestPhotoOrUrl)) {
          _tmpBestPhotoOrUrl = null;
        } else {
          _tmpBestPhotoOrUrl = _cursor.getString(_cursorIndexOfBestPhotoOrUrl);
        }
        _result.setBestPhotoOrUrl(_tmpBestPhotoOrUrl);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpGpxUrl;
        if (_cursor.isNull(_cursorIndexOfGpxUrl)) {
          _tmpGpxUrl = null;
        } else {
          _tmpGpxUrl = _cursor.getString(_cursorIndexOfGpxUrl);
        }
        _result.setGpxUrl(_tmpGpxUrl);
        _result.setCreationTimestamp(_cursor.getInt(_cursorIndexOfCreationTimestamp));
        _result.setVersionTimestamp(_cursor.getInt(_cursorIndexOfVersionTimestamp));
        _result.setIdUserCreation(_cursor.getInt(_cursorIndexOfIdUserCreation));
        final String _tmpParsedIntro;
        if (_cursor.isNull(_cursorIndexOfParsedIntro)) {
          _tmpParsedIntro = null;
        } else {
          _tmpParsedIntro = _cursor.getString(_cursorIndexOfParsedIntro);
        }
        _result.setParsedIntro(_tmpParsedIntro);
        final String _tmpParsedDescription;
        if (_cursor.isNull(_cursorIndexOfParsedDescription)) {
          _tmpParsedDescription = null;
        } else {
          _tmpParsedDescription = _cursor.getString(_cursorIndexOfParsedDescription);
        }
        _result.setParsedDescription(_tmpParsedDescription);
        final String _tmpParsedAround;
        if (_cursor.isNull(_cursorIndexOfParsedAround)) {
          _tmpParsedAround = null;
        } else {
          _tmpParsedAround = _cursor.getString(_cursorIndexOfParsedAround);
        }
        _result.setParsedAround(_tmpParsedAround);
        final String _tmpParsedInfo;
        if (_cursor.isNull(_cursorIndexOfParsedInfo)) {
          _tmpParsedInfo = null;
        } else {
          _tmpParsedInfo = _cursor.getString(_cursorIndexOfParsedInfo);
        }
        _result.setParsedInfo(_tmpParsedInfo);
        final String _tmpReviews;
        if (_cursor.isNull(_cursorIndexOfReviews)) {
          _tmpReviews = null;
        } else {
          _tmpReviews = _cursor.getString(_cursorIndexOfReviews);
        }
        _result.setReviews(_tmpReviews);
        _result.setStartLatitude(_cursor.getDouble(_cursorIndexOfStartLatitude));
        _result.setStartLongitude(_cursor.getDouble(_cursorIndexOfStartLongitude));
        _result.setMajorLatitude(_cursor.getDouble(_cursorIndexOfMajorLatitude));
        _result.setMinorLatitude(_cursor.getDouble(_cursorIndexOfMinorLatitude));
        _result.setMajorLongitude(_cursor.getDouble(_cursorIndexOfMajorLongitude));
        _result.setMinorLongitude(_cursor.getDouble(_cursorIndexOfMinorLongitude));
        _result.setMinorPoint(_cursor.getInt(_cursorIndexOfMinorPoint));
        _result.setMajorPoint(_cursor.getInt(_cursorIndexOfMajorPoint));
        final List<String> _tmpMapLayers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMapLayers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMapLayers);
        }
        _tmpMapLayers = StringsConverters.stringToStringList(_tmp_1);
        _result.setMapLayers(_tmpMapLayers);
        _result.setSearchDistance(_cursor.getDouble(_cursorIndexOfSearchDistance));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPoints);
        }
        _result.setPoints(PointsConverters.stringToPointList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPictures)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPictures);
        }
        _result.setPictures(PicturesConverters.stringToPictureList(_tmp_3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as findRecordedTrackSync, but only the id is read, so no text columns are decoded.
   * Returns null when no row matches.
   */
  @Override
  public Integer findRecordIdSync() {
    final String _sql = "SELECT id FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * While observed, this query re-runs each time the hike table is invalidated. It emits the first
   * row's bounds, or null when no row matches. There is no LIMIT here, so extra rows are fetched
   * and ignored.
   */
  @Override
  public LiveData<Bounds> findBoundsForRecord() {
    final String _sql = "SELECT minorLatitude, majorLatitude, minorLongitude, majorLongitude FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only "hike" is watched, so changes to other tables never refresh this value. The false flag
    // means each re-run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Bounds>() {
      @Override
      public Bounds call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMinorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
          final int _cursorIndexOfMajorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
          final int _cursorIndexOfMinorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
          final int _cursorIndexOfMajorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
          final Bounds _result;
          if(_cursor.moveToFirst()) {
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

      // Every re-run of call() reuses the statement, so it is released only when this callable is
      // collected. Releasing it at the end of call() would break later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the trackStatus of the first matching row, or null when no row holds status 1, 2 or 4.
   * It updates whenever the hike table changes, for example when the status moves outside that
   * set.
   */
  @Override
  public LiveData<Integer> getRecordStatus() {
    final String _sql = "SELECT trackStatus FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
}
