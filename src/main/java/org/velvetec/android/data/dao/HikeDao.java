/*
 * Room queries over the hike table. They mix observable LiveData reads, Maybe reads and
 * synchronous Sync variants that Room by default refuses on the main thread. Rows are found by
 * local id or server_id and filtered by source_type and the favourite, search and sync flags.
 * Updates touch single columns for favourites, search state, tracking status and server id.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.utils.Bounds;

@Dao
public interface HikeDao extends BaseDao<Hike> {

    @Query("SELECT * FROM hike WHERE server_id = :id")
    LiveData<Hike> findByServerId(int id);

    @Query("SELECT * FROM hike WHERE id = :id")
    Hike findByIdSync(int id);

    @Query("SELECT * FROM hike WHERE server_id = :id")
    Hike findByServerIdSync(int id);

    @Query("SELECT * FROM hike WHERE id = :id")
    LiveData<Hike> findById(int id);

    /**
     * Emits null while no row has that server id.
     */
    @Query("SELECT id from hike WHERE server_id = :id")
    LiveData<Integer> findIdByServerId(int id);

    /**
     * Once a server id is set, the row no longer appears in findAllCreatedTracks, which needs
     * server_id IS NULL.
     */
    @Query("UPDATE hike SET server_id = :serverId WHERE id = :id")
    void setServerId(int id, int serverId);

    /**
     * Projects only the columns SmallHike holds; ties on duration are broken by distance, both
     * largest first.
     */
    @Query("SELECT id, title, map_url, duration, distance FROM hike WHERE is_favourite = 1 ORDER BY duration DESC, distance DESC")
    LiveData<List<SmallHike>> findAllFavourites();

    @Query("SELECT id FROM hike WHERE is_favourite = 1")
    List<Integer> findAllFavouritesIds();

    /**
     * These flag columns are read independently of is_favourite, so a row can carry one flag
     * without the other.
     */
    @Query("SELECT id FROM hike WHERE is_added_favourite = 1")
    List<Integer> findAllAddedFavouritesIds();

    @Query("SELECT id FROM hike WHERE is_removed_favourite = 1")
    List<Integer> findAllRemovedFavouritesIds();


    @Query("SELECT id, title, map_url, duration, distance FROM hike WHERE source_type = 1 ORDER BY id DESC")
    LiveData<List<SmallHike>> findAllTracks();

    @Query("SELECT * FROM hike ORDER BY duration DESC, distance DESC")
    LiveData<List<Hike>> findAllSorted();

    @Query("SELECT * FROM hike ORDER BY duration DESC, distance DESC")
    List<Hike> findAllSortedSync();

    @Query("SELECT * FROM hike")
    List<Hike> findAllSync();

    @Query("SELECT * FROM hike")
    LiveData<List<Hike>> findAll();

    /**
     * Only rows with a search_order appear, highest first. clearSearchOrders hides rows from this
     * result by nulling the column, while deleteTempSearch removes the rows themselves.
     */
    @Query("SELECT * FROM hike WHERE search_order IS NOT NULL ORDER BY search_order DESC")
    LiveData<List<Hike>> findSearchResults();

    /**
     * With no ORDER BY, which row comes first is up to SQLite.
     */
    @Query("SELECT * from hike LIMIT 1")
    LiveData<Hike> findFirst();

    @Query("SELECT * FROM hike LIMIT 1")
    Hike findFirstSync();

    @Query("SELECT * from hike WHERE title = :title")
    LiveData<Hike> findByTitle(String title);

    @Query("SELECT * from hike WHERE url = :url")
    LiveData<Hike> findByUrl(String url);

    @Query("SELECT * FROM hike WHERE source_type = 2 LIMIT 1")
    LiveData<Hike> findLinkedHike();

    @Query("SELECT * FROM hike WHERE id = :id LIMIT 1")
    Maybe<Hike> findHikeById(int id);

    @Query("SELECT server_id FROM hike WHERE id = :id LIMIT 1")
    Integer findServerIdByIdSync(int id);

    /**
     * Like the other source_type 1 reads, LIMIT 1 picks a single row even if several match.
     */
    @Query("SELECT id FROM hike WHERE source_type = 1 LIMIT 1")
    Integer findRecordIdSync();

    @Query("SELECT * FROM hike WHERE source_type = 1 LIMIT 1")
    Hike findRecordedTrackSync();

    @Query("SELECT * FROM hike WHERE source_type = 1 LIMIT 1")
    LiveData<Hike> findRecordedTrack();

    @Query("SELECT tracking_status FROM hike WHERE source_type = 1 LIMIT 1")
    LiveData<Integer> getRecordStatus();

    /**
     * Writes every row with source_type 1, while getRecordStatus reads only one of them.
     */
    @Query("UPDATE hike SET tracking_status = :status WHERE source_type = 1")
    void updateRecordStatus(int status);

    @Query("SELECT * FROM hike WHERE source_type = 1 AND server_id IS NULL")
    List<Hike> findAllCreatedTracks();

    /**
     * edit_date must be strictly greater than since, so a row edited exactly at since is left out.
     */
    @Query("SELECT * FROM hike WHERE source_type = 1 AND server_id IS NOT NULL AND edit_date > :since")
    List<Hike> findAllEditedTracks(long since);

    /**
     * Only rows that already have a server id are listed, so flagged rows without one are skipped.
     */
    @Query("SELECT server_id FROM hike WHERE deleted = 1 AND server_id IS NOT NULL")
    List<Integer> findAllDeletedTrackServerIds();

    /**
     * Flags the row instead of removing it and sets the update flag. The column is quoted because
     * update is an SQL keyword.
     */
    @Query("UPDATE hike SET deleted = :deleted, `update` = 1 WHERE id = :id")
    void setDeleted(int id, boolean deleted);

    /**
     * A null argument matches nothing, since server_id = NULL is never true in SQL.
     */
    @Query("DELETE FROM hike WHERE server_id = :id")
    void deleteByServerId(Integer id);

    /**
     * Setting edit_date lets a track with a server id show up in findAllEditedTracks for any
     * earlier since value.
     */
    @Query("UPDATE hike SET distance = :distance, duration = :duration, edit_date = :date, title = :title WHERE id = :id")
    void edit(int id, String title, int distance, int duration, long date);

    @Query("UPDATE hike SET distance = :distance, ascent = :ascent, descent = :descent, min_altitude = :minAltitude, max_altitude = :maxAltitude WHERE id = :id")
    void updateComputedData(int id, double distance, int ascent, int descent, int minAltitude, int maxAltitude);

    /**
     * Keeps only rows that have a last_used value.
     */
    @Query("DELETE FROM hike WHERE last_used IS NULL")
    void deleteAllUnused();

    @Query("DELETE FROM hike")
    void deleteAll();

    @Query("DELETE FROM hike WHERE server_id IS NOT NULL")
    void deleteAllWithServerId();

    @Query("DELETE FROM hike WHERE search_order IS NOT NULL")
    void deleteTempSearch();

    /**
     * Matches on server_id; setFavouriteById below does the same by local id.
     */
    @Query("UPDATE hike SET is_favourite = :isFavourite, `update` = :update WHERE server_id = :id")
    void setFavouriteByServerId(int id, boolean isFavourite, boolean update);

    /**
     * Clears the to-sync flag of the hike with this server id.
     */
    @Query("UPDATE hike SET `update` = 0 WHERE server_id = :id")
    void resetToSync(Integer id);

    @Query("UPDATE hike SET is_favourite = :isFavourite, `update` = :update WHERE id = :id")
    void setFavouriteById(int id, boolean isFavourite, boolean update);

    /**
     * Writes only the search_ columns, leaving is_favourite and update untouched.
     */
    @Query("UPDATE hike SET search_is_favourite = :isFavourite, search_update = :searchUpdate WHERE id = :id")
    void setSearchFavouriteState(int id, boolean isFavourite, boolean searchUpdate);

    /**
     * Emits null when no hike has that id.
     */
    @Query("SELECT sw_lat, sw_lon, ne_lat, ne_lon FROM hike WHERE id = :fid")
    LiveData<Bounds> findBoundsForHike(int fid);

    @Query("SELECT sw_lat, sw_lon, ne_lat, ne_lon FROM hike WHERE source_type = 1 LIMIT 1")
    LiveData<Bounds> findBoundsForRecord();

    /**
     * Each distinct layers value among the matching rows becomes one list element.
     */
    @Query("SELECT DISTINCT layers FROM hike WHERE id = :fid")
    LiveData<List<String>> findLayersForHike(int fid);

    @Query("SELECT COUNT(id) FROM hike")
    long count();

    /**
     * Clears the order on every row without deleting any, which empties findSearchResults.
     */
    @Query("UPDATE hike SET search_order = NULL")
    void clearSearchOrders();
}
