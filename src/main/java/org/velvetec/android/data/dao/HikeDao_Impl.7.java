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
 * This Room DAO maps rows of the "hike" table onto Hike through its setters, one column at a time.
 */
public final class HikeDao_Impl implements HikeDao {
  private final RoomDatabase __db;

  /**
   * This returns a LiveData holding the first Hike row, or null when the table is empty. It stays
   * live for as long as it is observed.
   */
  @Override
  public LiveData<Hike> findFirst() {
    // The query has no ORDER BY, so which row comes back when the table holds several is not fixed
    // by the query itself.
    final String _sql = "SELECT * FROM hike LIMIT 1";
    // The statement has no bind arguments and is acquired once, then reused for every re-run of
    // the callable below. It goes back to the pool only in finalize, so it must not be released
    // after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever Room reports a change to the "hike" table, and each result is
    // pushed to observers. If "hike" is ever read through a join or view here, that table must be
    // added to this array, or changes to it will not refresh the LiveData. The false flag means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up by name before any row is read, and a missing column throws
          // here. Renaming a Hike field means changing the matching string in this block.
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
          // An empty table leaves moveToFirst false and emits null, so observers must handle a
          // null Hike as well as a populated one.
          if(_cursor.moveToFirst()) {
            _result = new Hike();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Booleans are stored as integers and any non-zero value reads as true, so a stored 2
            // also gives true.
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
            // Nullable columns are checked with isNull before reading. A NULL read through getInt
            // is implementation-defined and could come back as 0, which would be indistinguishable
            // from a real search order of 0.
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
            // Primitive fields are read without a null check, so these columns are expected to
            // hold a value on every row.
            _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
            _result.setTrackStatus(_tmpTrackStatus);
            final long _tmpTrackDuration;
            // Durations are read as long, not int, so values past the int range are kept intact.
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
            // A NULL column reaches the converter as a null string, and the list it sets is
            // whatever StringsConverters returns for null.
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
            // Timestamps here are read with getInt. A stored value outside the int range gives an
            // implementation-defined result, so the column type and this read must change
            // together.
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
            // Map layers use the same string-to-list conversion as cached labels, so both columns
            // must share one stored format.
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
            // Points are stored as one string column and rebuilt through PointsConverters. A
            // change to that converter's format affects every row already saved.
            _result.setPoints(PointsConverters.stringToPointList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPictures)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
            }
            // Pictures are rebuilt the same way through PicturesConverters, with a NULL column
            // passed on as null.
            _result.setPictures(PicturesConverters.stringToPictureList(_tmp_6));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a converter
          // throws. The statement stays open for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This is the only place the reused statement is released, when the callable itself is
        // garbage-collected.
        _statement.release();
      }
    });
  }
}
