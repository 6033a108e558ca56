/*
 * Gathers the reports around a map view on each run. It decides whether to fetch from the server,
 * builds a fixed-size box around the view's centre, and loads stored reports in that box and, when
 * a position is given, near that position. It then compares the box reports with the previous run.
 * Each run's result is kept in lastResultData, which shouldFetch and differsFromLast both read, so
 * IF_NEEDED fetching and change detection only take effect when the same instance runs again.
 * doWork returns a ResultData holding the box reports, the nearby reports, the change flag, the
 * server fetch status and the box used.
 */
package app.nearby;

import app.logging.Logger;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import android.app.Application;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.report.Report;

public final class CheckReportsInLatLngBoundsTask extends AbstractTask<CheckReportsInLatLngBoundsTask.ResultData> {

    public static final Companion Companion = new Companion();

    /**
     * Its centre sets the search box, and shouldFetch compares it with the previous box.
     */
    private LatLngBounds latLngBounds;
    private LatLng latLng;
    private Integer latLngRadius;

    private FetchPolicy apiFetchType;
    /**
     * Set at the end of each doWork and read by the next run; null until the first run completes.
     */
    private ResultData lastResultData;


    /**
     * latLngBounds and apiFetchType are dereferenced in execute, so both must be given; latLng and
     * latLngRadius may be null. lastResultData starts null.
     */
    public CheckReportsInLatLngBoundsTask(Application application, LatLngBounds latLngBounds, LatLng latLng,
                                          Integer latLngRadius, FetchPolicy apiFetchType) {
        super(application, null, 2, null);
        this.latLngBounds = latLngBounds;
        this.latLng = latLng;
        this.latLngRadius = latLngRadius;
        this.apiFetchType = apiFetchType;
    }

    // destination point from a start point, a distance and a bearing
    private final LatLng offsetLatLng(
            LatLng latLngOrigin,
            double distanceKm,
            double bearingDegs
    ) {

        // Uses a spherical model with a fixed radius: the distance becomes an angle in radians, so
        // 10 km gives 10 / 6378 ≈ 0.001568 rad, about 0.09 degrees of arc.
        double earthRadiusKm = 6378.0;
        double angularDistance = distanceKm / earthRadiusKm;

        double truebearing = Math.toRadians(bearingDegs);
        double latStartPoint = Math.toRadians(latLngOrigin.getLatitude());
        double lonStartPoint = Math.toRadians(latLngOrigin.getLongitude());

        // Great-circle destination formulas: latitude from the start latitude, the angular
        // distance and the bearing, then longitude from the offset along the bearing, using the
        // new latitude.
        double latEndPoint = Math.asin(
                Math.sin(latStartPoint) * Math.cos(angularDistance) +
                Math.cos(latStartPoint) * Math.sin(angularDistance) * Math.cos(truebearing));

        double lonEndPoint = lonStartPoint + Math.atan2(
                Math.sin(truebearing) * Math.sin(angularDistance) * Math.cos(latStartPoint),
                Math.cos(angularDistance) - Math.sin(latStartPoint) * Math.sin(latEndPoint)
        );

        // normalise to -180..+180°
        lonEndPoint = (lonEndPoint + 3 * Math.PI) % (2 * Math.PI) - Math.PI;

        // After normalising, a raw longitude of 3.2 rad (about 183.3°) gives (3.2 + 3π) % 2π − π ≈
        // −3.083 rad, about −176.7°, so a point past the antimeridian wraps to the west.
        return new LatLng(Math.toDegrees(latEndPoint), Math.toDegrees(lonEndPoint));
    }

    // null-safe numeric comparison of two coordinates
    private static boolean sameCoordinate(Double first, Double second) {
        // Two nulls count as equal and a single null as different; otherwise the unboxed values
        // are compared with ==.
        return first == null ? second == null : second != null && first.doubleValue() == second.doubleValue();
    }

