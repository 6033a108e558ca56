/*
 * Room queries for the hike_picture table. Its rows link to a hike through fid and sort by an
 * order column, quoted because order is an SQL keyword.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.HikePicture;

@Dao
public interface HikePictureDao extends BaseDao<HikePicture> {

    /**
     * Returns the picture with the lowest `order`.
     */
    @Query("SELECT * FROM hike_picture WHERE fid = :fid ORDER BY `order` ASC LIMIT 1")
    LiveData<HikePicture> findFirstPictureForHike(int fid);

    /**
     * Emits an empty list when the hike has no pictures.
     */
    @Query("SELECT * FROM hike_picture WHERE fid = :fid ORDER BY `order` ASC")
    LiveData<List<HikePicture>> findPicturesForHike(int fid);

    /**
     * Picture ids are strings here, unlike the integer ids of hikes and points.
     */
    @Query("SELECT * FROM hike_picture WHERE id = :id LIMIT 1")
    LiveData<HikePicture> findById(String id);

    @Query("SELECT * FROM hike_picture WHERE id = :id LIMIT 1")
    HikePicture findByIdSync(String id);

    /**
     * COUNT(fid) counts rows across all hikes, skipping any whose fid is null.
     */
    @Query("SELECT COUNT(fid) FROM hike_picture")
    long count();
}
