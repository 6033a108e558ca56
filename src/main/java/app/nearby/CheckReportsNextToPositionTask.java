/*
 * Finds the reports near a position in two rings and notes whether the wider ring changed.
 * shouldFetch decides whether to refresh first, by policy, by distance moved and by time since the
 * last refresh; if so, a LoadReportsTask with FetchPolicy.ALWAYS runs. Then two FetchPolicy.NEVER
 * loads read a radius-300 inner ring and a radius-20000 outer ring. The inner ring drops recently
 * alerted reports and is sorted by distance. The last successful refresh position and time, and
 * the previous outer list, stay on the instance, so later runs of the same instance use them.
 */
package app.nearby;

import kotlin.jvm.internal.Intrinsics;

import app.export.GeoDistance;

import app.resource.Resource;

import android.app.Application;

import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.report.Report;

public final class CheckReportsNextToPositionTask extends AbstractTask<CheckReportsNextToPositionTask.ResultData> {
    private double latitude;
    private double longitude;
    /**
     * Null until the first successful refresh; while either coordinate is null, shouldFetch treats
     * the distance moved as infinite.
     */
    private Double lastLatitude;
    private Double lastLongitude;
    /**
     * Starts at 0, so the time check in shouldFetch counts as stale before any successful refresh.
     */
    private long lastFetchTime;
    private FetchPolicy fetchPolicy;
    /**
     * Distance threshold compared against the haversine meters between the current and last
     * refreshed positions; only used under IF_NEEDED.
     */
    private int minDistance;
    /**
     * Outer-ring list from the previous run, null before the first run; replaced on every run
     * after the comparison.
     */
    private List<Report> cachedReports;
    public static final Companion Companion = new Companion(null);

    /**
     * Value holder returned by doWork, with field-by-field equality.
     */
    public static final class ResultData {
        private final List<Report> firstCircleReports;
        private final List<Report> secondCircleReports;
        private final Boolean fetchReportsSuccess;
        private final boolean differencesWithSecondCircleReportsCache;

        /**
         * Both lists must be non-null; fetchReportsSuccess is null when no refresh was attempted,
         * otherwise whether it succeeded.
         */
        public ResultData(List<Report> firstCircleReports,
                          List<Report> secondCircleReports,
                          Boolean fetchReportsSuccess,
                          boolean differencesWithSecondCircleReportsCache) {
            Intrinsics.checkNotNullParameter(firstCircleReports, "firstCircleReports");
            Intrinsics.checkNotNullParameter(secondCircleReports, "secondCircleReports");
            this.firstCircleReports = firstCircleReports;
            this.secondCircleReports = secondCircleReports;
            this.fetchReportsSuccess = fetchReportsSuccess;
            this.differencesWithSecondCircleReportsCache = differencesWithSecondCircleReportsCache;
        }

        /**
         * Intrinsics.areEqual is null-safe, which matters for the nullable fetchReportsSuccess;
         * the lists are compared by their own equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultData)) {
                return false;
            }
            ResultData resultData = (ResultData) obj;
            if (!Intrinsics.areEqual(this.firstCircleReports, resultData.firstCircleReports)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.secondCircleReports, resultData.secondCircleReports)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fetchReportsSuccess, resultData.fetchReportsSuccess)) {
                return false;
            }
            return this.differencesWithSecondCircleReportsCache == resultData.differencesWithSecondCircleReportsCache;
        }

        /**
         * Combines the four fields with multiplier 31, hashing a null fetchReportsSuccess as 0, so
         * equal instances hash equally.
         */
        @Override
        public int hashCode() {
            int result = ((this.firstCircleReports.hashCode() * 31) + this.secondCircleReports.hashCode()) * 31;
            Boolean fetchSuccess = this.fetchReportsSuccess;
            return ((result + (fetchSuccess == null ? 0 : fetchSuccess.hashCode())) * 31) + Boolean.hashCode(this.differencesWithSecondCircleReportsCache);
        }

        @Override
        public String toString() {
            List<Report> list = this.firstCircleReports;
            List<Report> list2 = this.secondCircleReports;
            Boolean bool = this.fetchReportsSuccess;
            boolean z = this.differencesWithSecondCircleReportsCache;
            return "ResultData(firstCircleReports=" + list + ", secondCircleReports=" + list2 + ", fetchReportsSuccess=" + bool + ", differencesWithSecondCircleReportsCache=" + z + ")";
        }
    }

