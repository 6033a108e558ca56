/*
 * Wraps MapLayerRepository for map screens. getLayers returns the repository's observable layer
 * list, captured once at construction. load starts an asynchronous fetch whose successful result
 * is published once through layerUpdates. The loading flag is only changed by callers through
 * setLoading.
 */
package org.velvetec.android.ui.map;

import app.resource.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.velvetec.android.ui.planner.SingleLiveEvent;

import app.folders.MapLayerRepository;

import kotlin.Unit;

import org.velvetec.android.data.entities.MapLayer;

/**
 * MapLayerViewModel exposes the repository map layers and publishes the layers
 * fetched by {@link #load()} through {@link #layerUpdates}.
 */
public class MapLayerViewModel extends androidx.lifecycle.ViewModel {

    // ================================================================
    // Ressources
    // ================================================================
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MapLayerRepository repository;
    /**
     * Obtained once in the constructor, so every getLayers call returns the same LiveData.
     */
    private final LiveData<List<MapLayer>> repositoryLayers;
    /**
     * SingleLiveEvent, so each fetched list is delivered as a one-off update rather than kept as
     * lasting state.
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
        // The callback may arrive off the main thread, which is why publishLayers posts rather
        // than sets the value.
        repository.loadMapLayersAsync(this::publishLayers);
    }

    public void setLoading(Boolean isLoading) {
        // setValue must be called on the main thread.
        loading.setValue(isLoading);
    }

    /**
     * Failed results are dropped, so observers of layerUpdates see nothing for them. null is
     * returned to satisfy the Unit-returning callback.
     */
    private Unit publishLayers(Resource<List<MapLayer>> layers) {
        if (layers.isSuccess()) {
            layerUpdates.postValue(layers.getData());
        }
        return null;
    }

    public LiveData<List<MapLayer>> getLayers() {
        return repositoryLayers;
    }

    public MutableLiveData<List<MapLayer>> getLayerUpdates() {
        return layerUpdates;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
