package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.data.converters.PictureListConverter;
import app.data.converters.PointListConverter;
import app.data.converters.StringListConverter;
import app.export.BoundingBox;
import k0.a_2;
import k0.b_2;
import m0.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.entities.Hike;

/**
 * Room-backed access to the hike table. Each blocking method checks that it is not inside a
 * suspending transaction before it runs. Every query or shared statement it takes is handed back
 * in a finally block, whether the call succeeds or fails.
 */
public final class HikeDaoImpl implements HikeDao {
  private final RoomDatabase database;

  /**
   * Three insertion adapters are kept so that callers can choose how a conflict on an existing row
   * is handled.
   */
  private final EntityInsertionAdapter<Hike> insertIgnoreAdapter;

  private final EntityInsertionAdapter<Hike> insertReplaceAdapter;

  private final EntityInsertionAdapter<Hike> hikeInsertAdapter;

  private final EntityDeletionOrUpdateAdapter<Hike> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Hike> updateAdapter;

  /**
   * The shared statements are compiled once and reused across calls. Each acquire must be paired
   * with a release on the same statement, or later calls cannot get it back.
   */
  private final SharedSQLiteStatement deleteAllHikesStatement;

  private final SharedSQLiteStatement updatePointsStatement;

  private final SharedSQLiteStatement countHikesStatement;

  private final SharedSQLiteStatement deleteHikeStatement;

  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement deleteStatement;

