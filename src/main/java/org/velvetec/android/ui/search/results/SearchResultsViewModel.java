/*
 * Holds search results and a selected hike for the results screens, each derived by switchMap from
 * an input LiveData. setQuery feeds query, and each change starts a repository search exposed by
 * getResults. loadHike picks a hike from the current results and feeds selectedHikeIdAndPosition,
 * and each change loads that hike's details into getHike.
 */
package org.velvetec.android.ui.search.results;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.repositories.HikeRepository;
import app.livedata.AbsentLiveData;
import app.resource.Resource;

public class SearchResultsViewModel extends ViewModel {

    private final HikeRepository hikeRepository;

    private final MutableLiveData<Map<String, Object>> query = new MutableLiveData<>();
    private final LiveData<Resource<List<Hike>>> results;

    @Inject
    public SearchResultsViewModel(HikeRepository hikeRepository) {
        this.hikeRepository = hikeRepository;
        // A null or empty query maps to AbsentLiveData instead of starting a search.
        results = Transformations.switchMap(query, (Map<String, Object> mapQuery) -> {
            if (mapQuery == null || mapQuery.isEmpty())
                return AbsentLiveData.create();
            return hikeRepository.searchWalks(mapQuery);
        });

        // selectedHikeIdAndPosition is declared further down, but as a field initializer it is
        // already set when this constructor body runs.
        hike = Transformations.switchMap(selectedHikeIdAndPosition, ip -> {
            if (ip == null)
                return AbsentLiveData.create();

            return hikeRepository.getWalkDetails(ip.first);
        });
    }


    public LiveData<Resource<List<Hike>>> getResults() {
        return results;
    }

    public MutableLiveData<Boolean> getWalkDetails(Integer hikeId, String author) {
        return hikeRepository.getWalkDetails(hikeId, author);
    }


    private final MutableLiveData<Pair<Integer, Integer>> selectedHikeIdAndPosition = new MutableLiveData<>();
    private final LiveData<Resource<Hike>> hike;

    public LiveData<Resource<Hike>> getHike() {
        return hike;
    }


    public void setQuery(Map<String, Object> q) {
        // An equal map is dropped, so delivering the same query again does not restart the search.
        if (Objects.equals(q, query.getValue()))
            return;

        query.setValue(q);
    }

    public void setFavouriteState(Hike hike) {
        // Passes the inverse of the hike's current flag, so a favourite is unset and a
        // non-favourite is set.
        hikeRepository.setFavouriteState(hike.getId(), !hike.isFavorite());
    }

    public void loadHike(int position) {
        if (results.getValue() == null || results.getValue().data == null)
            return;

        // An out-of-range position is ignored; for example, with three results, position 3 returns
        // without changing the selection. The selection stores the server id and the position
        // together.
        if (position < 0 || position >= results.getValue().data.size())
            return;

        Hike hike = results.getValue().data.get(position);
        selectedHikeIdAndPosition.setValue(new Pair<>(hike.getServerId(), position));
    }

    public MutableLiveData<Pair<Integer, Integer>> getSelectedHikeIdAndPosition() {
        return selectedHikeIdAndPosition;
    }
}
