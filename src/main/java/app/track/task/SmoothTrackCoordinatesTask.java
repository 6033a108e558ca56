/*
 * Optionally smooths a track's coordinates and saves the track. If the smoothing preference is on,
 * adjustCoordinates nudges each interior point towards the midpoint of its neighbours. The new
 * position is computed with spherical midpoint, distance, bearing and destination formulas and
 * stored in the point's smoothed fields. doWork then copies either the smoothed or the original
 * coordinates into each point's working lat and lng. It saves the whole track through
 * RecordRepository, blocking until the save is done.
 */
package app.track.task;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;
import app.export.AppPreferences;
import app.extensions.LatLngKt;
import app.folders.RecordRepository;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

public final class SmoothTrackCoordinatesTask extends AbstractTask<Void> {

    @Inject
    public HikeDao hikeDao;
    @Inject
    public HikePointDao hikePointDao;
    @Inject
    public RecordRepository recordRepository;
    private final Hike track;

    public SmoothTrackCoordinatesTask(@NonNull Application application, @NonNull Hike track) {
        super(application);
        this.track = track;
    }

    /**
     * Index i is the point before, and the point at i + 1 is the one adjusted. The first and last
     * points never get smoothed values. Reading only the original coordinates means an adjusted
     * point never affects the computation for its neighbours.
     */
    private void adjustCoordinates(List<? extends HikePoint> trackPoints) {
        for (int i = 0; i < trackPoints.size(); i++) {
            HikePoint beforeHikePoint = CollectionsKt.getOrNull(trackPoints, i);
            HikePoint currentHikePoint = CollectionsKt.getOrNull(trackPoints, i + 1);
            HikePoint nextHikePoint = CollectionsKt.getOrNull(trackPoints, i + 2);
            app.logging.Logger.INSTANCE.log("VisoLog.SmoothTrackCoordinatesTask.adjustCoordinates: beforeHikePoint=" + beforeHikePoint + " currentHikePoint=" + currentHikePoint + " nextHikePoint=" + nextHikePoint);

            // Only points with both neighbours are smoothed
            if (beforeHikePoint != null && currentHikePoint != null && nextHikePoint != null) {
                LatLng latLngBefore = beforeHikePoint.toOriLatLng();
                LatLng latLngCurrent = currentHikePoint.toOriLatLng();
                LatLng latLngNext = nextHikePoint.toOriLatLng();

                // Pull the current point a quarter of the way towards the midpoint of its neighbours
                Intrinsics.checkNotNull(latLngBefore);
                Intrinsics.checkNotNull(latLngNext);
                LatLng middleLatLng = computeMiddlePoint(latLngBefore, latLngNext);
                Intrinsics.checkNotNull(latLngCurrent);
                double distance = computeDistance(latLngCurrent, middleLatLng);
                // The bearing runs from the midpoint to the current point, so the destination lies
                // on the line between them. Example: a point 20 away from the midpoint is moved to
                // 15 away from it along that bearing.
                double angle = (double) computeBearing(middleLatLng, latLngCurrent);
                LatLng newCurrentPoint = computeDestination(middleLatLng, angle, 0.75f * distance);
                currentHikePoint.setLatSmo(newCurrentPoint.getLatitude());
                currentHikePoint.setLngSmo(newCurrentPoint.getLongitude());
                app.logging.Logger.INSTANCE.log("VisoLog.SmoothTrackCoordinatesTask.adjustCoordinates: distance=" + distance + " bearing=" + angle + " middleLatLng=" + middleLatLng + " newCurrentPoint=" + newCurrentPoint);
                app.logging.Logger.INSTANCE.log("VisoLog.SmoothTrackCoordinatesTask.adjustCoordinates: ");
            }
        }
    }

    private double computeBearing(LatLng point1, LatLng point2) {
        // Converts both points to android Location and uses bearingTo, which gives degrees east of
        // true north as a float.
        return LatLngKt.toLocation$default(point1, null, 1, null).bearingTo(LatLngKt.toLocation$default(point2, null, 1, null));
    }

    /**
     * Computes the distance between two points on the Earth using the spherical law of cosines.
     *
     * @param from The source LatLng point.
     * @param to The destination LatLng point.
     * @return The distance between the two points in meters.
     */
    private double computeDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lon1 = Math.toRadians(from.getLongitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double lon2 = Math.toRadians(to.getLongitude());

        // Identical coordinates return 0 directly instead of going through the acos formula.
        if (lat1 == lat2 && lon1 == lon2) {
            return 0.0;
        }

        double cosTheta = Math.sin(lat1) * Math.sin(lat2) +
                Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1);
        // Floating rounding can push cosTheta slightly above 1, where Math.acos would return NaN;
        // only the upper bound is clamped.
        cosTheta = cosTheta > 1 ? 1 : cosTheta;
        double theta = Math.acos(cosTheta);

