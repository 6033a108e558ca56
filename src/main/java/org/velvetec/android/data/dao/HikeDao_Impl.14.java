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

/**
 * Room-generated implementation of HikeDao.
 */
public final class HikeDao_Impl implements HikeDao {
  /**
   * Runs every query and supplies the invalidation tracker that drives the LiveData reruns.
   */
  private final RoomDatabase __db;

  /**
   * Emits the first non-deleted hike matching url, or null if none does. It re-emits whenever the
   * hike table changes.
   */
  @Override
  public LiveData<Hike> findByUrl(String url) {
    // LIKE makes any % or _ in url act as a wildcard, and SQLite compares ASCII letters
    // case-insensitively, so a non-exact url can match. Soft-deleted rows are skipped. With no
    // ORDER BY, which row wins among several matches is not defined.
    final String _sql = "SELECT * FROM hike WHERE url LIKE ? AND isDeleted = 0 LIMIT 1";
    // The 1 is the number of ? placeholders in _sql and must match them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null url binds NULL, and "url LIKE NULL" is never true, so the LiveData then emits null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The query reruns on a background thread each time the hike table changes, so observers get a
    // fresh result after every write to that table. The false flag means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        // The statement is reused across reruns, so every call binds the same url captured when
        // findByUrl was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing, so every name here must match a column of
          // the hike table.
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
          // Only the first row is read, and the query already limits the result to one row.
          if(_cursor.moveToFirst()) {
            _result = new Hike();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Booleans are stored as integers, and any nonzero value reads as true.
            _tmpIsDeleted = _tmp != 0;
            _result.setIsDeleted(_tmpIsDeleted);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _result.setIsFavorite(_tmpIsFavorite);
            final boolean _tmpToSync;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToSync);
            _tmpToSync = _tmp_2 != 0;
            _result.setToSync(_tmpToSync);
            final Integer _tmpSearchOrder;
            // Nullable Integer fields check for SQL NULL first. Primitive fields such as
            // trackStatus are read without a check, so those columns are expected to hold a value.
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
            final int _tmpTrackStatus;
            _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
            _result.setTrackStatus(_tmpTrackStatus);
            final long _tmpTrackDuration;
            _tmpTrackDuration = _cursor.getLong(_cursorIndexOfTrackDuration);
            _result.setTrackDuration(_tmpTrackDuration);
            final double _tmpTrackDistance;
            _tmpTrackDistance = _cursor.getDouble(_cursorIndexOfTrackDistance);
            _result.setTrackDistance(_tmpTrackDistance);
            final List<String> _tmpCachedLabels;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
            }
            // A NULL column is passed on as null, and the converter decides what list, if any,
            // that becomes.
            _tmpCachedLabels = StringsConverters.stringToStringList(_tmp_3);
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
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            _result.setDistance(_tmpDistance);
            final int _tmpPosElevation;
            _tmpPosElevation = _cursor.getInt(_cursorIndexOfPosElevation);
            _result.setPosElevation(_tmpPosElevation);
            final int _tmpNegElevation;
            _tmpNegElevation = _cursor.getInt(_cursorIndexOfNegElevation);
            _result.setNegElevation(_tmpNegElevation);
            final String _tmpPlaceTitle;
            if (_cursor.isNull(_cursorIndexOfPlaceTitle)) {
              _tmpPlaceTitle = null;
            } else {
              _tmpPlaceTitle = _cursor.getString(_cursorIndexOfPlaceTitle);
            }
            _result.setPlaceTitle(_tmpPlaceTitle);
            final int _tmpLocomotionType;
            _tmpLocomotionType = _cursor.getInt(_cursorIndexOfLocomotionType);
            _result.setLocomotionType(_tmpLocomotionType);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final long _tmpPauseDuration;
            _tmpPauseDuration = _cursor.getLong(_cursorIndexOfPauseDuration);
            _result.setPauseDuration(_tmpPauseDuration);
            final int _tmpDifficulty;
            _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
            _result.setDifficulty(_tmpDifficulty);
            final int _tmpBackToStart;
            _tmpBackToStart = _cursor.getInt(_cursorIndexOfBackToStart);
            _result.setBackToStart(_tmpBackToStart);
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
            // The timestamps are read as 32-bit ints, so stored values must fit in an int.
            final int _tmpCreationTimestamp;
            _tmpCreationTimestamp = _cursor.getInt(_cursorIndexOfCreationTimestamp);
            _result.setCreationTimestamp(_tmpCreationTimestamp);
            final int _tmpVersionTimestamp;
            _tmpVersionTimestamp = _cursor.getInt(_cursorIndexOfVersionTimestamp);
            _result.setVersionTimestamp(_tmpVersionTimestamp);
            final int _tmpIdUserCreation;
            _tmpIdUserCreation = _cursor.getInt(_cursorIndexOfIdUserCreation);
            _result.setIdUserCreation(_tmpIdUserCreation);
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
            final double _tmpStartLatitude;
            _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
            _result.setStartLatitude(_tmpStartLatitude);
            final double _tmpStartLongitude;
            _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
            _result.setStartLongitude(_tmpStartLongitude);
            final double _tmpMajorLatitude;
            _tmpMajorLatitude = _cursor.getDouble(_cursorIndexOfMajorLatitude);
            _result.setMajorLatitude(_tmpMajorLatitude);
            final double _tmpMinorLatitude;
            _tmpMinorLatitude = _cursor.getDouble(_cursorIndexOfMinorLatitude);
            _result.setMinorLatitude(_tmpMinorLatitude);
            final double _tmpMajorLongitude;
            _tmpMajorLongitude = _cursor.getDouble(_cursorIndexOfMajorLongitude);
            _result.setMajorLongitude(_tmpMajorLongitude);
            final double _tmpMinorLongitude;
            _tmpMinorLongitude = _cursor.getDouble(_cursorIndexOfMinorLongitude);
            _result.setMinorLongitude(_tmpMinorLongitude);
            final int _tmpMinorPoint;
            _tmpMinorPoint = _cursor.getInt(_cursorIndexOfMinorPoint);
            _result.setMinorPoint(_tmpMinorPoint);
            final int _tmpMajorPoint;
            _tmpMajorPoint = _cursor.getInt(_cursorIndexOfMajorPoint);
            _result.setMajorPoint(_tmpMajorPoint);
            final List<String> _tmpMapLayers;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMapLayers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMapLayers);
            }
            // mapLayers uses the same string-list encoding as cachedLabels.
            _tmpMapLayers = StringsConverters.stringToStringList(_tmp_4);
            _result.setMapLayers(_tmpMapLayers);
            final double _tmpSearchDistance;
            _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
            _result.setSearchDistance(_tmpSearchDistance);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
            }
            // points and pictures are stored as one text column each and rebuilt into lists by
            // their converters.
            _result.setPoints(PointsConverters.stringToPointList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPictures)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
            }
            _result.setPictures(PicturesConverters.stringToPictureList(_tmp_6));
          } else {
            // No matching row gives null rather than an exception, so observers must handle a null
            // Hike.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is shared by every run of call() and is only returned to the pool
        // when this Callable is garbage collected, so it stays held for as long as the LiveData is
        // alive.
        _statement.release();
      }
    });
  }

  /**
   * Emits the local id of the first hike whose serverId matches, or null if none does. It re-emits
   * whenever the hike table changes.
   */
  @Override
  public LiveData<Integer> findIdByServerId(int serverId) {
    // The int is bound as a number, and LIKE compares its text form. With no wildcard chars, 42
    // matches a serverId whose text is "42". Unlike findByUrl, this query does not skip rows with
    // isDeleted set.
    final String _sql = "SELECT id FROM hike WHERE serverId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same reuse as findByUrl: every rerun binds the serverId captured when the method was
        // called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is id, the only selected column. It is null-checked because the result type
            // is a boxed Integer.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // No matching serverId yields null, so observers cannot tell it apart from a NULL id.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on both normal and exceptional exit.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in findByUrl, the statement goes back to the pool only when this Callable is
        // collected.
        _statement.release();
      }
    });
  }
}