    /**
     * Returns null when there is no previous result, false when both lists are empty and true when
     * their sizes differ. Otherwise it returns true as soon as one previous report has no current
     * report with the same latitude, longitude, category and subcategory. Example: for previous
     * [A, B] and current [A, C], A matches and B does not, so the result is true.
     */
    private final Boolean differsFromLast(List<Report> currentLatLngBoundsReports) {

        if (this.lastResultData == null || this.lastResultData.getLatLngBoundsReports() == null) { return null; }

        if (
            this.lastResultData.getLatLngBoundsReports().isEmpty() &&
            currentLatLngBoundsReports.isEmpty()
        ) { return false; }

        if (
            this.lastResultData.getLatLngBoundsReports().size() != currentLatLngBoundsReports.size()
        ) { return true; }

        // Past this point both lists have the same size, and only previous reports are looked up
        // in the current list.
        for (Report lastReport: this.lastResultData.getLatLngBoundsReports()) {

            Boolean foundInCurrentReports = false;

            for (Report currentReport: currentLatLngBoundsReports) {

                // The inner loop keeps scanning after a match; a single match is enough to mark
                // this previous report as present.
                if (
                    sameCoordinate(currentReport.getLatitude(), lastReport.getLatitude()) &&
                    sameCoordinate(currentReport.getLongitude(), lastReport.getLongitude()) &&
                    Objects.equals(currentReport.getCategoryServerId(),
                        lastReport.getCategoryServerId()) &&
                    Objects.equals(currentReport.getSubCategoryServerId(),
                        lastReport.getSubCategoryServerId())
                ) { foundInCurrentReports = true; }
            }

            if (foundInCurrentReports == false) { return true; }
        }

        return false;
    }

    /**
     * Decides whether doWork asks the server: NEVER and ALWAYS are fixed answers, and IF_NEEDED
     * fetches unless the box from the previous run contains the current view bounds. With no
     * previous run, IF_NEEDED fetches.
     */
    private final boolean shouldFetch() {

        Boolean fetch = null;

        switch (this.apiFetchType) {

            case NEVER: {
                fetch = false;
                break;
            }

            case ALWAYS: {
                fetch = true;
                break;
            }

            case IF_NEEDED: {

                // The previous corner values below are read only for logging, and they are null
                // when there is no previous box.
                LatLngBounds lastBounds = this.lastResultData != null ? this.lastResultData.getScaleLatLngBounds() : null;

                Double lastUpperLeftLng = (lastBounds != null && lastBounds.getNorthWest() != null) ? lastBounds.getNorthWest().getLongitude() : null;
                Double lastUpperLeftLat = (lastBounds != null && lastBounds.getNorthWest() != null) ? lastBounds.getNorthWest().getLatitude() : null;
                Double lastLowerRightLng = (lastBounds != null && lastBounds.getSouthEast() != null) ? lastBounds.getSouthEast().getLongitude() : null;
                Double lastLowerRightLat = (lastBounds != null && lastBounds.getSouthEast() != null) ? lastBounds.getSouthEast().getLatitude() : null;
                Logger.write("Visolog - CheckReportsInLatLngBoundsTask.determineFetch: last=" + lastUpperLeftLng + "," + lastUpperLeftLat + "," + lastLowerRightLng + "," + lastLowerRightLat);

                // The new corners are read from latLngBounds directly, so it must not be null
                // here.
                double newUpperLeftLng = this.latLngBounds.getNorthWest().getLongitude();
                double newUpperLeftLat = this.latLngBounds.getNorthWest().getLatitude();
                double newLowerRightLng = this.latLngBounds.getSouthEast().getLongitude();
                double newLowerRightLat = this.latLngBounds.getSouthEast().getLatitude();
                Logger.write("Visolog - CheckReportsInLatLngBoundsTask.determineFetch: new=" + newUpperLeftLng + "," + newUpperLeftLat + "," + newLowerRightLng + "," + newLowerRightLat);

                Boolean contained = lastBounds != null ? lastBounds.contains(this.latLngBounds) : null;
                Logger.write("Visolog - CheckReportsInLatLngBoundsTask.determineFetch: contains=" + contained);

                boolean contains;
                if (lastBounds == null) {
                    contains = false;
                } else {
                    contains = lastBounds.contains(this.latLngBounds);
                }

                Logger.write("Visolog - CheckReportsInLatLngBoundsTask.determineFetch: contains = " + contains);

                // fetch only when the last scaled bounds do not already cover the new bounds
                fetch = !contains;

                break;
            }
        }

        return fetch;
    }

    /**
     * Builds a box from two points 10 km from the centre of the given bounds, at bearings 315°
     * (north-west) and 135° (south-east). The result depends only on the centre, not on the size
     * of the input: each corner sits about 7.07 km north and west, or south and east, of the
     * centre, so the box spans roughly 14.1 km per side at any zoom.
     */
    private final LatLngBounds scaleBounds(LatLngBounds latLngBounds) {

        LatLng nwCornerScaled = offsetLatLng(latLngBounds.getCenter(), 10.0, 315.0);
        LatLng seCornerScaled = offsetLatLng(latLngBounds.getCenter(), 10.0, 135.0);
        LatLngBounds latLngBoundsScaled = new LatLngBounds.Builder()
                .includes(CollectionsKt.listOf(nwCornerScaled, seCornerScaled))
                .build();

        // Logs the original and the scaled corners as longitude,latitude pairs.
        Logger.write(
                "Visolog - CheckReportsInLatLngBoundsTask.scaleLatLngBounds: origin=" +
                        latLngBounds.getNorthWest().getLongitude() + "," +
                        latLngBounds.getNorthWest().getLatitude() + "," +
                        latLngBounds.getSouthEast().getLongitude() + "," +
                        latLngBounds.getSouthEast().getLatitude());
        Logger.write(
                "Visolog - CheckReportsInLatLngBoundsTask.scaleLatLngBounds: scaled=" +
                        latLngBoundsScaled.getNorthWest().getLongitude() + "," +
                        latLngBoundsScaled.getNorthWest().getLatitude() + "," +
                        latLngBoundsScaled.getSouthEast().getLongitude() + "," +
                        latLngBoundsScaled.getSouthEast().getLatitude());

        return latLngBoundsScaled;

    }