        final double EARTH_RADIUS = 6371; // in kilometers
        return theta * EARTH_RADIUS * 1000; // convert to meters
    }

    /**
     * Computes the destination point given a start point, bearing, and distance.
     *
     * @param from The starting LatLng point.
     * @param angle The bearing in degrees.
     * @param distance The distance to move in meters.
     * @return The destination point after moving.
     */
    private LatLng computeDestination(LatLng from, double angle, double distance) {
        double EARTH_RADIUS = 6371.0; // Earth radius in kilometers
        // Converts meters into an angle in radians on a 6371 km sphere; 15 m becomes about 2.35e-6
        // rad.
        double angularDistance = distance / 1000 / EARTH_RADIUS;

        double originalLat = Math.toRadians(from.getLatitude());
        double originalLong = Math.toRadians(from.getLongitude());
        double bearing = Math.toRadians(angle);
        double finalLat = Math.asin(Math.sin(originalLat) * Math.cos(angularDistance) +
                Math.cos(originalLat) * Math.sin(angularDistance) * Math.cos(bearing));
        double finalLong = originalLong + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(originalLat),
                Math.cos(angularDistance) - Math.sin(originalLat) * Math.sin(finalLat));

        return new LatLng(Math.toDegrees(finalLat), Math.toDegrees(finalLong));
    }

    /**
     * Computes the midpoint between two points on a sphere.
     *
     * @param point1 The first point (latitude, longitude).
     * @param point2 The second point (latitude, longitude).
     * @return The LatLng midpoint between the two given points.
     */
    private LatLng computeMiddlePoint(LatLng point1, LatLng point2) {
        double dLon = Math.toRadians(point2.getLongitude() - point1.getLongitude());
        double lat1 = Math.toRadians(point1.getLatitude());
        double lat2 = Math.toRadians(point2.getLatitude());
        double lon1 = Math.toRadians(point1.getLongitude());
        double Bx = Math.cos(lat2) * Math.cos(dLon);
        double By = Math.cos(lat2) * Math.sin(dLon);
        // Standard spherical midpoint: B is the second point's position vector rotated by the
        // longitude difference, and the midpoint is read off the sum of both vectors.
        double middleLat = Math.atan2(Math.sin(lat1) + Math.sin(lat2),
                Math.sqrt((Math.cos(lat1) + Bx) * (Math.cos(lat1) + Bx) + By * By));
        double middleLon = lon1 + Math.atan2(By, Math.cos(lat1) + Bx);

        double lat = Math.toDegrees(middleLat);
        double lng = Math.toDegrees(middleLon);
        return new LatLng(lat, lng);
    }

    @Override
    protected Resource<Void> doWork() {
        long startTime = System.currentTimeMillis();
        app.logging.Logger.INSTANCE.log("VisoLog.SmoothTrackCoordinatesTask.execute: " + hashCode() + " START -----------------------");
        // The preference is read on every run, so turning smoothing off and running again restores
        // the original coordinates.
        boolean isSmooth = AppPreferences.isCoordinatesSmoothing(getApplication());
        List<HikePoint> allPoints = CollectionsKt.toMutableList(track.getPoints());

        if (isSmooth) {
            adjustCoordinates(allPoints);
        }
        for (HikePoint hikePoint : allPoints) {
            // The endpoints, and any point without a smoothed value, fall back to the original
            // coordinates even when smoothing is on.
            hikePoint.setLat(isSmooth && hikePoint.getLatSmo() != null ? hikePoint.getLatSmo() : hikePoint.getLatOri());
            hikePoint.setLng(isSmooth && hikePoint.getLngSmo() != null ? hikePoint.getLngSmo() : hikePoint.getLngOri());
        }
        // The mutated copy replaces the track's points before saving, so the repository persists
        // the chosen coordinates.
        track.setPoints(allPoints);
        runBlocking(() -> {
            getRecordRepository().saveHikeRecordNow(track, false, false);
            return Unit.INSTANCE;
        });

        long endTime = System.currentTimeMillis();
        app.logging.Logger.INSTANCE.log("VisoLog.SmoothTrackCoordinatesTask.execute: " + hashCode() + " END " + ((float) (endTime - startTime)) / 1000 + "s -----------------------");
        return Resource.ResourceFactory.successEmpty$default(Resource.factory, null, 1, null);
    }

    /**
     * Throws if injection has not run; the return null after the throw is never reached.
     */
    public final RecordRepository getRecordRepository() {
        RecordRepository recordRepository = this.recordRepository;
        if (recordRepository != null) {
            return recordRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recordRepository");
        return null;
    }
}
