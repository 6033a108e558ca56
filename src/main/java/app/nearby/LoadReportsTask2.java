/*
 * Loads reports for a hike, a map box or a point. When the fetch policy allows it, the task
 * fetches server reports for a hike id or a bounding box and reconciles them with the cached
 * active rows: matches are updated, rows missing from the response are deleted or marked
 * COMPLETED_CACHED, and new ones are inserted. It then reads every stored row and keeps only those
 * whose state is in includeStates and which fit the LoadParams variant. Each kept row gets its
 * category and subcategory attached and its comments sorted newest first. The three injected
 * fields must be set before doWork runs, or their getters throw.
 */
package app.nearby;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.net.DeviceParams;
import app.net.VelvetecApi;

import app.export.AppPreferences;
import app.export.GeoDistance;

import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;

import app.resource.Resource;
import org.velvetec.android.data.api.responses.ApiReportsResponse;
import app.net.ApiCall;
import app.net.ApiExecutor;
import app.logging.Logger;

import android.app.Application;
import android.net.Uri;

import androidx.core.net.UriKt;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;

public final class LoadReportsTask2
        extends AbstractTask<List<Report>> {
    public static final Companion Companion =
            new Companion(null);

    /**
     * A row is returned only if its state is in this list. For example, a list holding only
     * COMPLETED_FETCHED drops the rows this run marked COMPLETED_CACHED.
     */
    private final List<Report.State> includeStates;

    private final LoadParams loadParams;

    private final FetchPolicy fetchType;

    /**
     * Set through ReportDependencyInjector; read only via getWebservice, which throws while it is
     * null.
     */
    @Inject public VelvetecApi webservice;

    @Inject public ReportDao reportDao;

    @Inject public CategoryDao reportCategoryDao;

    /**
     * Runs OldReportsCleanupTask synchronously, but only when the stored last-deletion time is
     * more than the interval below in the past.
     */
    private final void purgeStaleCache() {
        var lastCachedReportsDeletionTime =
                AppPreferences.getLastCachedReportsDeletionTime(getApplication());

        if (System.currentTimeMillis() - lastCachedReportsDeletionTime > 2629800000L) {// 1month = 2629800000
            new OldReportsCleanupTask(getApplication()).executeSync();
        }
    }

    public LoadReportsTask2(Application app, List<? extends Report.State> includeStates, LoadParams loadParams, FetchPolicy fetchType) {
        super(app, null, 2, null);

        Intrinsics.checkNotNullParameter(app, "application");
        Intrinsics.checkNotNullParameter(includeStates, "includeStates");
        Intrinsics.checkNotNullParameter(loadParams, "loadParams");
        Intrinsics.checkNotNullParameter(fetchType, "fetchType");

        this.includeStates = (List<Report.State>) includeStates;

        this.loadParams = loadParams;

        this.fetchType = fetchType;
    }

    @Override
    protected Resource<List<Report>> doWork() {
        // IF_NEEDED returns a loading resource with no data at once, touching neither the network
        // nor the database.
        if (fetchType == FetchPolicy.IF_NEEDED)
            return Resource.ResourceFactory.loading(Resource.factory, null, 1, null);

        final List<Report> apiReports;

        // Only one case goes to the else branch and returns loading: a hike id with no bounds and
        // fetch policy NEVER. Every other combination reads the database, and may fetch first.
        if (!(loadParams instanceof LoadParams.WithHikeServerId) || fetchType != FetchPolicy.NEVER || ((LoadParams.WithHikeServerId) loadParams).getLatLngBounds() != null) {

            // Holds the server reports this run updated or inserted. The hike-id filter further
            // down uses it to keep those rows even when they lie outside the bounds.
            apiReports = new ArrayList<>();

            // The fetch and merge run only when fetchType.isAlways() holds; otherwise apiReports
            // stays empty and only cached rows are filtered.
            if (fetchType.isAlways()) {
                var requestParams = new HashMap<String, Object>();

                // Device entries go in first, so any query key put below overwrites a device key
                // of the same name.
                requestParams.putAll(DeviceParams.collectDeviceInfo(getApplication()));

                if (loadParams instanceof LoadParams.WithHikeServerId) {
                    // For a hike id the bounds are optional; the four box keys are sent only when
                    // bounds are present.
                    requestParams.put("idRandonnee", Integer.valueOf(((LoadParams.WithHikeServerId) loadParams).getHikeServerId()));

                    if (((LoadParams.WithHikeServerId) loadParams).getLatLngBounds() != null) {
                        requestParams.put("northLat", Double.valueOf(((LoadParams.WithHikeServerId) loadParams).getLatLngBounds().getLatNorth()));
                        requestParams.put("eastLon", Double.valueOf(((LoadParams.WithHikeServerId) loadParams).getLatLngBounds().getLonEast()));
                        requestParams.put("southLat", Double.valueOf(((LoadParams.WithHikeServerId) loadParams).getLatLngBounds().getLatSouth()));
                        requestParams.put("westLon", Double.valueOf(((LoadParams.WithHikeServerId) loadParams).getLatLngBounds().getLonWest()));
                    }
                } else if (loadParams instanceof LoadParams.WithLatLngBounds) {
                    requestParams.put("northLat", Double.valueOf(((LoadParams.WithLatLngBounds) loadParams).getLatLngBounds().getLatNorth()));
                    requestParams.put("eastLon", Double.valueOf(((LoadParams.WithLatLngBounds) loadParams).getLatLngBounds().getLonEast()));
                    requestParams.put("southLat", Double.valueOf(((LoadParams.WithLatLngBounds) loadParams).getLatLngBounds().getLatSouth()));
                    requestParams.put("westLon", Double.valueOf(((LoadParams.WithLatLngBounds) loadParams).getLatLngBounds().getLonWest()));
                } else if (loadParams instanceof LoadParams.WithLatLng) {
                    // A point with a radius has no matching server query, so this returns an error
                    // before any network or database work.
                    return Resource.factory.error("LoadParams.WithLatLng cannot be used to fetch reports");
                } else {
                    // Reached by any LoadParams subclass other than the three handled above.
                    throw new NoWhenBranchMatchedException();
                }

                Resource apiReportsResponseResult = ApiExecutor.instance.execute(
                        () -> fetchApiReports(this, requestParams)
                );

                Logger.log("Visolog - LoadReportsTask2.execute: apiReportsResponseResult="
                        + apiReportsResponseResult.getStatus() + " activeReports=" +
                        (apiReportsResponseResult.getData() == null || ((ApiReportsResponse) apiReportsResponseResult.getData()).getReports() == null ? null :
                                ((ApiReportsResponse) apiReportsResponseResult.getData()).getReports().size()));

                // On failure, the server message and code are passed on, and the cache has not
                // been changed yet.
                if (apiReportsResponseResult.isError())
                    return Resource.ResourceFactory.fail(Resource.factory, apiReportsResponseResult.getMessage(), apiReportsResponseResult.getCode(), null, 4, null);

                var apiReportsResponse = (ApiReportsResponse) apiReportsResponseResult.getData();

                // A null response or a null report map becomes an empty map. Every cached active
                // row then takes the not-found branch below, so with a bounding box, the rows
                // inside it are deleted.
                var apiReports_ = (apiReportsResponse == null || apiReportsResponse.getReports() == null) ?
                        MapsKt.<Integer, ApiReportsResponse.Item>emptyMap() :
                        apiReportsResponse.getReports();

                // Only rows the DAO reports as active take part in the reconciliation.
                var dbReports = runBlocking(
                        () -> listCachedReports(this)
                );

                Logger.log("Visolog - LoadReportsTask2.execute: apiReports=" + apiReports_.size() + " dbReports=" + dbReports.size());

                for (var dbReport : dbReports) {
                    Logger.log("Visolog - LoadReportsTask2.execute: DB REPORT " + dbReport);
                }


                // First pass: for each cached row, linearly scan the response for an entry with
                // the same server id.
                for (var dbReport : dbReports) {
                    // first API report whose server id matches the cached report
                    ApiReportsResponse.Item apiReportResponse = null;

                    for (var apiReportResponse_ : apiReports_.values()) {
                        var apiServerId = apiReportResponse_.getKey().getId();
                        var dbServerId = dbReport.getServerId();

                        // A cached row without a server id never matches, so it always takes the
                        // else branch.
                        if (dbServerId != null && apiServerId == dbServerId.intValue()) {
                            apiReportResponse = apiReportResponse_;

                            break;
                        }
                    }

                    var apiReport = apiReportResponse != null ? apiReportResponse.getReport() : null;

                    // The server copy keeps the local-only fields. Its appId makes the update hit
                    // the existing row, and lastAlertSeen and hasVoted survive the refresh.
                    if (apiReport != null) {
                        apiReport.setAppId(dbReport.getAppId());
                        apiReport.setLastAlertSeen(dbReport.getLastAlertSeen());
                        apiReport.setHasVoted(dbReport.getHasVoted());
                        apiReport.setLastDbUpdate(System.currentTimeMillis());
                        apiReport.setState(Report.State.COMPLETED_FETCHED);

                        // The server copy replaces the row without the cached photo value, so the
                        // cached photo is deleted first.
                        var dbPhotoUri = dbReport.getPhoto();

                        if (dbPhotoUri != null)
                            deletePhoto(dbPhotoUri);

                        Logger.log("Visolog - LoadReportsTask2.execute: UPDATE appId=" + dbReport.getAppId() + " <=> serverId=" + apiReport.getServerId());

                        runBlocking(
                                () -> updateReport(this, apiReport)
                        );

                        apiReports.add(apiReport);
                    } else {
                        // A row missing either coordinate gets a null position, so it is never
                        // deleted here, only marked cached.
                        var latLng = dbReport.getLatitude() == null || dbReport.getLongitude() == null ? null :
                                new LatLng(dbReport.getLatitude().doubleValue(), dbReport.getLongitude().doubleValue());

                        // Only a bounding-box query deletes rows. A cached row inside the box but
                        // absent from the response is removed; rows outside the box, or any row
                        // under a hike query, are marked COMPLETED_CACHED instead.
                        if (loadParams instanceof LoadParams.WithLatLngBounds && latLng != null && ((LoadParams.WithLatLngBounds) loadParams).getLatLngBounds().contains(latLng)) {
                            Logger.log("Visolog - LoadReportsTask2.execute: SET DELETED appId=" + dbReport.getAppId() + " serverId=" + dbReport.getServerId());

                            runBlocking(
                                    () -> deleteReport(this, dbReport)
                            );
                        } else if (dbReport.getState() != Report.State.COMPLETED_CACHED) {
                            runBlocking(
                                    () -> markCompletedCached(dbReport, this)
                            );
                        }
                    }
                }

                // Second pass: a server report with no cached active row under its server id is
                // inserted. Matched ones were already updated in the first pass.
                for (var apiReportResponse : apiReports_.values()) {
                    Logger.log("Visolog - LoadReportsTask2.execute: apiReportResponse=" + apiReportResponse);

                    // cached report already known under the same server id
                    Report dbReport = null;

                    for (var dbReport_ : dbReports) {
                        var dbServerId = dbReport_.getServerId();
                        var apiServerId = apiReportResponse.getKey().getId();

                        if (dbServerId != null && dbServerId.intValue() == apiServerId) {
                            dbReport = dbReport_;

                            break;
                        }
                    }

                    if (dbReport == null) {
                        var apiReport = apiReportResponse.getReport();

                        apiReport.setLastDbUpdate(System.currentTimeMillis());
                        apiReport.setState(Report.State.COMPLETED_FETCHED);

                        Logger.log("Visolog - LoadReportsTask2.execute: INSERT appId=" + apiReport.getAppId() + " <=> serverId=" + apiReport.getServerId());

                        // The DAO's returned id becomes the appId, which lets the hike filter
                        // match this report against the rows read back below.
                        apiReport.setAppId(runBlocking(
                                () -> insertReport(this, apiReport)
                        ));

                        apiReports.add(apiReport);
                    }
                }

                // Purging runs only after a successful fetch and merge, never on the cache-only
                // path.
                purgeStaleCache();
            }
        } else {
            return Resource.ResourceFactory.loading(Resource.factory, null, 1, null);
        }

        // Categories are loaded with policy IF_NEEDED, and the requireData result serves as the
        // lookup list for every kept report.
        var dbCategories = (List<Category>) new ReportCategoriesTask(
                getApplication(),
                getAppExecutors(),
                getWebservice(),
                getReportCategoryDao(),
                FetchPolicy.IF_NEEDED
        ).executeSync().requireData();

        // Every row is read again after the merge, so updates and inserts from this run are
        // included.
        var dbReports = runBlocking(
                () -> listAllReports(this)
        );

        var filteredReports = new ArrayList<Report>();

        for (var dbReport : dbReports) {
            if (includeStates.contains(dbReport.getState())) {
                filteredReports.add(dbReport);
            }
        }

        var dbReportsUpdated1 = new ArrayList<Report>();

        for (var dbReport : filteredReports) {
            var predicate = false;

            // Under a hike query a row is kept if this run's server data produced it (same appId).
            // Failing that, it is kept when bounds exist and its coordinates fall inside them.
            if (loadParams instanceof LoadParams.WithHikeServerId) {
                for (var apiReport_ : apiReports) {
                    if (Intrinsics.areEqual(apiReport_.getAppId(), dbReport.getAppId())) {
                        predicate = true;

                        break;
                    }
                }

                if (!predicate) {
                    var latLngBounds = ((LoadParams.WithHikeServerId) loadParams).getLatLngBounds();

                    predicate = latLngBounds != null && dbReport.getLatitude() != null && dbReport.getLongitude() != null && latLngBounds.contains(new LatLng(dbReport.getLatitude().doubleValue(), dbReport.getLongitude().doubleValue()));
                }
            } else if (loadParams instanceof LoadParams.WithLatLngBounds) {
                var latLngBounds = ((LoadParams.WithLatLngBounds) loadParams).getLatLngBounds();

                predicate = dbReport.getLatitude() != null && dbReport.getLongitude() != null && latLngBounds.contains(new LatLng(dbReport.getLatitude().doubleValue(), dbReport.getLongitude().doubleValue()));
            } else if (loadParams instanceof LoadParams.WithLatLng) {
                // Under a point query a row without coordinates is skipped entirely and gets no
                // distance.
                if (dbReport.getLatitude() == null || dbReport.getLongitude() == null)
                    continue;

                var hikePoint =
                        new HikePoint(((LoadParams.WithLatLng) loadParams).getLatLng().getLatitude(), ((LoadParams.WithLatLng) loadParams).getLatLng().getLongitude());

                var distance =
                        GeoDistance.haversineMeters(
                                hikePoint,
                                new HikePoint(dbReport.getLatitude().doubleValue(), dbReport.getLongitude().doubleValue())
                        );

                // Every row that has coordinates is given its distance in whole meters (149.6 m
                // becomes 150), even if the radius test below rejects it.
                dbReport.setDistanceFromLatLng(MathKt.roundToInt(distance));

                // A row is kept when it is within the radius and its last alert was seen more than
                // 10 minutes ago; a null lastAlertSeen counts as 0, so it always passes the time
                // test. Example: with radius 200, distance 150 and an alert seen 5 minutes ago,
                // the row is dropped.
                predicate = distance <= (double) ((LoadParams.WithLatLng) loadParams).getRadius() &&
                        System.currentTimeMillis() - (dbReport.getLastAlertSeen() != null ? dbReport.getLastAlertSeen().longValue() : 0L) > 600000L; // 10.m = 600000.ms
            } else {
                throw new NoWhenBranchMatchedException();
            }

            if (predicate) {
                dbReportsUpdated1.add(dbReport);
            }
        }

        // Both names refer to the same list, so the enrichment below changes what is returned.
        var dbReportsUpdated2 = dbReportsUpdated1;

        Logger.log("Visolog - LoadReportsTask2.execute: dbReportsUpdated1=" + dbReportsUpdated2.size());

        for (var dbReport : dbReportsUpdated2) {
            Logger.log("Visolog - LoadReportsTask2.execute: 1 DB REPORT " + dbReport + " " + dbReport.getSubCategory() + " " + dbReport.getCategory());
        }

        for (var dbReport : dbReportsUpdated1) {
            var comments = dbReport.getComments();

            // Sorts the report's own comment list in place, newest first.
            if (comments.size() > 1) {
                CollectionsKt.sortWith(comments, new ReportCommentComparator());
            }

            Category foundCategory = null;

            // The category is matched by server id; a null id or no match leaves the category
            // null.
            for (var category : dbCategories) {
                var categoryServerId = dbReport.getCategoryServerId();

                if (categoryServerId != null && category.getServerId() == categoryServerId.intValue()) {
                    foundCategory = category;

                    break;
                }
            }

            dbReport.setCategory(foundCategory);

            var category = dbReport.getCategory();

            Category.SubCategory foundSubCategory = null;

            // A subcategory is searched for only inside the matched category, so without a
            // category it stays null.
            if (category != null && category.getSubCategories() != null) {
                for (var subCategory : category.getSubCategories()) {
                    var subCategoryServerId = dbReport.getSubCategoryServerId();

                    if (subCategoryServerId != null && subCategory.getServerId() == subCategoryServerId.intValue()) {
                        foundSubCategory = subCategory;

                        break;
                    }
                }
            }

            dbReport.setSubCategory(foundSubCategory);
        }

        Logger.log("Visolog - LoadReportsTask2.execute: dbReportsUpdated2=" + dbReportsUpdated2.size());

        for (var dbReport : dbReportsUpdated2) {
            Logger.log("Visolog - LoadReportsTask2.execute: 2 DB REPORT " + dbReport + " " + dbReport.getSubCategory() + " " + dbReport.getCategory());
        }

        Logger.log("Visolog - LoadReportsTask.execute: ------------------------------------------");

        // Returns the kept rows in the order the DAO gave them.
        return Resource.factory.success(dbReportsUpdated2);
    }

    /**
     * Deletes the photo both as a file and through the content resolver. Each failure is
     * swallowed, so a URI that suits only one of the two ways still gets removed, and nothing
     * throws.
     */
    private final void deletePhoto(String photoUri) {
        var uri = Uri.parse(photoUri);

        try {
            UriKt.toFile(uri).delete();
        } catch (Throwable exception) {
            ResultKt.createFailure(exception);
        }

        try {
            getApplication().getContentResolver().delete(uri, null, null);
        } catch (Throwable exception) {
            ResultKt.createFailure(exception);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not happened; the trailing
     * return is never reached.
     */
    public final CategoryDao getReportCategoryDao() {
        var reportCategoryDao = this.reportCategoryDao;
        if (reportCategoryDao != null) {
            return reportCategoryDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportCategoryDao");
        return null;
    }

    public final ReportDao getReportDao() {
        var reportDao = this.reportDao;
        if (reportDao != null) {
            return reportDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportDao");
        return null;
    }

    public final VelvetecApi getWebservice() {
        var webservice = this.webservice;
        if (webservice != null) {
            return webservice;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webservice");
        return null;
    }

    /**
     * These static helpers take the task explicitly and are wrapped in lambdas passed to
     * runBlocking or ApiExecutor.
     */
    private static final List<Report> listAllReports(LoadReportsTask2 task) {
        return task.getReportDao().getAll();
    }

    private static final long insertReport(LoadReportsTask2 task, Report report) {
        return task.getReportDao().insert(report);
    }

    private static final int updateReport(LoadReportsTask2 task, Report report) {
        return task.getReportDao().update(report);
    }

    private static final Unit deleteReport(LoadReportsTask2 task, Report report) {
        task.getReportDao().deleteById(report.getAppId());
        return Unit.INSTANCE;
    }

    /**
     * Writes only the state column of the row identified by appId.
     */
    private static final Unit markCompletedCached(Report report, LoadReportsTask2 task) {
        Logger.log("Visolog - LoadReportsTask2.execute: SET COMPLETED_CACHED appId=" + report.getAppId() + " serverId=" + report.getServerId());

        task.getReportDao().updateState(report.getAppId(), Report.State.COMPLETED_CACHED);

        return Unit.INSTANCE;
    }

    private static final List<Report> listCachedReports(LoadReportsTask2 task) {
        return task.getReportDao().getActive();
    }

    private static final ApiCall fetchApiReports(LoadReportsTask2 task, HashMap<String, Object> requestParams) {
        return task.getWebservice().loadWazeReports(requestParams);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The three query shapes doWork switches on. Each subclass has value equality, so equal
     * parameters compare and hash equal.
     */
    public abstract static class LoadParams {
        private LoadParams() {
        }

        public LoadParams(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Hike query. The bounds may be null and then only limit nothing; with bounds, cached rows
         * inside them are also returned.
         */
        public static final class WithHikeServerId
                extends LoadParams {
            private final int hikeServerId;

            private final LatLngBounds latLngBounds;

            public WithHikeServerId(int hikeServerId, LatLngBounds latLngBounds) {
                super(null);
                this.hikeServerId = hikeServerId;
                this.latLngBounds = latLngBounds;
            }

            public final int getHikeServerId() {
                return hikeServerId;
            }

            public final LatLngBounds getLatLngBounds() {
                return latLngBounds;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof WithHikeServerId)) {
                    return false;
                }
                var withHikeServerId = (WithHikeServerId) other;
                if (hikeServerId != withHikeServerId.hikeServerId) {
                    return false;
                }
                if (!Intrinsics.areEqual(latLngBounds, withHikeServerId.latLngBounds)) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                var result = hikeServerId;
                // The hash is 31 times the id plus the bounds hash, with 0 for null bounds. For
                // example, id 7 without bounds gives 217.
                result = 31 * result + (latLngBounds == null ? 0 : latLngBounds.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "WithHikeServerId(hikeServerId=" + hikeServerId + ", latLngBounds=" + latLngBounds + ')';
            }
        }

        /**
         * Point query. The radius is compared with haversine distances in meters, and this variant
         * can only filter cached rows, never fetch.
         */
        public static final class WithLatLng
                extends LoadParams {
            private final LatLng latLng;

            private final int radius;

            public WithLatLng(LatLng latLng, int radius) {
                super(null);
                Intrinsics.checkNotNullParameter(latLng, "latLng");
                this.latLng = latLng;
                this.radius = radius;
            }

            public final LatLng getLatLng() {
                return latLng;
            }

            public final int getRadius() {
                return radius;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof WithLatLng)) {
                    return false;
                }
                var withLatLng = (WithLatLng) other;
                if (!Intrinsics.areEqual(latLng, withLatLng.latLng)) {
                    return false;
                }
                if (radius != withLatLng.radius) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                var result = latLng.hashCode();
                result = 31 * result + radius;
                return result;
            }

            @Override
            public String toString() {
                return "WithLatLng(latLng=" + latLng + ", radius=" + radius + ')';
            }
        }

        /**
         * Box query with non-null bounds. It is the only variant whose reconciliation deletes
         * cached rows that are missing from the response.
         */
        public static final class WithLatLngBounds
                extends LoadParams {
            private final LatLngBounds latLngBounds;

            public WithLatLngBounds(LatLngBounds latLngBounds) {
                super(null);
                Intrinsics.checkNotNullParameter(latLngBounds, "latLngBounds");
                this.latLngBounds = latLngBounds;
            }

            public final LatLngBounds getLatLngBounds() {
                return latLngBounds;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof WithLatLngBounds)) {
                    return false;
                }
                var withLatLngBounds = (WithLatLngBounds) other;
                if (!Intrinsics.areEqual(latLngBounds, withLatLngBounds.latLngBounds)) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                return latLngBounds.hashCode();
            }

            @Override
            public String toString() {
                return "WithLatLngBounds(latLngBounds=" + latLngBounds + ')';
            }
        }
    }

}