    public CheckReportsNextToPositionTask(Application application, double latitude, double longitude,
                                          FetchPolicy fetchPolicy, int minDistance) {
        super(application, null, 2, null);
        this.latitude = latitude;
        this.longitude = longitude;
        this.fetchPolicy = fetchPolicy;
        this.minDistance = minDistance;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Returns true on a null cache or a size mismatch; otherwise true only if some cached report
     * has no new report with equal latitude, longitude, category id and subcategory id. With sizes
     * 3 and 3 and every cached entry matched, the result is false.
     */
    private final boolean differsFromCache(List<Report> secondCircleReports) {
        if (this.cachedReports == null || secondCircleReports.size() != this.cachedReports.size()) {
            return true;
        }
        for (Report report : this.cachedReports) {
            boolean found = false;
            for (Report newReport : secondCircleReports) {
                // The loop keeps scanning after a match; found only has to become true once.
                if (Intrinsics.areEqual(newReport.getLatitude(), report.getLatitude()) && Intrinsics.areEqual(newReport.getLongitude(), report.getLongitude()) && Intrinsics.areEqual(newReport.getCategoryServerId(), report.getCategoryServerId()) && Intrinsics.areEqual(newReport.getSubCategoryServerId(), report.getSubCategoryServerId())) {
                    found = true;
                }
            }
            if (!found) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters: the optional refresh runs before the two local loads, so a successful refresh
     * can be included in both rings.
     */
    @Override
    protected Resource<ResultData> doWork() {
        Logger.log("Visolog - CheckReportsNextToPositionTask.executeSync: CURRENT lat=" + this.latitude + " lng=" + this.longitude + " LAST lat=" + this.lastLatitude + " lng=" + this.lastLongitude);
        HikePoint hikePoint = new HikePoint(this.latitude, this.longitude);
        // Used both for the refresh and for the outer-ring load, so both cover the same area.
        Integer searchRadius = 20000;
        Resource<List<Report>> fetchResult = null;
        if (shouldFetch()) {
            Application application = getApplication();
            List<Report.State> states = CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.READY_TO_SEND);
            Double lat = hikePoint.getLat();
            Double lng = hikePoint.getLng();
            // The result is kept for the log and for fetchReportsSuccess; its data is not used
            // directly.
            fetchResult = new LoadReportsTask(application, states, lat, lng, searchRadius, null, FetchPolicy.ALWAYS, 32, null).executeSync();
            // Position and time are recorded only on success, so a failed refresh leaves
            // shouldFetch free to retry on the next run.
            if (fetchResult.isSuccess()) {
                this.lastFetchTime = System.currentTimeMillis();
                this.lastLatitude = this.latitude;
                this.lastLongitude = this.longitude;
            }
        }
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: fetchReportsResult=" + (fetchResult != null ? fetchResult.getStatus() : null) + " " + fetchResult);
        // Inner ring: same states and centre, radius 300, local data only.
        Resource<List<Report>> firstCircleResult = new LoadReportsTask(getApplication(), CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.READY_TO_SEND), hikePoint.getLat(), hikePoint.getLng(), 300, null, FetchPolicy.NEVER, 32, null).executeSync();
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: firstCircleReportsResult=" + firstCircleResult.getStatus() + " firstCircleReports=" + (firstCircleResult.getData() != null ? Integer.valueOf(firstCircleResult.getData().size()) : null));
        Resource<List<Report>> secondCircleResult = new LoadReportsTask(getApplication(), CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.READY_TO_SEND), hikePoint.getLat(), hikePoint.getLng(), searchRadius, null, FetchPolicy.NEVER, 32, null).executeSync();
        List secondCircleData = secondCircleResult.getData();
        // A missing outer-ring result becomes an empty list, so the cache and the ResultData never
        // hold null.
        if (secondCircleData == null) {
            secondCircleData = CollectionsKt.emptyList();
        }
        List<Report> secondCircleReports = secondCircleData;
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: secondCircleReportsResult=" + secondCircleResult.getStatus() + " secondCircleReports=" + (secondCircleResult.getData() != null ? Integer.valueOf(secondCircleResult.getData().size()) : null));
        List firstCircleReports;
        if (firstCircleResult.hasData()) {
            Iterable loadedReports = firstCircleResult.requireData();
            Collection unseenReports = new ArrayList();
            // keep only reports whose alert was not seen in the last 5 minutes
            for (Object item : loadedReports) {
                Report report = (Report) item;
                long now = System.currentTimeMillis();
                Long lastAlertSeen = report.getLastAlertSeen();
                // A null lastAlertSeen counts as 0, so such reports are always kept. Example: seen
                // 200000 ms ago gives 200000, which is not above 300000, so the report is dropped.
                if (now - (lastAlertSeen != null ? lastAlertSeen.longValue() : 0L) > 300000) {
                    unseenReports.add(item);
                }
            }
            // Ascending by getDistanceFromLatLng; reports with a null distance come first.
            firstCircleReports = CollectionsKt.sortedWith(unseenReports, new DistanceComparator<>());
        } else {
            firstCircleReports = CollectionsKt.emptyList();
        }
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: FIRST CIRCLE");
        int firstCircleIndex = 0;
        for (Object item : firstCircleReports) {
            int nextIndex = firstCircleIndex + 1;
            // The index goes negative only after int overflow, and then the Kotlin helper throws
            // instead of logging a wrapped index.
            if (firstCircleIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Report report = (Report) item;
            Logger.log("Visolog - CheckReportsNextToPositionTask.execute: firstCircleReport = " + firstCircleIndex + ") " + report);
            firstCircleIndex = nextIndex;
        }
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: SECOND CIRCLE");
        int secondCircleIndex = 0;
        for (Object item : secondCircleReports) {
            int nextIndex = secondCircleIndex + 1;
            if (secondCircleIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Report report = (Report) item;
            Logger.log("Visolog - CheckReportsNextToPositionTask.execute: secondCircleReport = " + secondCircleIndex + ") " + report.getDistanceFromLatLng() + " " + report);
            secondCircleIndex = nextIndex;
        }
        // On the first run there is no cache, so the change flag is true without calling
        // differsFromCache.
        boolean differentCache = true;
        if (this.cachedReports != null) {
            differentCache = differsFromCache(secondCircleReports);
        }
        // Must come after the comparison above; otherwise the new list would be compared with
        // itself.
        this.cachedReports = secondCircleReports;
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: differencesWithSecondCircleReportsCache=" + differentCache);
        Logger.log("Visolog - CheckReportsNextToPositionTask.executeSync: ------------------");
        // Always reports success; load failures only show as empty lists and a false or null
        // fetchReportsSuccess.
        return Resource.Companion.success(new ResultData(firstCircleReports, secondCircleReports, fetchResult != null ? Boolean.valueOf(fetchResult.isSuccess()) : null, differentCache));
    }


    /**
     * NEVER returns false and ALWAYS returns true. IF_NEEDED returns true when the distance moved
     * is above minDistance or more than 900000 ms have passed since the last successful refresh.
     */
    private final boolean shouldFetch() {
        boolean shouldFetch = false;
        switch (this.fetchPolicy) {
            case IF_NEEDED: {
                double distanceFromLastFetch;
                // Without a previous position the distance is Double.MAX_VALUE, which exceeds any
                // int minDistance.
                if (this.lastLatitude != null && this.lastLongitude != null) {
                    distanceFromLastFetch = GeoDistance.haversineMeters(new HikePoint(this.latitude, this.longitude), new HikePoint(this.lastLatitude.doubleValue(), this.lastLongitude.doubleValue()));
                } else {
                    distanceFromLastFetch = Double.MAX_VALUE;
                }
                long timeFromLastFetch = System.currentTimeMillis() - this.lastFetchTime;
                Logger.log("Visolog - CheckReportsNextToPositionTask.executeSync: distanceFromLastFetch=" + distanceFromLastFetch + " timeFromLastFetch=" + timeFromLastFetch);
                // Example: minDistance 500, moved 300, last refresh 600000 ms ago: neither limit
                // is passed, so it breaks with false. With a move of 700 it falls into ALWAYS.
                if (!(distanceFromLastFetch > this.minDistance) && timeFromLastFetch <= 900000) {
                    break;
                }
            }
            // moved far enough or last fetch is too old: fetch like ALWAYS
            case ALWAYS:
                shouldFetch = true;
                break;
            case NEVER:
                break;
            default:
                // Reached only for a constant missing from the cases above; a null policy already
                // throws NullPointerException at the switch.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return shouldFetch;
    }
}
