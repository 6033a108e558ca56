package org.velvetec.android.services.tracking;

import app.export.DeviceUtils;

import U8.F_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.b_2;
import androidx.work.c_2;

import app.folders.TrackingRepository;

import java.util.concurrent.TimeUnit;

import u0.A_2;
import u0.B_2;
import u0.a_2;
import u0.d_2;
import u0.o_2;
import u0.q_2;

/**
 * Worker that pushes battery level and signal strength for one tracking id, optionally clears
 * stored tracking points, then asks the repository to stop that tracking.
 */
public class StopTrackingWorker extends Worker {

    TrackingRepository repository;

    private final String trackingId;
    private final boolean clearPoints;

    public StopTrackingWorker(Context ctx, WorkerParameters params, TrackingRepository repository){
        super(ctx, params);
        this.repository = repository;
        // The keys "trackingId" and "clearTrackingPoints" must match the ones written in
        // enqueueStop, or the worker reads a missing id or the default false.
        this.trackingId = params.d().l("trackingId");
        this.clearPoints = params.d().h("clearTrackingPoints", false);
    }

    public static void enqueueStop(Context context, String trackingId, boolean clearPoints, long delayMs) {
        b_2 input = new b_2.a_2()
                .f("trackingId", trackingId)
                .e("clearTrackingPoints", clearPoints)
                .a();

        d_2 constraints = new d_2.a_2()
                .b(o_2.CONNECTED)
                .a();

        final B_2 request = new q_2.a_2(StopTrackingWorker.class)
                .l(input)
                .k(delayMs, TimeUnit.MILLISECONDS)
                .i(constraints)
                .h(a_2.LINEAR, 30, TimeUnit.SECONDS)
                .a();

        A_2.c(context).b(request);
    }

    @Override
    public c_2.a_2 q() {
        // With no id there is nothing to stop, so it returns the same result as the final return
        // and never asks for a retry.
        if (TextUtils.isEmpty(trackingId)) {
            return  c_2.a_2.c();
        }

        int batteryLevel = DeviceUtils.getBatteryLevel(b());
        int signalStrength = DeviceUtils.getSignalStrength(b());
        // Device state is sent before the stop request, so it goes out even when the stop call
        // then fails.
        repository.updateDeviceState(trackingId, batteryLevel, signalStrength);
        if(clearPoints){
            repository.clearTrackingPoints();
        }

        F_2<Void> retrofitResponse = repository.stopTracking(trackingId);
        // A null response is never retried. Only a non-null response whose check fails is retried,
        // and only while g() is below 20; from 20 on it falls through to the final return.
        if (retrofitResponse != null && !retrofitResponse.f()) {
            if (g() < 20) {
                // Retry tracking stop
                return c_2.a_2.b();
            }
        }
        return c_2.a_2.c();
    }
}
