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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.export.BoundingBox;

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikeBasic;
import org.velvetec.android.data.entities.HikePoint;

// Room data access for hikes: entity insertion, deletion and update adapters
// plus the shared SQL statements, all prepared in the constructor.
public final class HikeDaoImpl implements HikeDao {
    /**
     * Every adapter and shared statement below is built on this one database, so all of them run
     * against the same connection pool and transactions.
     */
    private final RoomDatabase __db;

    /**
     * Insert with ABORT: if the row breaks a constraint, such as an id that already exists, the
     * statement fails with an error and the existing row stays as it was.
     */
    private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike;

    /**
     * Insert with REPLACE: a row that clashes on a key or unique constraint is deleted first and
     * the new row is written in its place. The old row's values are not merged in, so every column
     * takes the value from the entity being inserted.
     */
    private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_1;

    /**
     * Insert with IGNORE: a row that clashes is skipped without an error and the existing row is
     * kept unchanged.
     */
    private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_2;

    /**
     * Deletes match on id alone. No other field of the entity passed in affects which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<Hike> __deletionAdapterOfHike;

    /**
     * Updates overwrite every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<Hike> __updateAdapterOfHike;

    private final SharedSQLiteStatement __preparedStmtOfSetServerIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByServerIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearAllStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearSearchOrderStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUnusedHikesStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTrackMetricsStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusStatement;

    private final SharedSQLiteStatement __preparedStmtOfSetDeletedStatement;

    private final SharedSQLiteStatement __preparedStmtOfSetDeletedByServerIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfSetFavouriteFlagsStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteAndSyncByServerIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfSetUnfinishedRecordStatusStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDetailsStatement;

    private final SharedSQLiteStatement __preparedStmtOfMarkSyncedStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePointsStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStatisticsStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDistanceStatement;

    /**
     * Each anonymous class here only supplies SQL and binding. No query runs in the constructor;
     * each runs only when a method of this class uses its adapter or statement.
     */
    public HikeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHike = new EntityInsertionAdapter<Hike>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, leaving the key for the database to choose.
                // An entity with id 0 is stored under a fresh id, while one with id 7 is stored
                // under 7. With ABORT, inserting id 7 a second time fails.
                return "INSERT OR ABORT INTO `Hike` (`id`,`isDeleted`,`isFavorite`,`toSync`,`searchOrder`,`linkedHikeId`,`trackStatus`,`trackDuration`,`trackDistance`,`cachedLabels`,`serverId`,`title`,`distance`,`posElevation`,`negElevation`,`placeTitle`,`locomotionType`,`duration`,`pauseDuration`,`difficulty`,`backToStart`,`bestPhotoTitle`,`bestPhotoTnUrl`,`bestPhotoMedUrl`,`bestPhotoOrUrl`,`url`,`gpxUrl`,`creationTimestamp`,`versionTimestamp`,`idUserCreation`,`parsedIntro`,`parsedDescription`,`parsedAround`,`parsedInfo`,`reviews`,`startLatitude`,`startLongitude`,`majorLatitude`,`minorLatitude`,`majorLongitude`,`minorLongitude`,`minorPoint`,`majorPoint`,`mapLayers`,`searchDistance`,`points`,`pictures`,`source`,`authorTypeIcon`,`authorTypeHexColor`,`authorTypeText`,`authorName`,`idPays`,`publicationStatus`,`similarHikes`,`editorialRuleType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Hike entity) {
                // Placeholder indices are 1-based and follow the column order in createQuery.
                // Adding, removing or reordering a column means renumbering every later index
                // here, in the two other insertion adapters and in the update adapter, which also
                // moves the WHERE placeholder.
                statement.bindLong(1, entity.getId());
                // SQLite has no boolean type, so flags are stored as 1 or 0. The shared statements
                // below depend on this encoding when they compare isFavorite = 0 or isDeleted = 0.
                final int _tmp = entity.isDeleted() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2 = entity.isToSync() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                // searchOrder is a nullable reference here, so null is bound as SQL NULL. Passing
                // it straight to bindLong would unbox it and throw. The same pattern applies to
                // every nullable column below.
                if (entity.getSearchOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getSearchOrder());
                }
                if (entity.getLinkedHikeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getLinkedHikeId());
                }
                // These getters are bound without a null check, so their columns always receive a
                // number.
                statement.bindLong(7, entity.getTrackStatus());
                statement.bindLong(8, entity.getTrackDuration());
                statement.bindDouble(9, entity.getTrackDistance());
                // List fields are stored as a single string produced by the converter. A null
                // string from the converter is stored as SQL NULL rather than as text.
                final String _tmp_3 = StringListConverter.fromList(entity.getCachedLabels());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                if (entity.getServerId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getServerId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                statement.bindLong(13, entity.getDistance());
                statement.bindLong(14, entity.getPosElevation());
                statement.bindLong(15, entity.getNegElevation());
                if (entity.getPlaceTitle() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPlaceTitle());
                }
                statement.bindLong(17, entity.getLocomotionType());
                statement.bindLong(18, entity.getDuration());
                statement.bindLong(19, entity.getPauseDuration());
                statement.bindLong(20, entity.getDifficulty());
                statement.bindLong(21, entity.getBackToStart());
                if (entity.getBestPhotoTitle() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getBestPhotoTitle());
                }
                if (entity.getBestPhotoTnUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getBestPhotoTnUrl());
                }
                if (entity.getBestPhotoMedUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getBestPhotoMedUrl());
                }
                if (entity.getBestPhotoOrUrl() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getBestPhotoOrUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getUrl());
                }
                if (entity.getGpxUrl() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getGpxUrl());
                }
                statement.bindLong(28, entity.getCreationTimestamp());
                statement.bindLong(29, entity.getVersionTimestamp());
                statement.bindLong(30, entity.getIdUserCreation());
                if (entity.getParsedIntro() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getParsedIntro());
                }
                if (entity.getParsedDescription() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getParsedDescription());
                }
                if (entity.getParsedAround() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getParsedAround());
                }
                if (entity.getParsedInfo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getParsedInfo());
                }
                if (entity.getReviews() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getReviews());
                }
                // Coordinates and distances are bound as doubles, so they are stored as SQLite
                // REAL values.
                statement.bindDouble(36, entity.getStartLatitude());
                statement.bindDouble(37, entity.getStartLongitude());
                statement.bindDouble(38, entity.getMajorLatitude());
                statement.bindDouble(39, entity.getMinorLatitude());
                statement.bindDouble(40, entity.getMajorLongitude());
                statement.bindDouble(41, entity.getMinorLongitude());
                statement.bindLong(42, entity.getMinorPoint());
                statement.bindLong(43, entity.getMajorPoint());
                final String _tmp_4 = StringListConverter.fromList(entity.getMapLayers());
                if (_tmp_4 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _tmp_4);
                }
                statement.bindDouble(45, entity.getSearchDistance());
                final String _tmp_5 = PointListConverter.fromList(entity.getPoints());
                if (_tmp_5 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _tmp_5);
                }
                final String _tmp_6 = PictureListConverter.fromList(entity.getPictures());
                if (_tmp_6 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, _tmp_6);
                }
                statement.bindLong(48, entity.getSource());
                if (entity.getAuthorTypeIcon() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getAuthorTypeIcon());
                }
                if (entity.getAuthorTypeHexColor() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAuthorTypeHexColor());
                }
                if (entity.getAuthorTypeText() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getAuthorTypeText());
                }
                if (entity.getAuthorName() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getAuthorName());
                }
                statement.bindLong(53, entity.getIdPays());
                statement.bindLong(54, entity.getPublicationStatus());
                statement.bindLong(55, entity.getSimilarHikes());
                statement.bindLong(56, entity.getEditorialRuleType());
            }
        };
        this.__insertionAdapterOfHike_1 = new EntityInsertionAdapter<Hike>(__db) {
            @Override
            protected String createQuery() {
                // REPLACE removes any clashing row before inserting. A hike inserted this way
                // loses any values that were only on the stored row, such as a flag set since it
                // was last loaded.
                return "INSERT OR REPLACE INTO `Hike` (`id`,`isDeleted`,`isFavorite`,`toSync`,`searchOrder`,`linkedHikeId`,`trackStatus`,`trackDuration`,`trackDistance`,`cachedLabels`,`serverId`,`title`,`distance`,`posElevation`,`negElevation`,`placeTitle`,`locomotionType`,`duration`,`pauseDuration`,`difficulty`,`backToStart`,`bestPhotoTitle`,`bestPhotoTnUrl`,`bestPhotoMedUrl`,`bestPhotoOrUrl`,`url`,`gpxUrl`,`creationTimestamp`,`versionTimestamp`,`idUserCreation`,`parsedIntro`,`parsedDescription`,`parsedAround`,`parsedInfo`,`reviews`,`startLatitude`,`startLongitude`,`majorLatitude`,`minorLatitude`,`majorLongitude`,`minorLongitude`,`minorPoint`,`majorPoint`,`mapLayers`,`searchDistance`,`points`,`pictures`,`source`,`authorTypeIcon`,`authorTypeHexColor`,`authorTypeText`,`authorName`,`idPays`,`publicationStatus`,`similarHikes`,`editorialRuleType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Hike entity) {
                // Binds exactly as the ABORT adapter does; only the conflict clause in the query
                // differs. Keep all three insertion adapters in step when a column changes.
                statement.bindLong(1, entity.getId());
                final int _tmp = entity.isDeleted() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2 = entity.isToSync() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                if (entity.getSearchOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getSearchOrder());
                }
                if (entity.getLinkedHikeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getLinkedHikeId());
                }
                statement.bindLong(7, entity.getTrackStatus());
                statement.bindLong(8, entity.getTrackDuration());
                statement.bindDouble(9, entity.getTrackDistance());
                final String _tmp_3 = StringListConverter.fromList(entity.getCachedLabels());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                if (entity.getServerId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getServerId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                statement.bindLong(13, entity.getDistance());
                statement.bindLong(14, entity.getPosElevation());
                statement.bindLong(15, entity.getNegElevation());
                if (entity.getPlaceTitle() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPlaceTitle());
                }
                statement.bindLong(17, entity.getLocomotionType());
                statement.bindLong(18, entity.getDuration());
                statement.bindLong(19, entity.getPauseDuration());
                statement.bindLong(20, entity.getDifficulty());
                statement.bindLong(21, entity.getBackToStart());
                if (entity.getBestPhotoTitle() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getBestPhotoTitle());
                }
                if (entity.getBestPhotoTnUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getBestPhotoTnUrl());
                }
                if (entity.getBestPhotoMedUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getBestPhotoMedUrl());
                }
                if (entity.getBestPhotoOrUrl() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getBestPhotoOrUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getUrl());
                }
                if (entity.getGpxUrl() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getGpxUrl());
                }
                statement.bindLong(28, entity.getCreationTimestamp());
                statement.bindLong(29, entity.getVersionTimestamp());
                statement.bindLong(30, entity.getIdUserCreation());
                if (entity.getParsedIntro() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getParsedIntro());
                }
                if (entity.getParsedDescription() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getParsedDescription());
                }
                if (entity.getParsedAround() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getParsedAround());
                }
                if (entity.getParsedInfo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getParsedInfo());
                }
                if (entity.getReviews() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getReviews());
                }
                statement.bindDouble(36, entity.getStartLatitude());
                statement.bindDouble(37, entity.getStartLongitude());
                statement.bindDouble(38, entity.getMajorLatitude());
                statement.bindDouble(39, entity.getMinorLatitude());
                statement.bindDouble(40, entity.getMajorLongitude());
                statement.bindDouble(41, entity.getMinorLongitude());
                statement.bindLong(42, entity.getMinorPoint());
                statement.bindLong(43, entity.getMajorPoint());
                final String _tmp_4 = StringListConverter.fromList(entity.getMapLayers());
                if (_tmp_4 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _tmp_4);
                }
                statement.bindDouble(45, entity.getSearchDistance());
                final String _tmp_5 = PointListConverter.fromList(entity.getPoints());
                if (_tmp_5 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _tmp_5);
                }
                final String _tmp_6 = PictureListConverter.fromList(entity.getPictures());
                if (_tmp_6 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, _tmp_6);
                }
                statement.bindLong(48, entity.getSource());
                if (entity.getAuthorTypeIcon() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getAuthorTypeIcon());
                }
                if (entity.getAuthorTypeHexColor() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAuthorTypeHexColor());
                }
                if (entity.getAuthorTypeText() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getAuthorTypeText());
                }
                if (entity.getAuthorName() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getAuthorName());
                }
                statement.bindLong(53, entity.getIdPays());
                statement.bindLong(54, entity.getPublicationStatus());
                statement.bindLong(55, entity.getSimilarHikes());
                statement.bindLong(56, entity.getEditorialRuleType());
            }
        };
        this.__insertionAdapterOfHike_2 = new EntityInsertionAdapter<Hike>(__db) {
            @Override
            protected String createQuery() {
                // IGNORE keeps the stored row when the key already exists. The entity's newer
                // values are dropped without any signal from the statement itself.
                return "INSERT OR IGNORE INTO `Hike` (`id`,`isDeleted`,`isFavorite`,`toSync`,`searchOrder`,`linkedHikeId`,`trackStatus`,`trackDuration`,`trackDistance`,`cachedLabels`,`serverId`,`title`,`distance`,`posElevation`,`negElevation`,`placeTitle`,`locomotionType`,`duration`,`pauseDuration`,`difficulty`,`backToStart`,`bestPhotoTitle`,`bestPhotoTnUrl`,`bestPhotoMedUrl`,`bestPhotoOrUrl`,`url`,`gpxUrl`,`creationTimestamp`,`versionTimestamp`,`idUserCreation`,`parsedIntro`,`parsedDescription`,`parsedAround`,`parsedInfo`,`reviews`,`startLatitude`,`startLongitude`,`majorLatitude`,`minorLatitude`,`majorLongitude`,`minorLongitude`,`minorPoint`,`majorPoint`,`mapLayers`,`searchDistance`,`points`,`pictures`,`source`,`authorTypeIcon`,`authorTypeHexColor`,`authorTypeText`,`authorName`,`idPays`,`publicationStatus`,`similarHikes`,`editorialRuleType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Hike entity) {
                // Same binding as the other two insertion adapters. Index N must still name the
                // Nth column in the query above.
                statement.bindLong(1, entity.getId());
                final int _tmp = entity.isDeleted() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2 = entity.isToSync() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                if (entity.getSearchOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getSearchOrder());
                }
                if (entity.getLinkedHikeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getLinkedHikeId());
                }
                statement.bindLong(7, entity.getTrackStatus());
                statement.bindLong(8, entity.getTrackDuration());
                statement.bindDouble(9, entity.getTrackDistance());
                final String _tmp_3 = StringListConverter.fromList(entity.getCachedLabels());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                if (entity.getServerId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getServerId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                statement.bindLong(13, entity.getDistance());
                statement.bindLong(14, entity.getPosElevation());
                statement.bindLong(15, entity.getNegElevation());
                if (entity.getPlaceTitle() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPlaceTitle());
                }
                statement.bindLong(17, entity.getLocomotionType());
                statement.bindLong(18, entity.getDuration());
                statement.bindLong(19, entity.getPauseDuration());
                statement.bindLong(20, entity.getDifficulty());
                statement.bindLong(21, entity.getBackToStart());
                if (entity.getBestPhotoTitle() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getBestPhotoTitle());
                }
                if (entity.getBestPhotoTnUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getBestPhotoTnUrl());
                }
                if (entity.getBestPhotoMedUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getBestPhotoMedUrl());
                }
                if (entity.getBestPhotoOrUrl() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getBestPhotoOrUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getUrl());
                }
                if (entity.getGpxUrl() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getGpxUrl());
                }
                statement.bindLong(28, entity.getCreationTimestamp());
                statement.bindLong(29, entity.getVersionTimestamp());
                statement.bindLong(30, entity.getIdUserCreation());
                if (entity.getParsedIntro() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getParsedIntro());
                }
                if (entity.getParsedDescription() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getParsedDescription());
                }
                if (entity.getParsedAround() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getParsedAround());
                }
                if (entity.getParsedInfo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getParsedInfo());
                }
                if (entity.getReviews() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getReviews());
                }
                statement.bindDouble(36, entity.getStartLatitude());
                statement.bindDouble(37, entity.getStartLongitude());
                statement.bindDouble(38, entity.getMajorLatitude());
                statement.bindDouble(39, entity.getMinorLatitude());
                statement.bindDouble(40, entity.getMajorLongitude());
                statement.bindDouble(41, entity.getMinorLongitude());
                statement.bindLong(42, entity.getMinorPoint());
                statement.bindLong(43, entity.getMajorPoint());
                final String _tmp_4 = StringListConverter.fromList(entity.getMapLayers());
                if (_tmp_4 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _tmp_4);
                }
                statement.bindDouble(45, entity.getSearchDistance());
                final String _tmp_5 = PointListConverter.fromList(entity.getPoints());
                if (_tmp_5 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _tmp_5);
                }
                final String _tmp_6 = PictureListConverter.fromList(entity.getPictures());
                if (_tmp_6 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, _tmp_6);
                }
                statement.bindLong(48, entity.getSource());
                if (entity.getAuthorTypeIcon() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getAuthorTypeIcon());
                }
                if (entity.getAuthorTypeHexColor() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAuthorTypeHexColor());
                }
                if (entity.getAuthorTypeText() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getAuthorTypeText());
                }
                if (entity.getAuthorName() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getAuthorName());
                }
                statement.bindLong(53, entity.getIdPays());
                statement.bindLong(54, entity.getPublicationStatus());
                statement.bindLong(55, entity.getSimilarHikes());
                statement.bindLong(56, entity.getEditorialRuleType());
            }
        };
        this.__deletionAdapterOfHike = new EntityDeletionOrUpdateAdapter<Hike>(__db) {
            @Override
            protected String createQuery() {
                // Exactly one placeholder, filled from the entity's id. A hike whose id is not in
                // the table deletes nothing.
                return "DELETE FROM `Hike` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Hike entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfHike = new EntityDeletionOrUpdateAdapter<Hike>(__db) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 56 set the columns in insert order, and placeholder 57 selects
                // the row. If no row has that id, nothing changes. ABORT makes a constraint
                // failure raise an error instead of altering the row.
                return "UPDATE OR ABORT `Hike` SET `id` = ?,`isDeleted` = ?,`isFavorite` = ?,`toSync` = ?,`searchOrder` = ?,`linkedHikeId` = ?,`trackStatus` = ?,`trackDuration` = ?,`trackDistance` = ?,`cachedLabels` = ?,`serverId` = ?,`title` = ?,`distance` = ?,`posElevation` = ?,`negElevation` = ?,`placeTitle` = ?,`locomotionType` = ?,`duration` = ?,`pauseDuration` = ?,`difficulty` = ?,`backToStart` = ?,`bestPhotoTitle` = ?,`bestPhotoTnUrl` = ?,`bestPhotoMedUrl` = ?,`bestPhotoOrUrl` = ?,`url` = ?,`gpxUrl` = ?,`creationTimestamp` = ?,`versionTimestamp` = ?,`idUserCreation` = ?,`parsedIntro` = ?,`parsedDescription` = ?,`parsedAround` = ?,`parsedInfo` = ?,`reviews` = ?,`startLatitude` = ?,`startLongitude` = ?,`majorLatitude` = ?,`minorLatitude` = ?,`majorLongitude` = ?,`minorLongitude` = ?,`minorPoint` = ?,`majorPoint` = ?,`mapLayers` = ?,`searchDistance` = ?,`points` = ?,`pictures` = ?,`source` = ?,`authorTypeIcon` = ?,`authorTypeHexColor` = ?,`authorTypeText` = ?,`authorName` = ?,`idPays` = ?,`publicationStatus` = ?,`similarHikes` = ?,`editorialRuleType` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Hike entity) {
                // id is bound to SET and to WHERE from the same getter, so the row keeps its key.
                // For example, id 12 is written back as 12 on the row found by id 12.
                statement.bindLong(1, entity.getId());
                final int _tmp = entity.isDeleted() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.isFavorite() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                final int _tmp_2 = entity.isToSync() ? 1 : 0;
                statement.bindLong(4, _tmp_2);
                if (entity.getSearchOrder() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getSearchOrder());
                }
                if (entity.getLinkedHikeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getLinkedHikeId());
                }
                statement.bindLong(7, entity.getTrackStatus());
                statement.bindLong(8, entity.getTrackDuration());
                statement.bindDouble(9, entity.getTrackDistance());
                final String _tmp_3 = StringListConverter.fromList(entity.getCachedLabels());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                if (entity.getServerId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getServerId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                statement.bindLong(13, entity.getDistance());
                statement.bindLong(14, entity.getPosElevation());
                statement.bindLong(15, entity.getNegElevation());
                if (entity.getPlaceTitle() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPlaceTitle());
                }
                statement.bindLong(17, entity.getLocomotionType());
                statement.bindLong(18, entity.getDuration());
                statement.bindLong(19, entity.getPauseDuration());
                statement.bindLong(20, entity.getDifficulty());
                statement.bindLong(21, entity.getBackToStart());
                if (entity.getBestPhotoTitle() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getBestPhotoTitle());
                }
                if (entity.getBestPhotoTnUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getBestPhotoTnUrl());
                }
                if (entity.getBestPhotoMedUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getBestPhotoMedUrl());
                }
                if (entity.getBestPhotoOrUrl() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getBestPhotoOrUrl());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getUrl());
                }
                if (entity.getGpxUrl() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getGpxUrl());
                }
                statement.bindLong(28, entity.getCreationTimestamp());
                statement.bindLong(29, entity.getVersionTimestamp());
                statement.bindLong(30, entity.getIdUserCreation());
                if (entity.getParsedIntro() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getParsedIntro());
                }
                if (entity.getParsedDescription() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getParsedDescription());
                }
                if (entity.getParsedAround() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getParsedAround());
                }
                if (entity.getParsedInfo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.getParsedInfo());
                }
                if (entity.getReviews() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getReviews());
                }
                statement.bindDouble(36, entity.getStartLatitude());
                statement.bindDouble(37, entity.getStartLongitude());
                statement.bindDouble(38, entity.getMajorLatitude());
                statement.bindDouble(39, entity.getMinorLatitude());
                statement.bindDouble(40, entity.getMajorLongitude());
                statement.bindDouble(41, entity.getMinorLongitude());
                statement.bindLong(42, entity.getMinorPoint());
                statement.bindLong(43, entity.getMajorPoint());
                final String _tmp_4 = StringListConverter.fromList(entity.getMapLayers());
                if (_tmp_4 == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, _tmp_4);
                }
                statement.bindDouble(45, entity.getSearchDistance());
                final String _tmp_5 = PointListConverter.fromList(entity.getPoints());
                if (_tmp_5 == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, _tmp_5);
                }
                final String _tmp_6 = PictureListConverter.fromList(entity.getPictures());
                if (_tmp_6 == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, _tmp_6);
                }
                statement.bindLong(48, entity.getSource());
                if (entity.getAuthorTypeIcon() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getAuthorTypeIcon());
                }
                if (entity.getAuthorTypeHexColor() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAuthorTypeHexColor());
                }
                if (entity.getAuthorTypeText() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getAuthorTypeText());
                }
                if (entity.getAuthorName() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getAuthorName());
                }
                statement.bindLong(53, entity.getIdPays());
                statement.bindLong(54, entity.getPublicationStatus());
                statement.bindLong(55, entity.getSimilarHikes());
                statement.bindLong(56, entity.getEditorialRuleType());
                // This is the WHERE id placeholder. It must remain the last index, one past the
                // final SET column, whenever columns are added.
                statement.bindLong(57, entity.getId());
            }
        };
        this.__preparedStmtOfSetServerIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET serverId=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByServerIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row carrying that serverId, not just one. Binding NULL matches no
                // row, because serverId = NULL is never true in SQL.
                final String _query = "DELETE FROM Hike WHERE serverId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes at most the single row with that id.
                final String _query = "DELETE FROM Hike WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows with a positive serverId are removed. Rows whose serverId is NULL, 0
                // or negative stay in the table; for example, serverId 0 survives and serverId 5
                // is deleted.
                final String _query = "DELETE FROM Hike WHERE serverId IS NOT NULL AND serverId > 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row with no condition, including favorites, rows with a non-zero
                // trackStatus and rows flagged deleted.
                final String _query = "DELETE FROM Hike";
                return _query;
            }
        };
        this.__preparedStmtOfClearAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row goes only when all of these hold: it has a searchOrder, trackStatus is 0,
                // it is not a favorite and it is not flagged deleted. The row whose id equals the
                // linkedHikeId read by the subquery is kept as well. That linkedHikeId comes from
                // a non-deleted row with trackStatus 1, 2 or 4. The table name is written as hike
                // here and as Hike above; SQLite treats table names without regard to case, so
                // both refer to the same table.
                final String _query = "DELETE FROM hike WHERE searchOrder iS NOT NULL AND trackStatus = 0 AND isFavorite = 0 AND isDeleted = 0 AND id != (SELECT linkedHikeId FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
                return _query;
            }
        };
        this.__preparedStmtOfClearSearchOrderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // After this runs, no row has a searchOrder. The delete above that requires
                // searchOrder IS NOT NULL then matches nothing, while the one below that requires
                // searchOrder IS NULL can match former search rows. Callers that combine them must
                // choose the order on purpose.
                final String _query = "UPDATE hike SET searchOrder = NULL WHERE searchOrder IS NOT NULL";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUnusedHikesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the query with searchOrder IS NOT NULL, this one does not test isDeleted.
                // Rows flagged deleted are also removed when they are not favorites, have
                // trackStatus 0 and have no searchOrder. The same subquery protects one linked
                // row.
                final String _query = "DELETE FROM hike WHERE isFavorite = 0  AND trackStatus = 0 AND searchOrder IS NULL AND id != (SELECT linkedHikeId FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTrackMetricsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The bind order is trackDistance, minorPoint, majorPoint, negElevation,
                // posElevation, then id at index 6. Note that negElevation comes before
                // posElevation here, the reverse of their order in the insert column list.
                final String _query = "UPDATE hike SET trackDistance=?, minorPoint=?, majorPoint=?,  negElevation=?, posElevation=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET trackStatus = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetDeletedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET isDeleted = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetDeletedByServerIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET isDeleted = ? WHERE serverId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetFavouriteFlagsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET isFavorite = ?, toSync = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFavoriteAndSyncByServerIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets both flags on every row sharing the serverId. A NULL serverId matches
                // nothing. The flags are bound as numbers, so pass 1 or 0 to match what the
                // adapters store.
                final String _query = "UPDATE hike SET isFavorite = ?, toSync = ? WHERE serverId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetUnfinishedRecordStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows with trackStatus 1 or 2 that are not flagged deleted are changed. Rows
                // with status 4 keep their status, even though the two delete queries above also
                // protect links from rows with status 4.
                final String _query = "UPDATE hike SET trackStatus = ? WHERE trackStatus IN (1,2) AND isDeleted = 0";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDetailsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The bind order is title, difficulty, locomotionType, versionTimestamp, then id
                // at index 5. Other columns, including creationTimestamp, are left untouched.
                final String _query = "UPDATE hike SET title = ?, difficulty= ?, locomotionType= ?, versionTimestamp = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkSyncedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET toSync = 0 WHERE serverId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePointsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The value bound here goes into the same column the adapters fill with
                // PointListConverter.fromList output. It therefore needs that same string form for
                // the column to read back like rows written by the adapters.
                final String _query = "UPDATE hike SET points = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatisticsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET minorLatitude = ?, minorLongitude = ?, minorPoint = ?, majorLatitude = ?, majorLongitude = ?, majorPoint = ?, posElevation = ?, negElevation = ?,versionTimestamp = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDistanceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET trackDistance = ? WHERE id = ?";
                return _query;
            }
        };
    }

  // Static access to the database of a DAO instance
  static RoomDatabase getDatabase(final HikeDaoImpl dao) {
    return dao.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int deleteByServerId(final Integer serverId) {
    // This Room check throws when the blocking call is made from inside a suspending transaction.
    // Every method in this class runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs the shared statement with serverId bound at position 1, or NULL when serverId is null. Returns the
    // number of rows the statement changed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerIdStatement.acquire();
    int _argIndex = 1;
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, serverId);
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
      __preparedStmtOfDeleteByServerIdStatement.release(_stmt);
    }
  }

  @Override
  public void cleanUpFavourites() {
    __db.assertNotSuspendingTransaction();
    // The clear runs in its own transaction through the shared statement. The affected row count
    // is dropped, since the method returns nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnusedHikesStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUnusedHikesStatement.release(_stmt);
    }
  }

  @Override
  public long insert(final Hike hike) {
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
  public int delete(final Hike hike) {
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
  public int update(final Hike hike) {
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
  public void setDeletedByServerId(final int serverId, final boolean isDeleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeletedByServerIdStatement.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is stored as 1 or 0. It binds at position 1, ahead
    // of the server id at position 2.
    final int _tmp = isDeleted ? 1 : 0;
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
      __preparedStmtOfSetDeletedByServerIdStatement.release(_stmt);
    }
  }

  @Override
  public void updateStatistics(final int hikeId, final double minorLat, final double minorLong,
      final int minorPoint, final double majorLat, final double majorLong, final int majorPoint,
      final int posElevation, final int negElevation, final int versionTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatisticsStatement.acquire();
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
    _stmt.bindLong(_argIndex, posElevation);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, negElevation);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, versionTimestamp);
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
      __preparedStmtOfUpdateStatisticsStatement.release(_stmt);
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
  public List<Integer> getAppDeletedWalkIds() {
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
  public List<Integer> getAppWalks() {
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

  /**
   * Every matching row is read fully into the list before the cursor closes. An empty result gives
   * an empty list, never null, and row order is not defined because the query has no ORDER BY.
   */
  @Override
  public List<Hike> getUnsentTracks() {
    // AND binds tighter than OR in SQL, so the serverId test is grouped in parentheses. A row must
    // pass the id, trackStatus and isDeleted filters and also have a NULL or non-positive serverId.
    final String _sql = "SELECT * FROM hike WHERE id >= 0 AND trackStatus = 3 AND isDeleted = 0 AND (serverId IS NULL OR serverId < 1)";
    // The bind count is zero because the SQL holds no placeholders. Adding a '?' means changing
    // this count and binding the value.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is consumed right here, so the query work happens on the calling thread.
    // Everything after this line sits inside try, so the cursor is closed even when a column read
    // throws.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. Every row reuses them,
      // and a change in the column order of SELECT * does not shift the reads.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfToSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toSync");
      final int _cursorIndexOfSearchOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchOrder");
      final int _cursorIndexOfLinkedHikeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkedHikeId");
      final int _cursorIndexOfTrackStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
      final int _cursorIndexOfTrackDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDuration");
      final int _cursorIndexOfTrackDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDistance");
      final int _cursorIndexOfCachedLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cachedLabels");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfPosElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "posElevation");
      final int _cursorIndexOfNegElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "negElevation");
      final int _cursorIndexOfPlaceTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeTitle");
      final int _cursorIndexOfLocomotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locomotionType");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPauseDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
      final int _cursorIndexOfDifficulty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfBackToStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backToStart");
      final int _cursorIndexOfBestPhotoTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTitle");
      final int _cursorIndexOfBestPhotoTnUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTnUrl");
      final int _cursorIndexOfBestPhotoMedUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoMedUrl");
      final int _cursorIndexOfBestPhotoOrUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoOrUrl");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfGpxUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpxUrl");
      final int _cursorIndexOfCreationTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final int _cursorIndexOfVersionTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimestamp");
      final int _cursorIndexOfIdUserCreation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
      final int _cursorIndexOfParsedIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedIntro");
      final int _cursorIndexOfParsedDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedDescription");
      final int _cursorIndexOfParsedAround = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedAround");
      final int _cursorIndexOfParsedInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedInfo");
      final int _cursorIndexOfReviews = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfStartLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfStartLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfMajorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
      final int _cursorIndexOfMinorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
      final int _cursorIndexOfMajorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
      final int _cursorIndexOfMinorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
      final int _cursorIndexOfMinorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorPoint");
      final int _cursorIndexOfMajorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorPoint");
      final int _cursorIndexOfMapLayers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapLayers");
      final int _cursorIndexOfSearchDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchDistance");
      final int _cursorIndexOfPoints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfPictures = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
      final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAuthorTypeIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeIcon");
      final int _cursorIndexOfAuthorTypeHexColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeHexColor");
      final int _cursorIndexOfAuthorTypeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeText");
      final int _cursorIndexOfAuthorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfIdPays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idPays");
      final int _cursorIndexOfPublicationStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationStatus");
      final int _cursorIndexOfSimilarHikes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "similarHikes");
      final int _cursorIndexOfEditorialRuleType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "editorialRuleType");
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
      // The cursor is closed first, then _statement.release() runs. Both happen whether the loop returns
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the id column of the first hike whose serverId matches the argument, or null when no row
   * matches. No progress figure is computed here.
   */
  @Override
  public LiveData<Integer> observeIdByServerId(final int serverId) {
    // LIKE is given an int and no % or _ wildcard, so it compares text forms: 42 matches a
    // serverId that reads as "42". A serverId that only starts with those digits does not match.
    final String _sql = "SELECT id FROM hike WHERE serverId LIKE ? LIMIT 1";
    // One placeholder, bound at index 1; SQLite bind positions start at 1, not 0.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the LiveData is built. Every later run of call() reuses
    // this same statement and value.
    _statement.bindLong(_argIndex, serverId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"hike"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The anonymous class reaches the outer instance's database through getDatabase rather than
        // the __db field directly.
        final Cursor _cursor = androidx.room.util.DBUtil.query(HikeDaoImpl.getDatabase(HikeDaoImpl.this), _statement, false, null);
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
        _statement.release();
      }
    });
  }

  /**
   * Loads at most one Hike, matched on the local id column with =, so idHike here is the row id,
   * not a serverId. call() returns null when no row has that id.
   */
  @Override
  public io.reactivex.rxjava3.core.Maybe<Hike> fetchHikeById(final int idHike) {
    final String _sql = "SELECT * FROM hike WHERE id = ? LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idHike);
    // Building the Callable issues no query. The database is read only inside call(), and each
    // invocation reuses the statement bound above.
    return io.reactivex.rxjava3.core.Maybe.fromCallable(new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(HikeDaoImpl.getDatabase(HikeDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfToSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toSync");
          final int _cursorIndexOfSearchOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchOrder");
          final int _cursorIndexOfLinkedHikeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkedHikeId");
          final int _cursorIndexOfTrackStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
          final int _cursorIndexOfTrackDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDuration");
          final int _cursorIndexOfTrackDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDistance");
          final int _cursorIndexOfCachedLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cachedLabels");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPosElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "posElevation");
          final int _cursorIndexOfNegElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "negElevation");
          final int _cursorIndexOfPlaceTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeTitle");
          final int _cursorIndexOfLocomotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locomotionType");
          final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPauseDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
          final int _cursorIndexOfDifficulty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfBackToStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backToStart");
          final int _cursorIndexOfBestPhotoTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTitle");
          final int _cursorIndexOfBestPhotoTnUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTnUrl");
          final int _cursorIndexOfBestPhotoMedUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoMedUrl");
          final int _cursorIndexOfBestPhotoOrUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoOrUrl");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfGpxUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpxUrl");
          final int _cursorIndexOfCreationTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
          final int _cursorIndexOfVersionTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimestamp");
          final int _cursorIndexOfIdUserCreation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
          final int _cursorIndexOfParsedIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedIntro");
          final int _cursorIndexOfParsedDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedDescription");
          final int _cursorIndexOfParsedAround = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedAround");
          final int _cursorIndexOfParsedInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedInfo");
          final int _cursorIndexOfReviews = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
          final int _cursorIndexOfStartLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
          final int _cursorIndexOfStartLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
          final int _cursorIndexOfMajorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
          final int _cursorIndexOfMinorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
          final int _cursorIndexOfMajorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
          final int _cursorIndexOfMinorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
          final int _cursorIndexOfMinorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorPoint");
          final int _cursorIndexOfMajorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorPoint");
          final int _cursorIndexOfMapLayers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapLayers");
          final int _cursorIndexOfSearchDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchDistance");
          final int _cursorIndexOfPoints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfPictures = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
          final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAuthorTypeIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeIcon");
          final int _cursorIndexOfAuthorTypeHexColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeHexColor");
          final int _cursorIndexOfAuthorTypeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeText");
          final int _cursorIndexOfAuthorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfIdPays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idPays");
          final int _cursorIndexOfPublicationStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationStatus");
          final int _cursorIndexOfSimilarHikes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "similarHikes");
          final int _cursorIndexOfEditorialRuleType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "editorialRuleType");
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
        _statement.release();
      }
    });
  }

  /**
   * Binds idHike as the single argument of the reused statement from __preparedStmtOfDeleteByIdStatement
   * and executes it once.
   */
  @Override
  public void removeHike(final Integer idHike) {
    __db.assertNotSuspendingTransaction();
    // The statement comes from acquire() and is handed back through release() in the outer
    // finally. That hand-back runs whether execution succeeds or throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, because idHike.intValue() would throw NullPointerException on null.
    if (idHike == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, idHike.intValue());
    }
    try {
      // setTransactionSuccessful is reached only when executeUpdateDelete returns normally, while
      // endTransaction runs in the finally block either way, so these calls must keep this order.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Returns the isFavorite flag of the first hike whose serverId equals the argument, and false when
   * none matches. A matching hike with isFavorite 0 also gives false, so "no row" and "not
   * favorite" cannot be told apart from the result.
   */
  @Override
  public boolean isFavoriteByServerId(final int serverId) {
    // serverId is compared with = here, unlike the LIKE in observeIdByServerId. LIMIT 1
    // without ORDER BY leaves the choice among duplicate serverIds undefined.
    final String _sql = "SELECT isFavorite FROM hike WHERE serverId = ? LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Returns the trackStatus of the first non-deleted hike whose status is 1, 2 or 4, or null when
   * there is none. No maximum is taken and no id is read.
   */
  @Override
  public Integer getCurrentRecordStatus() {
    // There is no ORDER BY, so when several rows match, which status comes first is not defined.
    // For example, rows with status 2 and 4 may yield either value.
    final String _sql = "SELECT trackStatus FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

    /**
     * Returns the serverId of every row that passes the filter below. An empty table or no matches
     * gives an empty list, never null.
     */
    @Override
    public List<Integer> getDeletedTrackServerIds() {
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
    public List<HikeBasic> selectAllBasicsNotDeleted() {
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
    public List<Hike> getAll() {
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<Hike>() {
      @Override
      public Hike call() throws Exception {
        // The cursor is opened fresh on each run and closed in the finally block below, so a
        // failed mapping cannot leak it. The false argument asks for the cursor as-is rather than
        // a copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public Hike getHikeByServerId(int serverRandonneaId) {
    final String _sql = "SELECT * FROM hike WHERE serverId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based. The int argument is widened to long for binding, so any int value
    // binds without loss.
    _statement.bindLong(_argIndex, serverRandonneaId);
    // Throws if called from inside a suspending transaction. This blocking method must not run on
    // a coroutine transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the caller's thread. Room rejects main-thread access here
    // unless the database was built to allow it.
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
  public void setDeleted(int localId, boolean isDeleted) {
    __db.assertNotSuspendingTransaction();
    // The SharedSQLiteStatement hands out one compiled statement that later calls reuse. Every
    // acquire must be matched by the release in the outer finally block, or later callers get a
    // fresh statement each time instead of the shared one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeletedStatement.acquire();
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
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If execution throws before this line, endTransaction rolls the write back instead of
        // committing it.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // This release sits in the outer finally, so it runs even if beginTransaction or the update
      // throws.
      __preparedStmtOfSetDeletedStatement.release(_stmt);
    }
  }

  /**
   * Runs the shared clear statement with no bound arguments, inside its own transaction so
   * observers are notified once it commits.
   */
  @Override
  public void clearDownloads() {
    // As in the other write methods, this must not be called from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // How many rows were affected is not returned. Running it against an already-empty match
        // is a no-op that still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Without the earlier setTransactionSuccessful call, ending the transaction here discards
        // the change.
        __db.endTransaction();
      }
    } finally {
      // Returning the shared statement in finally keeps it reusable after a failed run.
      __preparedStmtOfClearStatement.release(_stmt);
    }
  }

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
  public LiveData<Integer> observeCurrentRecordStatus() {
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
  public List<Integer> getAppCreatedWalkIds() {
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

    /**
     * Returns the hike whose local id is id, or null when no row matches.
     */
    @Override
    public Hike getHikeById(int id) {
        // LIMIT 1 caps the result at one row. The argument 1 matches the single ? placeholder,
        // which gets its value from bindLong at index 1.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM hike WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _sql, false, null);
        try {
            // Indexes are looked up by column name once, before any row is read, so the order of
            // columns in SELECT * does not matter to the reads below.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfToSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toSync");
            final int _cursorIndexOfSearchOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchOrder");
            final int _cursorIndexOfLinkedHikeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkedHikeId");
            final int _cursorIndexOfTrackStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
            final int _cursorIndexOfTrackDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDuration");
            final int _cursorIndexOfTrackDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDistance");
            final int _cursorIndexOfCachedLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cachedLabels");
            final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPosElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "posElevation");
            final int _cursorIndexOfNegElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "negElevation");
            final int _cursorIndexOfPlaceTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeTitle");
            final int _cursorIndexOfLocomotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locomotionType");
            final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPauseDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
            final int _cursorIndexOfDifficulty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfBackToStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backToStart");
            final int _cursorIndexOfBestPhotoTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTitle");
            final int _cursorIndexOfBestPhotoTnUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTnUrl");
            final int _cursorIndexOfBestPhotoMedUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoMedUrl");
            final int _cursorIndexOfBestPhotoOrUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoOrUrl");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfGpxUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpxUrl");
            final int _cursorIndexOfCreationTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
            final int _cursorIndexOfVersionTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimestamp");
            final int _cursorIndexOfIdUserCreation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
            final int _cursorIndexOfParsedIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedIntro");
            final int _cursorIndexOfParsedDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedDescription");
            final int _cursorIndexOfParsedAround = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedAround");
            final int _cursorIndexOfParsedInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedInfo");
            final int _cursorIndexOfReviews = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
            final int _cursorIndexOfStartLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
            final int _cursorIndexOfStartLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
            final int _cursorIndexOfMajorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
            final int _cursorIndexOfMinorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
            final int _cursorIndexOfMajorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
            final int _cursorIndexOfMinorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
            final int _cursorIndexOfMinorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorPoint");
            final int _cursorIndexOfMajorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorPoint");
            final int _cursorIndexOfMapLayers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapLayers");
            final int _cursorIndexOfSearchDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchDistance");
            final int _cursorIndexOfPoints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfPictures = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfAuthorTypeIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeIcon");
            final int _cursorIndexOfAuthorTypeHexColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeHexColor");
            final int _cursorIndexOfAuthorTypeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeText");
            final int _cursorIndexOfAuthorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfIdPays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idPays");
            final int _cursorIndexOfPublicationStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationStatus");
            final int _cursorIndexOfSimilarHikes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "similarHikes");
            final int _cursorIndexOfEditorialRuleType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "editorialRuleType");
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
            // The cursor is closed before _sql.release(). Both calls run even when a getter or a
            // converter throws partway through the row.
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Replaces the stored points of the hike with local id hikeId.
     */
    @Override
    public void updatePoints(int hikeId, List<HikePoint> points) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointsStatement.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The list is serialized before anything is bound. A null result binds NULL, because
        // bindString is only ever given a non-null string.
        _tmp = PointListConverter.fromList(points);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        // Index 2 carries the hike id. The order 1 = points, 2 = id must match the placeholder
        // order of __preparedStmtOfUpdatePointsStatement.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hikeId);
        // executeUpdateDelete and setTransactionSuccessful sit in the inner try, so endTransaction
        // runs whether or not they throw; setTransactionSuccessful is reached only when the update
        // returns normally. The outer finally returns the statement even if
        // the inner block throws.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdatePointsStatement.release(_stmt);
        }
    }

    /**
     * Writes a new distance for the hike with local id hikeId.
     */
    @Override
    public void updateDistance(int hikeId, double distance) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistanceStatement.acquire();
        int _argIndex = 1;
        // Example: updateDistance(7, 2.5) binds 2.5 at index 1 and 7 at index 2.
        _stmt.bindDouble(_argIndex, distance);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hikeId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateDistanceStatement.release(_stmt);
        }
    }

    /**
     * Sets both flags on the row chosen by serverId, not by local id.
     */
    @Override
    public void setFavouriteFlags(int serverId, boolean isFavorite, boolean toSync) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteAndSyncByServerIdStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Booleans are written as 1 or 0, which the readers turn back into true or false. Example:
        // updateFlags(1234, true, false) binds 1, 0 and 1234 in that order.
        _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = toSync ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, serverId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateFavoriteAndSyncByServerIdStatement.release(_stmt);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serverId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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
            _statement.release();
        }
    }

    /**
     * Runs __preparedStmtOfDeleteByServerIdStatement with serverId as its only argument.
     */
    @Override
    public void removeByServerId(Integer serverId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerIdStatement.acquire();
        int _argIndex = 1;
        // A null serverId binds NULL. Passing it to bindLong would unbox a null Integer and throw
        // NullPointerException.
        if (serverId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, serverId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByServerIdStatement.release(_stmt);
        }
    }

    /**
     * Emits a BoundingBox read from hike rows that are not deleted and have trackStatus 1, 2 or 4.
     */
    @Override
    public LiveData<BoundingBox> observeCurrentRecordBounds() {
        // The IN list fixes which trackStatus values count toward the bounds. A row with any other
        // status is left out even when isDeleted is 0.
        final String _sql = "SELECT minorLatitude, majorLatitude, minorLongitude, majorLongitude FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // "hike" is the only table the query reads, and it is the only name listed here.
        return __db.getInvalidationTracker().createLiveData(new String[] {"hike"}, false, new Callable<BoundingBox>() {
            @Override
            public BoundingBox call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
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
                        _result.firstLat = _tmpFirstLat;
                        _result.secondLat = _tmpSecondLat;
                        _result.firstLng = _tmpFirstLng;
                        _result.secondLng = _tmpSecondLng;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run of call. _statement.release() is left out of
                    // this finally, so later runs reuse the same bound query object.
                    _cursor.close();
                }
            }

            // The query is released only once the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists hikes that have a non-negative id, trackStatus exactly 3 and isDeleted 0, newest
     * creationTimestamp first.
     */
    @Override
    public List<Hike> getTracks() {
        // id >= 0 leaves out every row with a negative id. Ties on creationTimestamp have no
        // defined order.
        final String _sql = "SELECT * FROM hike WHERE id >= 0 AND trackStatus = 3 AND isDeleted = 0 ORDER BY creationTimestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfToSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toSync");
            final int _cursorIndexOfSearchOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchOrder");
            final int _cursorIndexOfLinkedHikeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkedHikeId");
            final int _cursorIndexOfTrackStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
            final int _cursorIndexOfTrackDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDuration");
            final int _cursorIndexOfTrackDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackDistance");
            final int _cursorIndexOfCachedLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cachedLabels");
            final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfPosElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "posElevation");
            final int _cursorIndexOfNegElevation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "negElevation");
            final int _cursorIndexOfPlaceTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placeTitle");
            final int _cursorIndexOfLocomotionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locomotionType");
            final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPauseDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pauseDuration");
            final int _cursorIndexOfDifficulty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfBackToStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backToStart");
            final int _cursorIndexOfBestPhotoTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTitle");
            final int _cursorIndexOfBestPhotoTnUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoTnUrl");
            final int _cursorIndexOfBestPhotoMedUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoMedUrl");
            final int _cursorIndexOfBestPhotoOrUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bestPhotoOrUrl");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfGpxUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gpxUrl");
            final int _cursorIndexOfCreationTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
            final int _cursorIndexOfVersionTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimestamp");
            final int _cursorIndexOfIdUserCreation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idUserCreation");
            final int _cursorIndexOfParsedIntro = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedIntro");
            final int _cursorIndexOfParsedDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedDescription");
            final int _cursorIndexOfParsedAround = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedAround");
            final int _cursorIndexOfParsedInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parsedInfo");
            final int _cursorIndexOfReviews = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
            final int _cursorIndexOfStartLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
            final int _cursorIndexOfStartLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
            final int _cursorIndexOfMajorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLatitude");
            final int _cursorIndexOfMinorLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLatitude");
            final int _cursorIndexOfMajorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorLongitude");
            final int _cursorIndexOfMinorLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorLongitude");
            final int _cursorIndexOfMinorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minorPoint");
            final int _cursorIndexOfMajorPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "majorPoint");
            final int _cursorIndexOfMapLayers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mapLayers");
            final int _cursorIndexOfSearchDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "searchDistance");
            final int _cursorIndexOfPoints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfPictures = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
            final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfAuthorTypeIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeIcon");
            final int _cursorIndexOfAuthorTypeHexColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeHexColor");
            final int _cursorIndexOfAuthorTypeText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorTypeText");
            final int _cursorIndexOfAuthorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfIdPays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idPays");
            final int _cursorIndexOfPublicationStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publicationStatus");
            final int _cursorIndexOfSimilarHikes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "similarHikes");
            final int _cursorIndexOfEditorialRuleType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "editorialRuleType");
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
            // The cursor is closed before _statement.release(). Both calls run even if building any row
            // throws, in which case no partial list is returned.
            _statement.release();
        }
    }

  @Override
  public List<Hike> getFavoriteHikes() {
    // Rows are selected by isFavorite = 1 and isDeleted = 0; publicationStatus is not consulted.
    // id >= 0 excludes any row with a negative id. SQLite sorts NULL before any value in ascending
    // order, so rows whose serverId is NULL come first.
    final String _sql = "SELECT * FROM Hike WHERE id >= 0 AND isFavorite = 1 AND isDeleted = 0 ORDER BY serverId";
    // The query has no arguments, hence 0. The pooled query object is returned in the finally
    // block below, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the calling thread is inside a suspending transaction. Every blocking
    // method in this class makes the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column positions are computed once per query, before the loop, and reused for every
      // row. Because they are found by name, a change in the column order of SELECT * does not
      // break the mapping.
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
   * Argument positions follow the placeholder order of __preparedStmtOfSetFavouriteFlagsStatement's SQL: 1 is isFavorite,
   * 2 is toSync and 3 is hikeId. Changing the order here without changing the statement swaps
   * the values. For example, isFavorite=true, toSync=false and hikeId=2 bind 1, 0 and 2.
   */
  @Override
  public int setFavouriteFlagsById(int hikeId, boolean isFavorite, boolean toSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavouriteFlagsStatement.acquire();
    int _argIndex = 1;
    // Booleans are bound as 1 or 0, matching how the flag columns are read back elsewhere in this
    // class, where any nonzero value counts as true.
    _stmt.bindLong(_argIndex, isFavorite ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, toSync ? 1 : 0);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, hikeId);
    // The outer try exists so the shared statement is released even if beginTransaction or the
    // execution throws. A statement that is never released stays held and is not handed out again.
    try {
      __db.beginTransaction();
      try {
        // The result is captured before setTransactionSuccessful, so it is returned only when the
        // transaction commits. If execution throws, endTransaction runs without the success mark
        // and the work is rolled back.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFavouriteFlagsStatement.release(_stmt);
    }
  }

  @Override
  public Hike getCurrentRecord() {
    // Only rows whose trackStatus is 1, 2 or 4 and that are not marked deleted can be returned,
    // and at most one row is read.
    final String _sql = "SELECT * FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"hike"}, false, new Callable<BoundingBox>() {
      @Override
      public BoundingBox call() throws Exception {
        // The callable runs again on every refresh, so each run opens and closes its own cursor
        // while reusing the one bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each hike is matched to its row through the update adapter's key. A hike with no matching
      // row adds nothing to the count and raises no error.
      int _result = __updateAdapterOfHike.handleMultiple(hikes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The single placeholder of __preparedStmtOfSetUnfinishedRecordStatusStatement takes the new trackStatus. Running it when no
   * record is unfinished changes nothing and does not throw.
   */
  @Override
  public void setUnfinishedRecordStatus(int status) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfSetUnfinishedRecordStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    try {
      // The statement runs inside its own transaction, so a failure leaves the row as it was. The
      // shared statement is still released in the outer finally.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetUnfinishedRecordStatusStatement.release(_stmt);
    }
  }

  /**
   * Status is bound at position 1 and hikeId at position 2. Both positions must match the
   * placeholders in the shared statement's SQL, so swapping them would write the id into the
   * status column of whichever row has an id equal to the status.
   */
  @Override
  public void updateStatus(int hikeId, int status) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the outer finally, so
    // it is freed on both the commit path and the rollback path.
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hikeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusStatement.release(_stmt);
    }
  }

  @Override
  public long insertOrIgnore(final Hike hike) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // IGNORE: -1 when a row with the same id or serverId exists; that row is kept as it was.
      final long _result = __insertionAdapterOfHike_2.insertAndReturnId(hike);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Hike> hikes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHike.handleMultiple(hikes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the toSync flag of the hike with this server id once the server has its change.
   */
  @Override
  public void markSynced(final int serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSyncedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkSyncedStatement.release(_stmt);
    }
  }
}
