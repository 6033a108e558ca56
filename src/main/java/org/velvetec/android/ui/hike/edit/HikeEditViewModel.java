/*
 * Holds the id of the hike being edited and exposes the matching Hike as LiveData, which reloads
 * from HikeRepository whenever the id changes. Edits go straight to the repository along with a
 * device timestamp.
 */
package org.velvetec.android.ui.hike.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.repositories.HikeRepository;
import app.livedata.AbsentLiveData;
import org.velvetec.android.utils.DeviceUtils;

public class HikeEditViewModel extends ViewModel {
    private final LiveData<Hike> hike;
    private final MutableLiveData<Integer> hikeId = new MutableLiveData<>();

    private HikeRepository hikeRepository;

    @Inject
    public HikeEditViewModel(HikeRepository hikeRepository) {
        this.hikeRepository = hikeRepository;
        // switchMap drops the previous repository source when the id changes, so only the latest
        // hike is observed. A null id returns AbsentLiveData.create() instead of making a query.
        this.hike = Transformations.switchMap(hikeId, hikeId -> {
            if (hikeId == null) {
                return AbsentLiveData.create();
            } else {
                return hikeRepository.loadHike(hikeId);
            }
        });
    }

    public void setHikeId(int i) {
        // i is boxed for this comparison. Setting the same id again is skipped so that switchMap
        // does not query the repository again.
        if (Objects.equals(i, hikeId.getValue())) {
            return;
        }
        // setValue has to be called on the main thread.
        hikeId.setValue(i);
    }

    public LiveData<Integer> getHikeId() {
        return hikeId;
    }

    public LiveData<Hike> getHike() {
        return hike;
    }

    public void edit(int hikeId, String title, int difficulty, int activity) {
        // The timestamp is taken from DeviceUtils at call time, not supplied by the caller.
        hikeRepository.edit(hikeId, title, difficulty, activity, DeviceUtils.getTimestamp());
    }
}
