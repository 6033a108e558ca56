/*
 * Manages a live tracking session with the server and the tracking points buffered in the local
 * table. startTracking sends the start request; through TrackingCallback, the session id and URL
 * are stored for loadTracking and hasTracking to read from AppPreferences. Each point is stored
 * with an index equal to the number already stored. pushPointsSync sends the points not yet marked
 * as sent, with battery and network state, and marks them sent after a 2xx answer. The
 * asynchronous methods queue work on the single executor and answer through new LiveData, while
 * the rest block the caller.
 */
package app.folders;

import app.data.dao.TrackingPointDao;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.logging.Logger;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import org.velvetec.android.data.api.requests.tracking.TrackingPushRequest;
import org.velvetec.android.data.api.requests.tracking.TrackingStartRequest;

import retrofit2.Call;
import retrofit2.Response;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.api.responses.ApiResult;
import org.velvetec.android.data.entities.Tracking;
import org.velvetec.android.data.entities.TrackingPoint;

public class TrackingRepository {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final TrackingPointDao trackingDao;

    public TrackingRepository(Application application, ThreadPools executors, VelvetecApi webservice, TrackingPointDao trackingDao) {
        this.application = application;
        this.executors = executors;
        this.webservice = webservice;
        this.trackingDao = trackingDao;
    }

    /**
     * Used by TrackingCallback to reach AppPreferences.
     */
    static Application getApplication(TrackingRepository repository) {
        return repository.application;
    }

    private void startRemoteTracking(boolean clear, Integer hikeId, int battery, int network, long timestamp, MutableLiveData<ApiResult<Tracking>> liveData) {
        // Clearing runs before the request is built, so the old points are gone whatever the
        // server answers.
        if (clear) {
            clearTrackingPoints();
        }

        TrackingStartRequest trackingRequest = new TrackingStartRequest(
                DeviceParams.collectDeviceInfo(application.getApplicationContext()),
                hikeId,
                battery,
                network,
                timestamp
        );
        webservice.startTracking(trackingRequest).enqueue(
                new TrackingCallback(this, liveData)
        );
    }


    private void storePoint(TrackingPoint trackingPoint) {
        savePoint(trackingPoint);
    }

    /**
     * Runs on the single executor and posts the (success, points tried) pair produced by
     * pushPointsSync.
     */
    private void postPointsResult(MutableLiveData<Pair<Boolean, List<TrackingPoint>>> liveData, String trackingId, int battery, int network) {
        final Pair<Boolean, List<TrackingPoint>> pair = pushPointsSync(trackingId, battery, network);
        liveData.postValue(pair);
    }

    public void clearTrackingPoints() {
        trackingDao.deleteAll();
    }

    /**
     * Flags each point in memory, then writes them all in one updateAll, so a later pushPointsSync
     * skips them.
     */
    private void markPointsSent(List<TrackingPoint> trackingPoints) {
        for (TrackingPoint point : trackingPoints) {
            point.setSentToApi(true);
        }
        trackingDao.updateAll(trackingPoints);
    }

    private void markPointsSentAsync(List<TrackingPoint> trackingPoints) {
        executors.getSingleExecutor().execute(() -> markPointsSent(trackingPoints));
    }

    public Tracking loadTracking() {
        String id = AppPreferences.getTrackingId(application);
        String url = AppPreferences.getTrackingUrl(application);
        long timestamp = AppPreferences.getTrackingStartTime(application);

        // Both the id and the URL must be stored, and the start time alone is not enough. If
        // either is missing the result is null, which hasTracking reports as false.
        return id != null && url != null ? new Tracking(id, url, timestamp) : null;
    }

    public MutableLiveData<ApiResult<Tracking>> startTracking(Integer hikeId, int battery, int network, long timestamp, boolean clear) {
        MutableLiveData<ApiResult<Tracking>> liveData = new MutableLiveData<>();
        executors.getSingleExecutor().execute(() -> startRemoteTracking(clear, hikeId, battery, network, timestamp, liveData));
        return liveData;
    }

    /**
     * Going through the single executor stops the count-then-insert steps of savePoint from
     * interleaving between points added here.
     */
    public void addPoint(TrackingPoint trackingPoint) {
        executors.getSingleExecutor().execute(() -> storePoint(trackingPoint));
    }

    public void savePoint(TrackingPoint trackingPoint) {
        // The point's index is its position among the stored points
        trackingPoint.setIndex(trackingDao.count());
        // For example, with 3 points stored, the new point gets index 3 and becomes the fourth
        // row.
        trackingDao.insert(trackingPoint);
    }

    public Boolean hasTracking() {
        return loadTracking() != null;
    }

    public LiveData<List<TrackingPoint>> observePoints() {
        return trackingDao.getAllLive();
    }

    public List<TrackingPoint> getPoints() {
        return trackingDao.getAll();
    }

    public MutableLiveData<Pair<Boolean, List<TrackingPoint>>> pushPoints(String trackingId, int battery, int network) {
        MutableLiveData<Pair<Boolean, List<TrackingPoint>>> liveData = new MutableLiveData<>();
        executors.getSingleExecutor().execute(() -> postPointsResult(liveData, trackingId, battery, network));

        return liveData;
    }

    /**
     * Blocking network call, so run it off the main thread. With 5 stored points of which 2 were
     * sent, the other 3 go in one request and are returned whatever the outcome.
     */
    public Pair<Boolean, List<TrackingPoint>> pushPointsSync(String trackingId, int battery, int network) {
        Boolean success = null;

        final List<TrackingPoint> trackingPoints = getPoints();
        final List<TrackingPoint> toSend = new ArrayList<>();
        for (TrackingPoint item : trackingPoints) {
            if (!item.isSentToApi()) {
                toSend.add(item);
            }
        }
        Logger.debug("Visolog - pushTrackingPointsSync: toSend=%s", toSend.size());

        // With nothing unsent, no request is made and the result is (false, empty list).
        if (toSend.size() > 0) {
            TrackingPushRequest request = new TrackingPushRequest(
                    DeviceParams.collectDeviceInfo(application.getApplicationContext()),
                    toSend,
                    trackingId,
                    battery,
                    network
            );
            Call<Void> call = webservice.pushTracking(request);
            try {
                Response<Void> response = call.execute();
                success = response.isSuccessful();
                if (success) {
                    // The marking is queued on the single executor rather than done here, so it
                    // runs after the task currently occupying that executor.
                    markPointsSentAsync(toSend);
                }

            } catch (IOException e) {
                // An IOException leaves success null, which the return maps to false.
                e.printStackTrace();
            }
        }

        return success == null ? new Pair<>(false, toSend) : new Pair<>(success, toSend);
    }

    /**
     * Blocking. Sends the device state (battery, network) with the points not yet sent.
     */
    public Pair<Boolean, List<TrackingPoint>> updateDeviceState(String trackingId, int battery, int network) {
        return pushPointsSync(trackingId, battery, network);
    }

    /**
     * Blocking. Returns the server response, or null when the call throws IOException. Nothing
     * local is cleared here.
     */
    public Response<Void> stopTracking(String trackingId) {
        Response<Void> response = null;
        try {
            response = webservice.stopTracking(
                            DeviceParams.collectDeviceInfo(application.getApplicationContext()),
                            trackingId
                    )
                    .execute();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
