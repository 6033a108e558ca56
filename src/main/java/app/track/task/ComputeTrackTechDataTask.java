/*
 * Fills in derived statistics for a track from its point list, and optionally saves them. doWork
 * first gives cumulative distances to points that lack them and sets the track's total distance.
 * It then computes the latitude/longitude bounding box, the altitude extremes and the climb and
 * descent totals, and sets them on the shared Hike. The working list is a shallow copy, so
 * distance updates change the caller's HikePoint objects. When persistProgress is true, every
 * computed value is also written through the DAOs inside runBlocking calls.
 */
package app.track.task;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.resource.Resource;
import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;
import app.export.DeviceUtils;
import app.export.GeoDistance;
import app.offlinemaps2.AbstractTask;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

public final class ComputeTrackTechDataTask extends AbstractTask<Hike> {

    @Inject
    public HikeDao hikeDao;

    @Inject
    public HikePointDao hikePointDao;

    private final Hike track;
    private final List<HikePoint> hikePoints;
    /**
     * When false, results stay only on the in-memory track and points and no DAO is touched.
     */
    private final boolean persistProgress;

    public ComputeTrackTechDataTask(@NonNull Application application,
                                    @NonNull Hike track
    ) {
        // Uses the track's own points and saves results.
        this(application, track, track.getPoints(), true);
    }

    public ComputeTrackTechDataTask(@NonNull Application application,
                                    @NonNull Hike track,
                                    @NonNull List<? extends HikePoint> hikePoints
    ) {
        this(application, track, hikePoints, true);
    }

    @SuppressWarnings("unchecked")
    public ComputeTrackTechDataTask(@NonNull Application application,
                                    @NonNull Hike track,
                                    @NonNull List<? extends HikePoint> hikePoints,
                                    boolean persistProgress) {
        super(application);
        this.track = track;
        // The unchecked cast lets the list be stored as List<HikePoint>; it is only ever read, and
        // copied in doWork.
        this.hikePoints = (List<HikePoint>) hikePoints;
        this.persistProgress = persistProgress;
    }

    @NonNull
    @Override
    @WorkerThread
    protected Resource<Hike> doWork() {
        long start = System.currentTimeMillis();
        timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.execute: " + this.hashCode() + " START -----------------------");
        Resource<Hike> result = null;

        List<HikePoint> trackPoints = new ArrayList<>(this.hikePoints);

        // An empty list must stop here: both compute methods need at least one point, for the
        // stream min/max getAsDouble calls and for get(size - 1).
        if (trackPoints.isEmpty()) {
            // here we have no point
            timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.execute: No points, existing...");
            result = Resource.Companion.empty();
        } else {
            // Distances are computed before altitudes, but neither step reads what the other
            // writes.
            computeTrackDistance(trackPoints);
            computeTrackAltitudes(trackPoints);

            result = Resource.Companion.success(track);
        }
        int taskHash = this.hashCode();
        Resource.Status resultStatus = result.getStatus();
        long end = System.currentTimeMillis();
        // Elapsed milliseconds become seconds, e.g. 1500 ms gives 1.5.
        float duration = (end - start) / 1000f;
        timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.execute: " + taskHash + " END " + resultStatus + " " + duration + "s -----------------------");
        return result;
    }


