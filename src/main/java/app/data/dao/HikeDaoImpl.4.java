package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikeBasic;

/**
 * Room DAO for the hike table. Every method here runs its query on the calling thread and blocks
 * until the cursor is read. Each method gets its statement from Room's pool, reads the rows into
 * plain objects, and always closes the cursor and releases the statement in a finally block, so an
 * exception while mapping a row does not leak either one.
 */
public final class HikeDaoImpl implements HikeDao {
    /**
     * The only way these methods reach the database. Every query goes through DBUtil.query on this
     * instance.
     */
    private final RoomDatabase __db;
    private final androidx.room.i_2<Hike> __hikeAdapter;
    private final androidx.room.i_2<Hike> __otherHikeAdapter;

    /**
     * Returns the serverId of every row that passes the filter below. An empty table or no matches
     * gives an empty list, never null.
     */
    @Override
    public List<Integer> getFavoriteIds() {
        // The filter keeps only rows with a non-negative id, trackStatus equal to 3, isDeleted
        // equal to 1, and a serverId that is present and greater than 1. Changing any of these
        // conditions changes which ids callers receive.
        final String _sql = "SELECT serverId FROM hike WHERE id >= 0 AND trackStatus = 3 AND isDeleted = 1 AND serverId IS NOT NULL AND serverId > 1";
        // The second argument is the number of bind parameters. This SQL has no placeholders, so
        // it is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when a blocking DAO call is made inside a suspending transaction. The
        // check has to run before the query, because the query would otherwise block that
        // transaction's thread.
        __db.assertNotSuspendingTransaction();
        // The null is the cancellation signal, so this query cannot be cancelled once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sizes the list to the number of result rows, so adding the ids never has to grow it.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // The SQL already excludes NULL serverId, so this branch does not run for rows
                // this query returns. The element type stays Integer either way.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. A released
            // statement can be handed to another query, so nothing may read from this one after
            // release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lightweight listing of hikes that are not deleted, with only the columns HikeBasic needs.
     * Rows with isDeleted = 0 are the only ones returned. No ORDER BY is given, so the order of
     * the list is whatever SQLite yields.
     */
    @Override
    public List<HikeBasic> getHikeSummaries() {
        // The order of this column list fixes the positional indices 0 to 15 used below. If a
        // column is added, removed or moved here, every getX(n) call and the HikeBasic constructor
        // order must change with it.
        final String _sql = "SELECT id, isFavorite, trackStatus, serverId, title, distance, posElevation, negElevation, placeTitle, locomotionType, duration, difficulty, bestPhotoTnUrl, creationTimestamp, versionTimestamp, source " 
                 + " FROM Hike WHERE isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<HikeBasic> _result = new ArrayList<HikeBasic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HikeBasic _item;
                final int _tmpId;
                // Columns are read by position here, not by name. Index 0 is id, the first column
                // in the SELECT.
                _tmpId = _cursor.getInt(0);
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(1);
                // Booleans are stored as integers. Any non-zero value reads as true, and 0 or NULL
                // reads as false.
                _tmpIsFavorite = _tmp != 0;
                final int _tmpTrackStatus;
                _tmpTrackStatus = _cursor.getInt(2);
                final Integer _tmpServerId;
                // serverId is nullable, so a row that has never been matched to a server record
                // keeps null instead of 0.
                if (_cursor.isNull(3)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getInt(3);
                }
                final String _tmpTitle;
                if (_cursor.isNull(4)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(4);
                }
                final int _tmpDistance;
                // Primitive columns get no null check. A NULL stored in distance, the elevations,
                // locomotionType, difficulty or source therefore arrives as 0.
                _tmpDistance = _cursor.getInt(5);
                final int _tmpPosElevation;
                _tmpPosElevation = _cursor.getInt(6);
                final int _tmpNegElevation;
                _tmpNegElevation = _cursor.getInt(7);
                final String _tmpPlaceTitle;
                if (_cursor.isNull(8)) {
                    _tmpPlaceTitle = null;
                } else {
                    _tmpPlaceTitle = _cursor.getString(8);
                }
                final int _tmpLocomotionType;
                _tmpLocomotionType = _cursor.getInt(9);
                final long _tmpDuration;
                // Duration is read as a long. The other numeric columns in this query are read as
                // int.
                _tmpDuration = _cursor.getLong(10);
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(11);
                final String _tmpBestPhotoTnUrl;
                if (_cursor.isNull(12)) {
                    _tmpBestPhotoTnUrl = null;
                } else {
                    _tmpBestPhotoTnUrl = _cursor.getString(12);
                }
                final int _tmpCreationTimestamp;
                // Both timestamps are read with getInt, so the stored values are expected to fit
                // in a signed 32-bit int.
                _tmpCreationTimestamp = _cursor.getInt(13);
                final int _tmpVersionTimestamp;
                _tmpVersionTimestamp = _cursor.getInt(14);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(15);
                // The argument order must match the HikeBasic constructor parameter for parameter.
                // Several neighbouring arguments share a type, for example distance and the two
                // elevations, all int, so a swap here would still compile.
                _item = new HikeBasic(_tmpId,_tmpIsFavorite,_tmpTrackStatus,_tmpServerId,_tmpTitle,_tmpDistance,_tmpPosElevation,_tmpNegElevation,_tmpPlaceTitle,_tmpLocomotionType,_tmpDuration,_tmpDifficulty,_tmpBestPhotoTnUrl,_tmpCreationTimestamp,_tmpVersionTimestamp,_tmpSource);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single hike by its serverId, including deleted rows, since there is no isDeleted
     * filter. Returns null when no row has this serverId.
     */
    @Override
    public Hike getHikeDetails(final int serverId) {
        // LIMIT 1 keeps just the first match if several rows share a serverId. With no ORDER BY,
        // which row that is is not fixed. Rows whose serverId is NULL never match, because NULL =
        // ? is never true in SQL.
        final String _sql = "SELECT * FROM hike WHERE serverId = ? LIMIT 1";
        // One bind parameter, for the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        // The int serverId is widened to long for binding. This does not change its value.
        _statement.bindLong(_argIndex, serverId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With SELECT *, the column order depends on the table definition, so indices are
            // looked up by name. If the table lacks any of these columns, this throws before any
            // row is read, even when the result is empty.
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
            // moveToFirst is false for an empty result, which is the only path that returns null.
            if (_cursor.moveToFirst()) {
                final Hike _tmpHike;
                _tmpHike = new Hike();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpHike.setId(_tmpId);
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                // Stored as an integer flag. Non-zero means deleted.
                _tmpIsDeleted = _tmp != 0;
                _tmpHike.setIsDeleted(_tmpIsDeleted);
                final boolean _tmpIsFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_1 != 0;
                _tmpHike.setIsFavorite(_tmpIsFavorite);
                final boolean _tmpToSync;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfToSync);
                _tmpToSync = _tmp_2 != 0;
                _tmpHike.setToSync(_tmpToSync);
                final Integer _tmpSearchOrder;
                // searchOrder and linkedHikeId are nullable Integers, so a NULL column stays null
                // on the Hike instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfSearchOrder)) {
                    _tmpSearchOrder = null;
                } else {
                    _tmpSearchOrder = _cursor.getInt(_cursorIndexOfSearchOrder);
                }
                _tmpHike.setSearchOrder(_tmpSearchOrder);
                final Integer _tmpLinkedHikeId;
                if (_cursor.isNull(_cursorIndexOfLinkedHikeId)) {
                    _tmpLinkedHikeId = null;
                } else {
                    _tmpLinkedHikeId = _cursor.getInt(_cursorIndexOfLinkedHikeId);
                }
                _tmpHike.setLinkedHikeId(_tmpLinkedHikeId);
                final int _tmpTrackStatus;
                // trackStatus is a primitive, so a NULL here would be read as 0.
                _tmpTrackStatus = _cursor.getInt(_cursorIndexOfTrackStatus);
                _tmpHike.setTrackStatus(_tmpTrackStatus);
                final long _tmpTrackDuration;
                _tmpTrackDuration = _cursor.getLong(_cursorIndexOfTrackDuration);
                _tmpHike.setTrackDuration(_tmpTrackDuration);
                final double _tmpTrackDistance;
                // trackDistance is read as a double, while distance below is read as an int.
                _tmpTrackDistance = _cursor.getDouble(_cursorIndexOfTrackDistance);
                _tmpHike.setTrackDistance(_tmpTrackDistance);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCachedLabels)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCachedLabels);
                }
                // The raw column text, or null when the column is NULL, is handed to the converter
                // to become the labels list. What the Hike receives for null is decided by the
                // converter.
                _tmpHike.setCachedLabels(StringListConverter.fromString(_tmp_3));
                final Integer _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                }
                // Kept nullable so that local-only hikes read back with a null serverId rather
                // than 0.
                _tmpHike.setServerId(_tmpServerId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _tmpHike.setTitle(_tmpTitle);
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                _tmpHike.setDistance(_tmpDistance);
                final int _tmpPosElevation;
                _tmpPosElevation = _cursor.getInt(_cursorIndexOfPosElevation);
                _tmpHike.setPosElevation(_tmpPosElevation);
                final int _tmpNegElevation;
                _tmpNegElevation = _cursor.getInt(_cursorIndexOfNegElevation);
                _tmpHike.setNegElevation(_tmpNegElevation);
                final String _tmpPlaceTitle;
                if (_cursor.isNull(_cursorIndexOfPlaceTitle)) {
                    _tmpPlaceTitle = null;
                } else {
                    _tmpPlaceTitle = _cursor.getString(_cursorIndexOfPlaceTitle);
                }
                _tmpHike.setPlaceTitle(_tmpPlaceTitle);
                final int _tmpLocomotionType;
                _tmpLocomotionType = _cursor.getInt(_cursorIndexOfLocomotionType);
                _tmpHike.setLocomotionType(_tmpLocomotionType);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _tmpHike.setDuration(_tmpDuration);
                final long _tmpPauseDuration;
                _tmpPauseDuration = _cursor.getLong(_cursorIndexOfPauseDuration);
                _tmpHike.setPauseDuration(_tmpPauseDuration);
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                _tmpHike.setDifficulty(_tmpDifficulty);
                final int _tmpBackToStart;
                _tmpBackToStart = _cursor.getInt(_cursorIndexOfBackToStart);
                _tmpHike.setBackToStart(_tmpBackToStart);
                final String _tmpBestPhotoTitle;
                if (_cursor.isNull(_cursorIndexOfBestPhotoTitle)) {
                    _tmpBestPhotoTitle = null;
                } else {
                    _tmpBestPhotoTitle = _cursor.getString(_cursorIndexOfBestPhotoTitle);
                }
                _tmpHike.setBestPhotoTitle(_tmpBestPhotoTitle);
                final String _tmpBestPhotoTnUrl;
                if (_cursor.isNull(_cursorIndexOfBestPhotoTnUrl)) {
                    _tmpBestPhotoTnUrl = null;
                } else {
                    _tmpBestPhotoTnUrl = _cursor.getString(_cursorIndexOfBestPhotoTnUrl);
                }
                _tmpHike.setBestPhotoTnUrl(_tmpBestPhotoTnUrl);
                final String _tmpBestPhotoMedUrl;
                if (_cursor.isNull(_cursorIndexOfBestPhotoMedUrl)) {
                    _tmpBestPhotoMedUrl = null;
                } else {
                    _tmpBestPhotoMedUrl = _cursor.getString(_cursorIndexOfBestPhotoMedUrl);
                }
                _tmpHike.setBestPhotoMedUrl(_tmpBestPhotoMedUrl);
                final String _tmpBestPhotoOrUrl;
                if (_cursor.isNull(_cursorIndexOfBestPhotoOrUrl)) {
                    _tmpBestPhotoOrUrl = null;
                } else {
                    _tmpBestPhotoOrUrl = _cursor.getString(_cursorIndexOfBestPhotoOrUrl);
                }
                _tmpHike.setBestPhotoOrUrl(_tmpBestPhotoOrUrl);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _tmpHike.setUrl(_tmpUrl);
                final String _tmpGpxUrl;
                if (_cursor.isNull(_cursorIndexOfGpxUrl)) {
                    _tmpGpxUrl = null;
                } else {
                    _tmpGpxUrl = _cursor.getString(_cursorIndexOfGpxUrl);
                }
                _tmpHike.setGpxUrl(_tmpGpxUrl);
                final int _tmpCreationTimestamp;
                // Read as int, like in getHikeSummaries, so the stored value must fit in 32 bits
                // to arrive intact.
                _tmpCreationTimestamp = _cursor.getInt(_cursorIndexOfCreationTimestamp);
                _tmpHike.setCreationTimestamp(_tmpCreationTimestamp);
                final int _tmpVersionTimestamp;
                _tmpVersionTimestamp = _cursor.getInt(_cursorIndexOfVersionTimestamp);
                _tmpHike.setVersionTimestamp(_tmpVersionTimestamp);
                final int _tmpIdUserCreation;
                _tmpIdUserCreation = _cursor.getInt(_cursorIndexOfIdUserCreation);
                _tmpHike.setIdUserCreation(_tmpIdUserCreation);
                final String _tmpParsedIntro;
                if (_cursor.isNull(_cursorIndexOfParsedIntro)) {
                    _tmpParsedIntro = null;
                } else {
                    _tmpParsedIntro = _cursor.getString(_cursorIndexOfParsedIntro);
                }
                _tmpHike.setParsedIntro(_tmpParsedIntro);
                final String _tmpParsedDescription;
                if (_cursor.isNull(_cursorIndexOfParsedDescription)) {
                    _tmpParsedDescription = null;
                } else {
                    _tmpParsedDescription = _cursor.getString(_cursorIndexOfParsedDescription);
                }
                _tmpHike.setParsedDescription(_tmpParsedDescription);
                final String _tmpParsedAround;
                if (_cursor.isNull(_cursorIndexOfParsedAround)) {
                    _tmpParsedAround = null;
                } else {
                    _tmpParsedAround = _cursor.getString(_cursorIndexOfParsedAround);
                }
                _tmpHike.setParsedAround(_tmpParsedAround);
                final String _tmpParsedInfo;
                if (_cursor.isNull(_cursorIndexOfParsedInfo)) {
                    _tmpParsedInfo = null;
                } else {
                    _tmpParsedInfo = _cursor.getString(_cursorIndexOfParsedInfo);
                }
                _tmpHike.setParsedInfo(_tmpParsedInfo);
                final String _tmpReviews;
                if (_cursor.isNull(_cursorIndexOfReviews)) {
                    _tmpReviews = null;
                } else {
                    _tmpReviews = _cursor.getString(_cursorIndexOfReviews);
                }
                _tmpHike.setReviews(_tmpReviews);
                final double _tmpStartLatitude;
                // All six coordinate columns are read as doubles, and a NULL in any of them
                // becomes 0.0.
                _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
                _tmpHike.setStartLatitude(_tmpStartLatitude);
                final double _tmpStartLongitude;
                _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
                _tmpHike.setStartLongitude(_tmpStartLongitude);
                final double _tmpMajorLatitude;
                _tmpMajorLatitude = _cursor.getDouble(_cursorIndexOfMajorLatitude);
                _tmpHike.setMajorLatitude(_tmpMajorLatitude);
                final double _tmpMinorLatitude;
                _tmpMinorLatitude = _cursor.getDouble(_cursorIndexOfMinorLatitude);
                _tmpHike.setMinorLatitude(_tmpMinorLatitude);
                final double _tmpMajorLongitude;
                _tmpMajorLongitude = _cursor.getDouble(_cursorIndexOfMajorLongitude);
                _tmpHike.setMajorLongitude(_tmpMajorLongitude);
                final double _tmpMinorLongitude;
                _tmpMinorLongitude = _cursor.getDouble(_cursorIndexOfMinorLongitude);
                _tmpHike.setMinorLongitude(_tmpMinorLongitude);
                final int _tmpMinorPoint;
                _tmpMinorPoint = _cursor.getInt(_cursorIndexOfMinorPoint);
                _tmpHike.setMinorPoint(_tmpMinorPoint);
                final int _tmpMajorPoint;
                _tmpMajorPoint = _cursor.getInt(_cursorIndexOfMajorPoint);
                _tmpHike.setMajorPoint(_tmpMajorPoint);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMapLayers)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfMapLayers);
                }
                // mapLayers uses the same string-list converter as cachedLabels. Both columns must
                // therefore be written in the format that converter reads.
                _tmpHike.setMapLayers(StringListConverter.fromString(_tmp_4));
                final double _tmpSearchDistance;
                _tmpSearchDistance = _cursor.getDouble(_cursorIndexOfSearchDistance);
                _tmpHike.setSearchDistance(_tmpSearchDistance);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfPoints);
                }
                // points and pictures each go through their own converter. A change to either
                // storage format has to be matched in the converter's fromString, or existing rows
                // will not read back.
                _tmpHike.setPoints(PointListConverter.fromString(_tmp_5));
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfPictures)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfPictures);
                }
                _tmpHike.setPictures(PictureListConverter.fromString(_tmp_6));
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _tmpHike.setSource(_tmpSource);
                final String _tmpAuthorTypeIcon;
                if (_cursor.isNull(_cursorIndexOfAuthorTypeIcon)) {
                    _tmpAuthorTypeIcon = null;
                } else {
                    _tmpAuthorTypeIcon = _cursor.getString(_cursorIndexOfAuthorTypeIcon);
                }
                _tmpHike.setAuthorTypeIcon(_tmpAuthorTypeIcon);
                final String _tmpAuthorTypeHexColor;
                if (_cursor.isNull(_cursorIndexOfAuthorTypeHexColor)) {
                    _tmpAuthorTypeHexColor = null;
                } else {
                    _tmpAuthorTypeHexColor = _cursor.getString(_cursorIndexOfAuthorTypeHexColor);
                }
                _tmpHike.setAuthorTypeHexColor(_tmpAuthorTypeHexColor);
                final String _tmpAuthorTypeText;
                if (_cursor.isNull(_cursorIndexOfAuthorTypeText)) {
                    _tmpAuthorTypeText = null;
                } else {
                    _tmpAuthorTypeText = _cursor.getString(_cursorIndexOfAuthorTypeText);
                }
                _tmpHike.setAuthorTypeText(_tmpAuthorTypeText);
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                _tmpHike.setAuthorName(_tmpAuthorName);
                final int _tmpIdPays;
                _tmpIdPays = _cursor.getInt(_cursorIndexOfIdPays);
                _tmpHike.setIdPays(_tmpIdPays);
                final int _tmpPublicationStatus;
                _tmpPublicationStatus = _cursor.getInt(_cursorIndexOfPublicationStatus);
                _tmpHike.setPublicationStatus(_tmpPublicationStatus);
                final int _tmpSimilarHikes;
                _tmpSimilarHikes = _cursor.getInt(_cursorIndexOfSimilarHikes);
                _tmpHike.setSimilarHikes(_tmpSimilarHikes);
                final int _tmpEditorialRuleType;
                _tmpEditorialRuleType = _cursor.getInt(_cursorIndexOfEditorialRuleType);
                _tmpHike.setEditorialRuleType(_tmpEditorialRuleType);
                // At most one Hike is built, because the cursor is read only once after
                // moveToFirst.
                _result = _tmpHike;
            } else {
                // No row has this serverId.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every hike with all of its columns, so memory use grows with the number of rows and
     * the size of the converted points and pictures. Returns an empty list, never null, when the
     * table is empty.
     */
    @Override
    public List<Hike> getDownloadableHikes() {
        // No WHERE clause, so deleted rows and rows without a serverId are returned too.
        final String _sql = "SELECT * FROM hike";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved once before the loop, not once per row. As in
            // getHikeDetails, a missing column throws here.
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
            // Presized to the row count, so the list never has to grow while the rows are added.
            final List<Hike> _result = new ArrayList<Hike>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Hike _item;
                // A new Hike is created for each row, so the returned objects share no state.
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
                // The converter runs once per row for each of the four list columns. On large
                // tables this parsing dominates the cost of the call.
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
                // Rows are appended in cursor order. There is no ORDER BY, so callers should not
                // rely on any particular order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a converter throws partway through the rows, so the cursor and the
            // pooled statement are never left open.
            _cursor.close();
            _statement.release();
        }
    }

}
