package app.folders;

import android.app.Application;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;
import app.executor.ThreadPools;
import app.nearby.AddReportVoteTask;
import app.nearby.CheckReportsTask;
import app.nearby.LoadReportTask;
import app.nearby.ReportCategoriesTask;
import app.nearby.ReportCommentSyncTask;
import app.nearby.SaveReportTask;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;

/**
 * Community reports through their tasks: the reports around a place or a hike, the report
 * categories, and the user's own reports, comments and votes. Sending to the server is left to the
 * scheduled tasks (ReportSyncTask, AddReportVoteTask, AddReportCommentTask), so it is retried
 * while offline.
 */
public final class ReportRepository {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final CategoryDao categoryDao;
    private final ReportDao reportDao;

    /** The running reports load; a new load cancels it. */
    private AbstractTask<CheckReportsTask.ResultData> reportsTask;

    public ReportRepository(Application application, ThreadPools executors, VelvetecApi webservice,
                            CategoryDao categoryDao, ReportDao reportDao) {
        this.application = application;
        this.executors = executors;
        this.webservice = webservice;
        this.categoryDao = categoryDao;
        this.reportDao = reportDao;
    }

    /** Drops the running reports load: its result is not delivered. */
    public synchronized void reset() {
        if (reportsTask != null) {
            reportsTask.cancel();
            reportsTask = null;
        }
    }

    /**
     * The reports in the bounds, along the hike and around the position (within the radius, in
     * metres), refreshed from the server as the policy says. lastResult is the previous result.
     */
    public synchronized AbstractTask<CheckReportsTask.ResultData> loadReports(LatLngBounds bounds, Hike hike, LatLng latLng, Integer radius,
                                                                           FetchPolicy policy, CheckReportsTask.ResultData lastResult,
                                                                           Function1<? super Resource<CheckReportsTask.ResultData>, Unit> listener) {
        reset();
        reportsTask = new CheckReportsTask(application, bounds, hike, latLng, radius, policy, lastResult).executeAsync(listener::invoke);
        return reportsTask;
    }

    /** loadReports with hike (mask bit 2), position (4) and radius (8) left out: none. */
    public static AbstractTask<CheckReportsTask.ResultData> loadReports$default(ReportRepository repository, LatLngBounds bounds, Hike hike,
                                                                             LatLng latLng, Integer radius, FetchPolicy policy,
                                                                             CheckReportsTask.ResultData lastResult,
                                                                             Function1<? super Resource<CheckReportsTask.ResultData>, Unit> listener,
                                                                             int mask, Object marker) {
        return repository.loadReports(bounds, (mask & 2) != 0 ? null : hike, (mask & 4) != 0 ? null : latLng,
                (mask & 8) != 0 ? null : radius, policy, lastResult, listener);
    }

    /**
     * Stores the report (a draft, or one ready to go); with send set, SaveReportTask then schedules
     * the report sync that sends it.
     */
    public AbstractTask<Report> saveReport(Report report, boolean send, Function1<? super Resource<Report>, Unit> listener) {
        return new SaveReportTask(application, executors, report, send).executeAsync(listener == null ? null : listener::invoke);
    }

    /** saveReport with send (mask bit 2) and listener (4) left out: false and none. */
    public static AbstractTask<Report> saveReport$default(ReportRepository repository, Report report, boolean send,
                                                          Function1<? super Resource<Report>, Unit> listener, int mask, Object marker) {
        return repository.saveReport(report, (mask & 2) == 0 && send, (mask & 4) != 0 ? null : listener);
    }

    /** The report categories, from the server when none is stored. */
    public AbstractTask<List<Category>> loadCategories(Function1<? super Resource<List<Category>>, Unit> listener) {
        return new ReportCategoriesTask(application, executors, webservice, categoryDao, FetchPolicy.IF_NEEDED).executeAsync(listener::invoke);
    }

    /** Adds the comment to the stored report; it goes to the server once the report has a server id. */
    public AbstractTask<Report> postComment(Report report, String comment) {
        return new ReportCommentSyncTask(application, report.getAppId(), comment).executeAsync(null);
    }

    /** Schedules the vote (+1 up, -1 down); it is stored once the server has it. */
    public void vote(Report report, int vote) {
        AddReportVoteTask.Companion.enqueue(application, report.getAppId(), vote);
    }

    public void voteReport(Report report, int vote) {
        vote(report, vote);
    }

    public AbstractTask<Report> fetchReport(long reportAppId, Function1<? super Resource<Report>, Unit> listener) {
        return new LoadReportTask(application, executors, reportAppId).executeAsync(listener::invoke);
    }

    public void updateLastAlertSeen(Report report, Long lastAlertSeen) {
        long appId = report.getAppId();
        executors.getSingleExecutor().execute(() -> reportDao.updateLastAlertSeen(appId, lastAlertSeen));
    }
}
