package org.velvetec.android.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.velvetec.android.data.converters.PicturesConverters;
import org.velvetec.android.data.converters.PointsConverters;
import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.Hike;

/**
 * Room data-access implementation for the Hike table. It holds three insert adapters that differ
 * only in their conflict clause, one delete adapter and one update adapter keyed by id, and one
 * shared statement per fixed query. Every adapter binds the same columns in the same order, so
 * adding or reordering a Hike column means editing all four bind bodies and all four column lists
 * together.
 */
public final class HikeDao_Impl implements HikeDao {
  /**
   * Every adapter and shared statement below is built on this database and runs its SQL through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Conflict policy ABORT: a row whose key already exists makes the insert fail instead of
   * overwriting it.
   */
  private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike;

  /**
   * Conflict policy REPLACE: a row with an existing key is deleted and the new one is written in
   * its place, so every column comes from the bound Hike.
   */
  private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_1;

  /**
   * Conflict policy IGNORE: a row with an existing key is skipped, and the stored row stays as it
   * was.
   */
  private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_2;

  /**
   * Deletes by id alone, so only getId() of the passed Hike matters.
   */
  private final EntityDeletionOrUpdateAdapter<Hike> __deletionAdapterOfHike;

  /**
   * Rewrites every column of the row whose id matches the passed Hike.
   */
  private final EntityDeletionOrUpdateAdapter<Hike> __updateAdapterOfHike;

