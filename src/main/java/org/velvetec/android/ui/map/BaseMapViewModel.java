/*
 * Holds map-screen state that observers share: the map layers, loaded once from the repository,
 * the current style JSON, and the location tracking mode. Style JSON updates are dropped when the
 * string is unchanged, so observers only hear about real changes. Tracking mode values are set
 * even when they repeat.
 */
package org.velvetec.android.ui.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.repositories.MapLayerRepository;

public class BaseMapViewModel extends ViewModel {
    private final LiveData<List<MapLayer>> mapLayers;
    private final MutableLiveData<String> styleJson = new MutableLiveData<>();
    private final MutableLiveData<Boolean> trackingMode = new MutableLiveData<>();

    @Inject
    public BaseMapViewModel(MapLayerRepository mapLayerRepository) {
        this.mapLayers = mapLayerRepository.loadMapLayers();
    }

    public LiveData<List<MapLayer>> getMapLayers() {
        return this.mapLayers;
    }

    public MutableLiveData<String> getStyleJson() {
        return styleJson;
    }

    public void setStyleJson(String styleJson) {
        // Objects.equals accepts null on either side. Setting null while the value is still unset
        // therefore notifies nobody, and so does setting the same string twice.
        if (Objects.equals(styleJson, this.styleJson.getValue())) return;
        this.styleJson.setValue(styleJson);
    }

    public MutableLiveData<Boolean> getTrackingMode() {
        return trackingMode;
    }

    public void setTrackingMode(Boolean trackingMode) {
        // setValue must run on the main thread, and unlike setStyleJson, a repeated value still
        // notifies observers.
        this.trackingMode.setValue(trackingMode);
    }
}
