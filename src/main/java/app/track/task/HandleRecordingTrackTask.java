/*
 * Handles one recording update for a track. It takes either a ready-made point or a new Location,
 * checks the Location's altitude, horizontal accuracy and distance from the last stored point, and
 * on success builds a HikePoint from it. The point is appended to the Hike and saved, then the
 * same Hike goes through coordinate smoothing (every tenth point or on forceRecalc), altitude
 * smoothing, tech data and an optional track-following check whose result becomes the ResultData.
 * Each stage is timed into an analytics event, and a rejected Location ends the run with an error.
 */
package app.track.task;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.export.JsonUtils;
import app.export.LatLngDistance;
import app.export.PermissionUtils;

import app.extensions.LocationAltitudeKt;
import app.extensions.MeasureTimeKt;
import app.extensions.UnitsKt;

import app.resource.Resource;

import app.folders.RecordRepository;

import app.offlinemaps2.AbstractTask;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.math.MathKt;

import app.logging.Logger;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

import gps.GpsStatusHelper;

public final class HandleRecordingTrackTask extends AbstractTask<HandleRecordingTrackTask.ResultData> {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance: counts rejected Locations in a row, is reset to 0 by the next
     * accepted one, and is embedded in the invalid-location analytics event name.
     */
    private static int invalidLocationCount;
    /**
     * Text log of accept/reject decisions held for the whole process; appendLog prepends, so the
     * latest decision comes first.
     */
    private static String logBuffer = "";

    /**
     * Set by HandleRecordingTrackTask_MembersInjector and read through getRecordRepository, which
     * throws while it is still null.
     */
    @Inject public RecordRepository recordRepository;
    /**
     * Passed to the altitude task as both forceUpdate and forceUpdateDb, and runs coordinate
     * smoothing whatever the point count.
     */
    private final boolean forceRecalc;
    /**
     * When non-null it is inserted as is, and none of the Location checks run.
     */
    private final HikePoint lastHikePoint;
    /**
     * Source of the candidate point when lastHikePoint is null; when this is null too, nothing is
     * inserted.
     */
    private final Location location;
    /**
     * Points handed to CheckTrackFollowingTask; null or empty skips the following check.
     */
    private final List<HikePoint> points;
    /**
     * Changed in place: insertion replaces its points list, and every later stage receives this
     * same object.
     */
    private final Hike track;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the new message and a newline in front of the existing buffer, so getLogBuffer
         * reads newest entry first.
         */
        private final void appendLog(String message) {
            setLogBuffer(message + "\n" + getLogBuffer());
        }

        public final String getLogBuffer() {
            return HandleRecordingTrackTask.logBuffer;
        }

        /**
         * Kotlin default-argument bridge: bit 8 of mask marks locationManager as omitted and
         * replaces it with null; doWork passes mask 8, so its points never reach the satellite
         * branch.
         */
        public static HikePoint createHikePoint$default(Companion companion, Context context, Hike hike, Location location, LocationManager locationManager, int mask, Object marker) {
            if ((mask & 8) != 0) {
                locationManager = null;
            }
            return companion.createHikePoint(context, hike, location, locationManager);
        }