  /**
   * Each SharedSQLiteStatement compiles its query once and reuses that statement across calls, so
   * the SQL text in createQuery must take no per-call values other than bound parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTempSearch;

  private final SharedSQLiteStatement __preparedStmtOfClearSearchOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnused;

  private final SharedSQLiteStatement __preparedStmtOfUpdateComputedData;

  private final SharedSQLiteStatement __preparedStmtOfSetDeleted;

  private final SharedSQLiteStatement __preparedStmtOfSetFavouriteById;

  private final SharedSQLiteStatement __preparedStmtOfSetSearchFavouriteState;

  private final SharedSQLiteStatement __preparedStmtOfSetFavouriteByServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordStatus;

  private final SharedSQLiteStatement __preparedStmtOfEdit;

  private final SharedSQLiteStatement __preparedStmtOfResetToSync;

  /**
   * Builds every adapter and statement up front. None of the queries run here; each runs only when
   * its DAO method is called.
   */
  public HikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHike = new EntityInsertionAdapter<Hike>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign the key when id is the
        // integer primary key. Any other id is kept as given. For example, id 0 yields a new
        // generated key, while id 12 is written as 12 and aborts if row 12 exists.
        return "INSERT OR ABORT INTO `Hike` (`id`,`isDeleted`,`isFavorite`,`toSync`,`searchOrder`,`linkedHikeId`,`trackStatus`,`trackDuration`,`trackDistance`,`cachedLabels`,`serverId`,`title`,`distance`,`posElevation`,`negElevation`,`placeTitle`,`locomotionType`,`duration`,`pauseDuration`,`difficulty`,`backToStart`,`bestPhotoTitle`,`bestPhotoTnUrl`,`bestPhotoMedUrl`,`bestPhotoOrUrl`,`url`,`gpxUrl`,`creationTimestamp`,`versionTimestamp`,`idUserCreation`,`parsedIntro`,`parsedDescription`,`parsedAround`,`parsedInfo`,`reviews`,`startLatitude`,`startLongitude`,`majorLatitude`,`minorLatitude`,`majorLongitude`,`minorLongitude`,`minorPoint`,`majorPoint`,`mapLayers`,`searchDistance`,`points`,`pictures`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hike value) {
        // Parameter indexes 1 to 47 follow the column list in createQuery one for one. Shifting
        // one index puts every later value into the wrong column.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The SQL filters
        // such as isFavorite = 0 rely on this.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isToSync() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // Nullable wrapper getters become SQL NULL. Primitive getters, such as trackStatus at
        // index 7, are always bound as numbers and are never NULL from this path.
        if (value.getSearchOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSearchOrder());
        }
        if (value.getLinkedHikeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLinkedHikeId());
        }
        stmt.bindLong(7, value.getTrackStatus());
        stmt.bindLong(8, value.getTrackDuration());
        stmt.bindDouble(9, value.getTrackDistance());
        // List fields are stored as one converted string. When the converter returns null, the
        // column is NULL rather than an empty string.
        final String _tmp_3 = StringsConverters.stringListToString(value.getCachedLabels());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getServerId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getDistance());
        stmt.bindLong(14, value.getPosElevation());
        stmt.bindLong(15, value.getNegElevation());
        if (value.getPlaceTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlaceTitle());
        }
        stmt.bindLong(17, value.getLocomotionType());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getPauseDuration());
        stmt.bindLong(20, value.getDifficulty());
        stmt.bindLong(21, value.getBackToStart());
        if (value.getBestPhotoTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBestPhotoTitle());
        }
        if (value.getBestPhotoTnUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBestPhotoTnUrl());
        }
        if (value.getBestPhotoMedUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBestPhotoMedUrl());
        }
        if (value.getBestPhotoOrUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBestPhotoOrUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUrl());
        }
        if (value.getGpxUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGpxUrl());
        }
        stmt.bindLong(28, value.getCreationTimestamp());
        stmt.bindLong(29, value.getVersionTimestamp());
        stmt.bindLong(30, value.getIdUserCreation());
        if (value.getParsedIntro() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParsedIntro());
        }
        if (value.getParsedDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getParsedDescription());
        }
        if (value.getParsedAround() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getParsedAround());
        }
        if (value.getParsedInfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParsedInfo());
        }
        if (value.getReviews() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReviews());
        }
        stmt.bindDouble(36, value.getStartLatitude());
        stmt.bindDouble(37, value.getStartLongitude());
        stmt.bindDouble(38, value.getMajorLatitude());
        stmt.bindDouble(39, value.getMinorLatitude());
        stmt.bindDouble(40, value.getMajorLongitude());
        stmt.bindDouble(41, value.getMinorLongitude());
        stmt.bindLong(42, value.getMinorPoint());
        stmt.bindLong(43, value.getMajorPoint());
        final String _tmp_4 = StringsConverters.stringListToString(value.getMapLayers());
        if (_tmp_4 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_4);
        }
        stmt.bindDouble(45, value.getSearchDistance());
        final String _tmp_5 = PointsConverters.pointListToString(value.getPoints());
        if (_tmp_5 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_5);
        }
        // Pictures, points and map layers use the same rule: the converter output is written as
        // text, or as NULL when it is null.
        final String _tmp_6 = PicturesConverters.pictureListToString(value.getPictures());
        if (_tmp_6 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfHike_1 = new EntityInsertionAdapter<Hike>(__db) {
      @Override
      public String createQuery() {
        // Same 47 columns and the same nullif(?, 0) id handling as the ABORT adapter. An id of 0
        // still gets a fresh key here, so REPLACE only overwrites when a nonzero id is given.
        return "INSERT OR REPLACE INTO `Hike` (`id`,`isDeleted`,`isFavorite`,`toSync`,`searchOrder`,`linkedHikeId`,`trackStatus`,`trackDuration`,`trackDistance`,`cachedLabels`,`serverId`,`title`,`distance`,`posElevation`,`negElevation`,`placeTitle`,`locomotionType`,`duration`,`pauseDuration`,`difficulty`,`backToStart`,`bestPhotoTitle`,`bestPhotoTnUrl`,`bestPhotoMedUrl`,`bestPhotoOrUrl`,`url`,`gpxUrl`,`creationTimestamp`,`versionTimestamp`,`idUserCreation`,`parsedIntro`,`parsedDescription`,`parsedAround`,`parsedInfo`,`reviews`,`startLatitude`,`startLongitude`,`majorLatitude`,`minorLatitude`,`majorLongitude`,`minorLongitude`,`minorPoint`,`majorPoint`,`mapLayers`,`searchDistance`,`points`,`pictures`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hike value) {
        // Binding is identical to the ABORT adapter and must stay in step with it.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isToSync() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getSearchOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSearchOrder());
        }
        if (value.getLinkedHikeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLinkedHikeId());
        }
        stmt.bindLong(7, value.getTrackStatus());
        stmt.bindLong(8, value.getTrackDuration());
        stmt.bindDouble(9, value.getTrackDistance());
        final String _tmp_3 = StringsConverters.stringListToString(value.getCachedLabels());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getServerId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getDistance());
        stmt.bindLong(14, value.getPosElevation());
        stmt.bindLong(15, value.getNegElevation());
        if (value.getPlaceTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlaceTitle());
        }
        stmt.bindLong(17, value.getLocomotionType());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getPauseDuration());
        stmt.bindLong(20, value.getDifficulty());
        stmt.bindLong(21, value.getBackToStart());
        if (value.getBestPhotoTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBestPhotoTitle());
        }
        if (value.getBestPhotoTnUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBestPhotoTnUrl());
        }
        if (value.getBestPhotoMedUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBestPhotoMedUrl());
        }
        if (value.getBestPhotoOrUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBestPhotoOrUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUrl());
        }
        if (value.getGpxUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGpxUrl());
        }
        stmt.bindLong(28, value.getCreationTimestamp());
        stmt.bindLong(29, value.getVersionTimestamp());
        stmt.bindLong(30, value.getIdUserCreation());
        if (value.getParsedIntro() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParsedIntro());
        }
        if (value.getParsedDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getParsedDescription());
        }
        if (value.getParsedAround() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getParsedAround());
        }
        if (value.getParsedInfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParsedInfo());
        }
        if (value.getReviews() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReviews());
        }
        stmt.bindDouble(36, value.getStartLatitude());
        stmt.bindDouble(37, value.getStartLongitude());
        stmt.bindDouble(38, value.getMajorLatitude());
        stmt.bindDouble(39, value.getMinorLatitude());
        stmt.bindDouble(40, value.getMajorLongitude());
        stmt.bindDouble(41, value.getMinorLongitude());
        stmt.bindLong(42, value.getMinorPoint());
        stmt.bindLong(43, value.getMajorPoint());
        final String _tmp_4 = StringsConverters.stringListToString(value.getMapLayers());
        if (_tmp_4 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_4);
        }
        stmt.bindDouble(45, value.getSearchDistance());
        final String _tmp_5 = PointsConverters.pointListToString(value.getPoints());
        if (_tmp_5 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_5);
        }
        final String _tmp_6 = PicturesConverters.pictureListToString(value.getPictures());
        if (_tmp_6 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfHike_2 = new EntityInsertionAdapter<Hike>(__db) {
      @Override
      public String createQuery() {
        // Same columns and id handling as the other inserts. A conflicting row is left in place
        // and no error reaches the caller.
        return "INSERT OR IGNORE INTO `Hike` (`id`,`isDeleted`,`isFavorite`,`toSync`,`searchOrder`,`linkedHikeId`,`trackStatus`,`trackDuration`,`trackDistance`,`cachedLabels`,`serverId`,`title`,`distance`,`posElevation`,`negElevation`,`placeTitle`,`locomotionType`,`duration`,`pauseDuration`,`difficulty`,`backToStart`,`bestPhotoTitle`,`bestPhotoTnUrl`,`bestPhotoMedUrl`,`bestPhotoOrUrl`,`url`,`gpxUrl`,`creationTimestamp`,`versionTimestamp`,`idUserCreation`,`parsedIntro`,`parsedDescription`,`parsedAround`,`parsedInfo`,`reviews`,`startLatitude`,`startLongitude`,`majorLatitude`,`minorLatitude`,`majorLongitude`,`minorLongitude`,`minorPoint`,`majorPoint`,`mapLayers`,`searchDistance`,`points`,`pictures`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hike value) {
        // Binding is identical to the ABORT adapter and must stay in step with it.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isToSync() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getSearchOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSearchOrder());
        }
        if (value.getLinkedHikeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLinkedHikeId());
        }
        stmt.bindLong(7, value.getTrackStatus());
        stmt.bindLong(8, value.getTrackDuration());
        stmt.bindDouble(9, value.getTrackDistance());
        final String _tmp_3 = StringsConverters.stringListToString(value.getCachedLabels());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getServerId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getDistance());
        stmt.bindLong(14, value.getPosElevation());
        stmt.bindLong(15, value.getNegElevation());
        if (value.getPlaceTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlaceTitle());
        }
        stmt.bindLong(17, value.getLocomotionType());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getPauseDuration());
        stmt.bindLong(20, value.getDifficulty());
        stmt.bindLong(21, value.getBackToStart());
        if (value.getBestPhotoTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBestPhotoTitle());
        }
        if (value.getBestPhotoTnUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBestPhotoTnUrl());
        }
        if (value.getBestPhotoMedUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBestPhotoMedUrl());
        }
        if (value.getBestPhotoOrUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBestPhotoOrUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUrl());
        }
        if (value.getGpxUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGpxUrl());
        }
        stmt.bindLong(28, value.getCreationTimestamp());
        stmt.bindLong(29, value.getVersionTimestamp());
        stmt.bindLong(30, value.getIdUserCreation());
        if (value.getParsedIntro() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParsedIntro());
        }
        if (value.getParsedDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getParsedDescription());
        }
        if (value.getParsedAround() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getParsedAround());
        }
        if (value.getParsedInfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParsedInfo());
        }
        if (value.getReviews() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReviews());
        }
        stmt.bindDouble(36, value.getStartLatitude());
        stmt.bindDouble(37, value.getStartLongitude());
        stmt.bindDouble(38, value.getMajorLatitude());
        stmt.bindDouble(39, value.getMinorLatitude());
        stmt.bindDouble(40, value.getMajorLongitude());
        stmt.bindDouble(41, value.getMinorLongitude());
        stmt.bindLong(42, value.getMinorPoint());
        stmt.bindLong(43, value.getMajorPoint());
        final String _tmp_4 = StringsConverters.stringListToString(value.getMapLayers());
        if (_tmp_4 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_4);
        }
        stmt.bindDouble(45, value.getSearchDistance());
        final String _tmp_5 = PointsConverters.pointListToString(value.getPoints());
        if (_tmp_5 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_5);
        }
        final String _tmp_6 = PicturesConverters.pictureListToString(value.getPictures());
        if (_tmp_6 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfHike = new EntityDeletionOrUpdateAdapter<Hike>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Hike` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hike value) {
        // Only the key is bound. A Hike whose id matches no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHike = new EntityDeletionOrUpdateAdapter<Hike>(__db) {
      @Override
      public String createQuery() {
        // 47 SET parameters plus a 48th for the WHERE clause. id is set to the same value it is
        // matched on, so the key never changes through this adapter. With no matching row, nothing
        // is updated.
        return "UPDATE OR ABORT `Hike` SET `id` = ?,`isDeleted` = ?,`isFavorite` = ?,`toSync` = ?,`searchOrder` = ?,`linkedHikeId` = ?,`trackStatus` = ?,`trackDuration` = ?,`trackDistance` = ?,`cachedLabels` = ?,`serverId` = ?,`title` = ?,`distance` = ?,`posElevation` = ?,`negElevation` = ?,`placeTitle` = ?,`locomotionType` = ?,`duration` = ?,`pauseDuration` = ?,`difficulty` = ?,`backToStart` = ?,`bestPhotoTitle` = ?,`bestPhotoTnUrl` = ?,`bestPhotoMedUrl` = ?,`bestPhotoOrUrl` = ?,`url` = ?,`gpxUrl` = ?,`creationTimestamp` = ?,`versionTimestamp` = ?,`idUserCreation` = ?,`parsedIntro` = ?,`parsedDescription` = ?,`parsedAround` = ?,`parsedInfo` = ?,`reviews` = ?,`startLatitude` = ?,`startLongitude` = ?,`majorLatitude` = ?,`minorLatitude` = ?,`majorLongitude` = ?,`minorLongitude` = ?,`minorPoint` = ?,`majorPoint` = ?,`mapLayers` = ?,`searchDistance` = ?,`points` = ?,`pictures` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hike value) {
        // Indexes 1 to 47 mirror the insert binding. Unlike the inserts, id is bound raw here,
        // without nullif, so an id of 0 only matches a row stored with key 0.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isToSync() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getSearchOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSearchOrder());
        }
        if (value.getLinkedHikeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLinkedHikeId());
        }
        stmt.bindLong(7, value.getTrackStatus());
        stmt.bindLong(8, value.getTrackDuration());
        stmt.bindDouble(9, value.getTrackDistance());
        final String _tmp_3 = StringsConverters.stringListToString(value.getCachedLabels());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getServerId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        stmt.bindLong(13, value.getDistance());
        stmt.bindLong(14, value.getPosElevation());
        stmt.bindLong(15, value.getNegElevation());
        if (value.getPlaceTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlaceTitle());
        }
        stmt.bindLong(17, value.getLocomotionType());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getPauseDuration());
        stmt.bindLong(20, value.getDifficulty());
        stmt.bindLong(21, value.getBackToStart());
        if (value.getBestPhotoTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBestPhotoTitle());
        }
        if (value.getBestPhotoTnUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBestPhotoTnUrl());
        }
        if (value.getBestPhotoMedUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBestPhotoMedUrl());
        }
        if (value.getBestPhotoOrUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBestPhotoOrUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUrl());
        }
        if (value.getGpxUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGpxUrl());
        }
        stmt.bindLong(28, value.getCreationTimestamp());
        stmt.bindLong(29, value.getVersionTimestamp());
        stmt.bindLong(30, value.getIdUserCreation());
        if (value.getParsedIntro() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParsedIntro());
        }
        if (value.getParsedDescription() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getParsedDescription());
        }
        if (value.getParsedAround() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getParsedAround());
        }
        if (value.getParsedInfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParsedInfo());
        }
        if (value.getReviews() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReviews());
        }
        stmt.bindDouble(36, value.getStartLatitude());
        stmt.bindDouble(37, value.getStartLongitude());
        stmt.bindDouble(38, value.getMajorLatitude());
        stmt.bindDouble(39, value.getMinorLatitude());
        stmt.bindDouble(40, value.getMajorLongitude());
        stmt.bindDouble(41, value.getMinorLongitude());
        stmt.bindLong(42, value.getMinorPoint());
        stmt.bindLong(43, value.getMajorPoint());
        final String _tmp_4 = StringsConverters.stringListToString(value.getMapLayers());
        if (_tmp_4 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_4);
        }
        stmt.bindDouble(45, value.getSearchDistance());
        final String _tmp_5 = PointsConverters.pointListToString(value.getPoints());
        if (_tmp_5 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_5);
        }
        final String _tmp_6 = PicturesConverters.pictureListToString(value.getPictures());
        if (_tmp_6 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmp_6);
        }
        // The WHERE id uses the same getId() as index 1, which keeps the row's key unchanged.
        stmt.bindLong(48, value.getId());
      }
    };
    this.__preparedStmtOfSetServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new serverId and parameter 2 is the local id. Table names are
        // case-insensitive in SQLite, so hike and `Hike` name the same table.
        final String _query = "UPDATE hike SET serverId=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // serverId = ? never matches rows whose serverId is NULL, so hikes without a server id are
        // untouched.
        final String _query = "DELETE FROM Hike WHERE serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with a positive serverId are removed. Rows with a NULL, zero or negative
        // serverId stay.
        final String _query = "DELETE FROM Hike WHERE serverId IS NOT NULL AND serverId > 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row regardless of favourite, deleted, sync or track state.
        final String _query = "DELETE FROM Hike";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTempSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes search results that are not favourites, not flagged deleted and have trackStatus
        // 0. The row named by linkedHikeId of the first non-deleted hike with trackStatus 1, 2 or
        // 4 is kept.
        final String _query = "DELETE FROM hike WHERE searchOrder iS NOT NULL AND trackStatus = 0 AND isFavorite = 0 AND isDeleted = 0 AND id != (SELECT linkedHikeId FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
        return _query;
      }
    };
    this.__preparedStmtOfClearSearchOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // After this runs, no row has a searchOrder, so the temp-search delete matches nothing.
        // The unused-row delete can then reach these former search results.
        final String _query = "UPDATE hike SET searchOrder = NULL WHERE searchOrder IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUnused = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes non-favourite rows with trackStatus 0 and no searchOrder, except the same linked
        // hike kept by the temp-search delete. Unlike that delete, isDeleted is not checked here.
        final String _query = "DELETE FROM hike WHERE isFavorite = 0  AND trackStatus = 0 AND searchOrder IS NULL AND id != (SELECT linkedHikeId FROM hike WHERE trackStatus IN (1,2,4) AND isDeleted = 0 LIMIT 1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComputedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order is trackDistance, minorPoint, majorPoint, negElevation,
        // posElevation, then id. It does not follow the insert column order, so bind by this list.
        final String _query = "UPDATE hike SET trackDistance=?, minorPoint=?, majorPoint=?,  negElevation=?, posElevation=? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the isDeleted flag and leaves the row in the table. Parameter 1 is the flag
        // value and parameter 2 is the id.
        final String _query = "UPDATE hike SET isDeleted = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavouriteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The favourite flag and toSync are always written together. Parameter 1 is isFavorite, 2
        // is toSync and 3 is the id.
        final String _query = "UPDATE hike SET isFavorite = ?, toSync = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSearchFavouriteState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes a row only when it is a search result, not already a favourite, and its
        // trackStatus is not 3. IS NOT also lets a NULL trackStatus match. Otherwise the call
        // changes nothing.
        final String _query = "UPDATE hike SET isFavorite = ?, toSync = ? WHERE id = ? AND searchOrder IS NOT NULL AND isFavorite = 0 AND trackStatus IS NOT 3";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavouriteByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pair of flags as the by-id update, matched on serverId instead. It affects every
        // row sharing that serverId, and none when serverId is NULL.
        final String _query = "UPDATE hike SET isFavorite = ?, toSync = ? WHERE serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every non-deleted hike whose trackStatus is 1 or 2 to the bound status in one
        // statement, across all such rows rather than a single id.
        final String _query = "UPDATE hike SET trackStatus = ? WHERE trackStatus IN (1,2) AND isDeleted = 0";
        return _query;
      }
    };
    this.__preparedStmtOfEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order is title, difficulty, locomotionType, versionTimestamp, then id.
        // toSync is not changed by this statement.
        final String _query = "UPDATE hike SET title = ?, difficulty= ?, locomotionType= ?, versionTimestamp = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetToSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears toSync for every row with the given serverId. Rows with a NULL serverId are never
        // matched.
        final String _query = "UPDATE hike SET toSync = 0 WHERE serverId = ?";
        return _query;
      }
    };
  }

}
