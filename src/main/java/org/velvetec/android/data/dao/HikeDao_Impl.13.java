package org.velvetec.android.data.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;

import org.velvetec.android.data.converters.PicturesConverters;
import org.velvetec.android.data.converters.PointsConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Hike;

/**
 * Implementation of HikeDao.
 */
public final class HikeDao_Impl implements HikeDao {
  private final RoomDatabase __db;

  /**
   * Returns the hike whose serverId equals the argument, or null when no row matches. The query
   * runs on the calling thread and blocks it until the row is read.
   */
  @Override
  public Hike findByServerIdSync(int serverId) {
    // Rows whose serverId is NULL never match, because "= ?" is never true against NULL in SQL.
    // Local hikes without a serverId cannot be found through this method.
    final String sql = "SELECT * FROM hike WHERE serverId = ? LIMIT 1";
    // The 1 is the number of "?" placeholders in the SQL. It must change together with the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based. The int argument is widened to long because SQLite stores all
    // integers as 64-bit values.
    _statement.bindLong(_argIndex, serverId);
    // Room throws here if the current thread is inside a suspending transaction. A blocking query
    // there could deadlock against the transaction's own connection.
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor as returned rather than copying it into memory. The null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so SELECT * does not depend on column order. A Hike field
      // with no matching column makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfisDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfisFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOftoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "toSync");
      final int _cursorIndexOfsearchOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "searchOrder");
      final int _cursorIndexOflinkedHikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedHikeId");
      final int _cursorIndexOftrackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
      final int _cursorIndexOftrackDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDuration");
      final int _cursorIndexOftrackDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDistance");
      final int _cursorIndexOfcachedLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedLabels");
      final int _cursorIndexOfserverId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOftitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfdistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfposElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "posElevation");
      final int _cursorIndexOfnegElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "negElevation");
      final int _cursorIndexOfplaceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTitle");
      final int _cursorIndexOflocomotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "locomotionType");
      final int _cursorIndexOfduration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfpauseDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
      final int _cursorIndexOfdifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfbackToStart = CursorUtil.getColumnIndexOrThrow(_cursor, "backToStart");
      final int _cursorIndexOfbestPhotoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTitle");
      final int _cursorIndexOfbestPhotoTnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTnUrl");
      final int _cursorIndexOfbestPhotoMedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoMedUrl");
      final int _cursorIndexOfbestPhotoOrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoOrUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfgpxUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gpxUrl");
      final int _cursorIndexOfcreationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfversionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimestamp");
      final int _cursorIndexOfidUserCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfparsedIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedIntro");
      final int _cursorIndexOfparsedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedDescription");
      final int _cursorIndexOfparsedAround = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedAround");
      final int _cursorIndexOfparsedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "parsedInfo");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfstartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfstartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfmajorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
      final int _cursorIndexOfminorLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
      final int _cursorIndexOfmajorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
      final int _cursorIndexOfminorLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
      final int _cursorIndexOfminorPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "minorPoint");
      final int _cursorIndexOfmajorPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "majorPoint");
      final int _cursorIndexOfmapLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLayers");
      final int _cursorIndexOfsearchDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDistance");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
      final Hike _result;
      // With LIMIT 1 there is at most one row. When no hike has this serverId, the method returns
      // null rather than throwing. If several rows share a serverId, no ORDER BY decides which one
      // comes back.
      if (_cursor.moveToFirst()) {
        _result = new Hike();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfisDeleted);
        // Booleans are stored as integers, and any non-zero value reads as true. For example, 2
        // gives true and 0 gives false.
        _tmpIsDeleted = _tmp != 0;
        _result.setIsDeleted(_tmpIsDeleted);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfisFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _result.setIsFavorite(_tmpIsFavorite);
        final boolean _tmpToSync;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOftoSync);
        _tmpToSync = _tmp_2 != 0;
        _result.setToSync(_tmpToSync);
        final Integer _tmpSearchOrder;
        // Nullable columns are checked with isNull first, because getInt cannot report a NULL.
        // Without the check, an absent searchOrder would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfsearchOrder)) {
          _tmpSearchOrder = null;
        } else {
          _tmpSearchOrder = _cursor.getInt(_cursorIndexOfsearchOrder);
        }
        _result.setSearchOrder(_tmpSearchOrder);
        final Integer _tmpLinkedHikeId;
        if (_cursor.isNull(_cursorIndexOflinkedHikeId)) {
          _tmpLinkedHikeId = null;
        } else {
          _tmpLinkedHikeId = _cursor.getInt(_cursorIndexOflinkedHikeId);
        }
        _result.setLinkedHikeId(_tmpLinkedHikeId);
        final int _tmpTrackStatus;
        // Primitive fields are read without a null check, so these columns are expected never to
        // hold NULL.
        _tmpTrackStatus = _cursor.getInt(_cursorIndexOftrackStatus);
        _result.setTrackStatus(_tmpTrackStatus);
        final long _tmpTrackDuration;
        // Durations are read as long, while the timestamps below are read as int. A timestamp
        // column must hold values within the int range to come back unchanged.
        _tmpTrackDuration = _cursor.getLong(_cursorIndexOftrackDuration);
        _result.setTrackDuration(_tmpTrackDuration);
        final double _tmpTrackDistance;
        _tmpTrackDistance = _cursor.getDouble(_cursorIndexOftrackDistance);
        _result.setTrackDistance(_tmpTrackDistance);
        final List<String> _tmpCachedLabels;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfcachedLabels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfcachedLabels);
        }
        // The raw text goes to the converter even when it is null. The converter alone decides
        // whether a missing value becomes null or an empty list.
        _tmpCachedLabels = StringsConverters.stringToStringList(_tmp_3);
        _result.setCachedLabels(_tmpCachedLabels);
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfserverId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfserverId);
        }
        _result.setServerId(_tmpServerId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOftitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOftitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfdistance);
        _result.setDistance(_tmpDistance);
        final int _tmpPosElevation;
        _tmpPosElevation = _cursor.getInt(_cursorIndexOfposElevation);
        _result.setPosElevation(_tmpPosElevation);
        final int _tmpNegElevation;
        _tmpNegElevation = _cursor.getInt(_cursorIndexOfnegElevation);
        _result.setNegElevation(_tmpNegElevation);
        final String _tmpPlaceTitle;
        if (_cursor.isNull(_cursorIndexOfplaceTitle)) {
          _tmpPlaceTitle = null;
        } else {
          _tmpPlaceTitle = _cursor.getString(_cursorIndexOfplaceTitle);
        }
        _result.setPlaceTitle(_tmpPlaceTitle);
        final int _tmpLocomotionType;
        _tmpLocomotionType = _cursor.getInt(_cursorIndexOflocomotionType);
        _result.setLocomotionType(_tmpLocomotionType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfduration);
        _result.setDuration(_tmpDuration);
        final long _tmpPauseDuration;
        _tmpPauseDuration = _cursor.getLong(_cursorIndexOfpauseDuration);
        _result.setPauseDuration(_tmpPauseDuration);
        final int _tmpDifficulty;
        _tmpDifficulty = _cursor.getInt(_cursorIndexOfdifficulty);
        _result.setDifficulty(_tmpDifficulty);
        final int _tmpBackToStart;
        _tmpBackToStart = _cursor.getInt(_cursorIndexOfbackToStart);
        _result.setBackToStart(_tmpBackToStart);
        final String _tmpBestPhotoTitle;
        if (_cursor.isNull(_cursorIndexOfbestPhotoTitle)) {
          _tmpBestPhotoTitle = null;
        } else {
          _tmpBestPhotoTitle = _cursor.getString(_cursorIndexOfbestPhotoTitle);
        }
        _result.setBestPhotoTitle(_tmpBestPhotoTitle);
        final String _tmpBestPhotoTnUrl;
        if (_cursor.isNull(_cursorIndexOfbestPhotoTnUrl)) {
          _tmpBestPhotoTnUrl = null;
        } else {
          _tmpBestPhotoTnUrl = _cursor.getString(_cursorIndexOfbestPhotoTnUrl);
        }
        _result.setBestPhotoTnUrl(_tmpBestPhotoTnUrl);
        final String _tmpBestPhotoMedUrl;
        if (_cursor.isNull(_cursorIndexOfbestPhotoMedUrl)) {
          _tmpBestPhotoMedUrl = null;
        } else {
          _tmpBestPhotoMedUrl = _cursor.getString(_cursorIndexOfbestPhotoMedUrl);
        }
        _result.setBestPhotoMedUrl(_tmpBestPhotoMedUrl);
        final String _tmpBestPhotoOrUrl;
        if (_cursor.isNull(_cursorIndexOfbestPhotoOrUrl)) {
          _tmpBestPhotoOrUrl = null;
        } else {
          _tmpBestPhotoOrUrl = _cursor.getString(_cursorIndexOfbestPhotoOrUrl);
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
        if (_cursor.isNull(_cursorIndexOfgpxUrl)) {
          _tmpGpxUrl = null;
        } else {
          _tmpGpxUrl = _cursor.getString(_cursorIndexOfgpxUrl);
        }
        _result.setGpxUrl(_tmpGpxUrl);
        final int _tmpCreationTimestamp;
        // Read with getInt to match the int setter. Widening the entity field would also mean
        // switching this to getLong.
        _tmpCreationTimestamp = _cursor.getInt(_cursorIndexOfcreationTimestamp);
        _result.setCreationTimestamp(_tmpCreationTimestamp);
        final int _tmpVersionTimestamp;
        _tmpVersionTimestamp = _cursor.getInt(_cursorIndexOfversionTimestamp);
        _result.setVersionTimestamp(_tmpVersionTimestamp);
        final int _tmpIdUserCreation;
        _tmpIdUserCreation = _cursor.getInt(_cursorIndexOfidUserCreation);
        _result.setIdUserCreation(_tmpIdUserCreation);
        final String _tmpParsedIntro;
        if (_cursor.isNull(_cursorIndexOfparsedIntro)) {
          _tmpParsedIntro = null;
        } else {
          _tmpParsedIntro = _cursor.getString(_cursorIndexOfparsedIntro);
        }
        _result.setParsedIntro(_tmpParsedIntro);
        final String _tmpParsedDescription;
        if (_cursor.isNull(_cursorIndexOfparsedDescription)) {
          _tmpParsedDescription = null;
        } else {
          _tmpParsedDescription = _cursor.getString(_cursorIndexOfparsedDescription);
        }
        _result.setParsedDescription(_tmpParsedDescription);
        final String _tmpParsedAround;
        if (_cursor.isNull(_cursorIndexOfparsedAround)) {
          _tmpParsedAround = null;
        } else {
          _tmpParsedAround = _cursor.getString(_cursorIndexOfparsedAround);
        }
        _result.setParsedAround(_tmpParsedAround);
        final String _tmpParsedInfo;
        if (_cursor.isNull(_cursorIndexOfparsedInfo)) {
          _tmpParsedInfo = null;
        } else {
          _tmpParsedInfo = _cursor.getString(_cursorIndexOfparsedInfo);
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
        _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfstartLatitude);
        _result.setStartLatitude(_tmpStartLatitude);
        final double _tmpStartLongitude;
        _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfstartLongitude);
        _result.setStartLongitude(_tmpStartLongitude);
        final double _tmpMajorLatitude;
        _tmpMajorLatitude = _cursor.getDouble(_cursorIndexOfmajorLatitude);
        _result.setMajorLatitude(_tmpMajorLatitude);
        final double _tmpMinorLatitude;
        _tmpMinorLatitude = _cursor.getDouble(_cursorIndexOfminorLatitude);
        _result.setMinorLatitude(_tmpMinorLatitude);
        final double _tmpMajorLongitude;
        _tmpMajorLongitude = _cursor.getDouble(_cursorIndexOfmajorLongitude);
        _result.setMajorLongitude(_tmpMajorLongitude);
        final double _tmpMinorLongitude;
        _tmpMinorLongitude = _cursor.getDouble(_cursorIndexOfminorLongitude);
        _result.setMinorLongitude(_tmpMinorLongitude);
        final int _tmpMinorPoint;
        _tmpMinorPoint = _cursor.getInt(_cursorIndexOfminorPoint);
        _result.setMinorPoint(_tmpMinorPoint);
        final int _tmpMajorPoint;
        _tmpMajorPoint = _cursor.getInt(_cursorIndexOfmajorPoint);
        _result.setMajorPoint(_tmpMajorPoint);
        final List<String> _tmpMapLayers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfmapLayers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfmapLayers);
        }
        // Map layers use the same string-list conversion as cachedLabels, so both columns must be
        // written in that converter's format.
        _tmpMapLayers = StringsConverters.stringToStringList(_tmp_4);
        _result.setMapLayers(_tmpMapLayers);
        final double _tmpSearchDistance;
        _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfsearchDistance);
        _result.setSearchDistance(_tmpSearchDistance);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
        }
        // Points are kept as one text column and rebuilt into a list on every read. A hike with
        // many points costs a full conversion each time it is loaded.
        _result.setPoints(PointsConverters.stringToPointList(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPictures)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
        }
        // Pictures are rebuilt the same way as points, with null text passed straight to the
        // converter.
        _result.setPictures(PicturesConverters.stringToPictureList(_tmp_6));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement comes from a shared pool via acquire. It is handed back here only after the
      // cursor is closed, so nothing still reads its bound arguments.
      _statement.release();
    }
  }
}
