/*
 * Holds the state of the hike screen. A selected hike id drives three LiveData streams, for
 * bounds, the hike and its layer names, each reloaded from HikeRepository whenever the id changes.
 * Writes such as favourites, deletion, cached labels, points and upserts pass straight to the
 * repositories. The setters for id, popup label and location skip a value equal to the current
 * one, so observers are not notified twice for the same value.
 */
package org.velvetec.android.ui.hike;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.RecordRepository;
import app.livedata.AbsentLiveData;
import org.velvetec.android.ui.map.HikeMapLayers;
import org.velvetec.android.utils.Bounds;

public class HikeViewModel extends ViewModel {

    @Inject
    public HikeViewModel(HikeRepository hikeRepository, RecordRepository recordRepository, MapLayerRepository mapLayerRepository) {
        this.hikeRepository = hikeRepository;
        this.recordRepository = recordRepository;
        // Java runs field initializers before the constructor body, so hikeId is already a
        // MutableLiveData here even though it is declared further down.
        this.bounds = Transformations.switchMap(hikeId, integer -> {
            // A null or 0 id maps to an absent source instead of a repository query, so nothing is
            // loaded until a real id is set.
            if (integer == null || integer == 0) {
                return AbsentLiveData.create();
            }
            return hikeRepository.loadBounds(integer);
        });
        this.hike = Transformations.switchMap(hikeId, hikeId -> {
            if (hikeId == null || hikeId == 0) {
                return AbsentLiveData.create();
            }
            return hikeRepository.loadHike(hikeId);
        });
        this.hikeLayers = Transformations.switchMap(hikeId, hikeId -> {
            if (hikeId == null || hikeId == 0) {
                return AbsentLiveData.create();
            }
            return hikeRepository.loadHikeLayers(hikeId);
        });
        // Map layers do not depend on the hike id, so they are loaded once when the view model is
        // built.
        this.mapLayers = mapLayerRepository.loadMapLayers();
    }

    public void setHikeId(int hikeId) {
        // The int is boxed before the comparison; for example, setHikeId(7) while 7 is current
        // returns early, so the three switchMap streams do not query again.
        if (Objects.equals(hikeId, this.hikeId.getValue())) {
            return;
        }
        this.hikeId.setValue(hikeId);
    }

    public LiveData<Integer> getHikeId() {
        return hikeId;
    }

    /**
     * Exposes the mutable holder, so callers who write through it bypass the equality check in
     * setIgnPopupLabel.
     */
    public MutableLiveData<String> getIgnPopupLabel() {
        return ignPopupLabel;
    }

    public void setIgnPopupLabel(String label) {
        if (Objects.equals(label, this.ignPopupLabel.getValue())) {
            return;
        }
        this.ignPopupLabel.setValue(label);
    }

    public LiveData<Bounds> getBounds() {
        return bounds;
    }

    public LiveData<Hike> getHike() {
        return hike;
    }

    public Maybe<Hike> getHikeById(int id) {
        return hikeRepository.getHikeById(id);
    }

    public LiveData<List<MapLayer>> getMapLayers() {
        return mapLayers;
    }

    public HikeMapLayers getPair() {
        // Combines the current hike's layer names with all map layers in one object, for observers
        // that need both.
        if (hikeLayers == null) return null;
        if (mapLayers == null) return null;
        return new HikeMapLayers(hikeLayers, mapLayers);
    }

    public void setFavouriteState(int hikeId, boolean state) {
        hikeRepository.setFavouriteState(hikeId, state);
    }

    public void setSearchFavouriteState(int hikeId, boolean state) {
        hikeRepository.setSearchFavouriteState(hikeId, state);
    }

    public void delete(int serverId){
        hikeRepository.setDeleted(serverId);
    }

    public void insertPoints(List<HikePoint> points) {
        recordRepository.insertPoints(points);
    }

    public void setCachedLabels(int hikeServerId, List<String> cachedLabels) {
        hikeRepository.setCachedLabels(hikeServerId, cachedLabels);
    }

    public void removeCachedLabel(int hikeServerId, String cachedLabel) {
        hikeRepository.removeCachedLabel(hikeServerId, cachedLabel);
    }

    private final HikeRepository hikeRepository;
    private final RecordRepository recordRepository;
    private final MutableLiveData<Integer> hikeId = new MutableLiveData<>();
    private final MutableLiveData<String> ignPopupLabel = new MutableLiveData<>();
    private LiveData<Bounds> bounds;
    private LiveData<Hike> hike;
    private LiveData<List<String>> hikeLayers;
    private LiveData<List<MapLayer>> mapLayers;

    public void upsert(Hike h) {
        recordRepository.upsert(h, false, false);
    }

    public CombinedHikeLatLng getCombinedHikeLatLng() {
        if (hike == null) {
            return null;
        }
        // Pairs the hike stream with the location stream so one observer can react to either;
        // latLng may hold null after setLocation(null).
        return new CombinedHikeLatLng(hike, latLng);
    }

    public void setLocation(@Nullable LatLng latLng) {
        // Objects.equals treats two nulls as equal, so clearing a location that is already empty
        // emits nothing.
        if (Objects.equals(latLng, this.latLng.getValue())) {
            return;
        }
        this.latLng.setValue(latLng);
    }

    private final MutableLiveData<LatLng> latLng = new MutableLiveData<>();
}
