package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.D_2;
import androidx.room.h_2;
import androidx.room.i_2;
import androidx.room.u_2;
import androidx.room.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;
import app.export.BoundingBox;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Reads and writes rows of the hike table. Every write method takes one statement field, binds its
 * arguments by position starting at 1, and runs it between database.e() and database.i(). An outer
 * finally then hands the statement back so the next call can reuse it.
 */
public final class HikeDaoImpl implements HikeDao {
    /**
     * Every method calls database.d() on this before it opens a cursor or acquires a statement.
     */
    private final u_2 database;

    private final i_2<Hike> hikeInsertAdapter;

    private final i_2<Hike> insertReplaceAdapter;

    private final i_2<Hike> insertIgnoreAdapter;

    private final h_2<Hike> deleteAdapter;

    private final h_2<Hike> updateAdapter;

    /**
     * setCurrentHike runs this statement. It takes one positional argument: the given hike id, or
     * the i0 binding when that id is null.
     */
    private final D_2 deleteByServerIdStatement;

    private final D_2 clearStatement;

    private final D_2 deleteAllStatement;

    private final D_2 clearAllStatement;

    private final D_2 clearSearchOrderStatement;

    private final D_2 clearLinkedHikeStatement;

    /**
     * updateFlags binds three positional arguments, in this order: the favorite flag, the sync
     * flag, then serverId.
     */
    private final D_2 updateFavoriteAndSyncByServerIdStatement;

    /**
     * updatePoints binds two positional arguments: the serialized point list, then the hike id.
     */
    private final D_2 updatePointsStatement;

    /**
     * updateDistance binds two positional arguments: the distance as a double, then the hike id.
     */
    private final D_2 updateSearchDistanceValueStatement;

