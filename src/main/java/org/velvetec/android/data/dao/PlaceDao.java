/*
 * Room queries over the Place table: single rows by title, uid or coordinates, pattern and
 * full-list reads, and bulk deletes. The LiveData methods are observed, while the Sync ones block
 * their calling thread.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.Place;

@Dao
public interface PlaceDao extends BaseDao<Place> {
    @Query("SELECT * FROM Place LIMIT 1")
    LiveData<Place> findFirst();

    @Query("SELECT * FROM Place LIMIT 1")
    Place findFirstSync();

    @Query("SELECT * FROM Place WHERE title LIKE :pattern")
    LiveData<List<Place>> findByPattern(String pattern);

    @Query("SELECT * FROM Place")
    LiveData<List<Place>> findAll();

    @Query("SELECT * FROM Places_eq")
    LiveData<List<Place>> findAllSearch();

    @Query("SELECT * FROM Place WHERE uid = :id LIMIT 1")
    LiveData<Place> findById(Integer id);

    @Query("SELECT * FROM Place WHERE title = :title LIMIT 1")
    LiveData<Place> findByTitle(String title);

    /**
     * Bounds are inclusive, ±0.1 on each axis: for 50.0, 8.0 any row with latitude 49.9–50.1 and
     * longitude 7.9–8.1 qualifies. With no ORDER BY, which match comes back is not fixed.
     */
    @Query("SELECT * FROM Place WHERE  (latitude BETWEEN :latitude-0.1  AND :latitude+0.1)" +
            "AND (longitude BETWEEN :longitude-0.1  AND :longitude+0.1) LIMIT 1")
    LiveData<Place> findByCoord(double latitude, double longitude);

    @Query("SELECT * FROM Place WHERE title = :title LIMIT 1")
    Place findByTitleSync(String title);

    @Query("DELETE FROM Place")
    void deleteAll();

    @Query("DELETE FROM Places_eq")
    void deleteAllSearch();


    @Query("SELECT count(*) FROM Place")
    long count();
}
