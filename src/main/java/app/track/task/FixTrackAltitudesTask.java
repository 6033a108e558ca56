/*
 * Chooses each point's altitude from the user's altitude source and smoothing preferences, and
 * saves those that differ from storage. doWork reads both preferences once and loads the stored
 * points for the track. For each in-memory point, it picks an altitude with getBestPointAltitude
 * and compares it with the stored altitude matched by id. A point that changed, or has no stored
 * match, gets a per-point DAO update and its in-memory alt set. If any point changed, the whole
 * list is saved on the track as well.
 */
package app.track.task;

import android.app.Application;

import androidx.annotation.NonNull;

import app.resource.Resource;
import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;
import app.export.AppPreferences;
import app.offlinemaps2.AbstractTask;

import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.velvetec.android.components.dialogs.LocationSourceDialog2;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Task to fix trackPoints altitudes by getting altitude defined in preferences
 * (gps, dem, or barometric)
 */
public final class FixTrackAltitudesTask extends AbstractTask<Void> {

    @Inject
    public HikeDao hikeDao;

    @Inject
    public HikePointDao hikePointDao;

    private Hike track;

    public FixTrackAltitudesTask(@NonNull Application application, @NonNull Hike track) {
        super(application);
        this.track = track;
    }


    @NonNull
    @Override
    protected Resource<Void> doWork() {
        timber.log.Timber.Forest.d("Visolog - FixTrackAltitudesTask.execute: "+this.hashCode()+" 1");
        LocationSourceDialog2.LocationSource altitudeSource = AppPreferences.getAltitudeSource(getApplication());
        // re select smooth altiudes
        boolean isSmoothAltitude = AppPreferences.isAltitudeSmoothing(getApplication());
        timber.log.Timber.Forest.d("Visolog - FixTrackAltitudesTask.execute: "+this.hashCode()+" 2");

        List<HikePoint> points = track.getPoints();
        List<HikePoint> oldPoints = runBlocking(() -> hikePointDao.getPointsByHike(track.getId()));
        timber.log.Timber.Forest.d("Visolog - FixTrackAltitudesTask.execute: "+this.hashCode()+" 3");
        boolean update = false;
        int index = 0;
        for (HikePoint point : points) {
            int newAlti = getBestPointAltitude(point, altitudeSource, isSmoothAltitude);
            // Linear search by id per point; null when no stored point has this id, which forces
            // an update.
            Integer oldAlti = oldPoints.stream().filter(p -> p.getId() == point.getId()).findFirst().map(p -> p.getAlt()).orElse(null);
            if (oldAlti==null || newAlti!=oldAlti) {
                timber.log.Timber.Forest.d("Visolog - FixTrackAltitudesTask.execute: UPDATE "+index+" "+oldAlti+">"+newAlti);
                int finalNewAlti = newAlti;
                runBlocking(() -> hikePointDao.updateAlt(point.getId(), finalNewAlti));
                point.setAlt(newAlti);
                update = true;
            }
            index++;
        }
        timber.log.Timber.Forest.d("Visolog - FixTrackAltitudesTask.execute: "+this.hashCode()+" 4");
        // The whole-list write happens only when at least one altitude changed.
        if (update) {
            runBlocking(() -> {
                hikeDao.updatePoints(track.getId(), points);
                return Unit.INSTANCE;
            });
        }

        timber.log.Timber.Forest.d("Visolog - FixTrackAltitudesTask.execute: "+this.hashCode()+" 5");

        return Resource.Companion.successEmpty(null);
    }

    /**
     * With smoothing on, altSmooth wins when present; otherwise the method recurses once with
     * smoothing off. Without smoothing, it uses the source-specific altitude, then falls back to
     * GPS, then to the current alt. Example: with source BAR, altBar null and altGps 230, the
     * result is 230; if all three are null, point.getAlt() is returned.
     */
    private int getBestPointAltitude(HikePoint point, LocationSourceDialog2.LocationSource locationSource, boolean isSmoothAltitude) {
        int result;
        if (isSmoothAltitude) {
            result = (point.getAltSmooth()!=null ? point.getAltSmooth() : getBestPointAltitude(point, locationSource, false));
        } else {
            Integer alt;
            switch (locationSource) {
                case GPS:
                    alt = point.getAltGps();
                    break;
                case DEM:
                    alt = point.getAltDem();
                    break;
                case BAR:
                    alt = point.getAltBar();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (alt==null) { alt = point.getAltGps(); }
            result = (alt!=null ? alt : point.getAlt());
        }
        return result;
    }

    public final HikeDao getHikeDao() {
        return hikeDao;
    }

    public final HikePointDao getHikePointDao() {
        return hikePointDao;
    }
}
