package org.velvetec.android.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

import org.velvetec.android.data.converters.PicturesConverters;
import org.velvetec.android.data.converters.PointsConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Hike;

/**
 * Room DAO over the hike table. Each query maps cursor columns by name onto Hike setters, and
 * list-valued columns go through the String, Points and Pictures converters.
 */
public final class HikeDao_Impl implements HikeDao {
  private final RoomDatabase __db;

  /**
   * Observes the hike that the current track points to through linkedHikeId. The result is
   * recomputed on every change to the hike table, and it is null while no tracked hike with a link
   * exists.
   */
  @Override
  public LiveData<Hike> findLinkedHike() {
    // The inner query takes the linkedHikeId of one hike that is not deleted and whose trackStatus
    // is 1, 2 or 4. The outer query then loads the hike with that id. If no hike matches, or the
    // matching hike has a NULL linkedHikeId, the inner query yields NULL. "id = NULL" is never
    // true, so no row comes back and the LiveData value is null. The inner LIMIT 1 has no ORDER
    // BY, so if several hikes match, SQLite does not define which one supplies the link.
    final String _sql = "SELECT * FROM hike WHERE id = (SELECT linkedHikeId FROM hike  WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1) LIMIT 1";
    // The query has no bind arguments, hence 0. The statement comes from Room's shared pool and
    // must be released exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is tied to the "hike" table. Room runs the Callable again on its query executor
    // after every committed write to that table, and the LiveData then emits the new result. Both
    // the inner and outer query read only "hike", so this single table name covers every change
    // that can alter the result. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().<Hike>createLiveData(new String[]{"hike"}, false, new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        // Column order and types are not re-sorted (false), and the query cannot be cancelled
        // (null signal).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The query is SELECT *, so every entity field must exist as a column of that exact
          // name. A renamed or dropped column makes this lookup throw instead of returning -1.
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
          // Only the first row is read. The outer LIMIT 1 already guarantees at most one row, and
          // an empty cursor produces a null hike.
          if(_cursor.moveToFirst()) {
            _result = new Hike();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsDeleted;
            // Booleans are stored as integers. Any nonzero value reads as true, so 2 or -1 count
            // as true as well as 1.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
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
            // getInt returns 0 for a NULL column. The isNull check keeps NULL as null, so it stays
            // distinct from a stored 0 for this nullable Integer.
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
            // trackStatus is a primitive int, so a NULL here would read as 0. The query filter
            // relies on the values 1, 2 and 4 of this column.
            _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
            _result.setTrackStatus(_tmpTrackStatus);
            final long _tmpTrackDuration;
            _tmpTrackDuration = _cursor.getLong(_cursorIndexOfTrackDuration);
            _result.setTrackDuration(_tmpTrackDuration);
            final double _tmpTrackDistance;
            _tmpTrackDistance = _cursor.getDouble(_cursorIndexOfTrackDistance);
            _result.setTrackDistance(_tmpTrackDistance);
            final String _tmp_3;
            // cachedLabels is stored as one string. A NULL column passes null to the converter
            // rather than an empty string.
            if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
            }
            _result.setCachedLabels(StringsConverters.stringToStringList(_tmp_3));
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
            // Timestamps and idUserCreation are read with getInt, so this mapping treats them as
            // 32-bit values.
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
            // Coordinates and searchDistance are primitive doubles, so a NULL column reads as 0.0
            // rather than null.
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMapLayers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMapLayers);
            }
            // mapLayers uses the same string-list converter as cachedLabels, so both columns must
            // be written in the same stored format.
            _result.setMapLayers(StringsConverters.stringToStringList(_tmp_4));
            final double _tmpSearchDistance;
            _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
            _result.setSearchDistance(_tmpSearchDistance);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
            }
            // The point list is rebuilt from a single text column on every emission. A long track
            // is parsed again on each change to any hike row.
            _result.setPoints(PointsConverters.stringToPointList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPictures)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
            }
            // The picture list is rebuilt from its stored string, and NULL is passed through to
            // the converter unchanged.
            _result.setPictures(PicturesConverters.stringToPictureList(_tmp_6));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter or column lookup throws
          // partway through the mapping.
          _cursor.close();
        }
      }

      // The same statement is reused every time the table is invalidated and the Callable runs
      // again. It can only go back to the pool once the Callable itself is unreachable. Releasing
      // it after the first query would break later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
