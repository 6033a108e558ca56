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

/**
 * Checks reports around the current position in two circles: a 300 radius one and a 20000 radius
 * one. It may refresh the reports around the position first, depending on fetchPolicy.
 */
public final class CheckReportsNextToPositionTask extends AbstractTask<CheckReportsNextToPositionTask.ResultData> {
    private double latitude;
    private double longitude;
    private Double lastLatitude;
    private Double lastLongitude;
    private long lastFetchTime;
    private FetchPolicy fetchPolicy;
    private int minDistance;
    private List<Report> cachedReports;
    public static final Companion Companion = new Companion(null);

    /**
     * Result of one check. fetchReportsSuccess is null when no fetch was attempted in that run.
     */
    public static final class ResultData {
        private final List<Report> firstCircleReports;
        private final List<Report> secondCircleReports;
        private final Boolean fetchReportsSuccess;
        private final boolean differencesWithSecondCircleReportsCache;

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

        @Override
        public int hashCode() {
            // A null fetchReportsSuccess hashes as 0, which keeps hashCode consistent with equals.
            int iHashCode = ((this.firstCircleReports.hashCode() * 31) + this.secondCircleReports.hashCode()) * 31;
            Boolean bool = this.fetchReportsSuccess;
            return ((iHashCode + (bool == null ? 0 : bool.hashCode())) * 31) + Boolean.hashCode(this.differencesWithSecondCircleReportsCache);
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

    protected CheckReportsNextToPositionTask() {
        super(null, null);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Returns true when there is no cache or the sizes differ. Otherwise every cached report must
     * match some new report on latitude, longitude, category and subcategory. Order does not
     * matter.
     */
    private final boolean differsFromCache(List<Report> secondCircleReports) {
        if (this.cachedReports == null || secondCircleReports.size() != this.cachedReports.size()) {
            return true;
        }
        for (Report report : this.cachedReports) {
            boolean zE = false;
            for (Report report2 : secondCircleReports) {
                if (Intrinsics.areEqual(report2.getLatitude(), report.getLatitude()) && Intrinsics.areEqual(report2.getLongitude(), report.getLongitude()) && Intrinsics.areEqual(report2.getCategoryServerId(), report.getCategoryServerId()) && Intrinsics.areEqual(report2.getSubCategoryServerId(), report.getSubCategoryServerId())) {
                    zE = true;
                }
            }
            if (!zE) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Resource<ResultData> doWork() {
        Logger.log("Visolog - CheckReportsNextToPositionTask.executeSync: CURRENT lat=" + this.latitude + " lng=" + this.longitude + " LAST lat=" + this.lastLatitude + " lng=" + this.lastLongitude);
        HikePoint hikePoint = new HikePoint(this.latitude, this.longitude);
        // The same radius is used for the fetch and for the second circle, so the second circle
        // covers the fetched area.
        Integer searchRadius = 20000;
        Resource<List<Report>> resourceExecuteSync = null;
        // The fetch runs before both NEVER-policy loads so that they read whatever it stored.
        if (shouldFetch()) {
            Application application = getApplication();
            List<Report.State> listM = CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.READY_TO_SEND);
            Double lat = hikePoint.getLat();
            Double lng = hikePoint.getLng();
            resourceExecuteSync = new LoadReportsTask(application, listM, lat, lng, searchRadius, null, FetchPolicy.ALWAYS, 32, null).executeSync();
            if (resourceExecuteSync.isSuccess()) {
                this.lastFetchTime = System.currentTimeMillis();
                this.lastLatitude = this.latitude;
                this.lastLongitude = this.longitude;
            }
        }
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: fetchReportsResult=" + (resourceExecuteSync != null ? resourceExecuteSync.getStatus() : null) + " " + resourceExecuteSync);
        // First circle: a 300 radius load with FetchPolicy.NEVER.
        Resource<List<Report>> resourceExecuteSync2 = new LoadReportsTask(getApplication(), CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.READY_TO_SEND), hikePoint.getLat(), hikePoint.getLng(), 300, null, FetchPolicy.NEVER, 32, null).executeSync();
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: firstCircleReportsResult=" + resourceExecuteSync2.getStatus() + " firstCircleReports=" + (resourceExecuteSync2.getData() != null ? Integer.valueOf(resourceExecuteSync2.getData().size()) : null));
        Resource<List<Report>> resourceExecuteSync3 = new LoadReportsTask(getApplication(), CollectionsKt.listOf(Report.State.COMPLETED_FETCHED, Report.State.READY_TO_SEND), hikePoint.getLat(), hikePoint.getLng(), searchRadius, null, FetchPolicy.NEVER, 32, null).executeSync();
        List listG = resourceExecuteSync3.getData();
        // Missing data becomes an empty list, so the second circle is never null.
        if (listG == null) {
            listG = CollectionsKt.emptyList();
        }
        List<Report> list = listG;
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: secondCircleReportsResult=" + resourceExecuteSync3.getStatus() + " secondCircleReports=" + (resourceExecuteSync3.getData() != null ? Integer.valueOf(resourceExecuteSync3.getData().size()) : null));
        List listZ0;
        if (resourceExecuteSync2.hasData()) {
            Iterable iterable = (Iterable) resourceExecuteSync2.requireData();
            Collection arrayList = new ArrayList();
            // keep only reports whose alert was not seen in the last 5 minutes
            for (Object obj : iterable) {
                Report report = (Report) obj;
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                Long lastAlertSeen = report.getLastAlertSeen();
                // A null lastAlertSeen counts as 0, so a report whose alert was never seen always
                // passes the 300000 ms check.
                if (jCurrentTimeMillis2 - (lastAlertSeen != null ? lastAlertSeen.longValue() : 0L) > 300000) {
                    arrayList.add(obj);
                }
            }
            // Sorted with DistanceComparator on getDistanceFromLatLng.
            listZ0 = CollectionsKt.sortedWith(arrayList, new DistanceComparator<>());
        } else {
            // A failed or empty load gives an empty first circle, never null.
            listZ0 = CollectionsKt.emptyList();
        }
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: FIRST CIRCLE");
        int i2 = 0;
        for (Object obj2 : listZ0) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Report report2 = (Report) obj2;
            Logger.log("Visolog - CheckReportsNextToPositionTask.execute: firstCircleReport = " + i2 + ") " + report2);
            i2 = i3;
        }
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: SECOND CIRCLE");
        int i4 = 0;
        for (Object obj3 : list) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Report report3 = (Report) obj3;
            Logger.log("Visolog - CheckReportsNextToPositionTask.execute: secondCircleReport = " + i4 + ") " + report3.getDistanceFromLatLng() + " " + report3);
            i4 = i5;
        }
        // Without a cache the result is reported as different, which matches what differsFromCache
        // returns for a null cache.
        boolean zDifferentCache = true;
        if (this.cachedReports != null) {
            zDifferentCache = differsFromCache(list);
        }
        this.cachedReports = list;
        Logger.log("Visolog - CheckReportsNextToPositionTask.execute: differencesWithSecondCircleReportsCache=" + zDifferentCache);
        Logger.log("Visolog - CheckReportsNextToPositionTask.executeSync: ------------------");
        // Always returns success, even when a load failed. Failures only show up as empty lists or
        // as fetchReportsSuccess being false.
        return Resource.Companion.success(new ResultData(listZ0, list, resourceExecuteSync != null ? Boolean.valueOf(resourceExecuteSync.isSuccess()) : null, zDifferentCache));
    }


