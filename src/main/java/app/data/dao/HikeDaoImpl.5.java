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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;
import org.velvetec.android.data.entities.Hike;

/**
 * Room-backed implementation of HikeDao. Every read maps hike columns onto a Hike by column name,
 * so the SQL column names and the Hike setters must stay in step.
 */
public final class HikeDaoImpl implements HikeDao {
  /**
   * Every query, statement and transaction in this class goes through this database, so its thread
   * checks and invalidation tracking apply to all of them.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Hike> insertionAdapter;

  private final EntityInsertionAdapter<Hike> secondInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Hike> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Hike> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement setDeletedStatement;

  /**
   * Emits the one hike currently in a tracking state, or null when none qualifies. The query is
   * re-run whenever the hike table changes.
   */
  @Override
  public LiveData<Hike> observeCurrentHike() {
    // trackStatus values 1, 2 and 4 count as current, and soft-deleted rows (isDeleted = 0 filter)
    // never do. There is no ORDER BY, so if several rows match, the query does not fix which one
    // is returned.
    final String _sql = "SELECT * FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1";
    // This one pooled statement is reused by every re-run of the callable. So it cannot be
    // released in call()'s finally block, unlike in getHikeById.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs on a background thread each time Room's invalidation tracker reports a
    // change to the hike table. While the LiveData has observers, every write to hike re-executes
    // this query and pushes a fresh Hike, or null. The false argument means the query is not
    // wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        // The cursor is opened fresh on each run and closed in the finally block below, so a
        // failed mapping cannot leak it. The false argument asks for the cursor as-is rather than
        // a copied one.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved by name on every run. A renamed or missing column throws
          // here when the query runs, rather than quietly yielding defaults.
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
          // An empty result is not an error. moveToFirst fails and observers receive null, which
          // is also what they see once the current hike stops matching.
          if (_cursor.moveToFirst()) {
            _result = new Hike();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            // Booleans are stored as integers, and any nonzero value reads as true. For example, a
            // stored 2 gives true.
            _result.setIsDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
            _result.setIsFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
            _result.setToSync(_cursor.getInt(_cursorIndexOfToSync) != 0);
            // Nullable Integer fields go through isNull first because getInt returns a primitive
            // and could never produce null.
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
            // Primitive fields are read with no isNull check, so a NULL stored in these columns
            // can never reach the entity as null.
            _result.setTrackStatus(_cursor.getInt(_cursorIndexOfTrackStatus));
            _result.setTrackDuration(_cursor.getLong(_cursorIndexOfTrackDuration));
            _result.setTrackDistance(_cursor.getDouble(_cursorIndexOfTrackDistance));
            final String _tmpCachedLabels;
            if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
              _tmpCachedLabels = null;
            } else {
              _tmpCachedLabels = _cursor.getString(_cursorIndexOfCachedLabels);
            }
            // The converter receives null whenever the column is NULL, so it must accept a null
            // argument.
            _result.setCachedLabels(StringListConverter.fromString(_tmpCachedLabels));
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
            final String _tmpMapLayers;
            if (_cursor.isNull(_cursorIndexOfMapLayers)) {
              _tmpMapLayers = null;
            } else {
              _tmpMapLayers = _cursor.getString(_cursorIndexOfMapLayers);
            }
            _result.setMapLayers(StringListConverter.fromString(_tmpMapLayers));
            _result.setSearchDistance(_cursor.getDouble(_cursorIndexOfSearchDistance));
            final String _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
            }
            // The points and pictures columns hold text that the list converters parse on every
            // emission. Large tracks make each re-run of this query proportionally costlier.
            _result.setPoints(PointListConverter.fromString(_tmpPoints));
            final String _tmpPictures;
            if (_cursor.isNull(_cursorIndexOfPictures)) {
              _tmpPictures = null;
            } else {
              _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
            }
            _result.setPictures(PictureListConverter.fromString(_tmpPictures));
            _result.setSource(_cursor.getInt(_cursorIndexOfSource));
            if (_cursor.isNull(_cursorIndexOfAuthorTypeIcon)) {
              _result.setAuthorTypeIcon(null);
            } else {
              _result.setAuthorTypeIcon(_cursor.getString(_cursorIndexOfAuthorTypeIcon));
            }
            if (_cursor.isNull(_cursorIndexOfAuthorTypeHexColor)) {
              _result.setAuthorTypeHexColor(null);
            } else {
              _result.setAuthorTypeHexColor(_cursor.getString(_cursorIndexOfAuthorTypeHexColor));
            }
            if (_cursor.isNull(_cursorIndexOfAuthorTypeText)) {
              _result.setAuthorTypeText(null);
            } else {
              _result.setAuthorTypeText(_cursor.getString(_cursorIndexOfAuthorTypeText));
            }
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _result.setAuthorName(null);
            } else {
              _result.setAuthorName(_cursor.getString(_cursorIndexOfAuthorName));
            }
            _result.setIdPays(_cursor.getInt(_cursorIndexOfIdPays));
            _result.setPublicationStatus(_cursor.getInt(_cursorIndexOfPublicationStatus));
            _result.setSimilarHikes(_cursor.getInt(_cursorIndexOfSimilarHikes));
            _result.setEditorialRuleType(_cursor.getInt(_cursorIndexOfEditorialRuleType));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks a hike up by its serverId column, not by the id column. Returns null when no row
   * matches. A row whose serverId is NULL never matches, because "= ?" is never true against NULL.
   */
  @Override
  public Hike getHikeById(int serverRandonneaId) {
    final String _sql = "SELECT * FROM hike WHERE serverId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based. The int argument is widened to long for binding, so any int value
    // binds without loss.
    _statement.bindLong(_argIndex, serverRandonneaId);
    // Throws if called from inside a suspending transaction. This blocking method must not run on
    // a coroutine transaction's thread.
    database.assertNotSuspendingTransaction();
    // The query runs synchronously on the caller's thread. Room rejects main-thread access here
    // unless the database was built to allow it.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      // When no row matches, the method returns null rather than throwing, so callers must handle
      // null.
      if (_cursor.moveToFirst()) {
        _result = new Hike();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setIsDeleted(_cursor.getInt(_cursorIndexOfIsDeleted) != 0);
        _result.setIsFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
        _result.setToSync(_cursor.getInt(_cursorIndexOfToSync) != 0);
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
        _result.setTrackStatus(_cursor.getInt(_cursorIndexOfTrackStatus));
        _result.setTrackDuration(_cursor.getLong(_cursorIndexOfTrackDuration));
        _result.setTrackDistance(_cursor.getDouble(_cursorIndexOfTrackDistance));
        final String _tmpCachedLabels;
        if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
          _tmpCachedLabels = null;
        } else {
          _tmpCachedLabels = _cursor.getString(_cursorIndexOfCachedLabels);
        }
        _result.setCachedLabels(StringListConverter.fromString(_tmpCachedLabels));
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
        final String _tmpMapLayers;
        if (_cursor.isNull(_cursorIndexOfMapLayers)) {
          _tmpMapLayers = null;
        } else {
          _tmpMapLayers = _cursor.getString(_cursorIndexOfMapLayers);
        }
        _result.setMapLayers(StringListConverter.fromString(_tmpMapLayers));
        _result.setSearchDistance(_cursor.getDouble(_cursorIndexOfSearchDistance));
        final String _tmpPoints;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        }
        _result.setPoints(PointListConverter.fromString(_tmpPoints));
        final String _tmpPictures;
        if (_cursor.isNull(_cursorIndexOfPictures)) {
          _tmpPictures = null;
        } else {
          _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        }
        _result.setPictures(PictureListConverter.fromString(_tmpPictures));
        _result.setSource(_cursor.getInt(_cursorIndexOfSource));
        if (_cursor.isNull(_cursorIndexOfAuthorTypeIcon)) {
          _result.setAuthorTypeIcon(null);
        } else {
          _result.setAuthorTypeIcon(_cursor.getString(_cursorIndexOfAuthorTypeIcon));
        }
        if (_cursor.isNull(_cursorIndexOfAuthorTypeHexColor)) {
          _result.setAuthorTypeHexColor(null);
        } else {
          _result.setAuthorTypeHexColor(_cursor.getString(_cursorIndexOfAuthorTypeHexColor));
        }
        if (_cursor.isNull(_cursorIndexOfAuthorTypeText)) {
          _result.setAuthorTypeText(null);
        } else {
          _result.setAuthorTypeText(_cursor.getString(_cursorIndexOfAuthorTypeText));
        }
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _result.setAuthorName(null);
        } else {
          _result.setAuthorName(_cursor.getString(_cursorIndexOfAuthorName));
        }
        _result.setIdPays(_cursor.getInt(_cursorIndexOfIdPays));
        _result.setPublicationStatus(_cursor.getInt(_cursorIndexOfPublicationStatus));
        _result.setSimilarHikes(_cursor.getInt(_cursorIndexOfSimilarHikes));
        _result.setEditorialRuleType(_cursor.getInt(_cursorIndexOfEditorialRuleType));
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
   * Runs the shared update statement for one row. Positional binding ties this method to the
   * placeholder order in that statement's SQL: the flag goes first and localId second.
   */
  @Override
  public void setSynchronized(int localId, boolean isDeleted) {
    database.assertNotSuspendingTransaction();
    // The SharedSQLiteStatement hands out one compiled statement that later calls reuse. Every
    // acquire must be matched by the release in the outer finally block, or later callers get a
    // fresh statement each time instead of the shared one.
    final SupportSQLiteStatement _stmt = setDeletedStatement.acquire();
    int _argIndex = 1;
    // The boolean is stored as an integer. For isDeleted = true and localId = 42, placeholder 1
    // gets 1 and placeholder 2 gets 42.
    final int _tmp = isDeleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    try {
      // Wrapping the single write in a transaction means ending it lets Room's invalidation
      // tracker see the change. That is what makes observeCurrentHike re-query. If the caller is
      // already inside a transaction, this one nests in it, and the change becomes visible only
      // when the outer one commits.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If execution throws before this line, endTransaction rolls the write back instead of
        // committing it.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // This release sits in the outer finally, so it runs even if beginTransaction or the update
      // throws.
      setDeletedStatement.release(_stmt);
    }
  }

  /**
   * Runs the shared clear statement with no bound arguments, inside its own transaction so
   * observers are notified once it commits.
   */
  @Override
  public void clearDownloads() {
    // As in the other write methods, this must not be called from a suspending transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // How many rows were affected is not returned. Running it against an already-empty match
        // is a no-op that still commits.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        // Without the earlier setTransactionSuccessful call, ending the transaction here discards
        // the change.
        database.endTransaction();
      }
    } finally {
      // Returning the shared statement in finally keeps it reusable after a failed run.
      clearStatement.release(_stmt);
    }
  }
}
