/*
 * Collects the stored reports around a map area and/or a hike, plus those near an optional point,
 * and tells whether the area list changed since a previous result. doWork widens the given bounds
 * and the hike's bounding box with a 10 km margin. Depending on the FetchPolicy, it first asks the
 * API for reports in the widened bounds, then reads stored reports for both widened areas and for
 * the point, merging the two area lists by app id. The lastResult given to the constructor is read
 * twice: its scaleLatLngBounds decides whether an IF_NEEDED fetch is skipped, and its reports are
 * compared with the new merged list. The returned ResultData holds the new widened bounds and
 * merged reports, the same two values a later task reads from its lastResult.
 */
package app.nearby;

import app.export.BoundingBox;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;

import android.app.Application;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import app.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import app.resource.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.report.Report;

public final class CheckReportsTask extends AbstractTask<CheckReportsTask.ResultData> {
    private final LatLngBounds bounds;
    private final Hike hike;
    private final LatLng latLng;
    /**
     * When null, the point query in doWork uses a radius of 15000.
     */
    private final Integer latLngRadius;
    private final FetchPolicy fetchType;
    /**
     * May be null; then IF_NEEDED always fetches and the difference flag in the result is null.
     */
    private final ResultData lastResult;

    public CheckReportsTask(Application application,
                            LatLngBounds bounds,
                            Hike hike, LatLng latLng, Integer latLngRadius,
                            FetchPolicy fetchType,
                            ResultData lastResult) {
        super(application, null, 2, null);
        this.bounds = bounds;
        this.hike = hike;
        this.latLng = latLng;
        this.latLngRadius = latLngRadius;
        this.fetchType = fetchType;
        this.lastResult = lastResult;
    }

    // offset à des point exacts (appellé sur bound.getCenter()) et à 10km (x2: dans 2 directions différentes) pour avoir couvrir bien plus grande zone
    private LatLng offsetLatLng(LatLng latlngCenter, double distanceOffsetKm, double bearingAzimuth) {
        double radEarth = 6378; // km
        // With 6378 km as the earth radius, 10 km is 10 / 6378 ≈ 0.001568 rad, about 0.0898
        // degrees of arc.
        double distanceRad = distanceOffsetKm / radEarth; // distance angulaire en radians

        double bearingRad = Math.toRadians(bearingAzimuth); // azimuth en radians

        double lat1 = Math.toRadians(latlngCenter.getLatitude());
        double lon1 = Math.toRadians(latlngCenter.getLongitude());

        // Spherical destination-point formula: start at lat1/lon1, travel distanceRad along
        // bearingRad, and get the new latitude first, because the longitude formula uses it.
        double newLat = Math.asin(Math.sin(lat1) * Math.cos(distanceRad) + Math.cos(lat1) * Math.sin(distanceRad) * Math.cos(bearingRad));
        // Near the antimeridian the sum can leave [-π, π]; the wrap below fixes this. Example: 3.2
        // rad gives (3.2 + 3π) mod 2π − π ≈ −3.0832 rad, the same meridian.
        double newLon = lon1 + Math.atan2(Math.sin(bearingRad) * Math.sin(distanceRad) * Math.cos(lat1), Math.cos(distanceRad) - Math.sin(lat1) * Math.sin(newLat));
        // ramène la longitude entre -PI et PI (+3 PI pour rester positif avant le modulo)
        newLon = ((newLon + 3 * Math.PI) % (2 * Math.PI)) - Math.PI;

        return new LatLng(Math.toDegrees(newLat), Math.toDegrees(newLon));
    }

