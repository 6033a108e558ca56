/*
 * Saves the report being edited over the existing draft. It looks up the first draft and removes
 * that draft's photo if the new report has none. It then reuses the draft's appId so the write
 * replaces that row, stamps the update time, writes the row and reads it back. A sync is scheduled
 * only on request, and the task fails when the read-back finds nothing.
 */
package app.nearby;

import javax.inject.Inject;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.export.DeviceUtils;

import app.executor.ThreadPools;

import app.offlinemaps2.AbstractTask;

import app.data.dao.ReportDao;

import app.resource.Resource;

import android.app.Application;
import android.net.Uri;

import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.repositories.resources.ReportSyncTask;

public final class SaveReportTask
        extends AbstractTask<Report> {

    private final Report report;
    private final boolean clearResourceCache;

    @Inject public ReportDao reportDao;

    public final ReportDao getReportDao() {
        var reportDao = this.reportDao;
        if (reportDao != null) {
            return reportDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportDao");
        return null;
    }

    public SaveReportTask(Application application, ThreadPools appExecutors, Report report, boolean clearResourceCache) {
        super(application, appExecutors);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(report, "report");

        this.report = report;

        this.clearResourceCache = clearResourceCache;
    }

    @Override
    protected Resource<Report> doWork() {
        var savedReport = runBlocking(() -> fetchSavedReport(this));

        // Only when the new report has no photo but the draft has one is the draft's photo removed
        // through the content resolver; a failure is swallowed.
        if (report.getPhoto() == null && (savedReport != null ? savedReport.getPhoto() : null) != null) {
            try {
                getApplication().getContentResolver().delete(Uri.parse(savedReport.getPhoto()), null, null);
            } catch (Throwable exception) {
                ResultKt.createFailure(exception);
            }
        }

        if (savedReport != null) {
            // Taking the draft's appId makes the write below replace the draft row instead of
            // adding a new one.
            report.setAppId(savedReport.getAppId());
        }

        report.setUpdateDateTime(
                DeviceUtils.getUnixTimeSeconds()
        );

        // The DAO's returned id is used as the key for the read-back.
        long reportAppId = ((Number) runBlocking(() -> upsertReport(this))).longValue();

        var dbReport = runBlocking(() -> getReportById(this, reportAppId));

        if (dbReport != null) {
            // A sync is scheduled only when the row was read back and clearResourceCache is true.
            if (clearResourceCache)
                ReportSyncTask.Companion.scheduleSync(getApplication());
        }

        // A missing row yields a failure carrying no message or code.
        return dbReport == null ? Resource.ResourceFactory.fail(Resource.factory, null, null, null, 7, null) : Resource.factory.success(dbReport);
    }

    private static final Report fetchSavedReport(SaveReportTask task) {
        return CollectionsKt.firstOrNull(task.getReportDao().getDrafts());
    }

    private static final long upsertReport(SaveReportTask task) {
        // Replace, so a save of the draft's row (same appId) writes the new values.
        return task.getReportDao().insertOrReplace(task.report);
    }

    private static final Report getReportById(SaveReportTask task, long appId) {
        return task.getReportDao().findById(appId);
    }
}
