/*
 * Loads a hike in the background and publishes the medium-size URLs of its pictures as a LiveData
 * list for the gallery fragment. loadFromHike starts a LoadHikeTask. When the result succeeds and
 * carries data, the callback collects one URL per picture, in order, and posts the list.
 */
package org.velvetec.android.ui.details.gallery;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.data.dao.HikeDao;
import app.executor.ThreadPools;
import app.hike.task.LoadHikeTask;

import app.logging.Logger;

import kotlin.Unit;

import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePicture;

public final class GalleryFragmentViewModel extends BaseViewModel {

    private final ThreadPools appExecutors;
    private final HikeDao hikeDao;
    /**
     * Holds no value until the first successful load, so observers receive nothing after a failed
     * or empty load.
     */
    private final MutableLiveData<List<String>> photoUrls;


    public GalleryFragmentViewModel(Application app,
                                    ThreadPools appExecutors_,
                                    HikeDao hikeDao_) {
        super(app);
        appExecutors = appExecutors_;
        hikeDao = hikeDao_;
        photoUrls = new MutableLiveData<>();
    }

    public MutableLiveData<List<String>> getPhotoUrls() {
        return photoUrls;
    }

    /**
     * The published list holds every picture of the loaded hike whatever hikePictureId is;
     * hikePictureId appears here only in the log line.
     */
    public void loadFromHike(int hikeAppId, int hikePictureId) {

        Logger.INSTANCE.log("Visolog - GalleryFragmentViewModel.loadFromHike" +
                ": hikeAppId=" + hikeAppId + " hikePictureId=" + hikePictureId);

        // The last two arguments select the constructor's default values
        new LoadHikeTask(getApplication(), appExecutors, hikeDao, null,
                Integer.valueOf(hikeAppId), null, false, false, 232, null)
                // Run the task
                .executeAsync(it -> {
                    // A failed or empty result posts nothing, leaving any earlier list in place.
                    if (it.isSuccess() && it.hasData()) {
                        Hike hike = it.getData();
                        List<String> urls = new ArrayList<>();
                        List<HikePicture> hikePictures = hike.getPictures();
                        // Keeps the hike's picture order, so pager position N shows the hike's
                        // N-th picture.
                        for (HikePicture pic : hikePictures) {
                            urls.add(pic.getMedUrl());
                        }

                        // postValue can be called from any thread; when several posts arrive
                        // before the main thread runs, only the latest list is delivered.
                        Logger.INSTANCE.log("Visolog - GalleryFragmentViewModel." +
                                "loadFromHike: photoUrls=" + urls);

                        // Update model liveData
                        photoUrls.postValue(urls);
                    }
                    return Unit.INSTANCE;
                });
    }
}