    @Override
    protected Resource<ResultData> doWork() {

        // Logs the inputs and the previous result, tagged with this instance's hash code so runs
        // of different instances can be told apart in the log.
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: START " + this.hashCode() + " -----------------------");
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: latLngBounds=" + this.latLngBounds);
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: latLng=" + this.latLng);
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: latLngRadius=" + this.latLngRadius);
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: apiFetchType=" + this.apiFetchType);
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: lastResultData=" + this.lastResultData);

        // should fetch from API?
        boolean fetchTask = this.shouldFetch();

        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: fetch=" + fetchTask);

        // scale bounds to ensure load across panels and user jitter; should impact API and DB requests
        LatLngBounds scaledLatLngBounds = this.scaleBounds(this.latLngBounds);

        // get reports on latitude/longitude bounds from API?
        Resource<List<Report>> apiLatLngBoundsReportsResult = null;

        // The server load runs before the stored-report loads below, is limited to fetched reports
        // and is forced with ALWAYS; only its status reaches ResultData, and its data is not used
        // further.
        if (fetchTask == true) {
            apiLatLngBoundsReportsResult = new LoadReportsTask2(
                    this.getApplication(),
                    CollectionsKt.listOf(Report.State.COMPLETED_FETCHED),
                    new LoadReportsTask2.LoadParams.WithLatLngBounds(scaledLatLngBounds),
                    FetchPolicy.ALWAYS
            ).executeSync();
        }

        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: apiLatLngBoundsReportsResult=" + String.valueOf(apiLatLngBoundsReportsResult != null ? apiLatLngBoundsReportsResult.getStatus() : null) + " " + apiLatLngBoundsReportsResult);

        // get reports matching latitude/longitude bounds - always load from db
        Resource<List<Report>> dbLatLngBoundsReportsResult = new LoadReportsTask2(
                this.getApplication(),
                CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.COMPLETED_CACHED, Report.State.READY_TO_SEND),
                new LoadReportsTask2.LoadParams.WithLatLngBounds(scaledLatLngBounds),
                FetchPolicy.NEVER
        ).executeSync();

        // The box load reads stored reports in the fetched, cached and ready-to-send states within
        // the same scaled box, and uses NEVER, so it makes no server call.
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: dbLatLngBoundsReportsResult=" + dbLatLngBoundsReportsResult.getStatus() + " " + dbLatLngBoundsReportsResult);

