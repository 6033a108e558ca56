/*
 * Room queries for the map_layer table, fetched whole, by label or by the is_default flag. Most
 * list reads are ordered by order_nb.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.MapLayer;

@Dao
public interface MapLayerDao extends BaseDao<MapLayer> {

    /**
     * Unsorted; findAllSorted returns the same rows ordered by order_nb.
     */
    @Query("SELECT * FROM map_layer")
    LiveData<List<MapLayer>> findAll();

    @Query("SELECT * FROM map_layer ORDER BY order_nb")
    LiveData<List<MapLayer>> findAllSorted();

    /**
     * This synchronous read also sorts by order_nb.
     */
    @Query("SELECT * FROM map_layer ORDER BY order_nb")
    List<MapLayer> findAllSync();

    /**
     * LIMIT 1 returns one layer even if labels repeat, and which one is up to SQLite.
     */
    @Query("SELECT * FROM map_layer WHERE label = :label LIMIT 1")
    LiveData<MapLayer> findByLabel(String label);

    @Query("SELECT * FROM map_layer WHERE label = :label LIMIT 1")
    MapLayer findByLabelSync(String label);

    /**
     * If several rows have is_default = 1, only one comes back; if none does, the result is null.
     */
    @Query("SELECT * FROM map_layer WHERE is_default = 1 LIMIT 1")
    LiveData<MapLayer> findDefault();

    @Query("SELECT * FROM map_layer WHERE is_default = 1 LIMIT 1")
    MapLayer findDefaultSync();

    /**
     * Room expands the list into one bound parameter per label, and an empty list matches no rows.
     */
    @Query("SELECT * FROM map_layer WHERE label IN(:labels) ORDER BY order_nb")
    LiveData<List<MapLayer>> findByLabels(List<String> labels);

    @Query("SELECT COUNT(id) FROM map_layer")
    long count();
}
