/*
 * Loads reports from the local database and returns them as a Resource, after an optional sync
 * with the server. When the fetch policy says always, doWork validates the location or hike id,
 * sends one request with device info, then reconciles the response with the active stored reports:
 * matches are updated, unmatched local ones are marked cached, and unseen server ones are
 * inserted. A periodic cleanup runs only after such a sync. On every policy it then reads all
 * stored reports and filters them by state and by distance. It also sorts each report's comments
 * and attaches category objects. The injected DAO and API fields must be set before doWork runs,
 * because their getters throw when a field is still null.
 */
package app.nearby;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;
import app.export.AppPreferences;
import app.export.GeoDistance;
import app.logging.Logger;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.net.ApiExecutor;
import app.resource.Resource;
import org.velvetec.android.data.api.responses.ApiReportsResponse;

import android.app.Application;
import android.net.Uri;

import androidx.core.net.UriKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;

import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Comment;
import org.velvetec.android.data.entities.report.Report;

/**
 * Task whose doWork result is a Resource<List<Report>>, run through the AbstractTask machinery
 * such as executeSync.
 */
public final class LoadReportsTask extends AbstractTask<List<Report>> {

    public static final Companion Companion = new Companion(null);
    /**
     * Only reports whose state is in this list are returned. The defaulting constructor uses just
     * COMPLETED_FETCHED, so reports marked COMPLETED_CACHED drop out.
     */
    private final List<Report.State> includeStates;
    private final Double latitude;
    private final Double longitude;
    /**
     * Not final because doWork writes 15000 here when a location sync has no radius. Compared
     * against haversine distances, so the unit is meters.
     */
    private Integer radius;
    /**
     * When set, the sync request sends this as "idRandonnee" in place of lat, lng and radius.
     */
    private final Integer hikeServerId;
    /**
     * Only isAlways() triggers the network sync; any other policy reads the database alone.
     */
    private final FetchPolicy fetchType;
    /**
     * Injected from outside and null until then; read it through getReportDao so a missing
     * injection fails with a named property.
     */
    @Inject public ReportDao reportDao;
    @Inject public CategoryDao reportCategoryDao;
    @Inject public VelvetecApi webservice;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the injected DAO, or throws an uninitialized-property exception naming the field;
     * the return of null after that call is never reached.
     */
    public final ReportDao getReportDao() {
        ReportDao reportDao = this.reportDao;
        if (reportDao != null) {
            return reportDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportDao");
        return null;
    }

    public final CategoryDao getReportCategoryDao() {
        CategoryDao categoryDao = this.reportCategoryDao;
        if (categoryDao != null) {
            return categoryDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportCategoryDao");
        return null;
    }

    public final VelvetecApi getWebservice() {
        VelvetecApi velvetecApi = this.webservice;
        if (velvetecApi != null) {
            return velvetecApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webservice");
        return null;
    }

    /**
     * Defaulting constructor: each set bit in mask replaces one argument with its default. For
     * example, mask 66 (2 plus 64) gives states [COMPLETED_FETCHED] and policy NEVER and keeps the
     * passed coordinates, radius and hike id.
     */
    public LoadReportsTask(Application application, List list, Double latitude, Double longitude, Integer radius, Integer hikeServerId, FetchPolicy fetchPolicy, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(application, (mask & 2) != 0 ? kotlin.collections.CollectionsKt.listOf(Report.State.COMPLETED_FETCHED) : list, (mask & 4) != 0 ? null : latitude, (mask & 8) != 0 ? null : longitude, (mask & 16) != 0 ? null : radius, (mask & 32) != 0 ? null : hikeServerId, (mask & 64) != 0 ? FetchPolicy.NEVER : fetchPolicy);
    }

    public LoadReportsTask(Application application, List<? extends Report.State> includeStates, Double latitude, Double longitude, Integer radius, Integer hikeServerId, FetchPolicy fetchType) {
        super(application, null, 2, null);
        // Application, state list and policy must be non-null; coordinates, radius and hike id may
        // each be null and are checked in doWork.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(includeStates, "includeStates");
        Intrinsics.checkNotNullParameter(fetchType, "fetchType");
        this.includeStates = (List<Report.State>) includeStates;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.hikeServerId = hikeServerId;
        this.fetchType = fetchType;
    }

    /**
     * Runs the cleanup task at most once per interval, measured against the last deletion time
     * stored in preferences.
     */
    private final void cleanOldCache() {
        // 2629800000 ms is roughly one month
        if (System.currentTimeMillis() - AppPreferences.getLastCachedReportsDeletionTime(getApplication()) > 2629800000L) {
            // Runs synchronously, so the cleanup completes before doWork reads the reports back
            // from the database.
            new OldReportsCleanupTask(getApplication()).executeSync();
        }
    }

    /**
     * Removes a local photo in two independent attempts, first as a file, then through the content
     * resolver. Each attempt's failure is caught on its own, so a non-file Uri that makes toFile
     * throw still reaches the resolver delete.
     */
    private final void deletePhoto(String photo) {
        Uri photoUri = Uri.parse(photo);
        try {
            Result.Companion companion = Result.Companion;
            Intrinsics.checkNotNull(photoUri);
            UriKt.toFile(photoUri).delete();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            kotlin.ResultKt.createFailure(e);
        }
        try {
            getApplication().getContentResolver().delete(photoUri, null, null);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            kotlin.ResultKt.createFailure(e);
        }
    }

    @Override
    protected Resource<List<Report>> doWork() {
        Double latitude1 = this.latitude;
        Double longitude1 = this.longitude;
        Integer radius1 = this.radius;
        Integer hikeServerId1 = this.hikeServerId;
        FetchPolicy fetchPolicy1 = this.fetchType;
        Logger.log("Visolog - LoadReportsTask.execute: INIT 1 latitude=" + latitude1 + " longitude=" + longitude1 + " radius=" + radius1 + " hikeServerId=" + hikeServerId1 + " fetchType=" + fetchPolicy1);
        // Sync input rules: with no lat, lng or hike id the task fails. With no hike id, both lat
        // and lng are required, so lat=45.0 and lng=null fails. A location request without a
        // radius gets 15000 m. A hike-id request keeps a null radius, and the radius filter is
        // skipped later.
        if (this.fetchType.isAlways()) {
            if (this.latitude != null || this.longitude != null || this.hikeServerId != null) {
                if (this.hikeServerId == null && (this.latitude == null || this.longitude == null)) {
                    return Resource.Companion.error("lat/lng must be specified");
                }
                if (this.radius == null && this.hikeServerId == null) {
                    this.radius = 15000;
                }
            } else {
                return Resource.Companion.error("lat/lng OR hikeServerId must be specified");
            }
        }
        Double latitude2 = this.latitude;
        Double longitude2 = this.longitude;
        Integer radius2 = this.radius;
        FetchPolicy fetchPolicy2 = this.fetchType;
        Logger.log("Visolog - LoadReportsTask.execute: INIT 2 latitude=" + latitude2 + " longitude=" + longitude2 + " radius=" + radius2 + " fetchType=" + fetchPolicy2);
        if (this.fetchType.isAlways()) {
            HashMap getReportsRequest = new HashMap();
            getReportsRequest.putAll(DeviceParams.collectDeviceInfo(getApplication()));
            Integer requestHikeServerId = this.hikeServerId;
            if (requestHikeServerId != null) {
                // A hike id takes precedence, so coordinates are not sent even when they are also
                // set.
                getReportsRequest.put("idRandonnee", requestHikeServerId);
            } else {
                Double requestLatitude = this.latitude;
                // The validation above makes lat, lng and radius non-null on this branch, because
                // radius was defaulted when missing.
                Intrinsics.checkNotNull(requestLatitude);
                getReportsRequest.put("lat", requestLatitude);
                Double requestLongitude = this.longitude;
                Intrinsics.checkNotNull(requestLongitude);
                getReportsRequest.put("lng", requestLongitude);
                Integer requestRadius = this.radius;
                Intrinsics.checkNotNull(requestRadius);
                getReportsRequest.put("radius", requestRadius);
            }
            // ApiExecutor runs the Retrofit call built by the lambda and wraps the outcome in a
            // Resource with status, data, message and throwable.
            Resource apiReportsResponseResult = ApiExecutor.Companion.execute(() -> fetchApiReports$lambda$0(this, getReportsRequest));
            Resource.Status status = apiReportsResponseResult.getStatus();
            ApiReportsResponse apiReportsResponse = (ApiReportsResponse) apiReportsResponseResult.getData();
            Map activeReports = apiReportsResponse != null ? apiReportsResponse.getReports() : null;
            Integer activeReportsCount = activeReports != null ? Integer.valueOf(activeReports.size()) : null;
            Logger.log("Visolog - LoadReportsTask.execute: apiReportsResponseResult=" + status + " activeReports=" + activeReportsCount);
            // A failed request returns its message and throwable before any database write, so
            // stored reports stay as they were.
            if (apiReportsResponseResult.isError()) {
                return Resource.ResourceFactory.error$default(Resource.Companion, apiReportsResponseResult.getMessage(), apiReportsResponseResult.getThrowable(), null, 4, null);
            }
            ApiReportsResponse apiReportsResponse2 = (ApiReportsResponse) apiReportsResponseResult.getData();
            Map apiReports = apiReportsResponse2 != null ? apiReportsResponse2.getReports() : null;
            // A success with no data counts as an empty map, so every active stored report is then
            // marked cached.
            if (apiReports == null) {
                apiReports = kotlin.collections.MapsKt.emptyMap();
            }
            Map apiReports2 = apiReports;
            // Snapshot of the active reports taken before any writes; both reconciliation passes
            // below match against this same list.
            List dbReports = (List) runBlocking(() -> execute$lambda$6(this));
            Logger.log("Visolog - LoadReportsTask.execute: apiReports=" + apiReports2.size() + " dbReports=" + dbReports.size());
            for (Object element : dbReports) {
                Report report = (Report) element;
                Logger.log("Visolog - LoadReportsTask.execute: DB REPORT " + report);
            }
            // For each active stored report, find the response entry with the same server id by a
            // linear scan. A report with a null server id never matches and is treated as absent
            // from the server.
            for (Object element : dbReports) {
                Report dbReport = (Report) element;
                ApiReportsResponse.Entry apiReportResponse = null;
                for (Object value : apiReports2.values()) {
                    ApiReportsResponse.Entry entry = (ApiReportsResponse.Entry) value;
                    int entryServerId = entry.getInfo().getServerId();
                    Integer serverId = dbReport.getServerId();
                    if (serverId != null && entryServerId == serverId.intValue()) {
                        apiReportResponse = entry;
                        break;
                    }
                }
                Report apiReport = apiReportResponse != null ? apiReportResponse.getReport() : null;
                // The server copy replaces the stored row, so the local-only fields are carried
                // over first. appId lets update target the existing row, and lastAlertSeen and
                // hasVoted keep the user's state. The stored photo is deleted because the server
                // copy takes the row's place.
                if (apiReport != null) {
                    apiReport.setAppId(dbReport.getAppId());
                    apiReport.setLastAlertSeen(dbReport.getLastAlertSeen());
                    apiReport.setHasVoted(dbReport.getHasVoted());
                    apiReport.setLastDbUpdate(System.currentTimeMillis());
                    apiReport.setState(Report.State.COMPLETED_FETCHED);
                    String photo = dbReport.getPhoto();
                    if (photo != null) {
                        deletePhoto(photo);
                    }
                    Object appId = dbReport.getAppId();
                    Object serverId2 = apiReport.getServerId();
                    Logger.log("Visolog - LoadReportsTask.execute: UPDATE appId=" + appId + " <=> serverId=" + serverId2);
                    runBlocking(() -> execute$lambda$8$lambda$7(this, apiReport));
                } else {
                    Object appId2 = dbReport.getAppId();
                    Object serverId3 = dbReport.getServerId();
                    Logger.log("Visolog - LoadReportsTask.execute: SET CACHED appId=" + appId2 + " serverId=" + serverId3);
                    // Reports already marked cached are skipped, so repeated syncs do not rewrite
                    // them.
                    if (dbReport.getState() != Report.State.COMPLETED_CACHED) {
                        runBlocking(() -> execute$lambda$8$lambda$9(this, dbReport));
                    }
                }
            }
            // insert every API report that has no local counterpart yet
            for (Object value : apiReports2.values()) {
                ApiReportsResponse.Entry apiReportResponse = (ApiReportsResponse.Entry) value;
                Logger.log("Visolog - LoadReportsTask.execute: apiReportResponse=" + apiReportResponse);
                // Same server-id match as above in the other direction; entries that matched a
                // stored report were already written as updates and must not be inserted twice.
                boolean alreadyStored = false;
                for (Object element : dbReports) {
                    Report storedReport = (Report) element;
                    Integer storedServerId = storedReport.getServerId();
                    int entryServerId = apiReportResponse.getInfo().getServerId();
                    if (storedServerId != null && storedServerId.intValue() == entryServerId) {
                        alreadyStored = true;
                        break;
                    }
                }
                if (alreadyStored) {
                    continue;
                }
                Report apiReport = apiReportResponse.getReport();
                // New rows are stamped FETCHED with the current time so the default state filter
                // below includes them; appId is whatever the server object carries.
                apiReport.setLastDbUpdate(System.currentTimeMillis());
                apiReport.setState(Report.State.COMPLETED_FETCHED);
                Object appId3 = apiReport.getAppId();
                Object serverId4 = apiReport.getServerId();
                Logger.log("Visolog - LoadReportsTask.execute: INSERT appId=" + appId3 + " <=> serverId=" + serverId4);
                runBlocking(() -> execute$lambda$13$lambda$12(this, apiReport));
            }
            cleanOldCache();
        }
        // Categories come from their own task with IF_NEEDED, so they may come from the cache. The
        // value is cast straight to a list and is used only to resolve category ids below.
        List categories = (List) new ReportCategoriesTask(getApplication(), getAppExecutors(), getWebservice(), getReportCategoryDao(), FetchPolicy.IF_NEEDED).executeSync().getValue();
        // Reads every stored report, including rows just updated or inserted, so the result
        // reflects the sync.
        Iterable reports = (Iterable) runBlocking(() -> execute$lambda$14(this));
        List filteredByState = new ArrayList();
        for (Object element : reports) {
            Report report = (Report) element;
            // Keeps only states listed in includeStates. With the default list, a report marked
            // cached above because the server no longer returned it is excluded.
            if (this.includeStates.contains(report.getState())) {
                filteredByState.add(element);
            }
        }
        List dbReportsFiltered = filteredByState;
        // The distance filter applies only when lat, lng and radius are all set. Each report's
        // rounded distance is stored even if the report is then dropped. A report 12400.6 m away
        // gets 12401 and is kept when the radius is 15000. A report with null coordinates makes
        // checkNotNull throw.
        if (this.latitude != null && this.longitude != null && this.radius != null) {
            List withinRadius = new ArrayList();
            for (Object element : dbReportsFiltered) {
                Report report = (Report) element;
                HikePoint hikePointSource = new HikePoint(this.latitude.doubleValue(), this.longitude.doubleValue());
                Double reportLatitude = report.getLatitude();
                Intrinsics.checkNotNull(reportLatitude);
                double doubleValue = reportLatitude.doubleValue();
                Double reportLongitude = report.getLongitude();
                Intrinsics.checkNotNull(reportLongitude);
                HikePoint hikePointTarget = new HikePoint(doubleValue, reportLongitude.doubleValue());
                double distance = GeoDistance.haversineMeters(hikePointSource, hikePointTarget);
                report.setDistanceFromLatLng(kotlin.math.MathKt.roundToInt(distance));
                if (distance <= this.radius.intValue()) {
                    withinRadius.add(element);
                }
            }
            dbReportsFiltered = withinRadius;
        }
        Logger.log("Visolog - LoadReportsTask.execute: dbReportsUpdated1=" + dbReportsFiltered.size());
        for (Object element : dbReportsFiltered) {
            Report report2 = (Report) element;
            Category.SubCategory subCategory = report2.getSubCategory();
            Category category = report2.getCategory();
            Logger.log("Visolog - LoadReportsTask.execute: 1 DB REPORT " + report2 + " " + subCategory + " " + category);
        }
        // Prepares each returned report for display: comments are sorted and category objects are
        // resolved from the stored server ids.
        for (Object element : dbReportsFiltered) {
            Report dbReport2 = (Report) element;
            List comments = dbReport2.getComments();
            // Sorts the list returned by getComments in place; lists of zero or one comment are
            // left untouched.
            if (comments.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(comments, new CommentTimeComparator<>());
            }
            // The category stays null when the report has no category id or no fetched category
            // matches it. The subcategory is searched only inside the matched category, so it is
            // null whenever the category is.
            Category matchedCategory = null;
            for (Object categoryElement : categories) {
                Category candidate = (Category) categoryElement;
                int categoryServerId = candidate.getServerId();
                Integer reportCategoryServerId = dbReport2.getCategoryServerId();
                if (reportCategoryServerId != null && categoryServerId == reportCategoryServerId.intValue()) {
                    matchedCategory = candidate;
                    break;
                }
            }
            dbReport2.setCategory(matchedCategory);
            Category category = dbReport2.getCategory();
            Iterable subCategories;
            Category.SubCategory matchedSubCategory = null;
            if (category != null && (subCategories = category.getSubCategories()) != null) {
                for (Object subCategoryElement : subCategories) {
                    Category.SubCategory candidate = (Category.SubCategory) subCategoryElement;
                    int subCategoryServerId = candidate.getServerId();
                    Integer reportSubCategoryServerId = dbReport2.getSubCategoryServerId();
                    if (reportSubCategoryServerId != null && subCategoryServerId == reportSubCategoryServerId.intValue()) {
                        matchedSubCategory = candidate;
                        break;
                    }
                }
            }
            dbReport2.setSubCategory(matchedSubCategory);
        }
        Logger.log("Visolog - LoadReportsTask.execute: dbReportsUpdated2=" + dbReportsFiltered.size());
        for (Object element : dbReportsFiltered) {
            Report report3 = (Report) element;
            Category.SubCategory subCategory4 = report3.getSubCategory();
            Category category5 = report3.getCategory();
            Logger.log("Visolog - LoadReportsTask.execute: 2 DB REPORT " + report3 + " " + subCategory4 + " " + category5);
        }
        Logger.log("Visolog - LoadReportsTask.execute: ------------------------------------------");
        // Always succeeds from here, even with an empty list; only the validation and API branches
        // above return errors.
        return Resource.Companion.success(dbReportsFiltered);
    }

    /**
     * Builds the Retrofit call for ApiExecutor from the request map collected in doWork.
     */
    private static final retrofit2.Call fetchApiReports$lambda$0(LoadReportsTask this$0, HashMap $getReportsRequest) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($getReportsRequest, "$getReportsRequest");
        retrofit2.Call reportsCall = this$0.getWebservice().getReports($getReportsRequest);
        Intrinsics.checkNotNullExpressionValue(reportsCall, "getReports(...)");
        return reportsCall;
    }

    /**
     * Active reports read for reconciliation, as opposed to getAll used for the final result.
     */
    private static final List execute$lambda$6(LoadReportsTask this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getReportDao().getActive();
    }

    /**
     * Writes the merged server report over the stored row identified by the appId copied onto it.
     */
    private static final kotlin.Unit execute$lambda$8$lambda$7(LoadReportsTask this$0, Report $apiReport) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getReportDao().update($apiReport);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Changes only the state column of the stored row; the report must already have an appId or
     * checkNotNull throws.
     */
    private static final kotlin.Unit execute$lambda$8$lambda$9(LoadReportsTask this$0, Report $dbReport) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dbReport, "$dbReport");
        ReportDao reportDao = this$0.getReportDao();
        Long appId = $dbReport.getAppId();
        Intrinsics.checkNotNull(appId);
        reportDao.updateState(appId.longValue(), Report.State.COMPLETED_CACHED);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Adds a server report that had no stored counterpart.
     */
    private static final kotlin.Unit execute$lambda$13$lambda$12(LoadReportsTask this$0, Report $apiReport) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($apiReport, "$apiReport");
        this$0.getReportDao().insert($apiReport);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Every stored report, before the state and radius filters are applied.
     */
    private static final List execute$lambda$14(LoadReportsTask this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getReportDao().getAll();
    }

    // Orders comments newest first.
    public static final class CommentTimeComparator<T> implements Comparator {
        @Override
        public final int compare(Object t1, Object t2) {
            Comment second = (Comment) t2;
            Comment first = (Comment) t1;
            return kotlin.comparisons.ComparisonsKt.compareValues(second.getCreationTime(), first.getCreationTime());
        }
    }
}
