/*
 * Holds the screen's selected place id and its last known position as LiveData, and derives the
 * Place to show from the id. Setting a new id makes switchMap drop the previous repository query
 * and observe loadPlaceById for the new one.
 */
package org.velvetec.android.ui.position;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.Place;
import org.velvetec.android.repositories.PlaceRepository;
import app.livedata.AbsentLiveData;

public class PositionViewModel extends ViewModel {

    private MutableLiveData<Integer> placeId = new MutableLiveData<>();

    private LiveData<Place> place;

    private MutableLiveData<Location> position = new MutableLiveData<>();

    @Inject
    public PositionViewModel(PlaceRepository placeRepository) {
        // A null or 0 id maps to AbsentLiveData, so an unset id never reaches the repository.
        place = Transformations.switchMap(
                placeId,
                placeId -> {
                    if (placeId == null || placeId == 0) {
                        return AbsentLiveData.create();
                    } else {
                        return placeRepository.loadPlaceById(placeId);
                    }
                }
        );
    }

    public LiveData<Place> getPlace() {
        return place;
    }

    public MutableLiveData<Integer> getPlaceId() {
        return placeId;
    }

    /**
     * Equal ids are ignored so the switchMap is not re-triggered, which would restart the lookup
     * for the same place.
     */
    public void setPlaceId(Integer placeId) {
        if (Objects.equals(placeId, this.placeId.getValue())) {
            return;
        }
        this.placeId.setValue(placeId);
    }

    public LiveData<Location> getPosition() {
        return position;
    }

    /**
     * Skips the update when Objects.equals finds the new Location equal to the current one.
     * setValue requires the main thread, so callers must post from there.
     */
    public void setPosition(Location position) {
        if (Objects.equals(position, this.position.getValue())) {
            return;
        }
        this.position.setValue(position);
    }
}