    /**
     * Three-way answer: null when there is no previous list to compare, otherwise whether the
     * merged list differs from lastResult's reports.
     */
    private Boolean differsFromLastReports(List<Report> dbReports) {
        // nothing to compare
        if (lastResult == null || lastResult.getReports() == null) {
            return null;
        } else if (lastResult.getReports().isEmpty() && dbReports.isEmpty()){
            return false;
        } else if (lastResult.getReports().size() != dbReports.size()) {
            return true;
        } else  {
            // Each old report must find a new report with the same latitude, longitude, category
            // and subcategory server ids; app ids are not compared. Matches are not used up, so
            // one new report can match several old ones.
            authoriseloop:
            for(Report oldDbReport : lastResult.getReports()) {
                // search if new reports contain old one
                for(Report dbReport : dbReports) {
                    // not sure if those fields are the best to check uniqueness if no app, server ids
                    if (Objects.equals(dbReport.getLatitude(), oldDbReport.getLatitude()) && Objects.equals(dbReport.getLongitude(), oldDbReport.getLongitude())
                            && Objects.equals(dbReport.getCategoryServerId(), oldDbReport.getCategoryServerId()) && Objects.equals(dbReport.getSubCategoryServerId(), oldDbReport.getSubCategoryServerId())) {
                        continue authoriseloop;
                    }
                }

                // This old report has no match in the new list, so the lists differ.
                return true;
            }

            return false;
        }
    }

    /**
     * Builds a BoundingBox from the hike's min/max latitude and longitude; the builder then spans
     * every corner in its list.
     */
    private LatLngBounds createHikeBounds(Hike hike) {
        return new LatLngBounds.Builder()
                .includes(new BoundingBox(hike.getMinorLatitude(), hike.getMajorLatitude(),
                        hike.getMinorLongitude(), hike.getMajorLongitude()).toLatLngList())
                .build();
    }

