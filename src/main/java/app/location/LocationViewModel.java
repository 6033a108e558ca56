package app.location;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.folders.RecordRepository;

import org.velvetec.android.data.entities.Hike;

/**
 * Shared by the hike details screen and its map tab: the hike being recorded, if any, so the map
 * can draw the recorded track over the hike.
 */
public final class LocationViewModel extends AndroidViewModel {
    private final LiveData<Hike> recordedHikeLive;

    public LocationViewModel(Application application, RecordRepository recordRepository) {
        super(application);
        this.recordedHikeLive = recordRepository.getCurrentHike();
    }

    public LiveData<Hike> getRecordedHikeLive() {
        return recordedHikeLive;
    }
}
