/*
 * Keeps hikes in the local database in step with the server and tracks which hike is selected.
 * Most writes are queued on the single executor from ThreadPools, so they run one after another
 * off the caller's thread, and results come back through fresh LiveData objects. Network fetches
 * answer through HikeCallback, which merges the downloaded hike with mergeHike and selects it.
 * Reads mostly return the DAO's LiveData or Maybe directly. selectedHikeId is the shared state and
 * is changed through setValue.
 */
package app.folders;

import io.reactivex.rxjava3.core.Maybe;
import app.data.dao.HikeDao;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.export.BoundingBox;
import app.net.DeviceParams;
import app.net.VelvetecApi;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.velvetec.android.data.entities.Hike;

public class HikeRepository {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final StatisticUploader statisticUploader;
    private final LabelRepository labelRepository;
    private final HikeDao hikeDao;
    /**
     * HikeCallback stores a downloaded hike's server id here.
     */
    private final MutableLiveData<Integer> selectedHikeId = new MutableLiveData<>();
    private final AtomicBoolean running = new AtomicBoolean(false);

    public HikeRepository(Application application,
                            ThreadPools pools,
                            VelvetecApi webservice,
                            StatisticUploader statisticUploader,
                            LabelRepository labelRepository,
                            HikeDao hikeDao) {
        this.application = application;
        this.executors = pools;
        this.webservice = webservice;
        this.statisticUploader = statisticUploader;
        this.labelRepository = labelRepository;
        this.hikeDao = hikeDao;
    }

    /**
     * Package-level accessors that HikeCallback uses to reach the executors and the statistic
     * uploader.
     */
    static ThreadPools getExecutors(HikeRepository repository) {
        return repository.executors;
    }

    static StatisticUploader getStatisticUploader(HikeRepository repository) {
        return repository.statisticUploader;
    }

    /**
     * Empties the cached labels of every hike, then writes those hikes back.
     */
    private void resetLabelsAndSave() {
        final List<Hike> hikes = hikeDao.getAll();
        for (Hike hike : hikes) {
            hike.setCachedLabels(new ArrayList<>());
        }
        // saveHikes queues a further task on the same single executor, so the write starts only
        // after this task returns.
        saveHikes(hikes);
    }

    private void sendHikeRequest(Integer hikeServerId,
                                 String hikeUrl,
                                 int labelId,
                                 MutableLiveData<Boolean> liveData) {
        // The device info map doubles as the request's parameter map, so the keys below are added
        // to it.
        final Map<String, Object> headers = DeviceParams.collectDeviceInfo(application.getApplicationContext());
        // The hike is requested by its server id, or by its URL when no id is known
        if (hikeServerId != null) {
            headers.put("R_id", Integer.toString(hikeServerId));
        } else {
            headers.put("walkUrl", hikeUrl);
        }
        // The label id is added as an Integer, while R_id is added as a string.
        headers.put("allLang", labelId);


        // Asynchronous. HikeCallback later writes true or false into liveData.
        this.webservice.getHikeLegacy(headers).enqueue(new HikeCallback(this, liveData));
    }


    public void refreshLabels() {
        executors.getSingleExecutor().execute(this::resetLabelsAndSave);
    }

    public Maybe<Hike> fetchHike(int id) {
        return hikeDao.fetchHikeById(id);
    }

    public MutableLiveData<Integer> getSelectedHikeId() {
        return selectedHikeId;
    }