    /**
     * Receives the unwidened bounds, while lastResult stores widened ones, so small pans inside
     * the earlier margin need no new fetch.
     */
    private boolean shouldFetch(LatLngBounds bounds) {
        switch(fetchType) {
            case ALWAYS:
                return true;
            case NEVER:
                return false;
            case IF_NEEDED:
                LatLngBounds lastBounds = lastResult != null ? lastResult.getScaleLatLngBounds() : null;
                LatLng lastFirstCorner = lastBounds != null ? lastBounds.getNorthWest() : null;
                LatLng lastSecondCorner = lastBounds != null ? lastBounds.getSouthEast() : null;
                Logger.log("Visolog - CheckReportsTask.determineFetch: last="
                        + (lastFirstCorner != null ? lastFirstCorner.getLongitude() : null) + ","
                        + (lastFirstCorner != null ? lastFirstCorner.getLatitude() : null) + ","
                        + (lastSecondCorner != null ? lastSecondCorner.getLongitude() : null) + ","
                        + (lastSecondCorner != null ? lastSecondCorner.getLatitude() : null));
                LatLng newFirstCorner = bounds != null ? bounds.getNorthWest() : null;
                LatLng newSecondCorner = bounds != null ? bounds.getSouthEast() : null;
                Logger.log("Visolog - CheckReportsTask.determineFetch: new="
                        + (newFirstCorner != null ? newFirstCorner.getLongitude() : null) + ","
                        + (newFirstCorner != null ? newFirstCorner.getLatitude() : null) + ","
                        + (newSecondCorner != null ? newSecondCorner.getLongitude() : null) + ","
                        + (newSecondCorner != null ? newSecondCorner.getLatitude() : null));
                // Both bounds must be present to skip the fetch. No previous result, previous
                // bounds of null or current bounds of null all lead to a fetch. Example: if the
                // last widened box spans 45.0–45.2 N and the new view lies inside it, contains is
                // true and no fetch happens.
                boolean contains = bounds != null && lastBounds != null && lastBounds.contains(bounds);
                Logger.log("Visolog - CheckReportsTask.determineFetch: contains = " + contains);
                return !contains;
            // Reached only for a FetchPolicy constant other than the three handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Spans two points 10 km from the center on opposite bearings, together with the corners of
     * bounds, so the result always covers bounds. Example: at 45 degrees latitude each point moves
     * about 0.0635 degrees in latitude and 0.0898 in longitude. That gives a box of at least
     * roughly 0.127 by 0.180 degrees.
     */
    private LatLngBounds expandBounds(LatLngBounds bounds) {
        LatLng center = bounds.getCenter();

        // Bearings 315 and 135 lie north-west and south-east of the center, so the margin extends
        // on both sides of the bounds.
        LatLng northEastWithMargin = offsetLatLng(center, 10, 315); // 10 km, 315 degrees
        LatLng southWestWithMargin = offsetLatLng(center, 10, 135); // 10 km, 135 degrees

        LatLngBounds boundsWithMargin = new LatLngBounds.Builder()
                .includes(CollectionsKt.listOf(northEastWithMargin, southWestWithMargin,
                        bounds.getNorthEast(), bounds.getSouthWest()))
                .build();
        return boundsWithMargin;
    }

    @Override
    protected Resource<ResultData> doWork() {
        Logger.log("Visolog - CheckReportsTask.execute: START " + hashCode() + " -----------------------");
        Logger.log("Visolog - CheckReportsTask.execute: latLngBounds=" + this.bounds);
        Logger.log("Visolog - CheckReportsTask.execute: hike.serverId=" + (this.hike != null ? this.hike.getServerId() : null));
        Logger.log("Visolog - CheckReportsTask.execute: latLng=" + this.latLng);
        Logger.log("Visolog - CheckReportsTask.execute: latLngRadius=" + this.latLngRadius);
        Logger.log("Visolog - CheckReportsTask.execute: apiFetchType=" + this.fetchType);
        Logger.log("Visolog - CheckReportsTask.execute: lastResultData=" + this.lastResult);

        // Without bounds or a hike there is no area to query, so no load runs; a latLng alone is
        // not enough.
        if (bounds == null && hike == null) {
            return (Resource) Resource.ResourceFactory.error(Resource.companion, null, 1, null);
        }

        LatLngBounds hikeLatLngBounds = null;
        if (hike != null) {
            hikeLatLngBounds = expandBounds(createHikeBounds(this.hike));
        }
        LatLngBounds baseLatLngBounds = this.bounds;
        LatLngBounds scaleLatLngBounds = null;
        // scaleLatLngBounds stays null when only a hike is given, and the scale-area read below is
        // then skipped.
        if (baseLatLngBounds != null) {
            scaleLatLngBounds = expandBounds(this.bounds);
        }

        Logger.log("Visolog - CheckReportsTask.execute: hikeLatLngBounds=" + hikeLatLngBounds);
        Logger.log("Visolog - CheckReportsTask.execute: baseLatLngBounds=" + baseLatLngBounds);
        Logger.log("Visolog - CheckReportsTask.execute: scaleLatLngBounds=" + scaleLatLngBounds);

        Resource<List<Report>> apiReportsResult = null;
        // Compares the unwidened bounds against the widened bounds kept in lastResult.
        boolean fetch = shouldFetch(baseLatLngBounds);
        Logger.log("Visolog - CheckReportsTask.execute: apiFetchType=" + fetchType + " => fetch=" + fetch);
        if (fetch) {
            // Asks only for COMPLETED_FETCHED reports with FetchPolicy.ALWAYS. It passes the
            // hike's server id when there is one, otherwise only the widened bounds. executeSync
            // returns the result here, so this load finishes before the stored reads below begin.
            LoadReportsTask2 apiLoadTask = new LoadReportsTask2(getApplication(),
                    CollectionsKt.listOf(Report.State.COMPLETED_FETCHED),
                    (this.hike != null && this.hike.getServerId() != null) ?
                            new LoadReportsTask2.LoadParams.WithHikeServerId(this.hike.getServerId(),
                                    scaleLatLngBounds) : new LoadReportsTask2.LoadParams.WithLatLngBounds(scaleLatLngBounds),
                    FetchPolicy.ALWAYS);

            // Only this result's status reaches ResultData; its reports are not merged into the
            // returned lists.
            apiReportsResult = (Resource<List<Report>>) apiLoadTask.executeSync();
        }
        Logger.log("Visolog - CheckReportsTask.execute: apiReportsResult.content.size=" + (apiReportsResult != null && apiReportsResult.getData() != null ? (Integer) apiReportsResult.getData().size() : null) + " apiReportsResult=" + (apiReportsResult != null ? (List) apiReportsResult.getData() : null));


        Resource dbScaleLatLngBoundsReportsResult = null;
        if (scaleLatLngBounds != null) {
            // Reads stored reports in three states inside the widened map bounds;
            // FetchPolicy.NEVER keeps this a local read, matching how shouldFetch treats NEVER.
            LoadReportsTask2 dbLoadTask = new LoadReportsTask2(getApplication(),
                    CollectionsKt.listOf(Report.State.COMPLETED_FETCHED,
                            Report.State.COMPLETED_CACHED, Report.State.READY_TO_SEND),
                    new LoadReportsTask2.LoadParams.WithLatLngBounds(scaleLatLngBounds),
                    FetchPolicy.NEVER);
            dbScaleLatLngBoundsReportsResult = (Resource) dbLoadTask.executeSync();
        }
        Logger.log("Visolog - CheckReportsTask.execute: dbScaleLatLngBoundsReportsResult=" + (dbScaleLatLngBoundsReportsResult != null ? (List) dbScaleLatLngBoundsReportsResult.getData() : null));


        Resource dbHikeLatLngBoundsReportsResult = null;
        if (hikeLatLngBounds != null) {
            // Same local read for the widened hike box; its results are merged with the map-area
            // ones below.
            LoadReportsTask2 dbLoadTask = new LoadReportsTask2(getApplication(),
                    CollectionsKt.listOf(Report.State.COMPLETED_FETCHED,
                            Report.State.COMPLETED_CACHED, Report.State.READY_TO_SEND),
                    new LoadReportsTask2.LoadParams.WithLatLngBounds(hikeLatLngBounds),
                    FetchPolicy.NEVER);
            dbHikeLatLngBoundsReportsResult = (Resource) dbLoadTask.executeSync();
        }
        Logger.log("Visolog - CheckReportsTask.execute: dbHikeLatLngBoundsReportsResult=" + (dbHikeLatLngBoundsReportsResult != null ? (List) dbHikeLatLngBoundsReportsResult.getData() : null));

        // Merges the two area reads by app id, keeping map-area reports first. Example: map-area
        // ids [1, 2] and hike ids [2, 3] give [1, 2, 3].
        List<Report> dbReports = new ArrayList<>();

        if (dbScaleLatLngBoundsReportsResult != null
                && ((List) dbScaleLatLngBoundsReportsResult.getData()) != null) {
            // Duplicates within one list are dropped as well. Because Objects.equals(null, null)
            // is true, only the first report without an app id is kept.
            nextScaleReport:
            for (Report report :  (List<Report>) dbScaleLatLngBoundsReportsResult.getData()) {
                if (!dbReports.isEmpty()) {
                    for (Report dbReport : dbReports) {
                        if (Objects.equals(dbReport.getAppId(), report.getAppId())) {
                            continue nextScaleReport;
                        }
                    }
                }

                dbReports.add(report);
            }
        }

        if (dbHikeLatLngBoundsReportsResult != null
                && ((List) dbHikeLatLngBoundsReportsResult.getData()) != null) {
            // Hike-area reports are added only when no kept report already has their app id.
            nextHikeReport:
            for (Report report :  (List<Report>) dbHikeLatLngBoundsReportsResult.getData()) {
                if (!dbReports.isEmpty()) {
                    for (Report dbReport : dbReports) {
                        if (Objects.equals(dbReport.getAppId(), report.getAppId())) {
                            continue nextHikeReport;
                        }
                    }
                }

                dbReports.add(report);
            }
        }

        Logger.log("Visolog - CheckReportsTask.execute: dbLatLngBoundsReports=" + dbReports);

        Resource dbLatLngReportResult = null;
        // The point read is returned on its own as latLngReports and takes no part in the merge or
        // the difference check.
        if (latLng != null) {
            LoadReportsTask2 dbLoadTask = new LoadReportsTask2(getApplication(),
                    CollectionsKt.listOf(Report.State.COMPLETED_FETCHED,
                            Report.State.COMPLETED_CACHED, Report.State.READY_TO_SEND),
                    new LoadReportsTask2.LoadParams.WithLatLng(this.latLng, this.latLngRadius != null ? this.latLngRadius : 15000),
                    FetchPolicy.NEVER);
            dbLatLngReportResult = (Resource) dbLoadTask.executeSync();
        }
        Logger.log("Visolog - CheckReportsTask.execute: dbLatLngReports=" + (dbLatLngReportResult != null ? (List) dbLatLngReportResult.getData() : null));

        // Only the merged area list is compared with the previous reports.
        final Boolean differencesWithLastReports = differsFromLastReports(dbReports);
        Logger.log("Visolog - CheckReportsTask.execute: differencesWithLastReports=" + differencesWithLastReports);

        if (Objects.equals(differencesWithLastReports, Boolean.FALSE)) {
            // nothing to do
        }

        Logger.log("Visolog - CheckReportsTask.execute: FINIS " + hashCode() + " -----------------------");

        // The time stamp is taken at completion.
        return Resource.companion.success(new ResultData(
                dbReports, (dbLatLngReportResult != null ? (List) dbLatLngReportResult.getData() : null),
                differencesWithLastReports,
                (apiReportsResult != null ? ((Resource) apiReportsResult).getStatus() : null),
                scaleLatLngBounds,
                System.currentTimeMillis()));
    }

    /**
     * Immutable holder for one run's output; the lists are stored as passed in, not copied.
     */
    public static final class ResultData {
        private final List<Report> reports;
        private final List<Report> latLngReports;
        private final Boolean differencesWithLastReports;
        private final Resource.Status apiReportsResultStatus;
        private final LatLngBounds scaleLatLngBounds;
        private final Long time;

        public ResultData(List<Report> reports, List<Report> latLngReports,
                          Boolean differencesWithLastReports,
                          Resource.Status apiReportsResultStatus,
                          LatLngBounds scaleLatLngBounds,
                          Long time) {
            this.reports = reports;
            this.latLngReports = latLngReports;
            this.differencesWithLastReports = differencesWithLastReports;
            this.apiReportsResultStatus = apiReportsResultStatus;
            this.scaleLatLngBounds = scaleLatLngBounds;
            this.time = time;
        }

        // all values default to null
        public ResultData() {
            this(null,null,null,null,null,null);
        }

        public List<Report> getLatLngReports() {
            return latLngReports;
        }

        public Resource.Status getApiReportsResultStatus() {
            return apiReportsResultStatus;
        }

        public Boolean getDifferencesWithLastReports() {
            return differencesWithLastReports;
        }

        public List<Report> getReports() {
            return reports;
        }

        public LatLngBounds getScaleLatLngBounds() {
            return scaleLatLngBounds;
        }

        public Long getTime() {
            return time;
        }

        /**
         * Every field is compared, time included, so two results from different milliseconds are
         * never equal even with the same reports.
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
            return Objects.equals(reports, other.reports)
                    && Objects.equals(latLngReports, other.latLngReports)
                    && Objects.equals(differencesWithLastReports, other.differencesWithLastReports)
                    && apiReportsResultStatus == other.apiReportsResultStatus
                    && Objects.equals(scaleLatLngBounds, other.scaleLatLngBounds)
                    && Objects.equals(time, other.time);
        }

        /**
         * Combines the six fields with the usual multiply-by-31 scheme, using 0 for null, so that
         * equal objects get equal hashes.
         */
        @Override
        public int hashCode() {
            int result = reports == null ? 0 : reports.hashCode();
            result = result * 31 + (latLngReports == null ? 0 : latLngReports.hashCode());
            result = result * 31 + (differencesWithLastReports == null ? 0 : differencesWithLastReports.hashCode());
            result = result * 31 + (apiReportsResultStatus == null ? 0 : apiReportsResultStatus.hashCode());
            result = result * 31 + (scaleLatLngBounds == null ? 0 : scaleLatLngBounds.hashCode());
            result = result * 31 + (time == null ? 0 : time.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ResultData(reports=" + reports + ", latLngReports=" + latLngReports
                    + ", differencesWithLastReports=" + differencesWithLastReports
                    + ", apiReportsResultStatus=" + apiReportsResultStatus
                    + ", scaleLatLngBounds=" + scaleLatLngBounds + ", time=" + time + ")";
        }
    }
}