    /**
     * Returns the hike whose local id is id, or null when no row matches.
     */
    @Override
    public Hike getHikeById(int id) {
        // LIMIT 1 caps the result at one row. The argument 1 matches the single ? placeholder,
        // which gets its value from J at index 1.
        final x_2 _sql = x_2.f("SELECT * FROM hike WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        _sql.J(_argIndex, id);
        database.d();
        final Cursor _cursor = k0.b_2.b(database, _sql, false, null);
        try {
            // Indexes are looked up by column name once, before any row is read, so the order of
            // columns in SELECT * does not matter to the reads below.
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
            // When no row matches, the result is null, not an empty Hike.
            if (_cursor.moveToFirst()) {
                _result = new Hike();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                // Flags are stored as integers and any nonzero value reads as true, so both 1 and
                // 2 give true. updateFlags only ever writes 1 or 0.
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
                // Nullable columns are mapped to Integer and checked with isNull, so SQL NULL
                // stays null instead of becoming 0. Columns read straight into int, long or double
                // skip this check.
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
                // The raw column text is passed to StringListConverter.toList as is, null
                // included. What that yields for null is decided by the converter.
                if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
                }
                _result.setCachedLabels(StringListConverter.toList(_tmp_3));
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
                // Both timestamps are read with getInt, so the stored values are taken as 32-bit
                // integers.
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
                _result.setMapLayers(StringListConverter.toList(_tmp_4));
                final double _tmpSearchDistance;
                _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
                _result.setSearchDistance(_tmpSearchDistance);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
                }
                // This column holds the text that PointListConverter.fromList wrote in
                // updatePoints. The read and write sides must agree on one format for the list to
                // round-trip.
                _result.setPoints(PointListConverter.toList(_tmp_5));
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfPictures)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
                }
                _result.setPictures(PictureListConverter.toList(_tmp_6));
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
            // The cursor is closed before _sql.l(). Both calls run even when a getter or a
            // converter throws partway through the row.
            _cursor.close();
            _sql.l();
        }
    }

    /**
     * Replaces the stored points of the hike with local id hikeId.
     */
    @Override
    public void updatePoints(int hikeId, List<HikePoint> points) {
        database.d();
        final m0.k_2 _stmt = updatePointsStatement.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The list is serialized before anything is bound. A null result takes the i0 branch,
        // because r is only ever given a non-null string.
        _tmp = PointListConverter.fromList(points);
        if (_tmp == null) {
            _stmt.i0(_argIndex);
        } else {
            _stmt.r(_argIndex, _tmp);
        }
        // Index 2 carries the hike id. The order 1 = points, 2 = id must match the placeholder
        // order of updatePointsStatement.
        _argIndex = 2;
        _stmt.J(_argIndex, hikeId);
        // v and C sit in the inner try, so database.i() runs whether or not they throw. C is
        // reached only when v returns normally. The outer finally returns the statement even if
        // the inner block throws.
        try {
            database.e();
            try {
                _stmt.v();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updatePointsStatement.release(_stmt);
        }
    }

    /**
     * Writes a new distance for the hike with local id hikeId.
     */
    @Override
    public void updateDistance(int hikeId, double distance) {
        database.d();
        final m0.k_2 _stmt = updateSearchDistanceValueStatement.acquire();
        int _argIndex = 1;
        // Example: updateDistance(7, 2.5) binds 2.5 at index 1 and 7 at index 2.
        _stmt.y(_argIndex, distance);
        _argIndex = 2;
        _stmt.J(_argIndex, hikeId);
        try {
            database.e();
            try {
                _stmt.v();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateSearchDistanceValueStatement.release(_stmt);
        }
    }

    /**
     * Sets both flags on the row chosen by serverId, not by local id.
     */
    @Override
    public void updateFlags(int serverId, boolean isFavorite, boolean toSync) {
        database.d();
        final m0.k_2 _stmt = updateFavoriteAndSyncByServerIdStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Booleans are written as 1 or 0, which the readers turn back into true or false. Example:
        // updateFlags(1234, true, false) binds 1, 0 and 1234 in that order.
        _tmp = isFavorite ? 1 : 0;
        _stmt.J(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = toSync ? 1 : 0;
        _stmt.J(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.J(_argIndex, serverId);
        try {
            database.e();
            try {
                _stmt.v();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            updateFavoriteAndSyncByServerIdStatement.release(_stmt);
        }
    }

    /**
     * Maps a serverId to the local id.
     */
    @Override
    public int getHikeIdByServerId(int serverId) {
        // There is no LIMIT and no ORDER BY. If several rows share a serverId, only the first row
        // the cursor returns is used, and SQL does not fix which row that is.
        final String _sql = "SELECT id FROM hike WHERE serverId = ?";
        final x_2 _statement = x_2.f(_sql, 1);
        int _argIndex = 1;
        _statement.J(_argIndex, serverId);
        database.d();
        final Cursor _cursor = k0.b_2.b(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is id, the only column selected.
                _result = _cursor.getInt(0);
            } else {
                // With no match the result is 0. Callers therefore get the same value for a
                // missing serverId as for a row whose id is 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }

    /**
     * Runs deleteByServerIdStatement with hikeId as its only argument.
     */
    @Override
    public void setCurrentHike(Integer hikeId) {
        database.d();
        final m0.k_2 _stmt = deleteByServerIdStatement.acquire();
        int _argIndex = 1;
        // A null hikeId must take the i0 branch. Passing it to J would unbox a null Integer and
        // throw NullPointerException.
        if (hikeId == null) {
            _stmt.i0(_argIndex);
        } else {
            _stmt.J(_argIndex, hikeId);
        }
        try {
            database.e();
            try {
                _stmt.v();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            deleteByServerIdStatement.release(_stmt);
        }
    }

    /**
     * Emits a BoundingBox read from hike rows that are not deleted and have trackStatus 1, 2 or 4.
     */
    @Override
    public LiveData<BoundingBox> observeTracksBounds() {
        // The IN list fixes which trackStatus values count toward the bounds. A row with any other
        // status is left out even when isDeleted is 0.
        final String _sql = "SELECT minorLatitude, majorLatitude, minorLongitude, majorLongitude FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
        final x_2 _statement = x_2.f(_sql, 0);
        // "hike" is the only table the query reads, and it is the only name listed here.
        return database.l().e(new String[] {"hike"}, false, new Callable<BoundingBox>() {
            @Override
            public BoundingBox call() throws Exception {
                final Cursor _cursor = k0.b_2.b(database, _statement, false, null);
                try {
                    final BoundingBox _result;
                    // Only the first matching row becomes the BoundingBox; the other rows are not
                    // combined into it. When no row matches, the emitted value is null.
                    if (_cursor.moveToFirst()) {
                        final double _tmpFirstLat;
                        // Positions 0 to 3 follow the SELECT list: minorLatitude, majorLatitude,
                        // minorLongitude, majorLongitude. Reordering that list would swap the
                        // fields below.
                        _tmpFirstLat = _cursor.getDouble(0);
                        final double _tmpSecondLat;
                        _tmpSecondLat = _cursor.getDouble(1);
                        final double _tmpFirstLng;
                        _tmpFirstLng = _cursor.getDouble(2);
                        final double _tmpSecondLng;
                        _tmpSecondLng = _cursor.getDouble(3);
                        _result = new BoundingBox();
                        _result.minorLatitude = _tmpFirstLat;
                        _result.majorLatitude = _tmpSecondLat;
                        _result.minorLongitude = _tmpFirstLng;
                        _result.majorLongitude = _tmpSecondLng;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run of call. _statement.l() is left out of
                    // this finally, so later runs reuse the same bound query object.
                    _cursor.close();
                }
            }

            // The query is released only once the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.l();
            }
        });
    }

    /**
     * Lists hikes that have a non-negative id, trackStatus exactly 3 and isDeleted 0, newest
     * creationTimestamp first.
     */
    @Override
    public List<Hike> getHikesWithoutPoints() {
        // id >= 0 leaves out every row with a negative id. Ties on creationTimestamp have no
        // defined order.
        final String _sql = "SELECT * FROM hike WHERE id >= 0 AND trackStatus = 3 AND isDeleted = 0 ORDER BY creationTimestamp DESC";
        final x_2 _statement = x_2.f(_sql, 0);
        database.d();
        final Cursor _cursor = k0.b_2.b(database, _statement, false, null);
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
            // The list is presized to the row count. With no rows the method returns an empty
            // list, never null.
            final List<Hike> _result = new ArrayList<Hike>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row, the
            // first one included.
            while (_cursor.moveToNext()) {
                final Hike _item;
                _item = new Hike();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final boolean _tmpIsDeleted;
                final int _tmp;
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
                _item.setCachedLabels(StringListConverter.toList(_tmp_3));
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
                _item.setMapLayers(StringListConverter.toList(_tmp_4));
                final double _tmpSearchDistance;
                _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
                _item.setSearchDistance(_tmpSearchDistance);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
                }
                // As in getHikeById, the points text is handed to PointListConverter.toList
                // unchanged, null included.
                _item.setPoints(PointListConverter.toList(_tmp_5));
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfPictures)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
                }
                _item.setPictures(PictureListConverter.toList(_tmp_6));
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
            _cursor.close();
            // The cursor is closed before _statement.l(). Both calls run even if building any row
            // throws, in which case no partial list is returned.
            _statement.l();
        }
    }

}
