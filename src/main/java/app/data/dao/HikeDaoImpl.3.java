package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.D_2;

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.velvetec.android.data.entities.Hike;

// Room queries on the hike table.
// Used here and declared in another part of this class:
//   static androidx.room.u_2 databaseOf(HikeDaoImpl hikeDaoImpl)
public final class HikeDaoImpl implements HikeDao {
  /**
   * __db is the only database handle here. The direct queries and the delete use it, and the
   * Callables reach it through databaseOf.
   */
  private final androidx.room.u_2 __db;

  private final androidx.room.i_2<Hike> __insertionAdapterOfHike;

  private final androidx.room.h_2<Hike> __deletionAdapterOfHike;

  private final androidx.room.h_2<Hike> __updateAdapterOfHike;

  private final D_2 __preparedStmtOfDeleteAll;

  private final D_2 __preparedStmtOfDeleteAll_2;

  /**
   * Every matching row is read fully into the list before the cursor closes. An empty result gives
   * an empty list, never null, and row order is not defined because the query has no ORDER BY.
   */
  @Override
  public List<Hike> getAllHikes() {
    // AND binds tighter than OR in SQL, so this reads as (id >= 0 AND trackStatus = 3 AND
    // isDeleted = 0 AND serverId IS NULL) OR serverId < 1. A row with serverId 0 therefore matches
    // whatever its trackStatus or isDeleted value, and a condition appended at the end narrows
    // only the second branch.
    final String _sql = "SELECT * FROM hike WHERE id >= 0 AND trackStatus = 3 AND isDeleted = 0 AND serverId IS NULL OR serverId < 1";
    // The bind count is zero because the SQL holds no placeholders. Adding a '?' means changing
    // this count and binding the value.
    final androidx.room.x_2 _statement = androidx.room.x_2.f(_sql, 0);
    __db.d();
    // The cursor is consumed right here, so the query work happens on the calling thread.
    // Everything after this line sits inside try, so the cursor is closed even when a column read
    // throws.
    final Cursor _cursor = k0.b_2.b(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. Every row reuses them,
      // and a change in the column order of SELECT * does not shift the reads.
      final int _cursorIndexOfId = k0.a_2.e(_cursor, "id");
      final int _cursorIndexOfIsDeleted = k0.a_2.e(_cursor, "isDeleted");
      final int _cursorIndexOfIsFavorite = k0.a_2.e(_cursor, "isFavorite");
      final int _cursorIndexOfToSync = k0.a_2.e(_cursor, "toSync");
      final int _cursorIndexOfSearchOrder = k0.a_2.e(_cursor, "searchOrder");
      final int _cursorIndexOfLinkedHikeId = k0.a_2.e(_cursor, "linkedHikeId");
      final int _cursorIndexOfTrackStatus = k0.a_2.e(_cursor, "trackStatus");
      final int _cursorIndexOfTrackDuration = k0.a_2.e(_cursor, "trackDuration");
      final int _cursorIndexOfTrackDistance = k0.a_2.e(_cursor, "trackDistance");
      final int _cursorIndexOfCachedLabels = k0.a_2.e(_cursor, "cachedLabels");
      final int _cursorIndexOfServerId = k0.a_2.e(_cursor, "serverId");
      final int _cursorIndexOfTitle = k0.a_2.e(_cursor, "title");
      final int _cursorIndexOfDistance = k0.a_2.e(_cursor, "distance");
      final int _cursorIndexOfPosElevation = k0.a_2.e(_cursor, "posElevation");
      final int _cursorIndexOfNegElevation = k0.a_2.e(_cursor, "negElevation");
      final int _cursorIndexOfPlaceTitle = k0.a_2.e(_cursor, "placeTitle");
      final int _cursorIndexOfLocomotionType = k0.a_2.e(_cursor, "locomotionType");
      final int _cursorIndexOfDuration = k0.a_2.e(_cursor, "duration");
      final int _cursorIndexOfPauseDuration = k0.a_2.e(_cursor, "pauseDuration");
      final int _cursorIndexOfDifficulty = k0.a_2.e(_cursor, "difficulty");
      final int _cursorIndexOfBackToStart = k0.a_2.e(_cursor, "backToStart");
      final int _cursorIndexOfBestPhotoTitle = k0.a_2.e(_cursor, "bestPhotoTitle");
      final int _cursorIndexOfBestPhotoTnUrl = k0.a_2.e(_cursor, "bestPhotoTnUrl");
      final int _cursorIndexOfBestPhotoMedUrl = k0.a_2.e(_cursor, "bestPhotoMedUrl");
      final int _cursorIndexOfBestPhotoOrUrl = k0.a_2.e(_cursor, "bestPhotoOrUrl");
      final int _cursorIndexOfUrl = k0.a_2.e(_cursor, "url");
      final int _cursorIndexOfGpxUrl = k0.a_2.e(_cursor, "gpxUrl");
      final int _cursorIndexOfCreationTimestamp = k0.a_2.e(_cursor, "creationTimestamp");
      final int _cursorIndexOfVersionTimestamp = k0.a_2.e(_cursor, "versionTimestamp");
      final int _cursorIndexOfIdUserCreation = k0.a_2.e(_cursor, "idUserCreation");
      final int _cursorIndexOfParsedIntro = k0.a_2.e(_cursor, "parsedIntro");
      final int _cursorIndexOfParsedDescription = k0.a_2.e(_cursor, "parsedDescription");
      final int _cursorIndexOfParsedAround = k0.a_2.e(_cursor, "parsedAround");
      final int _cursorIndexOfParsedInfo = k0.a_2.e(_cursor, "parsedInfo");
      final int _cursorIndexOfReviews = k0.a_2.e(_cursor, "reviews");
      final int _cursorIndexOfStartLatitude = k0.a_2.e(_cursor, "startLatitude");
      final int _cursorIndexOfStartLongitude = k0.a_2.e(_cursor, "startLongitude");
      final int _cursorIndexOfMajorLatitude = k0.a_2.e(_cursor, "majorLatitude");
      final int _cursorIndexOfMinorLatitude = k0.a_2.e(_cursor, "minorLatitude");
      final int _cursorIndexOfMajorLongitude = k0.a_2.e(_cursor, "majorLongitude");
      final int _cursorIndexOfMinorLongitude = k0.a_2.e(_cursor, "minorLongitude");
      final int _cursorIndexOfMinorPoint = k0.a_2.e(_cursor, "minorPoint");
      final int _cursorIndexOfMajorPoint = k0.a_2.e(_cursor, "majorPoint");
      final int _cursorIndexOfMapLayers = k0.a_2.e(_cursor, "mapLayers");
      final int _cursorIndexOfSearchDistance = k0.a_2.e(_cursor, "searchDistance");
      final int _cursorIndexOfPoints = k0.a_2.e(_cursor, "points");
      final int _cursorIndexOfPictures = k0.a_2.e(_cursor, "pictures");
      final int _cursorIndexOfSource = k0.a_2.e(_cursor, "source");
      final int _cursorIndexOfAuthorTypeIcon = k0.a_2.e(_cursor, "authorTypeIcon");
      final int _cursorIndexOfAuthorTypeHexColor = k0.a_2.e(_cursor, "authorTypeHexColor");
      final int _cursorIndexOfAuthorTypeText = k0.a_2.e(_cursor, "authorTypeText");
      final int _cursorIndexOfAuthorName = k0.a_2.e(_cursor, "authorName");
      final int _cursorIndexOfIdPays = k0.a_2.e(_cursor, "idPays");
      final int _cursorIndexOfPublicationStatus = k0.a_2.e(_cursor, "publicationStatus");
      final int _cursorIndexOfSimilarHikes = k0.a_2.e(_cursor, "similarHikes");
      final int _cursorIndexOfEditorialRuleType = k0.a_2.e(_cursor, "editorialRuleType");
      // getCount() only sets the list's initial capacity; the loop still stops on moveToNext(). A
      // cursor with zero rows yields an empty list.
      final List<Hike> _result = new ArrayList<Hike>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Hike _item;
        _item = new Hike();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsDeleted;
        final int _tmp;
        // SQLite has no boolean type, so any non-zero integer reads as true. Both 1 and 2 give
        // true; only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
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
        // Nullable integer columns are checked with isNull first, because getInt returns a
        // primitive int and cannot yield null. Without this check a NULL would reach the setter as
        // a number.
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
        // Primitive columns like this one are read without an isNull check, so a NULL stored here
        // never reaches the setter as null.
        _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
        _item.setTrackStatus(_tmpTrackStatus);
        final long _tmpTrackDuration;
        // Durations are read with getLong, while distance uses getInt and trackDistance uses
        // getDouble. Each value keeps the width its getter returns.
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
        // A NULL cachedLabels value is passed to the converter as null rather than skipped. The
        // same holds for mapLayers, points and pictures below.
        _item.setCachedLabels(StringListConverter.fromString(_tmp_3));
        final Integer _tmpServerId;
        // serverId stays nullable here, which is what lets the IS NULL test in this method's query
        // match anything.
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
        // Both timestamps are read with getInt, so on this path they are limited to the 32-bit
        // range, at most 2147483647.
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
        // Each row builds a fresh Hike, so no object is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then _statement.l() runs. Both happen whether the loop returns
      // or throws.
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Emits the id column of the first hike whose serverId matches idHike, or null when no row
   * matches. No progress figure is computed here.
   */
  @Override
  public LiveData<Integer> observeDownloadProgress(final int idHike) {
    // LIKE is given an int and no % or _ wildcard, so it compares text forms: 42 matches a
    // serverId that reads as "42". A serverId that only starts with those digits does not match.
    final String _sql = "SELECT id FROM hike WHERE serverId LIKE ? LIMIT 1";
    // One placeholder, bound at index 1; SQLite bind positions start at 1, not 0.
    final androidx.room.x_2 _statement = androidx.room.x_2.f(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the LiveData is built. Every later run of call() reuses
    // this same statement and value.
    _statement.J(_argIndex, idHike);
    return __db.l().e(new String[] {"hike"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The anonymous class reaches the outer instance's database through databaseOf rather than
        // the __db field directly.
        final Cursor _cursor = k0.b_2.b(HikeDaoImpl.databaseOf(HikeDaoImpl.this), _statement, false, null);
        try {
          Integer _result;
          // LIMIT 1 without ORDER BY: if several rows match, which id comes back is not defined.
          if (_cursor.moveToFirst()) {
            // Index 0 is the only selected column, id. A NULL value here and an empty result both
            // surface as null, so callers cannot tell them apart.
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

      // The statement is released from finalize, not after call(). It therefore stays bound for
      // every invocation until the garbage collector reclaims the Callable, and when that happens
      // is up to the collector.
      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }

  /**
   * Loads at most one Hike, matched on the local id column with =, so idHike here is the row id,
   * not a serverId. call() returns null when no row has that id.
   */
  @Override
  public a6.b_2<Hike> getHikesPaged(final int idHike) {
    final String _sql = "SELECT * FROM hike WHERE id = ? LIMIT 1";
    final androidx.room.x_2 _statement = androidx.room.x_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.J(_argIndex, idHike);
    // Building the Callable issues no query. The database is read only inside call(), and each
    // invocation reuses the statement bound above.
    return a6.b_2.b(new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        final Cursor _cursor = k0.b_2.b(HikeDaoImpl.databaseOf(HikeDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = k0.a_2.e(_cursor, "id");
          final int _cursorIndexOfIsDeleted = k0.a_2.e(_cursor, "isDeleted");
          final int _cursorIndexOfIsFavorite = k0.a_2.e(_cursor, "isFavorite");
          final int _cursorIndexOfToSync = k0.a_2.e(_cursor, "toSync");
          final int _cursorIndexOfSearchOrder = k0.a_2.e(_cursor, "searchOrder");
          final int _cursorIndexOfLinkedHikeId = k0.a_2.e(_cursor, "linkedHikeId");
          final int _cursorIndexOfTrackStatus = k0.a_2.e(_cursor, "trackStatus");
          final int _cursorIndexOfTrackDuration = k0.a_2.e(_cursor, "trackDuration");
          final int _cursorIndexOfTrackDistance = k0.a_2.e(_cursor, "trackDistance");
          final int _cursorIndexOfCachedLabels = k0.a_2.e(_cursor, "cachedLabels");
          final int _cursorIndexOfServerId = k0.a_2.e(_cursor, "serverId");
          final int _cursorIndexOfTitle = k0.a_2.e(_cursor, "title");
          final int _cursorIndexOfDistance = k0.a_2.e(_cursor, "distance");
          final int _cursorIndexOfPosElevation = k0.a_2.e(_cursor, "posElevation");
          final int _cursorIndexOfNegElevation = k0.a_2.e(_cursor, "negElevation");
          final int _cursorIndexOfPlaceTitle = k0.a_2.e(_cursor, "placeTitle");
          final int _cursorIndexOfLocomotionType = k0.a_2.e(_cursor, "locomotionType");
          final int _cursorIndexOfDuration = k0.a_2.e(_cursor, "duration");
          final int _cursorIndexOfPauseDuration = k0.a_2.e(_cursor, "pauseDuration");
          final int _cursorIndexOfDifficulty = k0.a_2.e(_cursor, "difficulty");
          final int _cursorIndexOfBackToStart = k0.a_2.e(_cursor, "backToStart");
          final int _cursorIndexOfBestPhotoTitle = k0.a_2.e(_cursor, "bestPhotoTitle");
          final int _cursorIndexOfBestPhotoTnUrl = k0.a_2.e(_cursor, "bestPhotoTnUrl");
          final int _cursorIndexOfBestPhotoMedUrl = k0.a_2.e(_cursor, "bestPhotoMedUrl");
          final int _cursorIndexOfBestPhotoOrUrl = k0.a_2.e(_cursor, "bestPhotoOrUrl");
          final int _cursorIndexOfUrl = k0.a_2.e(_cursor, "url");
          final int _cursorIndexOfGpxUrl = k0.a_2.e(_cursor, "gpxUrl");
          final int _cursorIndexOfCreationTimestamp = k0.a_2.e(_cursor, "creationTimestamp");
          final int _cursorIndexOfVersionTimestamp = k0.a_2.e(_cursor, "versionTimestamp");
          final int _cursorIndexOfIdUserCreation = k0.a_2.e(_cursor, "idUserCreation");
          final int _cursorIndexOfParsedIntro = k0.a_2.e(_cursor, "parsedIntro");
          final int _cursorIndexOfParsedDescription = k0.a_2.e(_cursor, "parsedDescription");
          final int _cursorIndexOfParsedAround = k0.a_2.e(_cursor, "parsedAround");
          final int _cursorIndexOfParsedInfo = k0.a_2.e(_cursor, "parsedInfo");
          final int _cursorIndexOfReviews = k0.a_2.e(_cursor, "reviews");
          final int _cursorIndexOfStartLatitude = k0.a_2.e(_cursor, "startLatitude");
          final int _cursorIndexOfStartLongitude = k0.a_2.e(_cursor, "startLongitude");
          final int _cursorIndexOfMajorLatitude = k0.a_2.e(_cursor, "majorLatitude");
          final int _cursorIndexOfMinorLatitude = k0.a_2.e(_cursor, "minorLatitude");
          final int _cursorIndexOfMajorLongitude = k0.a_2.e(_cursor, "majorLongitude");
          final int _cursorIndexOfMinorLongitude = k0.a_2.e(_cursor, "minorLongitude");
          final int _cursorIndexOfMinorPoint = k0.a_2.e(_cursor, "minorPoint");
          final int _cursorIndexOfMajorPoint = k0.a_2.e(_cursor, "majorPoint");
          final int _cursorIndexOfMapLayers = k0.a_2.e(_cursor, "mapLayers");
          final int _cursorIndexOfSearchDistance = k0.a_2.e(_cursor, "searchDistance");
          final int _cursorIndexOfPoints = k0.a_2.e(_cursor, "points");
          final int _cursorIndexOfPictures = k0.a_2.e(_cursor, "pictures");
          final int _cursorIndexOfSource = k0.a_2.e(_cursor, "source");
          final int _cursorIndexOfAuthorTypeIcon = k0.a_2.e(_cursor, "authorTypeIcon");
          final int _cursorIndexOfAuthorTypeHexColor = k0.a_2.e(_cursor, "authorTypeHexColor");
          final int _cursorIndexOfAuthorTypeText = k0.a_2.e(_cursor, "authorTypeText");
          final int _cursorIndexOfAuthorName = k0.a_2.e(_cursor, "authorName");
          final int _cursorIndexOfIdPays = k0.a_2.e(_cursor, "idPays");
          final int _cursorIndexOfPublicationStatus = k0.a_2.e(_cursor, "publicationStatus");
          final int _cursorIndexOfSimilarHikes = k0.a_2.e(_cursor, "similarHikes");
          final int _cursorIndexOfEditorialRuleType = k0.a_2.e(_cursor, "editorialRuleType");
          final Hike _result;
          // When moveToFirst() is false no row has that id, and the result is null rather than an
          // empty Hike.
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
          _cursor.close();
        }
      }

      // Same release-on-finalize rule as the LiveData query: the bound statement outlives each
      // call() and is only let go when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.l();
      }
    });
  }

  /**
   * Binds idHike as the single argument of the reused statement from __preparedStmtOfDeleteAll_2
   * and executes it once.
   */
  @Override
  public void removeHike(final Integer idHike) {
    __db.d();
    // The statement comes from acquire() and is handed back through release() in the outer
    // finally. That hand-back runs whether execution succeeds or throws.
    final m0.k_2 _stmt = __preparedStmtOfDeleteAll_2.acquire();
    int _argIndex = 1;
    // A null id takes the i0 branch instead of J, because idHike.intValue() would throw
    // NullPointerException on null.
    if (idHike == null) {
      _stmt.i0(_argIndex);
    } else {
      _stmt.J(_argIndex, idHike.intValue());
    }
    try {
      // Execution sits between __db.e() and __db.i(). __db.C() is reached only when v() returns
      // normally, while i() runs in the finally block either way, so these three calls must keep
      // this order.
      __db.e();
      try {
        _stmt.v();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteAll_2.release(_stmt);
    }
  }

  /**
   * Returns the isFavorite flag of the first hike whose serverId equals idHike, and false when
   * none matches. A matching hike with isFavorite 0 also gives false, so "no row" and "not
   * favorite" cannot be told apart from the result.
   */
  @Override
  public boolean isHikeDownloaded(final int idHike) {
    // serverId is compared with = here, unlike the LIKE in observeDownloadProgress. LIMIT 1
    // without ORDER BY leaves the choice among duplicate serverIds undefined.
    final String _sql = "SELECT isFavorite FROM hike WHERE serverId = ? LIMIT 1";
    final androidx.room.x_2 _statement = androidx.room.x_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.J(_argIndex, idHike);
    __db.d();
    final Cursor _cursor = k0.b_2.b(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is isFavorite, the only selected column. Any non-zero value reads as true.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Returns the trackStatus of the first non-deleted hike whose status is 1, 2 or 4, or null when
   * there is none. No maximum is taken and no id is read.
   */
  @Override
  public Integer getMaxAppId() {
    // There is no ORDER BY, so when several rows match, which status comes first is not defined.
    // For example, rows with status 2 and 4 may yield either value.
    final String _sql = "SELECT trackStatus FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
    final androidx.room.x_2 _statement = androidx.room.x_2.f(_sql, 0);
    __db.d();
    final Cursor _cursor = k0.b_2.b(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        // A null result here means no row passed the IN list and isDeleted test.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }
}
