package org.velvetec.android.data.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import org.velvetec.android.data.converters.PicturesConverters;
import org.velvetec.android.data.converters.PointsConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Hike;

/**
 * Room DAO implementation that reads rows of the hike table and maps each column onto the matching
 * Hike setter. Column names here must stay in step with the Hike entity.
 */
public final class HikeDao_Impl implements HikeDao {
  private final RoomDatabase __db;

  /*
   * Reads the first row of the hike table synchronously and maps each column onto a Hike object,
   * or returns null when the table is empty.
   */
  @Override
  public Hike findFirstSync() {
    final String _sql = "SELECT * FROM hike LIMIT 1";
    // The statement comes from Room's shared pool with zero bind arguments. It must be released
    // exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this thread is inside a suspending transaction, because a blocking read
    // there could deadlock. Callers in coroutine code must switch to a plain thread first.
    __db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory, so it stays open until the finally block
    // closes it. The null argument means this read cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved before any row is read, so a schema missing one of these names
      // throws even when the table is empty. Lookup is by name, so the column order of SELECT *
      // does not matter.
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
      // LIMIT 1 yields at most one row. With no ORDER BY, SQLite does not promise which row comes
      // first, so callers should not rely on a particular hike.
      if (_cursor.moveToFirst()) {
        _result = new Hike();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Booleans are stored as integers, and any nonzero value counts as true. For example, 2
        // maps to true and 0 maps to false.
        _result.setIsDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
        _result.setIsFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
        _result.setToSync(_cursor.getInt(_cursorIndexOfToSync) != 0);
        // Nullable Integer columns are checked first because getInt returns 0 for NULL. Without
        // this check a missing value would become 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfSearchOrder)) {
          _result.setSearchOrder(null);
        } else {
          _result.setSearchOrder(_cursor.getInt(_cursorIndexOfSearchOrder));
        }
        if (_cursor.isNull(_cursorIndexOfLinkedHikeId)) {
          _result.setLinkedHikeId(null);
        } else {
          _result.setLinkedHikeId(_cursor.getInt(_cursorIndexOfLinkedHikeId));
        }
        // Primitive columns are read without a null check. A NULL stored here comes back as 0 or
        // 0.0.
        _result.setTrackStatus(_cursor.getInt(_cursorIndexOfTrackStatus));
        _result.setTrackDuration(_cursor.getLong(_cursorIndexOfTrackDuration));
        _result.setTrackDistance(_cursor.getDouble(_cursorIndexOfTrackDistance));
        // A NULL column is passed to the converter as null, not as an empty string. The converter
        // decides what list, if any, that becomes.
        _result.setCachedLabels(StringsConverters.stringToStringList(_cursor.isNull(_cursorIndexOfCachedLabels) ? null : _cursor.getString(_cursorIndexOfCachedLabels)));
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _result.setServerId(null);
        } else {
          _result.setServerId(_cursor.getInt(_cursorIndexOfServerId));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.setPosElevation(_cursor.getInt(_cursorIndexOfPosElevation));
        _result.setNegElevation(_cursor.getInt(_cursorIndexOfNegElevation));
        if (_cursor.isNull(_cursorIndexOfPlaceTitle)) {
          _result.setPlaceTitle(null);
        } else {
          _result.setPlaceTitle(_cursor.getString(_cursorIndexOfPlaceTitle));
        }
        _result.setLocomotionType(_cursor.getInt(_cursorIndexOfLocomotionType));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.setPauseDuration(_cursor.getLong(_cursorIndexOfPauseDuration));
        _result.setDifficulty(_cursor.getInt(_cursorIndexOfDifficulty));
        _result.setBackToStart(_cursor.getInt(_cursorIndexOfBackToStart));
        if (_cursor.isNull(_cursorIndexOfBestPhotoTitle)) {
          _result.setBestPhotoTitle(null);
        } else {
          _result.setBestPhotoTitle(_cursor.getString(_cursorIndexOfBestPhotoTitle));
        }
        if (_cursor.isNull(_cursorIndexOfBestPhotoTnUrl)) {
          _result.setBestPhotoTnUrl(null);
        } else {
          _result.setBestPhotoTnUrl(_cursor.getString(_cursorIndexOfBestPhotoTnUrl));
        }
        if (_cursor.isNull(_cursorIndexOfBestPhotoMedUrl)) {
          _result.setBestPhotoMedUrl(null);
        } else {
          _result.setBestPhotoMedUrl(_cursor.getString(_cursorIndexOfBestPhotoMedUrl));
        }
        if (_cursor.isNull(_cursorIndexOfBestPhotoOrUrl)) {
          _result.setBestPhotoOrUrl(null);
        } else {
          _result.setBestPhotoOrUrl(_cursor.getString(_cursorIndexOfBestPhotoOrUrl));
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.setUrl(null);
        } else {
          _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursor.isNull(_cursorIndexOfGpxUrl)) {
          _result.setGpxUrl(null);
        } else {
          _result.setGpxUrl(_cursor.getString(_cursorIndexOfGpxUrl));
        }
        // Timestamps are read as 32-bit ints, so a stored value outside the int range does not
        // come back intact.
        _result.setCreationTimestamp(_cursor.getInt(_cursorIndexOfCreationTimestamp));
        _result.setVersionTimestamp(_cursor.getInt(_cursorIndexOfVersionTimestamp));
        _result.setIdUserCreation(_cursor.getInt(_cursorIndexOfIdUserCreation));
        if (_cursor.isNull(_cursorIndexOfParsedIntro)) {
          _result.setParsedIntro(null);
        } else {
          _result.setParsedIntro(_cursor.getString(_cursorIndexOfParsedIntro));
        }
        if (_cursor.isNull(_cursorIndexOfParsedDescription)) {
          _result.setParsedDescription(null);
        } else {
          _result.setParsedDescription(_cursor.getString(_cursorIndexOfParsedDescription));
        }
        if (_cursor.isNull(_cursorIndexOfParsedAround)) {
          _result.setParsedAround(null);
        } else {
          _result.setParsedAround(_cursor.getString(_cursorIndexOfParsedAround));
        }
        if (_cursor.isNull(_cursorIndexOfParsedInfo)) {
          _result.setParsedInfo(null);
        } else {
          _result.setParsedInfo(_cursor.getString(_cursorIndexOfParsedInfo));
        }
        if (_cursor.isNull(_cursorIndexOfReviews)) {
          _result.setReviews(null);
        } else {
          _result.setReviews(_cursor.getString(_cursorIndexOfReviews));
        }
        _result.setStartLatitude(_cursor.getDouble(_cursorIndexOfStartLatitude));
        _result.setStartLongitude(_cursor.getDouble(_cursorIndexOfStartLongitude));
        _result.setMajorLatitude(_cursor.getDouble(_cursorIndexOfMajorLatitude));
        _result.setMinorLatitude(_cursor.getDouble(_cursorIndexOfMinorLatitude));
        _result.setMajorLongitude(_cursor.getDouble(_cursorIndexOfMajorLongitude));
        _result.setMinorLongitude(_cursor.getDouble(_cursorIndexOfMinorLongitude));
        _result.setMinorPoint(_cursor.getInt(_cursorIndexOfMinorPoint));
        _result.setMajorPoint(_cursor.getInt(_cursorIndexOfMajorPoint));
        _result.setMapLayers(StringsConverters.stringToStringList(_cursor.isNull(_cursorIndexOfMapLayers) ? null : _cursor.getString(_cursorIndexOfMapLayers)));
        _result.setSearchDistance(_cursor.getDouble(_cursorIndexOfSearchDistance));
        // Points and pictures are decoded from a single string column each. The whole list is
        // rebuilt on every read, so the cost grows with the stored size.
        _result.setPoints(PointsConverters.stringToPointList(_cursor.isNull(_cursorIndexOfPoints) ? null : _cursor.getString(_cursorIndexOfPoints)));
        _result.setPictures(PicturesConverters.stringToPictureList(_cursor.isNull(_cursorIndexOfPictures) ? null : _cursor.getString(_cursorIndexOfPictures)));
      } else {
        // An empty table is not an error; callers receive null and must handle it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
