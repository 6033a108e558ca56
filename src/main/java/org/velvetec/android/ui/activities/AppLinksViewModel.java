/*
 * Turns a server-side hike id into the local hike id and exposes a request for walk details. The
 * constructor takes the repository's own MutableLiveData for the server id, so whoever sets that
 * value drives searchId. The switchMap swaps to a fresh lookup each time the server id changes.
 */
package org.velvetec.android.ui.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import org.velvetec.android.repositories.HikeRepository;
import app.livedata.AbsentLiveData;

/**
 * @brief Viewmodel resolving app links to local hikes
 */
public class AppLinksViewModel extends ViewModel {

    /* the hikeRepository instance */
    private HikeRepository hikeRepository;

    private MutableLiveData<Integer> searchServerId;
    private LiveData<Integer> searchId;

    /**
     * @param hikeRepository Injected hikeRepository
     * @brief Constructor used by the view model factory
     */
    @Inject
    public AppLinksViewModel(HikeRepository hikeRepository) {
        this.hikeRepository = hikeRepository;

        this.searchServerId = hikeRepository.getSearchServerId();
        this.searchId = Transformations.switchMap(searchServerId, id -> {
            // With null or 0 there is nothing to look up, so the AbsentLiveData placeholder is
            // returned and loadIdByServerId is never called with 0.
            if (id == null || id == 0) {
                return AbsentLiveData.create();
            }
            // Example: a server id of 42 triggers loadIdByServerId(42), and searchId follows that
            // lookup until the server id changes again.
            return hikeRepository.loadIdByServerId(id);
        });

    }

    public LiveData<Integer> getSearchId(){
        return searchId;
    }

    /**
     * Passes straight through; the returned LiveData belongs to the repository.
     */
    public MutableLiveData<Boolean> getWalkDetails(Integer id, String authKey) {
        return hikeRepository.getWalkDetails(id, authKey);
    }

}
