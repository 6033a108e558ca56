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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converters.PictureListConverter;
import app.data.converters.PointListConverter;
import app.data.converters.StringListConverter;

import org.velvetec.android.data.entities.Hike;

/**
 * Room access to the hike table. Every query goes through __db and maps the hike columns onto Hike
 * setters by column name.
 */
@SuppressWarnings("unchecked")
public final class HikeDaoImpl implements HikeDao {
  /**
   * This is the database that every query in this class runs against, and the one whose
   * invalidation tracker drives the LiveData results.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike;
  private final EntityDeletionOrUpdateAdapter<Hike> __deletionAdapterOfHike;
  private final EntityDeletionOrUpdateAdapter<Hike> __updateAdapterOfHike;
  private final SharedSQLiteStatement __preparedStatement;
  private final SharedSQLiteStatement __secondPreparedStatement;

  /**
   * Emits the hike with the given local id, then emits again whenever the hike table changes. The
   * value is null while no such row exists.
   */
  @Override
  public LiveData<Hike> observeHike(int id) {
    final String _sql = "SELECT * FROM hike WHERE id = ? LIMIT 1";
    // The statement is acquired once, and the id is bound once at bind index 1, because SQL
    // arguments are 1-based. Every later re-run of call() reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData watches the "hike" table and re-runs call() after each change to it. Any write
    // to hike therefore re-queries this row, even when the write touched another id. The false
    // flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        // The false argument hands back the cursor as it is, with no copy made first. The null
        // argument means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before any row is read. If a name is missing from
          // the result, getColumnIndexOrThrow throws and no Hike is built. Renaming a column in
          // the table therefore needs the same change here.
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
          final Hike _result;
          // With LIMIT 1 there is at most one row. When the id does not exist, moveToFirst is
          // false and the LiveData emits null, so observers must handle null.
          if (_cursor.moveToFirst()) {
            _result = new Hike();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Booleans are stored as integers, and any non-zero value counts as true. For example,
            // 1 or 2 gives true and 0 gives false.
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
            // Nullable integer columns are checked with isNull first. The primitive int, long and
            // double columns below are read directly, with no such check.
            final Integer _tmpSearchOrder;
            // searchOrder, linkedHikeId and serverId are boxed Integer. A NULL column stays null
            // here instead of taking whatever getInt yields for NULL.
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
            // List columns are stored as a single string. The raw value, which may be null, is
            // passed unchanged to the converter, and the converter decides what a null column
            // becomes.
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
            }
            // cachedLabels and mapLayers share StringListConverter, so both must be stored in the
            // same string format.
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
            // points and pictures each use their own converter. A value written by one converter
            // is only readable by the same converter.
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
          // The cursor is closed on every path, including when a column lookup or a converter
          // throws. The statement stays open for the next re-run.
          _cursor.close();
        }
      }

      // The statement has to outlive every re-run of call(), so it is released here, when the
      // callable is collected, and not in call's finally block. Releasing it earlier would leave
      // later re-runs with a released statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot read of the hike with the given local id. Returns null when no row matches.
   */
  @Override
  public Hike getHikeByAppId(int id) {
    final String _sql = "SELECT * FROM hike WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This call blocks, so it is refused while a suspending transaction is active on this thread.
    // Otherwise a blocking query could run inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final Hike _result;
      // The rows are read with the same column mapping as observeHike. A change to one mapping
      // needs the same change in the other.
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
      // Unlike the observed queries, this statement is used only once. It is released right after
      // the cursor is closed, in the finally block, so it is returned even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits a single Integer rather than a list, and re-queries after each change to the hike table.
   */
  @Override
  public LiveData<Integer> observeHikeCount() {
    // Only rows whose trackStatus is 1, 2 or 4 and that are not flagged deleted are selected. The
    // query has no bind arguments, hence the count of 0 below.
    final String _sql = "SELECT trackStatus FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first matching row is read, and its first column, trackStatus, is what gets
          // emitted. When no row matches, the value is null.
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
        }
      }

      // The statement is released only when the callable is collected, for the same reason as in
      // observeHike.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the server ids for hikes waiting to be synced.
   */
  @Override
  public List<Integer> getPendingIds() {
    // A row qualifies only if its local id is 0 or more, it is flagged toSync and favorite, it is
    // not deleted, and its serverId is set and positive. A serverId of 0 or a NULL serverId is
    // never returned.
    final String _sql = "SELECT serverId FROM hike WHERE id >= 0 AND toSync = 1 AND isFavorite = 1 AND isDeleted = 0 AND serverId IS NOT NULL AND serverId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count, so 3 matching rows give a list of capacity 3. With
      // no match the result is an empty list, never null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      // The rows are returned in the order SQLite yields them, because the query has no ORDER BY.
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
      // The statement is released after the cursor is closed, on both the normal path and the
      // failure path.
      _statement.release();
    }
  }
}
