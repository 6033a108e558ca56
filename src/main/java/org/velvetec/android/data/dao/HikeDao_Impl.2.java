package org.velvetec.android.data.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import org.velvetec.android.data.entities.Hike;

/**
 * Room implementation of HikeDao. Every write runs in its own transaction.
 * setTransactionSuccessful must run before endTransaction or the work is rolled back.
 * endTransaction sits in finally, so a thrown exception still closes the transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HikeDao_Impl implements HikeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike;

    private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_1;

    private final EntityInsertionAdapter<Hike> __insertionAdapterOfHike_2;

    private final EntityDeletionOrUpdateAdapter<Hike> __deletionAdapterOfHike;

    private final EntityDeletionOrUpdateAdapter<Hike> __updateAdapterOfHike;

    // Each shared statement holds one compiled query that is reused across calls. A method
    // acquires it before binding and releases it in finally, so a failed call does not keep it
    // from the next caller.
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

    @Override
    public void insert(Hike hike) {
        // These methods block. This assertion throws when the caller is already inside a
        // suspending transaction, because a blocking transaction is opened below.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHike.insert(hike);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(Hike hike) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHike_1.insert(hike);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The whole list goes through one transaction, so a failure on any item rolls back the items
    // already written. An empty list commits nothing.
    @Override
    public void insertOrReplaceAll(List<Hike> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHike_1.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertOrIgnore(Hike hike) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id is captured inside the transaction and returned only after the finally block
            // has ended it.
            final long _result = __insertionAdapterOfHike_2.insertAndReturnId(hike);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Hike item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfHike.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The list is deleted as one batch in one transaction, so the deletes are all-or-nothing.
    @Override
    public void delete(List<Hike> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfHike.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Hike hike) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfHike.handle(hike);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<Hike> hikes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfHike.handleMultiple(hikes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setServerId(int hikeId, int serverId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetServerId.acquire();
        // Bind indices are 1-based and follow the order of placeholders in the query. serverId
        // fills the first placeholder and hikeId the second, so reordering the query means
        // swapping these binds.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, serverId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hikeId);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded. An id that matches no row completes without
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, and in finally, so the statement goes back for
            // reuse even when the update throws.
            __preparedStmtOfSetServerId.release(_stmt);
        }
    }

    @Override
    public void deleteByServerId(Integer hikeServerId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByServerId.acquire();
        int _argIndex = 1;
        // A null Integer binds SQL NULL, because passing it to bindLong would throw on unboxing.
        if (hikeServerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, hikeServerId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByServerId.release(_stmt);
        }
    }

    @Override
    public void deleteAllSync() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSync.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSync.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteTempSearch() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTempSearch.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTempSearch.release(_stmt);
        }
    }

    @Override
    public void clearSearchOrders() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearchOrders.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearSearchOrders.release(_stmt);
        }
    }

    @Override
    public void deleteAllUnused() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnused.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUnused.release(_stmt);
        }
    }

    @Override
    public void updateComputedData(int hikeServerId, double hikeDistance, int hikeElevationGain,
                                   int hikeElevationLoss, int hikeElevationMin,
                                   int hikeElevationMax) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComputedData.acquire();
        // The five measurements fill placeholders 1 to 5. The server id used to pick the row is
        // bound last, at index 6, even though it is the first parameter.
        int _argIndex = 1;
        // Distance is the only value bound as a double. The elevation values are ints widened to
        // long.
        _stmt.bindDouble(_argIndex, hikeDistance);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hikeElevationGain);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, hikeElevationLoss);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, hikeElevationMin);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, hikeElevationMax);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, hikeServerId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateComputedData.release(_stmt);
        }
    }

    @Override
    public void setDeleted(int hikeId, boolean hikeIsDeleted) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeleted.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = hikeIsDeleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hikeId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetDeleted.release(_stmt);
        }
    }

    @Override
    public void setFavouriteById(int hikeId, boolean hikeIsFavourite, boolean hikeIsSearchFavourite) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavouriteById.acquire();
        // Both flags are bound before the id: favourite at 1, search favourite at 2, id at 3. The
        // two setFavourite methods and setSearchFavouriteState share this layout and differ only
        // in the statement they run.
        int _argIndex = 1;
        final int _tmp = hikeIsFavourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = hikeIsSearchFavourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, hikeId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetFavouriteById.release(_stmt);
        }
    }

    @Override
    public void setSearchFavouriteState(int hikeId, boolean hikeIsFavourite,
                                        boolean hikeIsSearchFavourite) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSearchFavouriteState.acquire();
        int _argIndex = 1;
        final int _tmp = hikeIsFavourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = hikeIsSearchFavourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, hikeId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetSearchFavouriteState.release(_stmt);
        }
    }

    @Override
    public void setFavouriteByServerId(int hikeServerId, boolean hikeIsFavourite,
                                       boolean hikeIsSearchFavourite) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavouriteByServerId.acquire();
        int _argIndex = 1;
        final int _tmp = hikeIsFavourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = hikeIsSearchFavourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, hikeServerId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetFavouriteByServerId.release(_stmt);
        }
    }

    @Override
    public void updateRecordStatus(int hikeRecord) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordStatus.acquire();
        int _argIndex = 1;
        // The single bound value fills the only placeholder. No row id is bound here, so which
        // rows change is decided by the query alone.
        _stmt.bindLong(_argIndex, hikeRecord);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRecordStatus.release(_stmt);
        }
    }

    @Override
    public void edit(int hikeId, String hikeName, int hikeTrailId, int hikeDate,
                     long hikeModificationDate) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfEdit.acquire();
        int _argIndex = 1;
        // A null name binds SQL NULL instead of being passed to bindString.
        if (hikeName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hikeName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hikeTrailId);
        _argIndex = 3;
        // hikeDate is an int and hikeModificationDate a long. Both go through bindLong, so the int
        // widens without loss.
        _stmt.bindLong(_argIndex, hikeDate);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, hikeModificationDate);
        _argIndex = 5;
        // The id is bound last, at index 5, after the four edited values.
        _stmt.bindLong(_argIndex, hikeId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfEdit.release(_stmt);
        }
    }

    @Override
    public void resetToSync(Integer hikeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetToSync.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL rather than failing on unboxing.
        if (hikeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, hikeId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetToSync.release(_stmt);
        }
    }
}
