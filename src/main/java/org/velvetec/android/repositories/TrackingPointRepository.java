/*
 * Keeps GPS tracking points in a local table and syncs them with a remote tracking session.
 * getOrCreateTracking starts a session on the web service and saves its id and url in shared
 * preferences, where getLocalTracking reads them back. Points get sequential indexes on insert.
 * pushTrackingPointsSync sends only those not yet marked as sent and flags them after a successful
 * response. The async variants run the sync methods on the disk IO executor and post the result to
 * a new MutableLiveData.
 */
package org.velvetec.android.repositories;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.requests.tracking.TrackingPushRequest;
import org.velvetec.android.data.api.requests.tracking.TrackingStartRequest;
import org.velvetec.android.data.api.responses.ApiResult;
import org.velvetec.android.data.dao.TrackingPointDao;
import org.velvetec.android.data.entities.Tracking;
import org.velvetec.android.data.entities.TrackingPoint;
import org.velvetec.android.utils.SharedPrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class TrackingPointRepository {
    final Application application;
    private final AppExecutors appExecutors;
    private final Webservice webservice;
    private final TrackingPointDao trackingPointDao;

    @Inject
    public TrackingPointRepository(Application application, AppExecutors appExecutors, Webservice webservice, TrackingPointDao trackingPointDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.trackingPointDao = trackingPointDao;
    }

    public void insert(TrackingPoint trackingPoint) {
        appExecutors.diskIO().execute(() -> insertSync(trackingPoint));
    }

    public void insertSync(TrackingPoint trackingPoint) {
        // The index is the row count before the insert, so an empty table gives index 0 and a
        // table holding two points gives index 2. After clearSync the count, and so the index,
        // starts again at 0.
        trackingPoint.setIndex(trackingPointDao.getCountSync());
        trackingPointDao.insert(trackingPoint);
    }

    public List<TrackingPoint> listSync() {
        return trackingPointDao.findAllSync();
    }

    public LiveData<List<TrackingPoint>> list() {
        return trackingPointDao.findAll();
    }

    /**
     * The sent flags are set and saved in a later executor task, so the push result can be
     * returned before the rows are updated.
     */
    private void updateSentToApi(List<TrackingPoint> trackingPoints) {
        // Maybe check before update that the tracking wasn't stopped meanwhile ...
        appExecutors.diskIO().execute(() -> {
            for (TrackingPoint point : trackingPoints) {
                point.setSentToApi(true);
            }
            trackingPointDao.update(trackingPoints);
        });
    }

    /**
     * True only when both a tracking id and a url are stored. The start time is not part of this
     * check.
     */
    public Boolean isLocalTrackingExist() {
        return getLocalTracking() != null;
    }

    @Nullable
    public Tracking getLocalTracking() {
        String id = SharedPrefsHelper.getTrackingId(application);
        String url = SharedPrefsHelper.getTrackingUrl(application);
        long startTime = SharedPrefsHelper.getTrackingStartTime(application);
        if (id != null && url != null) {
            return new Tracking(id, url, startTime);
        }
        return null;
    }

    public void clearSync() {
        trackingPointDao.deleteAllSync();
    }

    public void clearAsync() {
        appExecutors.diskIO().execute(this::clearSync);
    }

    /**
     * The LiveData is returned empty and filled later. On success it holds the full response body,
     * and otherwise it holds an ApiResult with only an error message.
     */
    public MutableLiveData<ApiResult<Tracking>> getOrCreateTracking(Integer hikeId, int distanceFilter, int timeFilter, long startTime, boolean resetTracking) {
        MutableLiveData<ApiResult<Tracking>> tracking = new MutableLiveData<>();

        // Get request params
        appExecutors.diskIO().execute(() -> {

            // If reset required, clear local points before getting the params
            if (resetTracking) {
                // Runs on the disk thread before the start request, so points from an earlier
                // session are gone before the new one begins pushing unsent rows.
                clearSync();
            }

            TrackingStartRequest request = new TrackingStartRequest(RequestUtils.getAuthParams(application.getApplicationContext()),
                    hikeId, distanceFilter, timeFilter, startTime);

            // Request API
            webservice.startTracking(request).enqueue(new Callback<ApiResult<Tracking>>() {
                    @Override
                    public void onResponse(Call<ApiResult<Tracking>> call, Response<ApiResult<Tracking>> response) {
                        // A 2xx response without a body or without content is treated like an
                        // error response.
                        if (response.isSuccessful() && response.body() != null  && response.body().getContent() != null) {
                            SharedPrefsHelper.setTrackingId(application, response.body().getContent().getId());
                            SharedPrefsHelper.setTrackingUrl(application, response.body().getContent().getUrl());
                            tracking.postValue(response.body());
                        } else {
                            ApiResult<Tracking> result = new ApiResult<>();
                            // For an HTTP error this is the status reason phrase from the
                            // response, not a message from the body.
                            result.setErrorMessage(response.message());
                            tracking.postValue(result);
                        }
                    }
                    @Override
                    public void onFailure(Call<ApiResult<Tracking>> call, Throwable t) {
                        call.cancel();
                        ApiResult<Tracking> result = new ApiResult<>();
                        result.setErrorMessage(t.getMessage());
                        tracking.setValue(result);
                    }
                });
        });
        return tracking;
    }

    public MutableLiveData<Pair<Boolean, List<TrackingPoint>>> pushTrackingPointsAsync(String trackingId, int hikeId, int trackingInterval) {
        MutableLiveData<Pair<Boolean, List<TrackingPoint>>> data = new MutableLiveData<>();
        // A result is posted on every run, including runs with nothing to send or a failed push.
        appExecutors.diskIO().execute(() -> data.postValue(pushTrackingPointsSync(trackingId, hikeId, trackingInterval)));
        return data;
    }

    public Pair<Boolean, List<TrackingPoint>> pushTrackingPointsSync(String trackingId, int hikeId, int trackingInterval) {
        List<TrackingPoint> trackingPoints = listSync();
        ArrayList<TrackingPoint> pointsToSend = new ArrayList<>();
        // Only unsent points are collected. For example, with five stored points of which three
        // are already flagged, two are sent.
        for (TrackingPoint tp : trackingPoints) {
            if (!tp.isSentToApi()) {
                pointsToSend.add(tp);
            }
        }
        Timber.d("Visolog - pushTrackingPointsSync: toSend=%s", pointsToSend.size());

        Pair<Boolean, List<TrackingPoint>> result = null;
        // With nothing to send, no request is made and the method returns false with an empty
        // list.
        if (pointsToSend.size() > 0) {
            TrackingPushRequest request = new TrackingPushRequest(RequestUtils.getAuthParams(application.getApplicationContext()),
                    pointsToSend, trackingId, hikeId, trackingInterval);
            try {
                retrofit2.Response<Void> response = webservice.pushTracking(request).execute();
                if (response.isSuccessful()) {
                    updateSentToApi(pointsToSend);
                }
                // On a non-2xx response the points keep their unsent flag and are sent again on
                // the next push.
                result = new Pair<>(response.isSuccessful(), pointsToSend);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result != null ? result : new Pair<>(false, pointsToSend);
    }

    public MutableLiveData<retrofit2.Response<Void>> stopTrackingAsync(String trackingId) {
        MutableLiveData<retrofit2.Response<Void>> data = new MutableLiveData<>();
        appExecutors.diskIO().execute(() -> data.postValue(stopTrackingSync(trackingId)));
        return data;
    }

    public retrofit2.Response<Void> stopTrackingSync(String trackingId) {
        retrofit2.Response<Void> response = null;
        try {
            // The call runs on the calling thread, so this must not be called from the main
            // thread. stopTrackingAsync moves it to the disk executor.
            response = webservice.stopTracking(RequestUtils.getAuthParams(application.getApplicationContext()), trackingId).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the request threw an IOException, so stopTrackingAsync can post null and
        // callers must check for it.
        return response;
    }
}
