/*
 * Fills in missing terrain altitudes for a track's points by asking a web service in batches, then
 * saves the updated points. doWork collects the points whose altDem is null. If the network is
 * available and at least minPointCount points are missing, fetchAltitudesInBatches sends them 50
 * at a time, writing each returned altitude to the point object and to HikePointDao. The whole
 * point list is then saved through HikeDao. Cancellation is checked after each batch and before
 * the final save. The DAO and API fields must be injected before doWork runs, or their getters
 * throw.
 */
package app.track.task;

import android.app.Application;

import androidx.annotation.NonNull;

import retrofit2.Call;
import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;
import app.export.NetworkUtils;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.net.ApiExecutor;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

public final class ComputeTrackDemAltitudesTask extends AbstractTask<Void> {

    private final Hike track;

    @Inject
    public HikeDao hikeDao;
    @Inject
    public HikePointDao hikePointDao;
    @Inject
    public VelvetecApi webService;

    private final int minPointCount;

    public ComputeTrackDemAltitudesTask(@NonNull Application application, @NonNull Hike track, int minPointCount) {
        super(application);
        this.track = track;
        this.minPointCount = minPointCount;
    }

    /**
     * Returns how many points received an altitude, or 0 if cancelled. Example: 101 missing points
     * form batches of 50, 50 and 1. The single-point batch is skipped by the size check, so at
     * most 100 are computed and doWork does not report success.
     */
    private int fetchAltitudesInBatches(List<HikePoint> toDemPoints) {
        int toDemPointsComputed = 0;
        List<List<HikePoint>> batches = CollectionsKt.chunked(toDemPoints, 50);
        for (List<HikePoint> batch : batches) {
            if (batch.size() >= 2) {
                ArrayList<List<Double>> apiPoints = new ArrayList();
                for (HikePoint hp : batch) {
                    // Each point is sent as a two-element list of latitude then longitude, in
                    // batch order.
                    apiPoints.add(CollectionsKt.listOf(new Double[]{Double.valueOf(hp.getLat()), Double.valueOf(hp.getLng())}));
                }
                Resource<Map<String, Integer>> webResource = ApiExecutor.INSTANCE.execute(() -> {
                    Call call = getWebService().getPointsAltitude(DeviceParams.collectDeviceInfo(getApplication()), DeviceParams.flattenIndexed("points", CollectionsKt.toMutableList((List) apiPoints)));
                    Intrinsics.checkNotNullExpressionValue(call, "getPointsAltitude(...)");
                    return call;
                });
                // A failed request adds nothing for this batch and is not retried; the loop moves
                // on to the next batch.
                if (webResource.isSuccess()) {
                    Map<String, Integer> pointsAltitude = webResource.getSuccessContent();
                    Intrinsics.checkNotNullExpressionValue(pointsAltitude, "<get-successContent>(...)");
                    for (Map.Entry<String, Integer> entry : pointsAltitude.entrySet()) {
                        String string = (String) entry.getKey();
                        Intrinsics.checkNotNullExpressionValue(string, "<get-key>(...)");
                        // Response keys are decimal indices into the current batch, not into the
                        // whole list, so they are resolved with batch.get.
                        int index = Integer.parseInt(string);
                        int alt = ((Number) entry.getValue()).intValue();
                        HikePoint pointComputed = batch.get(index);
                        pointComputed.setAltDem(alt);
                        toDemPointsComputed++;
                        // Each altitude is written to the database as soon as it arrives, blocking
                        // until the update finishes.
                        runBlocking(() -> {
                            getHikePointDao().updateAltDem(pointComputed.getId(), pointComputed.getAltDem().intValue());
                            return Unit.INSTANCE;
                        });
                    }
                }
            }
            // Returning 0 on cancellation makes doWork's count check fail even if some points were
            // already updated.
            if (isCancelled()) {
                return 0;
            }
        }
        return toDemPointsComputed;
    }

    @Override
    protected Resource<Void> doWork() {
        long startTime = System.currentTimeMillis();
        app.logging.Logger.INSTANCE.log("Visolog - ComputeTrackDemAltitudesTask.execute: " + hashCode() + " START -----------------------");

        // toDemPoints holds the same HikePoint objects as allPoints, so the altitudes set during
        // fetching appear in the list saved by updatePoints.
        List<HikePoint> allPoints = CollectionsKt.toMutableList(track.getPoints());
        List<HikePoint> toDemPoints = new ArrayList<>();
        for (HikePoint pt : allPoints) {
            if (pt.getAltDem() == null) {
                toDemPoints.add(pt);
            }
        }

        app.logging.Logger.INSTANCE.log("Visolog - ComputeTrackDemAltitudesTask.execute: toDemPoints=" + toDemPoints.size());

        boolean isSuccess = false;
        // Without a network isSuccess stays false and the method returns a loading resource.
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // When fewer points than minPointCount lack an altitude, nothing is fetched and the
            // run counts as successful.
            if (toDemPoints.size() >= minPointCount) {
                int toDemPointsComputed = fetchAltitudesInBatches(toDemPoints);
                if (!isCancelled()) {
                    runBlocking(() -> {
                        getHikeDao().updatePoints(track.getId(), allPoints);
                        return Unit.INSTANCE;
                    });
                }
                app.logging.Logger.INSTANCE.log("Visolog - ComputeTrackDemAltitudesTask.execute: toDemPointsComputed=" + toDemPointsComputed);
                // Success requires every missing point to have been filled; one failed batch is
                // enough to make the result loading.
                if (!isCancelled() && toDemPointsComputed == toDemPoints.size()) {
                    isSuccess = true;
                }
            } else {
                isSuccess = true;
            }
        }
        app.logging.Logger.INSTANCE.log("Visolog - ComputeTrackDemAltitudesTask.execute: isSuccess=" + isSuccess);
        long endTime = System.currentTimeMillis();
        app.logging.Logger.INSTANCE.log("Visolog - ComputeTrackDemAltitudesTask.execute: " + hashCode() + " END " + ((float) (endTime - startTime)) / 1000 + "s -----------------------");

        if (isSuccess) {
            return Resource.ResourceFactory.successEmpty$default(Resource.factory, null, 1, null);
        } else {
            // Failure is reported as a loading resource rather than an error.
            return Resource.ResourceFactory.loading$default(Resource.factory, null, null, null, 7, null);
        }
    }

    /**
     * Throws if injection has not run; the return null after the throw is never reached.
     */
    public final HikeDao getHikeDao() {
        HikeDao hikeDao = this.hikeDao;
        if (hikeDao != null) {
            return hikeDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hikeDao");
        return null;
    }

    public final HikePointDao getHikePointDao() {
        HikePointDao hikePointDao = this.hikePointDao;
        if (hikePointDao != null) {
            return hikePointDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hikePointDao");
        return null;
    }

    public final VelvetecApi getWebService() {
        VelvetecApi velvetecApi = this.webService;
        if (velvetecApi != null) {
            return velvetecApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webService");
        return null;
    }
}