    /**
     * ALWAYS fetches and NEVER does not. IF_NEEDED fetches only after moving more than minDistance
     * or after more than 900000 ms (15 min) since lastFetchTime.
     */
    private final boolean shouldFetch() {
        boolean shouldFetch = false;
        switch (this.fetchPolicy) {
            case IF_NEEDED: {
                double distanceFromLastFetch;
                if (this.lastLatitude != null && this.lastLongitude != null) {
                    distanceFromLastFetch = GeoDistance.haversineMeters(new HikePoint(this.latitude, this.longitude), new HikePoint(this.lastLatitude.doubleValue(), this.lastLongitude.doubleValue()));
                } else {
                    // With no last position, the distance counts as unbounded so that IF_NEEDED
                    // fetches.
                    distanceFromLastFetch = Double.MAX_VALUE;
                }
                // If lastFetchTime is still 0, the elapsed time is the whole epoch offset, which
                // forces a fetch.
                long jCurrentTimeMillis = System.currentTimeMillis() - this.lastFetchTime;
                Logger.log("Visolog - CheckReportsNextToPositionTask.executeSync: distanceFromLastFetch=" + distanceFromLastFetch + " timeFromLastFetch=" + jCurrentTimeMillis);
                // Skip only when both conditions hold: within minDistance and at most 15 min since
                // the last fetch.
                if (!(distanceFromLastFetch > this.minDistance) && jCurrentTimeMillis <= 900000) {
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
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return shouldFetch;
    }
}
