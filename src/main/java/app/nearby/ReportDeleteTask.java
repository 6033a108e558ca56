/*
 * Deletes one stored report by app id, taken from the given Report when it has one and otherwise
 * from the appId argument. It returns an error when both are null, success with no data when the
 * DAO reports at least one deleted row, and empty otherwise. reportDao is a public injected field
 * that must be set before doWork runs.
 */
package app.nearby;

import javax.inject.Inject;

import app.data.dao.ReportDao;
import app.offlinemaps2.AbstractTask;

import android.app.Application;

import app.resource.Resource;

import org.velvetec.android.data.entities.report.Report;

public final class ReportDeleteTask extends AbstractTask<Void> {

    private Report report;
    private Long appId;
    @Inject public ReportDao reportDao;

    public ReportDeleteTask(Application application, Report report, Long appId) {
        super(application, null, 2, null);
        this.report = report;
        this.appId = appId;
    }

    @Override
    protected Resource<Void> doWork() {
        if (report == null && appId == null) {
            return (Resource)Resource.ResourceFactory.error(Resource.companion, null, 1, null);
        } else {
            return (runBlocking(() -> deleteReport(this)) > 0 ? (Resource)Resource.ResourceFactory.successNull(Resource.companion, null, 1, null) : (Resource)Resource.companion.empty());
        }
    }

    private static final int deleteReport(ReportDeleteTask this$0) {
        // The Report's app id wins over the separate appId argument whenever it is non-null.
        return this$0.reportDao.deleteById(this$0.report != null && this$0.report.getAppId() != null ? this$0.report.getAppId() : (long)this$0.appId);
    }
}
