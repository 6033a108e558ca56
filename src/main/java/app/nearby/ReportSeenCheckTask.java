/*
 * Records that a stored report was handled: it sets the report's voted flag to the given value,
 * then stamps lastAlertSeen with the current time, as two DAO updates run one after the other.
 */
package app.nearby;

import javax.inject.Inject;

import app.data.dao.ReportDao;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import android.app.Application;

import org.velvetec.android.data.entities.report.Report;

public final class ReportSeenCheckTask extends AbstractTask<Report> {

    @Inject public ReportDao reportDao;

    private long reportId;
    private boolean hasVoted;

    public ReportSeenCheckTask(Application application, long reportId, boolean hasVoted) {
        super(application, null, 2, null);
        this.reportId = reportId;
        this.hasVoted = hasVoted;
    }

    public final ReportDao getReportDao() {
        return this.reportDao;
    }

    private static final int updateHasVoted(ReportSeenCheckTask this$0) {
        return this$0.getReportDao().updateHasVoted(this$0.reportId, this$0.hasVoted);
    }

    private static final int markAlertSeen(ReportSeenCheckTask this$0) {
        return this$0.getReportDao().updateLastAlertSeen(this$0.reportId, System.currentTimeMillis());
    }

    @Override
    protected Resource<Report> doWork() {

        // Only the first update's row count decides the result: a positive count gives a loading
        // resource with no data, and zero gives an error. The timestamp update runs in both cases,
        // and its count is ignored.
        int rowsAffected = this.<Integer>runBlocking(() -> updateHasVoted(this)).intValue();
        this.<Integer>runBlocking(() -> markAlertSeen(this));

        Resource<Report> resource = (rowsAffected > 0)
                ? Resource.Companion.<Report>loading(null)
                : Resource.Companion.<Report>error(null, null, null);

        return resource;
    }

}