        // get reports matching current position radius - always load from db
        Resource<List<Report>> dbLatLngReportsResult =
            (this.latLng != null) ? new LoadReportsTask2(
                    this.getApplication(),
                    CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.COMPLETED_CACHED, Report.State.READY_TO_SEND),
                    new LoadReportsTask2.LoadParams.WithLatLng(this.latLng, this.latLngRadius != null ? this.latLngRadius : 15 * 1000),
                    FetchPolicy.NEVER
            ).executeSync()
            : null;

        // The nearby load runs only when latLng is set, using latLngRadius or 15000 when that is
        // null; otherwise its result stays null.
        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: dbLatLngReportsResult=" + String.valueOf(dbLatLngReportsResult != null ? dbLatLngReportsResult.getStatus() : null) + " " + dbLatLngReportsResult);

        // The loop below only logs each nearby report's app id, its last-seen time and the
        // milliseconds since that time (counted from 0 when unset); it changes nothing.
        List<Report> dbLatLngReports = dbLatLngReportsResult != null ? dbLatLngReportsResult.getData() : null;
        if (dbLatLngReports != null) {
            for (Report report : dbLatLngReports) {
                Long appTimestamp = report.getAppId();
                Long apiTimestamp = report.getLastAlertSeen();
                long delta = System.currentTimeMillis() - (report.getLastAlertSeen() != null ? report.getLastAlertSeen() : 0L);

                Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: TEST2 " + appTimestamp + " => " + apiTimestamp + " " + delta);
            }
        }

        // Compared with the previous run's list before lastResultData is replaced, so the flag
        // reflects this run against the last one.
        Boolean differencesWithLastLatLngBoundsReports = this.differsFromLast(dbLatLngBoundsReportsResult.getData());

        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: differencesWithLastLatLngBoundsReports=" + differencesWithLastLatLngBoundsReports);

        Logger.write("Visolog - CheckReportsInLatLngBoundsTask.execute: FINIS " + this.hashCode() + " -----------------------");

        List<Report> dbLatLngBoundsReports = dbLatLngBoundsReportsResult.getData();

        // A null box list is replaced with an empty list, so neither ResultData.hashCode nor the
        // next differsFromLast sees null; the API status is null when no fetch ran.
        ResultData output = new ResultData(
                dbLatLngBoundsReports == null ? CollectionsKt.<Report>emptyList() : dbLatLngBoundsReports,
                dbLatLngReportsResult != null ? dbLatLngReportsResult.getData() : null,
                differencesWithLastLatLngBoundsReports,
                apiLatLngBoundsReportsResult != null ? apiLatLngBoundsReportsResult.getStatus() : null,
                scaledLatLngBounds
        );

        // Saved here for the next run's shouldFetch and differsFromLast.
        this.lastResultData = output;

        return Resource.Companion.success(output);
    }

    public static final class Companion {

        private Companion() {}
    }

    /**
     * Immutable result of one run; equality and hashing cover all five fields.
     */
    public static final class ResultData {

        private final List<Report> latLngBoundsReports;
        private final List<Report> latLngReports;
        private final Boolean differencesWithLastLatLngBoundsReports;
        /**
         * Status of the server load, or null when no fetch ran.
         */
        private final Resource.Status latLngBoundsApiFetchStatus;
        /**
         * The scaled box searched in this run, which the next IF_NEEDED check reuses.
         */
        private final LatLngBounds scaleLatLngBounds;

        public ResultData(
                List<Report> latLngBoundsReports,
                List<Report> latLngReports,
                Boolean differencesWithLastLatLngBoundsReports,
                Resource.Status latLngBoundsApiFetchStatus,
                LatLngBounds scaleLatLngBounds
        ) {
            this.latLngBoundsReports = latLngBoundsReports;
            this.latLngReports = latLngReports;
            this.differencesWithLastLatLngBoundsReports = differencesWithLastLatLngBoundsReports;
            this.latLngBoundsApiFetchStatus = latLngBoundsApiFetchStatus;
            this.scaleLatLngBounds = scaleLatLngBounds;
        }

        public final List<Report> getLatLngBoundsReports() {
            return this.latLngBoundsReports;
        }

        public final LatLngBounds getScaleLatLngBounds() {
            return this.scaleLatLngBounds;
        }

        /**
         * The lists are compared with List.equals, and the fetch status by reference.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResultData)) {
                return false;
            }
            ResultData other = (ResultData) o;
            if (!Objects.equals(latLngBoundsReports, other.latLngBoundsReports)) {
                return false;
            }
            if (!Objects.equals(latLngReports, other.latLngReports)) {
                return false;
            }
            if (!Objects.equals(differencesWithLastLatLngBoundsReports, other.differencesWithLastLatLngBoundsReports)) {
                return false;
            }
            if (latLngBoundsApiFetchStatus != other.latLngBoundsApiFetchStatus) {
                return false;
            }
            if (!Objects.equals(scaleLatLngBounds, other.scaleLatLngBounds)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the fields with multiplier 31 and treats null fields as 0, except
         * latLngBoundsReports, which is dereferenced and must not be null.
         */
        @Override
        public int hashCode() {
            int result = latLngBoundsReports.hashCode() * 31;
            result = (result + (latLngReports == null ? 0 : latLngReports.hashCode())) * 31;
            result = (result + (differencesWithLastLatLngBoundsReports == null ? 0 : differencesWithLastLatLngBoundsReports.hashCode())) * 31;
            result = (result + (latLngBoundsApiFetchStatus == null ? 0 : latLngBoundsApiFetchStatus.hashCode())) * 31;
            return result + (scaleLatLngBounds != null ? scaleLatLngBounds.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ResultData(latLngBoundsReports=" + latLngBoundsReports + ", latLngReports=" + latLngReports
                    + ", differencesWithLastLatLngBoundsReports=" + differencesWithLastLatLngBoundsReports + ", latLngBoundsApiFetchStatus=" + latLngBoundsApiFetchStatus
                    + ", scaleLatLngBounds=" + scaleLatLngBounds + ")";
        }
    }

}