  @Override
  public List<Hike> getPublishedHikes() {
    // Rows are selected by isFavorite = 1 and isDeleted = 0; publicationStatus is not consulted.
    // id >= 0 excludes any row with a negative id. SQLite sorts NULL before any value in ascending
    // order, so rows whose serverId is NULL come first.
    final String _sql = "SELECT * FROM Hike WHERE id >= 0 AND isFavorite = 1 AND isDeleted = 0 ORDER BY serverId";
    // The query has no arguments, hence 0. The pooled query object is returned in the finally
    // block below, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the calling thread is inside a suspending transaction. Every blocking
    // method in this class makes the same check before touching the database.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      // All column positions are computed once per query, before the loop, and reused for every
      // row. Because they are found by name, a change in the column order of SELECT * does not
      // break the mapping.
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfIsDeleted = a_2.e(_cursor, "isDeleted");
      final int _cursorIndexOfIsFavorite = a_2.e(_cursor, "isFavorite");
      final int _cursorIndexOfToSync = a_2.e(_cursor, "toSync");
      final int _cursorIndexOfSearchOrder = a_2.e(_cursor, "searchOrder");
      final int _cursorIndexOfLinkedHikeId = a_2.e(_cursor, "linkedHikeId");
      final int _cursorIndexOfTrackStatus = a_2.e(_cursor, "trackStatus");
      final int _cursorIndexOfTrackDuration = a_2.e(_cursor, "trackDuration");
      final int _cursorIndexOfTrackDistance = a_2.e(_cursor, "trackDistance");
      final int _cursorIndexOfCachedLabels = a_2.e(_cursor, "cachedLabels");
      final int _cursorIndexOfServerId = a_2.e(_cursor, "serverId");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfDistance = a_2.e(_cursor, "distance");
      final int _cursorIndexOfPosElevation = a_2.e(_cursor, "posElevation");
      final int _cursorIndexOfNegElevation = a_2.e(_cursor, "negElevation");
      final int _cursorIndexOfPlaceTitle = a_2.e(_cursor, "placeTitle");
      final int _cursorIndexOfLocomotionType = a_2.e(_cursor, "locomotionType");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfPauseDuration = a_2.e(_cursor, "pauseDuration");
      final int _cursorIndexOfDifficulty = a_2.e(_cursor, "difficulty");
      final int _cursorIndexOfBackToStart = a_2.e(_cursor, "backToStart");
      final int _cursorIndexOfBestPhotoTitle = a_2.e(_cursor, "bestPhotoTitle");
      final int _cursorIndexOfBestPhotoTnUrl = a_2.e(_cursor, "bestPhotoTnUrl");
      final int _cursorIndexOfBestPhotoMedUrl = a_2.e(_cursor, "bestPhotoMedUrl");
      final int _cursorIndexOfBestPhotoOrUrl = a_2.e(_cursor, "bestPhotoOrUrl");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfGpxUrl = a_2.e(_cursor, "gpxUrl");
      final int _cursorIndexOfCreationTimestamp = a_2.e(_cursor, "creationTimestamp");
      final int _cursorIndexOfVersionTimestamp = a_2.e(_cursor, "versionTimestamp");
      final int _cursorIndexOfIdUserCreation = a_2.e(_cursor, "idUserCreation");
      final int _cursorIndexOfParsedIntro = a_2.e(_cursor, "parsedIntro");
      final int _cursorIndexOfParsedDescription = a_2.e(_cursor, "parsedDescription");
      final int _cursorIndexOfParsedAround = a_2.e(_cursor, "parsedAround");
      final int _cursorIndexOfParsedInfo = a_2.e(_cursor, "parsedInfo");
      final int _cursorIndexOfReviews = a_2.e(_cursor, "reviews");
      final int _cursorIndexOfStartLatitude = a_2.e(_cursor, "startLatitude");
      final int _cursorIndexOfStartLongitude = a_2.e(_cursor, "startLongitude");
      final int _cursorIndexOfMajorLatitude = a_2.e(_cursor, "majorLatitude");
      final int _cursorIndexOfMinorLatitude = a_2.e(_cursor, "minorLatitude");
      final int _cursorIndexOfMajorLongitude = a_2.e(_cursor, "majorLongitude");
      final int _cursorIndexOfMinorLongitude = a_2.e(_cursor, "minorLongitude");
      final int _cursorIndexOfMinorPoint = a_2.e(_cursor, "minorPoint");
      final int _cursorIndexOfMajorPoint = a_2.e(_cursor, "majorPoint");
      final int _cursorIndexOfMapLayers = a_2.e(_cursor, "mapLayers");
      final int _cursorIndexOfSearchDistance = a_2.e(_cursor, "searchDistance");
      final int _cursorIndexOfPoints = a_2.e(_cursor, "points");
      final int _cursorIndexOfPictures = a_2.e(_cursor, "pictures");
      final int _cursorIndexOfSource = a_2.e(_cursor, "source");
      final int _cursorIndexOfAuthorTypeIcon = a_2.e(_cursor, "authorTypeIcon");
      final int _cursorIndexOfAuthorTypeHexColor = a_2.e(_cursor, "authorTypeHexColor");
      final int _cursorIndexOfAuthorTypeText = a_2.e(_cursor, "authorTypeText");
      final int _cursorIndexOfAuthorName = a_2.e(_cursor, "authorName");
      final int _cursorIndexOfIdPays = a_2.e(_cursor, "idPays");
      final int _cursorIndexOfPublicationStatus = a_2.e(_cursor, "publicationStatus");
      final int _cursorIndexOfSimilarHikes = a_2.e(_cursor, "similarHikes");
      final int _cursorIndexOfEditorialRuleType = a_2.e(_cursor, "editorialRuleType");
      // The list is sized from the row count up front. An empty result yields an empty list, never
      // null.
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
        // Flags are stored as integers; any nonzero value reads as true, not only 1.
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
        // Nullable columns are checked with isNull before reading, because a NULL read through
        // getInt would come back as 0 and could not be told apart from a stored zero.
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
        // Primitive fields are read without a null check. They rely on their columns never holding
        // NULL.
        final int _tmpTrackStatus;
        _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
        _item.setTrackStatus(_tmpTrackStatus);
        final long _tmpTrackDuration;
        _tmpTrackDuration = _cursor.getLong(_cursorIndexOfTrackDuration);
        _item.setTrackDuration(_tmpTrackDuration);
        final double _tmpTrackDistance;
        _tmpTrackDistance = _cursor.getDouble(_cursorIndexOfTrackDistance);
        _item.setTrackDistance(_tmpTrackDistance);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
        }
        // The converter is handed null when the column is NULL, so a missing list and a stored
        // list go through the same path.
        _item.setCachedLabels(StringListConverter.fromString(_tmp_3));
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
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMapLayers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMapLayers);
        }
        _item.setMapLayers(StringListConverter.fromString(_tmp_4));
        final double _tmpSearchDistance;
        _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
        _item.setSearchDistance(_tmpSearchDistance);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
        }
        // Points and pictures are stored as single text columns and rebuilt through their
        // converters. A change to a converter's text format affects every row already stored.
        _item.setPoints(PointListConverter.fromString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPictures)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
        }
        _item.setPictures(PictureListConverter.fromString(_tmp_6));
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpAuthorTypeIcon;
        if (_cursor.isNull(_cursorIndexOfAuthorTypeIcon)) {
          _tmpAuthorTypeIcon = null;
        } else {
          _tmpAuthorTypeIcon = _cursor.getString(_cursorIndexOfAuthorTypeIcon);
        }
        _item.setAuthorTypeIcon(_tmpAuthorTypeIcon);
        final String _tmpAuthorTypeHexColor;
        if (_cursor.isNull(_cursorIndexOfAuthorTypeHexColor)) {
          _tmpAuthorTypeHexColor = null;
        } else {
          _tmpAuthorTypeHexColor = _cursor.getString(_cursorIndexOfAuthorTypeHexColor);
        }
        _item.setAuthorTypeHexColor(_tmpAuthorTypeHexColor);
        final String _tmpAuthorTypeText;
        if (_cursor.isNull(_cursorIndexOfAuthorTypeText)) {
          _tmpAuthorTypeText = null;
        } else {
          _tmpAuthorTypeText = _cursor.getString(_cursorIndexOfAuthorTypeText);
        }
        _item.setAuthorTypeText(_tmpAuthorTypeText);
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.setAuthorName(_tmpAuthorName);
        final int _tmpIdPays;
        _tmpIdPays = _cursor.getInt(_cursorIndexOfIdPays);
        _item.setIdPays(_tmpIdPays);
        final int _tmpPublicationStatus;
        _tmpPublicationStatus = _cursor.getInt(_cursorIndexOfPublicationStatus);
        _item.setPublicationStatus(_tmpPublicationStatus);
        final int _tmpSimilarHikes;
        _tmpSimilarHikes = _cursor.getInt(_cursorIndexOfSimilarHikes);
        _item.setSimilarHikes(_tmpSimilarHikes);
        final int _tmpEditorialRuleType;
        _tmpEditorialRuleType = _cursor.getInt(_cursorIndexOfEditorialRuleType);
        _item.setEditorialRuleType(_tmpEditorialRuleType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so a failure in any setter or
      // converter still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Argument positions follow the placeholder order of countHikesStatement's SQL: 1 is showTracks,
   * 2 is showDeleted and 3 is mode. Changing the order here without changing the statement swaps
   * the filters. For example, showTracks=true, showDeleted=false and mode=2 bind 1, 0 and 2.
   */
  @Override
  public int countFiltered(int mode, boolean showTracks, boolean showDeleted) {
    database.assertNotSuspendingTransaction();
    final k_2 _stmt = countHikesStatement.acquire();
    int _argIndex = 1;
    // Booleans are bound as 1 or 0, matching how the flag columns are read back elsewhere in this
    // class, where any nonzero value counts as true.
    _stmt.J(_argIndex, showTracks ? 1 : 0);
    _argIndex = 2;
    _stmt.J(_argIndex, showDeleted ? 1 : 0);
    _argIndex = 3;
    _stmt.J(_argIndex, mode);
    // The outer try exists so the shared statement is released even if beginTransaction or the
    // execution throws. A statement that is never released stays held and is not handed out again.
    try {
      database.beginTransaction();
      try {
        // The result is captured before setTransactionSuccessful, so it is returned only when the
        // transaction commits. If execution throws, endTransaction runs without the success mark
        // and the work is rolled back.
        final int _result = _stmt.v();
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    } finally {
      countHikesStatement.release(_stmt);
    }
  }

  @Override
  public Hike getLastHike() {
    // Only rows whose trackStatus is 1, 2 or 4 and that are not marked deleted can be returned,
    // and at most one row is read.
    final String _sql = "SELECT * FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfIsDeleted = a_2.e(_cursor, "isDeleted");
      final int _cursorIndexOfIsFavorite = a_2.e(_cursor, "isFavorite");
      final int _cursorIndexOfToSync = a_2.e(_cursor, "toSync");
      final int _cursorIndexOfSearchOrder = a_2.e(_cursor, "searchOrder");
      final int _cursorIndexOfLinkedHikeId = a_2.e(_cursor, "linkedHikeId");
      final int _cursorIndexOfTrackStatus = a_2.e(_cursor, "trackStatus");
      final int _cursorIndexOfTrackDuration = a_2.e(_cursor, "trackDuration");
      final int _cursorIndexOfTrackDistance = a_2.e(_cursor, "trackDistance");
      final int _cursorIndexOfCachedLabels = a_2.e(_cursor, "cachedLabels");
      final int _cursorIndexOfServerId = a_2.e(_cursor, "serverId");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfDistance = a_2.e(_cursor, "distance");
      final int _cursorIndexOfPosElevation = a_2.e(_cursor, "posElevation");
      final int _cursorIndexOfNegElevation = a_2.e(_cursor, "negElevation");
      final int _cursorIndexOfPlaceTitle = a_2.e(_cursor, "placeTitle");
      final int _cursorIndexOfLocomotionType = a_2.e(_cursor, "locomotionType");
      final int _cursorIndexOfDuration = a_2.e(_cursor, "duration");
      final int _cursorIndexOfPauseDuration = a_2.e(_cursor, "pauseDuration");
      final int _cursorIndexOfDifficulty = a_2.e(_cursor, "difficulty");
      final int _cursorIndexOfBackToStart = a_2.e(_cursor, "backToStart");
      final int _cursorIndexOfBestPhotoTitle = a_2.e(_cursor, "bestPhotoTitle");
      final int _cursorIndexOfBestPhotoTnUrl = a_2.e(_cursor, "bestPhotoTnUrl");
      final int _cursorIndexOfBestPhotoMedUrl = a_2.e(_cursor, "bestPhotoMedUrl");
      final int _cursorIndexOfBestPhotoOrUrl = a_2.e(_cursor, "bestPhotoOrUrl");
      final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
      final int _cursorIndexOfGpxUrl = a_2.e(_cursor, "gpxUrl");
      final int _cursorIndexOfCreationTimestamp = a_2.e(_cursor, "creationTimestamp");
      final int _cursorIndexOfVersionTimestamp = a_2.e(_cursor, "versionTimestamp");
      final int _cursorIndexOfIdUserCreation = a_2.e(_cursor, "idUserCreation");
      final int _cursorIndexOfParsedIntro = a_2.e(_cursor, "parsedIntro");
      final int _cursorIndexOfParsedDescription = a_2.e(_cursor, "parsedDescription");
      final int _cursorIndexOfParsedAround = a_2.e(_cursor, "parsedAround");
      final int _cursorIndexOfParsedInfo = a_2.e(_cursor, "parsedInfo");
      final int _cursorIndexOfReviews = a_2.e(_cursor, "reviews");
      final int _cursorIndexOfStartLatitude = a_2.e(_cursor, "startLatitude");
      final int _cursorIndexOfStartLongitude = a_2.e(_cursor, "startLongitude");
      final int _cursorIndexOfMajorLatitude = a_2.e(_cursor, "majorLatitude");
      final int _cursorIndexOfMinorLatitude = a_2.e(_cursor, "minorLatitude");
      final int _cursorIndexOfMajorLongitude = a_2.e(_cursor, "majorLongitude");
      final int _cursorIndexOfMinorLongitude = a_2.e(_cursor, "minorLongitude");
      final int _cursorIndexOfMinorPoint = a_2.e(_cursor, "minorPoint");
      final int _cursorIndexOfMajorPoint = a_2.e(_cursor, "majorPoint");
      final int _cursorIndexOfMapLayers = a_2.e(_cursor, "mapLayers");
      final int _cursorIndexOfSearchDistance = a_2.e(_cursor, "searchDistance");
      final int _cursorIndexOfPoints = a_2.e(_cursor, "points");
      final int _cursorIndexOfPictures = a_2.e(_cursor, "pictures");
      final int _cursorIndexOfSource = a_2.e(_cursor, "source");
      final int _cursorIndexOfAuthorTypeIcon = a_2.e(_cursor, "authorTypeIcon");
      final int _cursorIndexOfAuthorTypeHexColor = a_2.e(_cursor, "authorTypeHexColor");
      final int _cursorIndexOfAuthorTypeText = a_2.e(_cursor, "authorTypeText");
      final int _cursorIndexOfAuthorName = a_2.e(_cursor, "authorName");
      final int _cursorIndexOfIdPays = a_2.e(_cursor, "idPays");
      final int _cursorIndexOfPublicationStatus = a_2.e(_cursor, "publicationStatus");
      final int _cursorIndexOfSimilarHikes = a_2.e(_cursor, "similarHikes");
      final int _cursorIndexOfEditorialRuleType = a_2.e(_cursor, "editorialRuleType");
      final Hike _result;
      // If no row matches, moveToFirst is false and the method returns null, so callers must
      // handle the absent case.
      if (_cursor.moveToFirst()) {
        _result = new Hike();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsDeleted;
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
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
        }
        _result.setCachedLabels(StringListConverter.fromString(_tmp_3));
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
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMapLayers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfMapLayers);
        }
        _result.setMapLayers(StringListConverter.fromString(_tmp_4));
        final double _tmpSearchDistance;
        _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
        _result.setSearchDistance(_tmpSearchDistance);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
        }
        _result.setPoints(PointListConverter.fromString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPictures)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
        }
        _result.setPictures(PictureListConverter.fromString(_tmp_6));
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpAuthorTypeIcon;
        if (_cursor.isNull(_cursorIndexOfAuthorTypeIcon)) {
          _tmpAuthorTypeIcon = null;
        } else {
          _tmpAuthorTypeIcon = _cursor.getString(_cursorIndexOfAuthorTypeIcon);
        }
        _result.setAuthorTypeIcon(_tmpAuthorTypeIcon);
        final String _tmpAuthorTypeHexColor;
        if (_cursor.isNull(_cursorIndexOfAuthorTypeHexColor)) {
          _tmpAuthorTypeHexColor = null;
        } else {
          _tmpAuthorTypeHexColor = _cursor.getString(_cursorIndexOfAuthorTypeHexColor);
        }
        _result.setAuthorTypeHexColor(_tmpAuthorTypeHexColor);
        final String _tmpAuthorTypeText;
        if (_cursor.isNull(_cursorIndexOfAuthorTypeText)) {
          _tmpAuthorTypeText = null;
        } else {
          _tmpAuthorTypeText = _cursor.getString(_cursorIndexOfAuthorTypeText);
        }
        _result.setAuthorTypeText(_tmpAuthorTypeText);
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result.setAuthorName(_tmpAuthorName);
        final int _tmpIdPays;
        _tmpIdPays = _cursor.getInt(_cursorIndexOfIdPays);
        _result.setIdPays(_tmpIdPays);
        final int _tmpPublicationStatus;
        _tmpPublicationStatus = _cursor.getInt(_cursorIndexOfPublicationStatus);
        _result.setPublicationStatus(_tmpPublicationStatus);
        final int _tmpSimilarHikes;
        _tmpSimilarHikes = _cursor.getInt(_cursorIndexOfSimilarHikes);
        _result.setSimilarHikes(_tmpSimilarHikes);
        final int _tmpEditorialRuleType;
        _tmpEditorialRuleType = _cursor.getInt(_cursorIndexOfEditorialRuleType);
        _result.setEditorialRuleType(_tmpEditorialRuleType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the success path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<BoundingBox> observeHikeState(int hikeId) {
    // The four columns are read back by position in call(), so their order here fixes the mapping:
    // minorLatitude to firstLat, majorLatitude to secondLat, minorLongitude to firstLng,
    // majorLongitude to secondLng. Reordering or adding columns in this SELECT shifts every index
    // below.
    final String _sql = "SELECT minorLatitude, majorLatitude, minorLongitude, majorLongitude FROM hike WHERE id = ?";
    // The query is bound once, outside the callable, and every refresh runs the same bound
    // statement. The hikeId observed is therefore fixed for the life of the returned LiveData; a
    // different hike needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hikeId);
    // The LiveData is tied to the "hike" table, so any write to that table reruns the query,
    // including writes to other rows. The false argument means the query is not wrapped in a
    // transaction on refresh.
    return database.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<BoundingBox>() {
      @Override
      public BoundingBox call() throws Exception {
        // The callable runs again on every refresh, so each run opens and closes its own cursor
        // while reusing the one bound query.
        final Cursor _cursor = b_2.b(database, _statement, false, null);
        try {
          final BoundingBox _result;
          // When no row has this id, observers receive null rather than a box with zero
          // coordinates.
          if (_cursor.moveToFirst()) {
            _result = new BoundingBox();
            _result.firstLat = _cursor.getDouble(0);
            _result.secondLat = _cursor.getDouble(1);
            _result.firstLng = _cursor.getDouble(2);
            _result.secondLng = _cursor.getDouble(3);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * All updates run in one transaction, so either every hike in the list is updated or, if any
   * update throws, none are. The return value is the number of rows updated, and an empty list
   * gives 0 with nothing written.
   */
  @Override
  public int updateAll(List<Hike> hikes) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each hike is matched to its row through the update adapter's key. A hike with no matching
      // row adds nothing to the count and raises no error.
      int _result = updateAdapter.handleMultiple(hikes);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The single placeholder of deleteHikeStatement takes the hike id. Running it for an id with no
   * row changes nothing and does not throw.
   */
  @Override
  public void markDeleted(int hikeId) {
    database.assertNotSuspendingTransaction();
    k_2 _stmt = deleteHikeStatement.acquire();
    int _argIndex = 1;
    _stmt.J(_argIndex, hikeId);
    try {
      // The statement runs inside its own transaction, so a failure leaves the row as it was. The
      // shared statement is still released in the outer finally.
      database.beginTransaction();
      try {
        _stmt.v();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteHikeStatement.release(_stmt);
    }
  }

  /**
   * Status is bound at position 1 and hikeId at position 2. Both positions must match the
   * placeholders in the shared statement's SQL, so swapping them would write the id into the
   * status column of whichever row has an id equal to the status.
   */
  @Override
  public void updateStatus(int hikeId, int status) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the outer finally, so
    // it is freed on both the commit path and the rollback path.
    k_2 _stmt = deleteAllHikesStatement.acquire();
    int _argIndex = 1;
    _stmt.J(_argIndex, status);
    _argIndex = 2;
    _stmt.J(_argIndex, hikeId);
    try {
      database.beginTransaction();
      try {
        _stmt.v();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllHikesStatement.release(_stmt);
    }
  }
}
