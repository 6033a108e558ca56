/*
 * Fetches terrain altitudes for hike points from the web service and reports topo tile stream
 * counters back to it. Each public method is paired with a private static builder. The builder
 * assembles the Retrofit Call and attaches the device info map collected from the application, and
 * an ApiExecutor helper runs that Call. observeAltitude gives the single-point lookup and the
 * fixed pool to runLive and returns LiveData. The methods ending in Sync block the caller.
 * pushTopoTileCounters sends counters on the fixed pool and replies on the main executor.
 */
package app.folders;

import app.executor.ThreadPools;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;
import app.net.ApiExecutor;
import app.tiles.TopoTilesStreamCounter;

import retrofit2.Call;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.HikePoint;

public final class AltitudeRepository {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;

    public AltitudeRepository(Application application, ThreadPools appExecutors, VelvetecApi webservice) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(webservice, "webservice");

        this.application = application;
        this.executors = appExecutors;
        this.webservice = webservice;
    }

    /**
     * Body of the loader that observeAltitude hands to runLive. It only delegates to
     * getAltitudeSync, so the live path and the blocking path build the same request.
     */
    private static final Resource loadAltitude(AltitudeRepository repository, HikePoint hikePoint) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(hikePoint, "$hikePoint");
        return repository.getAltitudeSync(hikePoint);
    }

    /**
     * Returns at once with the LiveData from ApiExecutor.runLive, which receives the fixed pool
     * and a loader that performs the blocking lookup.
     */
    public final LiveData<Resource<List<Integer>>> observeAltitude(HikePoint hikePoint) {
        Intrinsics.checkNotNullParameter(hikePoint, "hikePoint");

        ApiExecutor.Companion companion = ApiExecutor.Companion;
        ExecutorService networkIO = this.executors.getFixedPool();
        Intrinsics.checkNotNullExpressionValue(networkIO, "networkIO(...)");
        return companion.runLive(networkIO, () -> loadAltitude(this, hikePoint));
    }

    private static final Call fetchPointAltitude(HikePoint hikePoint, AltitudeRepository repository) {
        Intrinsics.checkNotNullParameter(hikePoint, "$hikePoint");
        Intrinsics.checkNotNullParameter(repository, "this$0");

        // The service takes a list of [lat, lng] pairs even for one point. A point at 45.9, 6.8
        // becomes [[45.9, 6.8]] before flattenIndexed spreads it under the "points" key.
        List points = CollectionsKt.listOf(CollectionsKt.listOf(new Double[]{hikePoint.getLat(), hikePoint.getLng()}));

        Call<Resource<List<Integer>>> call = repository.webservice.getAltitudeValues(
                DeviceParams.collectDeviceInfo(repository.application),
                DeviceParams.flattenIndexed("points", points)
        );
        Intrinsics.checkNotNullExpressionValue(call, "getPointAltitude(...)");
        return call;
    }

    /**
     * Blocking, so call it off the main thread. The point is passed to runSyncFor as well as
     * captured by the Call builder.
     */
    public final Resource<List<Integer>> getAltitudeSync(HikePoint hikePoint) {
        Intrinsics.checkNotNullParameter(hikePoint, "hikePoint");

        return ApiExecutor.Companion.runSyncFor(() -> fetchPointAltitude(hikePoint, this), hikePoint);
    }

    private static final Call fetchPointsAltitude(List hikePoints, AltitudeRepository repository) {
        Intrinsics.checkNotNullParameter(hikePoints, "$hikePoints");
        Intrinsics.checkNotNullParameter(repository, "this$0");

        ArrayList coordinates = new ArrayList();

        // Pairs are added in input order. Each element must be a HikePoint or the cast throws
        // ClassCastException. An empty input still sends a request with an empty points list.
        for (Object item : hikePoints) {
            HikePoint hp = (HikePoint) item;
            coordinates.add(CollectionsKt.listOf(new Double[]{
                    Double.valueOf(hp.getLat()),
                    Double.valueOf(hp.getLng())
            }));

        }
        List points = CollectionsKt.toList(coordinates);

        // Unlike the single-point call, the answer is a map from string keys to altitudes rather
        // than a list.
        Call<Resource<Map<String, Integer>>> call = repository.webservice.getAltitudes(
                DeviceParams.collectDeviceInfo(repository.application),
                DeviceParams.flattenIndexed("points", points)
        );
        Intrinsics.checkNotNullExpressionValue(call, "getPointsAltitude(...)");
        return call;
    }

    public final Resource<Map<String, Integer>> getAltitudesSync(List<? extends HikePoint> hikePoints) {
        Intrinsics.checkNotNullParameter(hikePoints, "hikePoints");

        return ApiExecutor.Companion.runSync(() -> fetchPointsAltitude(hikePoints, this));
    }

    private static final Call callPushTopoTileCounter(AltitudeRepository repository, TopoTilesStreamCounter topoTilesStreamCounter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(topoTilesStreamCounter, "$topoTilesStreamCounter");

        Call<Resource<Object>> call = repository.webservice.sendAction(topoTilesStreamCounter);
        Intrinsics.checkNotNullExpressionValue(call, "pushTopoTilesStreamCounter(...)");
        return call;
    }

    /**
     * Blocking. The counter is sent as it is, so any device info must already be on it.
     */
    public final Resource<Object> pushTopoTileCounterSync(TopoTilesStreamCounter topoTilesStreamCounter) {
        Intrinsics.checkNotNullParameter(topoTilesStreamCounter, "topoTilesStreamCounter");

        return ApiExecutor.Companion.runSync(() -> callPushTopoTileCounter(this, topoTilesStreamCounter));
    }

    /**
     * Runs on the fixed pool. Counters are sent one after another, each waiting for the previous
     * answer.
     */
    private static final void pushTopoTileCountersInBackground(List topoTilesStreamCounters, AltitudeRepository repository, Function1 listener) {
        Intrinsics.checkNotNullParameter(topoTilesStreamCounters, "$topoTilesStreamCounters");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");

        // Only the counters accepted by the server are reported back
        ArrayList pushedCounters = new ArrayList();
        Iterator it = topoTilesStreamCounters.iterator();
        while (it.hasNext()) {
            TopoTilesStreamCounter topoTilesStreamCounter = (TopoTilesStreamCounter) it.next();
            // Each counter is filled with device info in place before sending, so the caller's
            // objects change even when the push fails.
            topoTilesStreamCounter.populate(DeviceParams.collectDeviceInfo(repository.application));
            if (repository.pushTopoTileCounterSync(topoTilesStreamCounter).isSuccess()) {
                pushedCounters.add(topoTilesStreamCounter);
            }
        }

        (repository.executors.getMainExecutor()).execute(() -> notifyPushResult(listener, pushedCounters));
    }

    /**
     * The listener always receives a success Resource, and failed pushes show only as missing
     * entries. If 1 of 3 counters is rejected, the result is a success holding 2 items; if all are
     * rejected, it is a success holding an empty list.
     */
    private static final void notifyPushResult(Function1 listener, ArrayList successfullyTopoTilesStreamCounterPushed) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(successfullyTopoTilesStreamCounterPushed, "$successfullyTopoTilesStreamCounterPushed");

        listener.invoke(Resource.Companion.success(successfullyTopoTilesStreamCounterPushed));
    }

    /**
     * Returns at once. The listener runs later through the main executor, after every counter has
     * been tried.
     */
    public final void pushTopoTileCounters(List<TopoTilesStreamCounter> topoTilesStreamCounters, Function1<? super Resource<List<TopoTilesStreamCounter>>, Unit> listener) {
        Intrinsics.checkNotNullParameter(topoTilesStreamCounters, "topoTilesStreamCounters");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.executors.getFixedPool().execute(() -> pushTopoTileCountersInBackground(topoTilesStreamCounters, this, listener));
    }
}
