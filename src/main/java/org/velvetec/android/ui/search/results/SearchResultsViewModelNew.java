/*
 * Holds the state of the search results screen: it runs searches through HikeRepository, exposes
 * their results and ads, and tracks which hike is selected. setQuery hands the query to the
 * repository along with a callback that posts the result and, on success, its ads. loadHike turns
 * an adapter position into a hike from searchHikes and publishes that hike's server id and
 * position. The switchMap on that selection then replaces hike with the repository's detail source
 * for the chosen id.
 */
package org.velvetec.android.ui.search.results;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.velvetec.android.data.api.responses.model.SearchResultsResponse;
import org.velvetec.android.data.api.responses.v2.GenericResult;
import org.velvetec.android.data.entities.AdSearch;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.repositories.HikeRepository;
import app.livedata.AbsentLiveData;
import app.resource.Resource;

public class SearchResultsViewModelNew extends ViewModel {
    private final HikeRepository hikeRepository;
    /**
     * Pair of (hike server id, adapter position); only the id drives the detail lookup.
     */
    private final MutableLiveData<Pair<Integer, Integer>> selectedHikeIdAndPosition = new MutableLiveData<>();
    private final LiveData<Resource<Hike>> hike;
    public final MutableLiveData<List<AdSearch>> searchAds = new MutableLiveData<>();
    public MutableLiveData<GenericResult<SearchResultsResponse>> searchResult = new MutableLiveData<>();
    public final LiveData<List<Hike>> searchHikes;

    @Inject
    public SearchResultsViewModelNew(HikeRepository hikeRepository) {
        this.hikeRepository = hikeRepository;
        // Each new selection swaps in a new repository source and drops the previous one; a null
        // selection yields an empty LiveData.
        hike = Transformations.switchMap(selectedHikeIdAndPosition, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            } else {
                return hikeRepository.getWalkDetails(input.first.intValue());
            }
        });
        // The list LiveData is taken from the repository once, at construction.
        searchHikes = hikeRepository.getSearchHikesAsync();
    }

    public MutableLiveData<Boolean> getWalkDetails(Integer hikeServerId, String bestTnUrl) {
        return hikeRepository.getWalkDetails(hikeServerId, bestTnUrl);
    }

    public LiveData<Resource<Hike>> getHike() {
        return hike;
    }

    public void setQuery(Map<String, Object> searchQuery) {
        // Uses postValue so the callback may run off the main thread. Ads are only updated for a
        // successful result with content, so a failed search leaves the previous ads in place.
        Function1<GenericResult<SearchResultsResponse>, Unit> searchCallBack = result -> {
            searchResult.postValue(result);
            if (result.isSuccessful() && result.getContent() != null) {
                searchAds.postValue(result.getContent().getAds());
            }
            return null;
        };
        hikeRepository.searchWalksAsync(searchQuery, searchCallBack);
    }

    public void setFavouriteState(Hike hike) {
        // Requests the opposite of the hike's current flag: a favourite hike is set to not
        // favourite.
        hikeRepository.setFavouriteState(hike.getId(), !hike.isFavorite());
    }

    public void loadHike(int adapterPosition) {
        // Ignores the call when the list is not loaded or the position is out of range; with 5
        // hikes, positions 0 to 4 are accepted and 5 is ignored.
        if(searchHikes.getValue() != null && adapterPosition >= 0 && adapterPosition < searchHikes.getValue().size()){
            Hike hike = searchHikes.getValue().get(adapterPosition);
            // setValue must run on the main thread.
            selectedHikeIdAndPosition.setValue(new Pair<>(hike.getServerId(), adapterPosition));
        }
    }

    /**
     * Returns the switchMap source itself, so a value set here also triggers a detail load.
     */
    public MutableLiveData<Pair<Integer, Integer>> getSelectedHikeIdAndPosition(){
        return selectedHikeIdAndPosition;
    }
}
