package org.velvetec.android.ui.map;

import resource.Resource;

import androidx.lifecycle.H_2;
import androidx.lifecycle.LiveData;

import java.util.List;

import livedata.SingleLiveEvent;

import app.folders.MapLayerRepository;

import n6.x_2;

import org.velvetec.android.data.entities.MapLayer;

/**
 * MapLayerViewModel exposes the repository map layers and publishes the layers
 * fetched by {@link #load()} through {@link #layerUpdates}.
 */
public class MapLayerViewModel extends androidx.lifecycle.Y_2 {

    // ================================================================
    // Ressources
    // ================================================================
    private final H_2<Boolean> loading = new H_2<>();
    private final MapLayerRepository repository;
    private final LiveData<List<MapLayer>> repositoryLayers;
    /**
     * A single-event holder, so each fetched list is delivered once, unlike getLayers, which
     * follows the repository.
     */
    private final SingleLiveEvent<List<MapLayer>> layerUpdates = new SingleLiveEvent<>();

    // ================================================================
    // Architecture
    // ================================================================
    public MapLayerViewModel(MapLayerRepository repository) {
        this.repository = repository;
        this.repositoryLayers = repository.observeMapLayers();
    }

    // ================================================================
    // Actions
    // ================================================================
    public void load() {
        // Results arrive through publishLayers, and this call does not touch the loading flag.
        repository.loadMapLayersAsync(this::publishLayers);
    }

    public void setLoading(Boolean isLoading) {
        // Only stores the flag; nothing in this class reads it.
        loading.q(isLoading);
    }

    private x_2 publishLayers(Resource<List<MapLayer>> layers) {
        // Failed loads publish nothing, so observers keep the last layers they received.
        if (layers.isSuccess()) {
            layerUpdates.n(layers.getData());
        }
        // The callback's return type requires a value, and nothing uses it.
        return null;
    }

    public LiveData<List<MapLayer>> getLayers() {
        return repositoryLayers;
    }

    public H_2<List<MapLayer>> getLayerUpdates() {
        return layerUpdates;
    }

    public H_2<Boolean> getLoading() {
        return loading;
    }
}
