/*
 * Declares access to stored MapLayer rows: all layers as a list or observed live, one layer looked
 * up by name, and bulk insert and delete.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.velvetec.android.data.entities.MapLayer;

public interface MapLayerDao extends BaseDao<MapLayer> {

    LiveData<List<MapLayer>> observeAllLayers();

    List<MapLayer> getAllLayers();

    MapLayer getLayerByName(String name);

    List<MapLayer> findAllSync();

    void insertAll(List<MapLayer> mapLayers);

    void deleteAll();
}
