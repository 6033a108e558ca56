/*
 * Adds a comment to a stored report and, when the server knows the report, queues the comment for
 * upload. doWork loads the report by its local app id, appends the new comment, stamps
 * lastAlertSeen with the current time in milliseconds and saves the row. Only after a successful
 * save does it enqueue AddReportCommentTask with the same creation time and text.
 */
package app.nearby;

import javax.inject.Inject;

import app.data.dao.ReportDao;
import app.export.DeviceUtils;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import android.app.Application;

import org.velvetec.android.data.entities.report.Comment;
import org.velvetec.android.data.entities.report.Report;

public final class ReportCommentSyncTask extends AbstractTask<Report> {

    @Inject public ReportDao reportDao;

    private final long appId;
    private final String commentText;

    public ReportCommentSyncTask(Application application, long appId, String commentText) {
        super(application);

        this.appId = appId;
        this.commentText = commentText;
    }

    public final ReportDao getReportDao() {
        return this.reportDao;
    }

    private static final int saveReport(ReportCommentSyncTask this$0, Report reportDb) {
        return this$0.getReportDao().update(reportDb);
    }

    @Override
    protected Resource<Report> doWork() {

        Report reportDb = new LoadReportTask(
                this.getApplication(),
                this.getAppExecutors(),
                this.appId
        ).executeSync().getData();

        if (reportDb == null) { return Resource.Companion.<Report>empty(); }

        Comment comment = new Comment(
                "moi",
                DeviceUtils.getUnixTimeSecondsLong(),
                this.commentText
        );

        reportDb.getComments().add(comment);

        reportDb.setLastAlertSeen(System.currentTimeMillis());

        // The update count decides the result: zero rows updated gives an error, and then nothing
        // is queued.
        int updated = this.<Integer>runBlocking(() -> saveReport(this, reportDb)).intValue();
        boolean savedInDb = (updated > 0);

        // A report without a server id keeps the comment only in the database; the null check also
        // guards the unboxing of the server id in the enqueue call.
        if (savedInDb && reportDb.getServerId() != null) {

            // sync comment to API server
            AddReportCommentTask.Companion.enqueue(
                    this.getApplication(),
                    reportDb.getServerId(),
                    comment.getCreationTime(),
                    comment.getText()
            );
        }

        Resource<Report> output = (savedInDb)
                ? Resource.Companion.success(reportDb)
                : Resource.Companion.<Report>error(null, null, null);

        return output;
    }
}
