/*
 * Holds the search pattern for place autocomplete and turns each new pattern into a repository
 * search. switchMap moves the places stream to placeRepository.searchPlaces whenever pattern
 * changes, and a null pattern yields AbsentLiveData instead of a search.
 */
package org.velvetec.android.ui.places;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.Place;
import org.velvetec.android.repositories.PlaceRepository;
import app.livedata.AbsentLiveData;
import app.resource.Resource;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class AutoCompletePlaceViewModel extends ViewModel {
    private final MutableLiveData<String> pattern = new MutableLiveData<>();
    private LiveData<Resource<List<Place>>> places;


    @Inject
    public AutoCompletePlaceViewModel(PlaceRepository placeRepository) {
        places = Transformations.switchMap(pattern, p -> {
            if (p == null) {
                return AbsentLiveData.create();
            }
            return placeRepository.searchPlaces(p);
        });
    }

    public void setPattern(final String newPattern) {
        // A pattern equal to the current value is dropped, so the same search is not started
        // again; postValue lets callers on a background thread, such as a timer task, set the
        // pattern.
        if (Objects.equals(newPattern, pattern.getValue())) {
            return;
        }
        pattern.postValue(newPattern);
    }

    public LiveData<Resource<List<Place>>> getPlaces() {
        return places;
    }

}
