package org.velvetec.android.ui.places;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.livedata.AbsentLiveData;
import app.resource.Resource;

import java.util.List;
import java.util.Objects;

import org.velvetec.android.data.entities.Place;

import app.folders.PlaceSearchRepository;

public class SearchViewModel extends ViewModel {
    private final MutableLiveData<String> query = new MutableLiveData<>();
    private LiveData<Resource<List<Place>>> results;

    public SearchViewModel(PlaceSearchRepository placeSearchRepository) {
        // switchMap drops the previous query's source on every change, so only the latest search
        // delivers results.
        results = Transformations.switchMap(query, filter -> search(placeSearchRepository, filter));
    }

    private static LiveData<Resource<List<Place>>> search(
            PlaceSearchRepository repository,
            String filter) {
        // A null query yields an absent source instead of running a search.
        if (filter == null) {
            return AbsentLiveData.create();
        } else {
            return repository.searchPlaces(filter);
        }
    }

    public LiveData<Resource<List<Place>>> getResults() {
        return results;
    }

    public void setQuery(String filter) {
        // Setting the same query again, including null twice, does not restart the search. Called
        // from the search form's debounce timer thread, so the query is posted to the main thread.
        if (Objects.equals(filter, query.getValue())) {
            return;
        }
        query.postValue(filter);
    }
}