        /**
         * Stamps the point with DeviceUtils.getUnixTimeSeconds rather than the fix time; the int
         * casts truncate altitude, accuracy and bearing toward zero, and satellite counts are read
         * only below API 24 when a LocationManager is given and location permission is held.
         */
        @SuppressLint({"MissingPermission"})
        public final HikePoint createHikePoint(Context context, Hike track, Location location, LocationManager locationManager) {
            Integer barAltitude;
            HikePoint hikePoint = new HikePoint();
            hikePoint.setHikeId(track.getId());
            hikePoint.setLat(Double.valueOf(JsonUtils.roundUp(location.getLatitude())));
            hikePoint.setLng(Double.valueOf(JsonUtils.roundUp(location.getLongitude())));
            // The copies are taken after rounding, so the Ori fields start equal to the stored
            // lat/lng.
            hikePoint.setLatOri(hikePoint.getLat());
            hikePoint.setLngOri(hikePoint.getLng());
            int user_altitude = (int) LocationAltitudeKt.getUserAltitude(location);
            // Geoid or ellipsoid altitude as the preference says; it also stands in for the
            // barometric altitude when none is reported.
            int gpsAltitude = AppPreferences.isAltitudeUsingGeoidCorrection(context) ? (int) LocationAltitudeKt.getGeoidAltitude(location) : (int) LocationAltitudeKt.getEllipsoidAltitude(location);
            Integer barometric_altitude = LocationAltitudeKt.getBarometricAltitude(location);
            // Without a barometer reading altBar repeats the GPS altitude, so altBar is never null
            // here.
            if (barometric_altitude != null) {
                barAltitude = barometric_altitude;
            } else {
                barAltitude = Integer.valueOf(gpsAltitude);
            }
            hikePoint.setAlt(Integer.valueOf(user_altitude));
            hikePoint.setAltGps(Integer.valueOf(gpsAltitude));
            hikePoint.setAltBar(barAltitude);
            hikePoint.setAccuracy((int) location.getAccuracy());
            hikePoint.setBearing((int) location.getBearing());
            hikePoint.setSpeed(Float.valueOf(Float.valueOf(location.getSpeed()).floatValue()));
            hikePoint.setTmstp(DeviceUtils.getUnixTimeSeconds());
            // These accuracy getters exist only from API 26; on older devices the fields keep
            // their HikePoint defaults.
            if (Build.VERSION.SDK_INT >= 26) {
                hikePoint.setVerticalAccuracy((int) location.getVerticalAccuracyMeters());
                hikePoint.setBearingAccuracy((int) location.getBearingAccuracyDegrees());
                hikePoint.setSpeedAccuracy(Float.valueOf(Float.valueOf(location.getSpeedAccuracyMetersPerSecond()).floatValue()));
            }
            // Passing null to getGpsStatus asks the manager to fill a new GpsStatus object.
            if (Build.VERSION.SDK_INT < 24 && locationManager != null && PermissionUtils.helpers.hasLocationPermissions(context)) {
                GpsStatus gpsStatus = locationManager.getGpsStatus((GpsStatus) null);
                if (gpsStatus != null) {
                    GpsStatusHelper gpsStatusHelper = GpsStatusHelper.INSTANCE;
                    hikePoint.setSatsUsedInFix(gpsStatusHelper.getSatsUsedInFix(gpsStatus));
                    hikePoint.setSatsUsedInFixSnr(gpsStatusHelper.getSatsUsedInFixSnr(gpsStatus));
                }
            }
            return hikePoint;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setLogBuffer(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            HandleRecordingTrackTask.logBuffer = str;
        }
    }

    /**
     * Wrapper for the task output; equality and hash depend only on the following result, which is
     * null when no following check ran.
     */
    public static final class ResultData {
        private final CheckTrackFollowingTask.TrackFollowingResult checkIsFollowTrackTaskResult;

        public ResultData() {
            // Mask bit 1 marks the argument as omitted, so this gives a ResultData holding null.
            this(null, 1, null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultData)) {
                return false;
            }
            ResultData resultData = (ResultData) obj;
            return Intrinsics.areEqual(this.checkIsFollowTrackTaskResult, resultData.checkIsFollowTrackTaskResult);
        }

        public final CheckTrackFollowingTask.TrackFollowingResult getCheckIsFollowTrackTaskResult() {
            return this.checkIsFollowTrackTaskResult;
        }

        public int hashCode() {
            CheckTrackFollowingTask.TrackFollowingResult trackFollowingResult = this.checkIsFollowTrackTaskResult;
            if (trackFollowingResult == null) {
                return 0;
            }
            return trackFollowingResult.hashCode();
        }

        public String toString() {
            return "ResultData(checkIsFollowTrackTaskResult=" + this.checkIsFollowTrackTaskResult + ")";
        }