    /**
     * Compute trackPoints bounds and negative and positive cumulative altitudes
     */
    private void computeTrackAltitudes(List<HikePoint> trackPoints) {
        timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.computeTrackAltitudes: ");

        // Each bound is a separate pass over the list; the getAs calls rely on doWork having
        // rejected an empty list.
        double minLat = trackPoints.stream().mapToDouble(p -> p.getLat()).min().getAsDouble();
        double minLon = trackPoints.stream().mapToDouble(p -> p.getLng()).min().getAsDouble();
        double maxLat = trackPoints.stream().mapToDouble(p -> p.getLat()).max().getAsDouble();
        double maxLon = trackPoints.stream().mapToDouble(p -> p.getLng()).max().getAsDouble();
        int minAlt = trackPoints.stream().mapToInt(p -> p.getAlt()).min().getAsInt();
        int maxAlt = trackPoints.stream().mapToInt(p -> p.getAlt()).max().getAsInt();


        // IntRef holders let the sums change in the loop while the holder stays effectively final
        // for capture by the persistence lambda below.
        Ref.IntRef posElevation = new Ref.IntRef();
        Ref.IntRef negElevation = new Ref.IntRef();

        // compute positive and negative altitudes sums
        int refAlti = 0;
        int index = 0;
        for (HikePoint point : trackPoints) {
            if (index == 0) {
                refAlti = point.getAlt();
            } else {
                int currAlti = point.getAlt();
                int diff = currAlti - refAlti;
                // Acts as a 10-unit hysteresis: a change counts only once it reaches 10 from the
                // last reference altitude, and only then does the reference move. Example 100,
                // 105, 112, 108, 95: 105 is ignored, 112 adds 12 up, 108 is ignored, 95 adds 17
                // down.
                if (Math.abs(diff) >= 10) {
                    if (diff > 0) {
                        posElevation.element += diff;
                    } else {
                        negElevation.element += Math.abs(diff);
                    }
                    refAlti = currAlti;
                }
            }
            index++;
        }

        track.setMinorLatitude(minLat);
        track.setMinorLongitude(minLon);
        track.setMajorLatitude(maxLat);
        track.setMajorLongitude(maxLon);
        track.setMajorPoint(maxAlt);
        track.setPosElevation(posElevation.element);
        track.setNegElevation(negElevation.element);

        timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.computeTrackAltitudes: " +
                "posElevation=" + posElevation.element +
                " negElevation=" + negElevation.element +
                " minorPoint=" + minAlt +
                " majorPoint=" + maxAlt);

        if (persistProgress) {
            // All bounds, both altitude extremes and both totals are saved in one statistics
            // update.
            runBlocking(() -> {
                hikeDao.updateStatistics(
                        track.getId(),
                        minLat,
                        minLon,
                        minAlt,
                        maxLat,
                        maxLon,
                        maxAlt,
                        posElevation.element,
                        negElevation.element,
                        DeviceUtils.getUnixTimeSeconds()
                );
                return Unit.INSTANCE;
            });
        }
    }


    /**
     * Compute distance between trackPoints
     */
    private void computeTrackDistance(List<HikePoint> trackPoints) {
        timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.computeTrackDistance: ");

        int index = 0;
        for (HikePoint point : trackPoints) {
            // Only points after the first whose stored distance is exactly 0 are computed; others
            // keep their value. The first point keeps whatever it has.
            if (index > 0 && point.getDistanceFromStart() == 0.0f) {

                HikePoint newPoint = point;
                // Cumulative distance is the haversine gap to the previous point plus that point's
                // cumulative distance. For example, 120 m plus a 35 m gap gives 155 m. Because the
                // loop runs in order, a value filled here feeds the next point.
                point.setDistanceFromStart(
                        (float) GeoDistance.haversineMeters(point, trackPoints.get(index - 1)) + trackPoints.get(index - 1).getDistanceFromStart()
                );

                timber.log.Timber.Forest.d("Visolog - ComputeTrackTechDataTask.computeTrackDistance: computed id="+point.getId()
                        + " dist="+ point.getDistanceFromStart() ) ;

                // One DAO write per computed point.
                if (persistProgress) {
                    runBlocking(() -> {
                        hikePointDao.updateDistanceFromStart(newPoint.getId(), newPoint.getDistanceFromStart());
                        return Unit.INSTANCE;
                    });
                }
            }
            index++;
        }

        // The total is the last point's cumulative distance, so it depends on the loop above
        // having filled every zero gap.
        track.setTrackDistance(trackPoints.get(trackPoints.size()-1).getDistanceFromStart());
        if (persistProgress) {
            runBlocking(() -> {
                hikeDao.updateDistance(track.getId(), track.getTrackDistance());
                return Unit.INSTANCE;
            });
        }
    }

    public final HikeDao getHikeDao() {
        return hikeDao;
    }

    public final HikePointDao getHikePointDao() {
        return hikePointDao;
    }
}
