/*
 * Turns a server id into a local id through the hike repository. The searchServerId LiveData comes
 * from the repository, and searchId switch-maps over it. A null or zero server id yields an absent
 * result; any other value yields the repository's lookup by server id. setSearchServerId feeds the
 * chain, and getWalkDetails passes straight through to the repository.
 */
package org.velvetec.android.ui.search.qr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.repositories.HikeRepository;
import app.livedata.AbsentLiveData;

public class QRCodeScannerViewModel extends ViewModel {
    private HikeRepository hikeRepository;
    private MutableLiveData<Integer> searchServerId;
    private LiveData<Integer> searchId;

    @Inject
    public QRCodeScannerViewModel(HikeRepository hikeRepository) {
        this.hikeRepository = hikeRepository;
        searchServerId = hikeRepository.getSearchServerId();
        // switchMap drops the previous lookup's source whenever a new server id arrives, so
        // observers only see the result for the latest id.
        searchId = Transformations.switchMap(searchServerId, input -> {
            // Null or zero is treated as no id, giving an empty LiveData instead of a repository
            // lookup.
            if (input == null || input == 0) {
                return AbsentLiveData.create();
            } else {
                return hikeRepository.loadIdByServerId(input);
            }
        });
    }

    public void setSearchServerId(int searchServerId) {
        // The int is boxed for the comparison; an unchanged value is skipped so the lookup is not
        // re-triggered. While the current value is null, any id goes through.
        if (Objects.equals(searchServerId, this.searchServerId.getValue())) {
            return;
        }
        this.searchServerId.setValue(searchServerId);
    }

    public LiveData<Integer> getSearchId() {
        return searchId;
    }

    public MutableLiveData<Boolean> getWalkDetails(Integer serverId, String trigram) {
        return hikeRepository.getWalkDetails(serverId, trigram);
    }
}
