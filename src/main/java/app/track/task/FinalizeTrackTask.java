/*
 * Finalizes a recorded track by running up to three sub-tasks synchronously, in a fixed order, on
 * one Hike loaded by its device id. The first stage fetches DEM altitudes, but only when the
 * altitude-source preference is DEM. The second smooths and fixes altitudes, and the third
 * computes distance and elevation statistics. Each stage mutates the same track object, so each
 * sees the previous stage's changes. A stage is not created once the task is cancelled, and
 * cancel() forwards to the stages already created. The sub-task results are not inspected; only
 * the cancellation state decides the returned status.
 */
package app.track.task;

import android.app.Application;

import androidx.annotation.NonNull;

import app.resource.Resource;
import app.data.dao.HikeDao;
import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.extensions.MeasureTimeKt;
import app.folders.RecordRepository;
import app.offlinemaps2.AbstractTask;

import javax.inject.Inject;

import org.velvetec.android.components.dialogs.LocationSourceDialog2;

import org.velvetec.android.data.entities.Hike;

/**
 * Task to finalize a new created Track.
 * Perform all computing to smoothed altiudes + distance, elevations...
 */
public final class FinalizeTrackTask extends AbstractTask<Hike> {

    @Inject
    public HikeDao hikeDao;

    @Inject
    public RecordRepository elevationDao;


    /**
     * The track's id on the device, by which it is loaded.
     */
    private final int hikeId;

    /**
     * Kept as fields so cancel() can reach whichever stage has been created; each stays null until
     * its stage starts.
     */
    private ComputeTrackDemAltitudesTask demTask;
    private SmoothAndFixTrackAltitudesTask smoothTask;
    private FixTrackAltitudesTask fixTask;
    private ComputeTrackTechDataTask techTask;


    public FinalizeTrackTask(@NonNull Application application, int hikeId) {
        super(application);
        this.hikeId = hikeId;
    }


    @NonNull
    @Override
    protected Resource<Hike> doWork() {

        // The track is loaded once and then shared with all sub-tasks.
        Hike track = runBlocking(() -> hikeDao.getHikeByAppId(hikeId));

        timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: BEFORE TOTAL");
        MeasureTimeKt.measureTime("Visolog - FinalizeTrackTask.execute: AFTER TOTAL", () -> {

            StringBuilder sb = new StringBuilder();
            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: track.id="+track.getId());
            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: track.points="+track.getPoints().size());
            // Builds a debug line of DEM altitudes, using "-" for points with none, to compare
            // with the list logged after the DEM stage.
            for (org.velvetec.android.data.entities.HikePoint point : track.getPoints()) {
                sb.append(point.getAltDem()!=null ? point.getAltDem() : "-").append(", ");
            }
            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: altDem BEF >> " + sb);

            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: BEFORE DEM");
            MeasureTimeKt.measureTime("FinalizeTrackTask.execute: AFTER DEM", () -> {
                // The DEM stage runs only if not cancelled and the altitude source preference is
                // DEM; otherwise demTask stays null and the stage returns null.
                if (!isCancelled() &&
                        LocationSourceDialog2.LocationSource.DEM.equals(AppPreferences.getAltitudeSource(getApplication()))) {
                    demTask = new ComputeTrackDemAltitudesTask(getApplication(), track, 1);
                }
                return (demTask!=null ? demTask.executeSync() : null);
            });

            sb = new StringBuilder();
            for (org.velvetec.android.data.entities.HikePoint point : track.getPoints()) {
                sb.append(point.getAltDem()!=null ? point.getAltDem() : "-").append(", ");
            }
            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: altDem AFT >> " + sb);

            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: BEFORE SMOOTH");
            MeasureTimeKt.measureTime("FinalizeTrackTask.execute: AFTER SMOOTH", () -> {
                // process points altitude from gps/dem/bar
                if (!isCancelled()) {
                    smoothTask = new SmoothAndFixTrackAltitudesTask(getApplication(), track,
                            true, true);
                }
                return (smoothTask!=null ? smoothTask.executeSync() : null);
            });

            // process stats on points, for elevation gain/loss
            timber.log.Timber.Forest.d("Visolog - FinalizeTrackTask.execute: BEFORE TECH");
            // The tech stage's result is returned through both measureTime wrappers, but doWork
            // ignores it.
            return MeasureTimeKt.measureTime("FinalizeTrackTask.execute: AFTER TECH", () -> {
                if (!isCancelled()) {
                    techTask = new ComputeTrackTechDataTask(getApplication(), track);
                }
                return (techTask!=null ? techTask.executeSync() : null);
            });
        });
        // Cancellation is checked after all stages, so a cancel during the final stage still
        // yields a cancelled result.
        return (isCancelled() ? Resource.Companion.cancelled() : Resource.Companion.success(track));
    }


    public final HikeDao getHikeDao() {
        return hikeDao;
    }


    @Override
    public void cancel() {
        // An analytics event is logged before cancelling the sub-tasks and this task.
        AnalyticsHelper.INSTANCE.logEvent("FinalizeTrackTaskCanceled");

        if (demTask!=null){demTask.cancel();}
        if (smoothTask!=null){smoothTask.cancel();}
        if (fixTask!=null){fixTask.cancel();}
        if (techTask!=null){techTask.cancel();}

        // Sub-tasks are cancelled first, then this task's own state through the base class.
        super.cancel();
    }
}