        public ResultData(CheckTrackFollowingTask.TrackFollowingResult trackFollowingResult) {
            this.checkIsFollowTrackTaskResult = trackFollowingResult;
        }

        public ResultData(CheckTrackFollowingTask.TrackFollowingResult trackFollowingResult, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : trackFollowingResult);
        }
    }

    /**
     * The null and mask 2 passed to super let AbstractTask use its default for the second
     * parameter.
     */
    public HandleRecordingTrackTask(Application application, Hike track, HikePoint hikePoint, Location location, List<? extends HikePoint> points, boolean forceRecalc) {
        super(application, null, 2, null);
        this.track = track;
        this.lastHikePoint = hikePoint;
        this.location = location;
        this.points = (List<HikePoint>) points;
        this.forceRecalc = forceRecalc;
    }

    /**
     * Insert stage, run inside measureTime; with no accepted or supplied point it does nothing,
     * and the later stages see the unchanged track.
     */
    private static final Unit execute$lambda$6$lambda$5(Ref.ObjectRef objectRef, HandleRecordingTrackTask handleRecordingTrackTask) {
        Intrinsics.checkNotNullParameter(objectRef, "$newUsedTrackPoint");
        Intrinsics.checkNotNullParameter(handleRecordingTrackTask, "this$0");
        if (objectRef.element != null) {
            handleRecordingTrackTask.runBlocking(() -> {
                return execute$lambda$6$lambda$5$lambda$4(handleRecordingTrackTask, objectRef);
            });
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the track's points with a copy plus the new point rather than adding to the
     * existing list, then saves the whole hike; the stages that follow read this new list.
     */
    private static final Unit execute$lambda$6$lambda$5$lambda$4(HandleRecordingTrackTask handleRecordingTrackTask, Ref.ObjectRef objectRef) {
        Intrinsics.checkNotNullParameter(handleRecordingTrackTask, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$newUsedTrackPoint");
        Hike hike = handleRecordingTrackTask.track;
        List mutableList = CollectionsKt.toMutableList((Collection) hike.getPoints());
        mutableList.add(objectRef.element);
        hike.setPoints(mutableList);
        handleRecordingTrackTask.getRecordRepository().saveHikeRecordNow(hike, false, false);
        return Unit.INSTANCE;
    }

    /**
     * Runs synchronously on the shared Hike; doWork keeps only the measured duration, not the
     * returned Resource.
     */
    private static final Resource createSmoothCoordinatesTask(HandleRecordingTrackTask task) {
        return new SmoothTrackCoordinatesTask(task.getApplication(), task.track).executeSync();
    }

    /**
     * forceRecalc serves both as forceUpdate (split smoothing whatever the point count) and as
     * forceUpdateDb (write even when nothing changed).
     */
    private static final Resource createSmoothAltitudeTask(HandleRecordingTrackTask task) {
        boolean forceRecalc = task.forceRecalc;
        return new SmoothAndFixTrackAltitudesTask(task.getApplication(), task.track, forceRecalc, forceRecalc).executeSync();
    }

    /**
     * Runs after both smoothing stages, so the tech data is computed from the smoothed points.
     */
    private static final Resource createTechTask(HandleRecordingTrackTask task) {
        return new ComputeTrackTechDataTask(task.getApplication(), task.track).executeSync();
    }

    /**
     * Returns null, not an error, when there is no new point or no followed points; doWork then
     * stores a null following result.
     */
    private static final Resource createFollowTask(Ref.ObjectRef newUsedTrackPoint, HandleRecordingTrackTask task) {
        if (newUsedTrackPoint.element != null) {
            Collection<HikePoint> followedPoints = task.points;
            if (followedPoints != null && !followedPoints.isEmpty()) {
                return new CheckTrackFollowingTask(task.getApplication(), (HikePoint) newUsedTrackPoint.element, task.points).executeSync();
            }
        }
        return null;
    }

    /**
     * The duration is rounded to a whole number inside the event name, e.g. TOTAL with 2.6 gives
     * HandleRecordingTrackTask_TOTAL_3.
     */
    private final void logTiming(String event, float duration) {
        AnalyticsHelper.instance.recordCrashlyticsEvent("HandleRecordingTrackTask_" + event + "_" + MathKt.roundToLong(duration));
    }

    @Override
    protected Resource<ResultData> doWork() {
        long startMillis = System.currentTimeMillis();
        Logger logWriter = Logger.INSTANCE;
        logWriter.write("Visolog.HandleRecordingTrackTask.execute: " + hashCode() + " START -----------------------");
        // Holds the point to insert; the Ref wrapper lets the lambdas below read the value
        // assigned during validation.
        Ref.ObjectRef<HikePoint> newUsedTrackPoint = new Ref.ObjectRef<>();
        Resource<ResultData> result;
        // A supplied point skips validation, and a null result here means carry on to the stages.
        if ((newUsedTrackPoint.element = lastHikePoint) == null) {
            if (location != null) {
                boolean isAltitudeValid = location.hasAltitude();
                boolean isAccuracyValid;
                // Accuracy must be reported and below 100 m; a Location without accuracy is
                // rejected.
                if (location.hasAccuracy() && location.getAccuracy() < 100.0F) {
                    isAccuracyValid = true;
                } else {
                    isAccuracyValid = false;
                }
                List<HikePoint> trackPoints = track.getPoints();
                int distance;
                // No previous point to compare with: the distance check always passes
                if (trackPoints != null && trackPoints.isEmpty()) {
                    distance = Integer.MAX_VALUE;
                } else {
                    // Straight-line metres from the Location to the last stored point, rounded,
                    // e.g. 12.6 m becomes 13.
                    LatLngDistance.Helpers distanceCalculator = LatLngDistance.helpers;
                    LatLng locationLatLng = LocationAltitudeKt.toLatLng(location);
                    List<HikePoint> currentPoints = track.getPoints();
                    LatLng lastPointLatLng = CollectionsKt.last(currentPoints).toLatLng();
                    distance = MathKt.roundToInt(distanceCalculator.distanceMeters(locationLatLng, lastPointLatLng));
                }
                boolean isDistanceValid;
                // Points closer than the configured minimum are rejected, e.g. 13 m against a
                // minimum of 20 fails, while an empty track always passes.
                if (distance >= AppPreferences.getMinUpdateDistance(getApplication())) {
                    isDistanceValid = true;
                } else {
                    isDistanceValid = false;
                }
                logWriter.write("VisoLog.HandleRecordingTrackTask.execute: isAltitudeValid=" + isAltitudeValid + " ("
                        + location.getAltitude() + ") isAccuracyHorizontalValid=" + isAccuracyValid + " (" + location.getAccuracy()
                        + ") isDistanceValid=" + isDistanceValid + " (" + distance + ")");
                // All three checks must pass; any failure ends the run with an error, and no stage
                // below runs.
                if (!isAltitudeValid || !isAccuracyValid || !isDistanceValid) {
                    Companion.appendLog("-KO " + MathKt.roundToInt(LocationAltitudeKt.getUserAltitude(location)) + "=" + isAltitudeValid + " "
                            + UnitsKt.formatFloat$default(location.getAccuracy(), 1, null, 2, null) + "=" + isAccuracyValid + " " + distance + "=" + isDistanceValid);
                    // Keeps growing across instances until the next accepted Location sets it back
                    // to 0.
                    invalidLocationCount++;
                    AnalyticsHelper.instance.recordCrashlyticsEvent("HandleRecordingTrackTask_InvalidLocation_" + invalidLocationCount);
                    logWriter.write("VisoLog.HandleRecordingTrackTask.execute: newLocation provided is invalid, exiting with error... "
                            + invalidLocationCount);
                    // Mask 7 leaves all three optional arguments of error at their defaults.
                    result = Resource.Companion.error$default(Resource.Companion, null, null, null, 7, null);
                } else {
                    Companion.appendLog("+OK " + MathKt.roundToInt(LocationAltitudeKt.getUserAltitude(location)) + "=" + isAltitudeValid + " "
                            + UnitsKt.formatFloat$default(location.getAccuracy(), 1, null, 2, null) + "=" + isAccuracyValid + " " + distance + "=" + isDistanceValid);
                    invalidLocationCount = 0;
                    AnalyticsHelper.instance.recordCrashlyticsEvent("HandleRecordingTrackTask_ValidLocation");
                    // Mask 8 omits the LocationManager, so the new point gets no satellite data.
                    newUsedTrackPoint.element = Companion.createHikePoint$default(Companion, getApplication(), track, location, null, 8, null);
                    result = null;
                }
            } else {
                // No Location and no point: nothing is inserted, but the stages below still run on
                // the existing track.
                result = null;
            }
        } else {
            result = null;
        }
        // Reached for every input except a rejected Location.
        if (result == null) {
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: BEFORE");
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: track.points.size=" + track.getPoints().size());
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: BEFORE INSERT ");
            HandleRecordingTrackTask task = this;
            logTiming("INSERT",
                    ((Number) MeasureTimeKt.measureTime("HandleRecordingTrackTask.execute: AFTER INSERT", () -> execute$lambda$6$lambda$5(newUsedTrackPoint, task)).getFirst()).floatValue());
            // Checked after insertion, e.g. the insert that makes 20 points triggers coordinate
            // smoothing and the one that makes 21 does not; an empty track (0 % 10) triggers it
            // too.
            if (track.getPoints().size() % 10 == 0 || forceRecalc) {
                logWriter.write("Visolog.HandleRecordingTrackTask.execute: BEFORE SMOOTH_C");
                logTiming("SMOOTH_C",
                        ((Number) MeasureTimeKt.measureTime("HandleRecordingTrackTask.execute: AFTER SMOOTH_C", () -> createSmoothCoordinatesTask(task)).getFirst())
                        .floatValue());
            }
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: BEFORE SMOOTH_A");
            // Altitude smoothing and tech data run on every pass, unlike coordinate smoothing.
            logTiming("SMOOTH_A",
                    ((Number) MeasureTimeKt.measureTime("HandleRecordingTrackTask.execute: AFTER SMOOTH_A", () -> createSmoothAltitudeTask(task)).getFirst()).floatValue());
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: BEFORE TECH");
            logTiming("TECH", ((Number) MeasureTimeKt.measureTime("HandleRecordingTrackTask.execute: AFTER TECH", () -> createTechTask(task)).getFirst()).floatValue());
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: AFTER");
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: track.points.size=" + track.getPoints().size());
            logWriter.write("Visolog.HandleRecordingTrackTask.execute: BEFORE FOLLOW");
            // The Pair's second element carries the follow Resource so it can become the task
            // result.
            Pair followTiming = MeasureTimeKt.measureTime("HandleRecordingTrackTask.execute: AFTER FOLLOW", () -> createFollowTask(newUsedTrackPoint, task));
            logTiming("FOLLOW", ((Number) followTiming.getFirst()).floatValue());
            Resource followResource;
            // A null follow Resource gives success with a null following result rather than an
            // error.
            result = Resource.Companion.success(new ResultData((followResource = (Resource) followTiming.getSecond()) != null
                    ? (CheckTrackFollowingTask.TrackFollowingResult) followResource.getData() : null));
        }
        // Total is wall-clock seconds, e.g. 2600 ms is logged as 2.6 and reported as TOTAL_3.
        logTiming("TOTAL", (System.currentTimeMillis() - startMillis) / 1000.0F);
        logWriter.write("Visolog.HandleRecordingTrackTask.execute: " + hashCode() + " END "
                + (System.currentTimeMillis() - startMillis) / 1000.0F + "s -----------------------");
        logWriter.write("VisoLog.HandleRecordingTrackTask.execute: ");
        return result;
    }

    /**
     * Throws UninitializedPropertyAccessException until injection has run; the return null after
     * it is never reached.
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
