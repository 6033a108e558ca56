package app.nearby;

import javax.inject.Inject;

import android.app.Application;

import app.data.dao.ReportDao;
import app.executor.ThreadPools;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import org.velvetec.android.data.entities.report.Report;

/**
 * Reads one stored report by its app id: success with the report, or empty when none is stored.
 */
public final class LoadReportTask extends AbstractTask<Report> {
    /** Set by the injector. */
    @Inject public ReportDao reportDao;

    private final long reportAppId;

    public LoadReportTask(Application application, ThreadPools appExecutors, long reportAppId) {
        super(application, appExecutors);
        this.reportAppId = reportAppId;
    }

    @Override
    protected Resource<Report> doWork() {
        Report report = runBlocking(() -> reportDao.findById(reportAppId));
        return report != null ? Resource.success(report) : Resource.Companion.empty();
    }
}
