/*
 * Declares Room queries over stored tracking points: an observed list, a blocking list, a blocking
 * delete of every row and a count.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.TrackingPoint;

@Dao
public interface TrackingPointDao extends BaseDao<TrackingPoint> {
    @Query("SELECT * FROM TrackingPoint")
    LiveData<List<TrackingPoint>> findAll();

    @Query("SELECT * FROM TrackingPoint")
    List<TrackingPoint> findAllSync();

    @Query("DELETE FROM TrackingPoint")
    void deleteAllSync();

    /**
     * COUNT of the id column counts only rows whose id is not NULL.
     */
    @Query("SELECT COUNT(\"id\") FROM TrackingPoint")
    int getCountSync();
}
