/*
 * Holds place search results for the screen. The search method hands the text to the remote search
 * along with a callback. That callback publishes successful result data to the places LiveData,
 * which the fragment observes.
 */
package org.velvetec.android.ui.places;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;

import org.velvetec.android.data.entities.Place;

import app.resource.Resource;

import app.folders.RemotePlaceSearch;

import app.viewmodel.BaseViewModel;

public final class PlacesViewModel extends BaseViewModel {

    private final RemotePlaceSearch placesRepository;
    private final MutableLiveData<List<Place>> places;

    public PlacesViewModel(Application application, RemotePlaceSearch placesRepository2) {
        super(application);
        this.placesRepository = placesRepository2;
        this.places = new MutableLiveData<>();
    }

    // Publishes the places of a successful search.
    private Unit onSearchResult(Resource<List<Place>> result) {
        // A failed result leaves the previously published list in place.
        if (result.isSuccess()) {
            ((MutableLiveData) this.places).setValue(result.getData());
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the mutable holder itself, so callers can also set values.
     */
    public final MutableLiveData<List<Place>> getPlaces() {
        return this.places;
    }

    public final void search(String text) {
        this.placesRepository.searchPlacesAsync(text, result -> onSearchResult(result));
    }
}
