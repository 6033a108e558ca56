/*
 * Holds the state the record screen observes: the recording in progress, an optional linked hike,
 * and the user's last position. Record data, status, the first point and waypoint writes go
 * straight to RecordRepository. The linked hike's bounds and hike are derived from linkedHikeId
 * through switchMap, so each new id swaps in a fresh repository query. The id and location setters
 * skip values equal to the current one, so observers are not re-notified and switchMap does not
 * restart loading. The constructor assigns every derived LiveData once, so getRecord,
 * getRecordPoints, the bounds getters and getLinkedHike return the same objects for the view
 * model's lifetime.
 */
package org.velvetec.android.ui.record;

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
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.RecordRepository;
import app.livedata.AbsentLiveData;
import org.velvetec.android.ui.hike.CombinedHikeLatLng;
import org.velvetec.android.utils.Bounds;

public class RecordViewModel extends ViewModel {

    private RecordRepository recordRepository;
    private HikeRepository hikeRepository;

    // RECORD
    private final MutableLiveData<Integer> recordId = new MutableLiveData<>();
    private LiveData<Bounds> recordBounds;
    private final LiveData<Hike> record;
    private final LiveData<List<HikePoint>> recordPoints;

    public void setRecordId(int recordId) {
        // The int is boxed and compared with the current Integer, which is null before the first
        // call, so the first id is always published.
        if (Objects.equals(recordId, this.recordId.getValue())) {
            return;
        }
        this.recordId.setValue(recordId);
    }
    public LiveData<Integer> getRecordId() {
        return recordId;
    }
    public LiveData<Bounds> getRecordBounds() {
        return recordBounds;
    }
    public LiveData<Hike> getRecord() {
        return record;
    }
    public LiveData<List<HikePoint>> getRecordPoints() {
        return recordPoints;
    }
    public Maybe<HikePoint> getRecordFirstPoint() {
        return recordRepository.getRecordFirstPoint();
    }
    public void setRecordStatus(int status) {
        recordRepository.setRecordStatus(status);
    }
    public LiveData<Integer> getRecordStatus() {
        return recordRepository.getRecordStatus();
    }

    // LINKED HIKE
    private final MutableLiveData<Integer> linkedHikeId = new MutableLiveData<>();
    private LiveData<Bounds> hikeBounds;
    private final LiveData<Hike> linkedHike;
    private final LiveData<List<HikePoint>> linkedHikePoints;

    public void setLinkedHikeId(Integer hikeId) {
        // Null is accepted and makes both hikeBounds and linkedHike switch to AbsentLiveData.
        if (Objects.equals(hikeId, this.linkedHikeId.getValue())) {
            return;
        }
        this.linkedHikeId.setValue(hikeId);
    }
    public MutableLiveData<Integer> getLinkedHikeId() {
        return linkedHikeId;
    }
    public LiveData<Bounds> getHikeBounds() {
        return hikeBounds;
    }
    public LiveData<Hike> getLinkedHike() {
        return linkedHike;
    }
    public LiveData<List<HikePoint>> getLinkedHikePoints() {
        return linkedHikePoints;
    }
    public CombinedHikeLatLng getCombinedHikeLatLng() {
        // Passes the LiveData objects themselves rather than their current values, so the result
        // follows later changes to both the hike and the position.
        return linkedHike != null ? new CombinedHikeLatLng(linkedHike, latLng) : null;
    }

    // USER POSITION
    private final MutableLiveData<LatLng> latLng = new MutableLiveData<>();

    public void setLocation(LatLng latLng) {
        if (Objects.equals(latLng, this.latLng.getValue())) {
            return;
        }
        this.latLng.setValue(latLng);
    }

    // WAYPOINTS
    public void setWpt(int absoluteWayPointIndex, String text) {
        recordRepository.setWpt(absoluteWayPointIndex, text);
    }

    public void upsert(Hike record) {
        recordRepository.upsert(record, false, false);
    }

    @Inject
    public RecordViewModel(RecordRepository recordRepository, HikeRepository hikeRepository) {
        this.recordRepository = recordRepository;
        this.hikeRepository = hikeRepository;

        // RECORD
        this.recordBounds = recordRepository.getRecordBounds();
        this.record = recordRepository.getRecord();
        this.recordPoints = recordRepository.getRecordPoints();

        // LINKED HIKE
        this.hikeBounds = Transformations.switchMap(linkedHikeId, id -> {
            // Id 0 counts as no hike for bounds, so no bounds are loaded. linkedHike below treats
            // only null that way and still loads hike 0.
            if (id == null || id == 0) {
                return AbsentLiveData.create();
            } else {
                return hikeRepository.loadBounds(id);
            }
        });
        this.linkedHike = Transformations.switchMap(linkedHikeId, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            } else {
                return hikeRepository.loadHike(id);
            }
        });
        this.linkedHikePoints = recordRepository.getLinkedHikePoints();
    }

    public void syncHikes() {
        hikeRepository.syncWalks(false);
    }
}
