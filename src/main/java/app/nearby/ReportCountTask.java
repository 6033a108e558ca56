/*
 * Sets a stored report's lastAlertSeen to a timestamp given by the caller, finding the row by its
 * local app id.
 */
package app.nearby;

import javax.inject.Inject;

import app.data.dao.ReportDao;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import android.app.Application;

import org.velvetec.android.data.entities.report.Report;

public final class ReportCountTask extends AbstractTask<Report> {

    @Inject public ReportDao reportDao;

    private final long appId;
    private final long appTimestamp;

    public ReportCountTask(Application application, long appId, long appTimestamp) {
        super(application);

        this.appId = appId;
        this.appTimestamp = appTimestamp;

    }

    public final ReportDao getReportDao() {
        return this.reportDao;
    }

    private static final int updateLastAlertSeen(ReportCountTask this$0) {
        return this$0.getReportDao().updateLastAlertSeen(this$0.appId, this$0.appTimestamp);
    }

    @Override
    protected Resource<Report> doWork() {

        // Blocks until the DAO update returns its row count. A positive count yields a loading
        // resource with no data, while zero rows, as when no report has that app id, yields an
        // error.
        int rowsAffected = this.<Integer>runBlocking(() -> updateLastAlertSeen(this)).intValue();

        Resource<Report> resource = (rowsAffected > 0)
                ? Resource.Companion.<Report>loading(null)
                : Resource.Companion.<Report>error(null, null, null);

        return resource;
    }

}
