/*
 * Runs a deferred background job that stops a tracking session through the repository, after
 * reporting the device's battery level and signal strength and, if asked, clearing stored tracking
 * points. enqueueStop writes the tracking id and clear flag into the input data under "trackingId"
 * and "clearTrackingPoints", and the constructor reads them back under the same keys, so the two
 * must stay in step. doWork runs the repository calls in a fixed order and tells WorkManager
 * whether to retry.
 */
package org.velvetec.android.services.tracking;

import app.export.DeviceUtils;

import retrofit2.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import app.folders.TrackingRepository;

import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

public class StopTrackingWorker extends Worker {

    TrackingRepository repository;

    private final String trackingId;
    /**
     * Defaults to false when the input data lacks the flag.
     */
    private final boolean clearPoints;

    public StopTrackingWorker(Context ctx, WorkerParameters params, TrackingRepository repository){
        super(ctx, params);
        this.repository = repository;
        // Null when the key is absent; doWork treats that the same as an empty id.
        this.trackingId = params.getInputData().getString("trackingId");
        this.clearPoints = params.getInputData().getBoolean("clearTrackingPoints", false);
    }

    public static void enqueueStop(Context context, String trackingId, boolean clearPoints, long delayMs) {
        Data input = new Data.Builder()
                .putString("trackingId", trackingId)
                .putBoolean("clearTrackingPoints", clearPoints)
                .build();

        // Besides the initial delay, the work also waits for a connected network before it runs.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        final WorkRequest request = new OneTimeWorkRequest.Builder(StopTrackingWorker.class)
                .setInputData(input)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                .build();

        WorkManager.getInstance(context).enqueue(request);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // A missing or empty id ends as success, so WorkManager does not retry input that can
        // never change.
        if (TextUtils.isEmpty(trackingId)) {
            return  ListenableWorker.Result.success();
        }

        int batteryLevel = DeviceUtils.getBatteryLevel(getApplicationContext());
        int signalStrength = DeviceUtils.getSignalStrength(getApplicationContext());
        // The device-state update and the optional clearing come before the stop call, so every
        // retry repeats them as well.
        repository.updateDeviceState(trackingId, batteryLevel, signalStrength);
        if(clearPoints){
            repository.clearTrackingPoints();
        }

        Response<Void> retrofitResponse = repository.stopTracking(trackingId);
        // A null response is never retried. Only a non-null response whose check fails is retried,
        // and only while getRunAttemptCount() is below 20; from 20 on it falls through to the final return.
        if (retrofitResponse != null && !retrofitResponse.isSuccessful()) {
            if (getRunAttemptCount() < 20) {
                // Retry tracking stop
                return ListenableWorker.Result.retry();
            }
        }
        return ListenableWorker.Result.success();
    }
}
