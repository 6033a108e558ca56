package app.data.dao;

import android.database.Cursor;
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

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;

import org.velvetec.android.data.entities.Hike;

/**
 * Room DAO for the hike table. Every write runs in its own transaction and rolls back if the
 * statement throws. Every read maps cursor rows into Hike objects and closes the cursor before
 * returning.
 */
public final class HikeDaoImpl implements HikeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike;

  private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_1;

  private final EntityDeletionOrUpdateAdapter<Hike> __deletionAdapterOfHike;

  private final EntityDeletionOrUpdateAdapter<Hike> __updateAdapterOfHike;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  private final SharedSQLiteStatement __preparedStmtOfClearAll2;

  private final SharedSQLiteStatement __preparedStmtOfSetDeleted;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatistics;

  // Static access to the database of a DAO instance
  static RoomDatabase getDatabase(final HikeDaoImpl dao) {
    return dao.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int countByAppId(final Integer id) {
    // This Room check throws when the blocking call is made from inside a suspending transaction.
    // Every method in this class runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs the shared statement with id bound at position 1, or NULL when id is null. Returns the
    // number of rows the statement changed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    try {
      // This commits only if setTransactionSuccessful ran. An exception from the execute skips
      // that call, and endTransaction in the finally block then rolls the work back.
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outermost finally so the shared statement goes back to its holder
      // even when the transaction throws. Once released, another call may pick up the same
      // statement, so _stmt must not be touched after this.
      __preparedStmtOfDeleteByServerId.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The clear runs in its own transaction through the shared statement. The affected row count
    // is dropped, since the method returns nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll2.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll2.release(_stmt);
    }
  }

  @Override
  public long insertHike(final Hike hike) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert. Conflict handling comes from how this
      // adapter is configured.
      final long _result = __insertionAdapterOfHike.insertAndReturnId(hike);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertHikeOrReplace(final Hike hike) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the same flow as insertHike but uses the second insertion adapter. That adapter's
      // configuration alone decides what happens when the row already exists.
      final long _result = __insertionAdapterOfHike_1.insertAndReturnId(hike);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteHike(final Hike hike) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is 0 when no stored row matches the
      // given hike.
      _total +=__deletionAdapterOfHike.handle(hike);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateHike(final Hike hike) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows the update touched, which is 0 when no stored row matches the
      // given hike.
      _total +=__updateAdapterOfHike.handle(hike);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setFavorite(final int serverId, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is stored as 1 or 0. It binds at position 1, ahead
    // of the server id at position 2.
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, serverId);
    try {
      __db.beginTransaction();
      try {
        // The row count is dropped, so a serverId with no matching row passes without any signal
        // to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  @Override
  public void updateStatistics(final int hikeId, final double minorLat, final double minorLong,
      final int minorPoint, final double majorLat, final double majorLong, final int majorPoint,
      final int points, final int hikeUrls, final int hikeTitles) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatistics.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, minorLat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, minorLong);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, minorPoint);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, majorLat);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, majorLong);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, majorPoint);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, points);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, hikeUrls);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, hikeTitles);
    _argIndex = 10;
    // Positions 1 to 9 carry the statistics in parameter order and the hike id goes last at
    // position 10. This order has to match the placeholders in the statement's SQL, or values land
    // in the wrong columns without any error.
    _stmt.bindLong(_argIndex, hikeId);
    try {
      __db.beginTransaction();
      try {
        // The row count is ignored, so an unknown hikeId leaves the table unchanged and raises
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatistics.release(_stmt);
    }
  }

  @Override
  public List<Hike> getHikesSince(final long lastSyncTime) {
    // Only rows with trackStatus 3, not deleted, a non-negative id and a serverId above 1 are
    // returned. The timestamp test is strict: with lastSyncTime 1000, a row at 1000 is skipped and
    // a row at 1001 is returned.
    final String _sql = "SELECT * FROM hike WHERE id >= 0 AND trackStatus = 3 AND versionTimestamp > ? AND isDeleted = 0 AND serverId IS NOT NULL AND serverId > 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastSyncTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A column missing from the
      // result throws here instead of producing wrong values row by row. The query uses SELECT *,
      // so these names have to follow the hike table's columns.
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
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAuthorTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeIcon");
      final int _cursorIndexOfAuthorTypeHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeHexColor");
      final int _cursorIndexOfAuthorTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeText");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfIdPays = CursorUtil.getColumnIndexOrThrow(_cursor, "idPays");
      final int _cursorIndexOfPublicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationStatus");
      final int _cursorIndexOfSimilarHikes = CursorUtil.getColumnIndexOrThrow(_cursor, "similarHikes");
      final int _cursorIndexOfEditorialRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "editorialRuleType");
      // The capacity comes from getCount, so the list does not grow while rows are added.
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
        // Booleans are stored as integers, and any non-zero value reads as true.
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
        // The isNull check comes first so that a NULL column gives a null Integer rather than a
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
        // Primitive columns like this one are read directly, with no null check.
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
        // The converter receives the raw string, or null for a NULL column, and builds the list
        // from it.
        _tmpCachedLabels = StringListConverter.fromString(_tmp_3);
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
        _tmpMapLayers = StringListConverter.fromString(_tmp_4);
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
        // Points and pictures go through their own converters in the same way, with null passed
        // for a NULL column.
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
      // The cursor is closed and the query released even when mapping a row throws. The query
      // object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllIds() {
    // Returns the server ids of rows flagged for sync that are not favorites. The WHERE clause
    // keeps out NULL and non-positive ids, so the null branch below is never taken for this query.
    // The list is empty when nothing matches.
    final String _sql = "SELECT serverId FROM hike WHERE id >= 0 AND toSync = 1 AND isFavorite = 0 AND serverId IS NOT NULL AND serverId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL serverId becomes a null entry, so the list keeps one element per row.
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
  public List<Integer> getDownloadedIds() {
    // There is no serverId filter here, so a row without one comes back as a null entry. SQLite
    // sorts NULL before any number in ascending order, so such entries head the list.
    final String _sql = "SELECT serverId FROM hike WHERE id >= 0 AND isFavorite = 1 AND isDeleted = 0 ORDER BY serverId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A row without a serverId becomes a null entry here, so the list keeps one element per
        // matching row.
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
  public Integer getCurrentHikeId() {
    // There is no ORDER BY, so when several rows match, SQLite decides which id comes back. The
    // result is null when no row matches.
    final String _sql = "SELECT id FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // As with the other reads, no transaction is opened here; the query runs directly on the
    // database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An empty result makes moveToFirst false, and the method then returns null.
      if (_cursor.moveToFirst()) {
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
}
