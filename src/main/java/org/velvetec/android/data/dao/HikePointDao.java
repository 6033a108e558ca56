/*
 * Room queries for the hike_point table, where each point belongs to a hike via fid and is ordered
 * by an order column. Several queries find their hike through a subquery on hike.source_type
 * instead of a passed id, so their results change whenever the hike table does.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import org.velvetec.android.data.entities.HikePoint;

@Dao
public interface HikePointDao extends BaseDao<HikePoint> {

    @Query("SELECT * FROM hike_point WHERE fid = :fid ORDER BY `order` ASC")
    LiveData<List<HikePoint>> findPointsForHike(int fid);

    @Query("SELECT COUNT(fid) FROM hike_point WHERE fid = :fid")
    LiveData<Long> countPointsForHike(int fid);

    /**
     * No ORDER BY is applied, so rows come back in whatever order SQLite returns.
     */
    @Query("SELECT * FROM hike_point")
    LiveData<List<HikePoint>> findAllSorted();

    /**
     * Sorting by distance from the maximum order puts the highest order first. For orders 3, 7 and
     * 9, the distances are 6, 2 and 0, so 9 is picked.
     */
    @Query("SELECT * FROM hike_point WHERE fid = :fid ORDER BY ABS(`order` - (SELECT MAX(`order`) FROM hike_point WHERE fid = :fid)) LIMIT 1")
    LiveData<HikePoint> findLastPointForHike(int fid);

    /**
     * Mirror of the last-point query. For orders 3, 7 and 9, the distances from the minimum are 0,
     * 4 and 6, so 3 is picked.
     */
    @Query("SELECT * FROM hike_point WHERE fid = :fid ORDER BY ABS(`order` - (SELECT MIN(`order`) FROM hike_point WHERE fid = :fid)) LIMIT 1")
    LiveData<HikePoint> findFirstPointForHike(int fid);

    /**
     * If no hike has source_type 2, the subquery yields NULL, fid = NULL matches nothing, and the
     * list is empty.
     */
    @Query("SELECT * FROM hike_point WHERE fid = (SELECT id FROM hike WHERE source_type = 2 LIMIT 1) ORDER BY `order` ASC")
    LiveData<List<HikePoint>> findPointsForLinkedHike();

    @Query("SELECT * FROM hike_point WHERE fid = (SELECT id FROM hike WHERE source_type = 1 LIMIT 1) ORDER BY `order` ASC")
    LiveData<List<HikePoint>> findPointsForRecord();

    /**
     * No ORDER BY here, so any point of that hike may be returned. Maybe completes empty when
     * there is none.
     */
    @Query("SELECT * from hike_point WHERE fid = (SELECT id FROM hike WHERE source_type = 1 LIMIT 1) LIMIT 1")
    Maybe<HikePoint> findFirstPointForRecord();

    @Query("UPDATE hike_point SET wpt = :wpt WHERE id = :id")
    void setWpt(int id, String wpt);

    @Query("SELECT * FROM hike_point WHERE id = :id LIMIT 1")
    LiveData<HikePoint> findById(int id);

    @Query("SELECT * FROM hike_point WHERE id = :id LIMIT 1")
    HikePoint findByIdSync(int id);

    /**
     * deleteAllForTrack below runs the same statement.
     */
    @Query("DELETE FROM hike_point WHERE fid = :fid")
    void deleteAllPointsForHike(int fid);

    @Query("DELETE FROM hike_point")
    void deleteAll();

    @Query("DELETE FROM hike_point WHERE fid = :fid")
    void deleteAllForTrack(int fid);

    @Query("SELECT COUNT(id) FROM hike_point")
    long count();
}
