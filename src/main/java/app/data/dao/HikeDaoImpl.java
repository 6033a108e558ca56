package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.PictureListConverter;
import converters.PointListConverter;
import converters.StringListConverter;

import org.velvetec.android.data.entities.Hike;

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

    private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByServerIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearAllStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearSearchOrderStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearAllStatement_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTrackMetricsStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearLinkedHikeStatement;

    private final SharedSQLiteStatement __preparedStmtOfSetDeletedStatement;

    private final SharedSQLiteStatement __preparedStmtOfSetFavoriteStatement;

    private final SharedSQLiteStatement __preparedStmtOfCountHikesStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteAndSyncByServerIdStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHikeStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDetailsStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteStatement_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePointsStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHikesStatement;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSearchDistanceValueStatement;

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
        this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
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
        this.__preparedStmtOfClearAllStatement_1 = new SharedSQLiteStatement(__db) {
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
        this.__preparedStmtOfClearLinkedHikeStatement = new SharedSQLiteStatement(__db) {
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
        this.__preparedStmtOfSetFavoriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET isDeleted = ? WHERE serverId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfCountHikesStatement = new SharedSQLiteStatement(__db) {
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
        this.__preparedStmtOfDeleteHikeStatement = new SharedSQLiteStatement(__db) {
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
        this.__preparedStmtOfDeleteStatement_1 = new SharedSQLiteStatement(__db) {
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
        this.__preparedStmtOfDeleteAllHikesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET minorLatitude = ?, minorLongitude = ?, minorPoint = ?, majorLatitude = ?, majorLongitude = ?, majorPoint = ?, posElevation = ?, negElevation = ?,versionTimestamp = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSearchDistanceValueStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE hike SET trackDistance = ? WHERE id = ?";
                return _query;
            }
        };
    }
}
