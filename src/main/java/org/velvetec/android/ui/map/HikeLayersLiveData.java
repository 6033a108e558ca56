/*
 * Merges two LiveData sources through MediatorLiveData. Each source callback stores its latest
 * value in a field, and whenever both fields are non-null a new Pair of them becomes the value.
 * The sources are observed only while this LiveData has active observers.
 */
package org.velvetec.android.ui.map;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;

// Emits the hike together with its map layers once both are available.
public class HikeLayersLiveData extends MediatorLiveData<Pair<Hike, List<MapLayer>>> {
    private Hike hike;
    private List<MapLayer> mapLayers;

    public HikeLayersLiveData(LiveData<Hike> hikeLiveData, LiveData<List<MapLayer>> mapLayerLiveData) {
        hike = null;
        mapLayers = null;

        addSource(hikeLiveData, this::onHikeChanged);
        addSource(mapLayerLiveData, this::onLayersChanged);
    }

    private void onHikeChanged(Hike hike) {
        this.hike = hike;
        // A null from either source only clears that side and emits nothing, so observers keep the
        // last pair.
        if (this.hike != null && mapLayers != null) {
            setValue(Pair.create(hike, mapLayers));
        }
    }

    private void onLayersChanged(List<MapLayer> layers) {
        mapLayers = layers;
        if (hike != null && mapLayers != null) {
            setValue(Pair.create(hike, mapLayers));
        }
    }

}