    /**
     * Returns an empty LiveData at once. It later receives true only for a 2xx answer. When
     * hikeServerId is non-null, hikeUrl is ignored.
     */
    public MutableLiveData<Boolean> requestHikeUpdate(Integer hikeServerId, String hikeUrl, int labelId) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        executors.getSingleExecutor().execute(() -> sendHikeRequest(hikeServerId, hikeUrl, labelId, liveData));
        return liveData;
    }

    private void saveHikeAndNotify(Hike hike, MutableLiveData<Hike> liveData) {
        // Saving replaces the stored row of the same id (the planner's draft, -2), where an insert
        // that ignores a clash would leave it as it was and answer -1.
        final int id = (int) hikeDao.insertHikeOrReplace(hike);
        // The row id from the DAO becomes the hike's local id, so observers of liveData see the
        // stored id.
        hike.setId(id);
        // Uses postValue because this runs on the executor thread.
        liveData.postValue(hike);
    }

    public LiveData<Hike> saveHike(Hike hike) {
        MutableLiveData<Hike> liveData = new MutableLiveData<>();
        executors.getSingleExecutor().execute(() -> saveHikeAndNotify(hike, liveData));
        return liveData;
    }

    /**
     * Blocking. The long row id is narrowed to int.
     */
    public int insertHike(Hike hike) {
        return (int)hikeDao.insertOrIgnore(hike);
    }

    public LiveData<BoundingBox> observeHikeDetails(int id) {
        return hikeDao.observeHikeState(id);
    }

    public LiveData<Hike> observeHike(int id) {
        return hikeDao.observeHike(id);
    }

    public Hike getHike(int id) {
        return hikeDao.getHikeByAppId(id);
    }

    public LiveData<Integer> observeHikeIdByServerId(int id) {
        return hikeDao.observeIdByServerId(id);
    }

    public void setSelectedHikeId(Integer id) {
        // Objects.equals also matches two nulls. Repeating the current id, or passing null when
        // nothing is selected, therefore notifies no observers. Because of setValue, callers must
        // be on the main thread.
        if (Objects.equals(id, selectedHikeId.getValue())) {
            return;
        }
        selectedHikeId.setValue(id);
    }

    private void insertHikes(List<Hike> hikes) {
        hikeDao.updateAll(hikes);
    }

    /**
     * Asynchronous. The list is passed to the DAO's updateAll on the single executor.
     */
    public void saveHikes(List<Hike> hikes) {
        executors.getSingleExecutor().execute(() -> insertHikes(hikes));
    }

    /**
     * Blocking, and HikeCallback runs it on the single executor. A hike not yet stored under its
     * server id is inserted as received. Otherwise the local id and the local-only fields are
     * carried over so the update overwrites the same row without losing them. Those fields are
     * labels, search data, track status, and the deleted, favorite and sync flags.
     */
    public void mergeHike(Hike newHike) {
        final Hike existingHike = hikeDao.getHikeDetails(newHike.getServerId());

        if (existingHike == null) {
            hikeDao.insert(newHike);

        } else {

            newHike.setId(existingHike.getId());
            newHike.setCachedLabels(existingHike.getCachedLabels());
            newHike.setSearchDistance(existingHike.getSearchDistance());
            newHike.setSearchOrder(existingHike.getSearchOrder());
            newHike.setTrackStatus(existingHike.getTrackStatus());
            newHike.setIsDeleted(existingHike.isDeleted());
            newHike.setIsFavorite(existingHike.isFavorite());
            newHike.setToSync(existingHike.isToSync());

            // Those values are explicitly kept from the existing hike
            newHike.setStartLatitude(existingHike.getStartLatitude());
            newHike.setStartLongitude(existingHike.getStartLongitude());

            // With last sync 100, new version 150 and stored version 200, the stored version,
            // title, locomotion type and difficulty are kept, and so they are with new version 90.
            // With new version 250, or stored version 90, the server values are used.
            long lastSyncTimestamp = AppPreferences.getSyncTimestamp(application.getApplicationContext());
            int newVersionTimestamp = newHike.getVersionTimestamp();
            int existingVersionTimestamp = existingHike.getVersionTimestamp();

            if (lastSyncTimestamp < existingVersionTimestamp && newVersionTimestamp < existingVersionTimestamp) { // Latest retrieved is not the latest stored: do not touch info from latest
                // Those values are explicitly kept from the existing hike

                newHike.setVersionTimestamp(existingHike.getVersionTimestamp());
                newHike.setTitle(existingHike.getTitle());
                newHike.setLocomotionType(existingHike.getLocomotionType());
                newHike.setDifficulty(existingHike.getDifficulty());
            }

            hikeDao.update(newHike);
        }
    }
}
