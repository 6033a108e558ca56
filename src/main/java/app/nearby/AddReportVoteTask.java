/*
 * Applies a vote to a stored report and syncs it to the server as background work.
 * Companion.enqueue stores the local report id and the vote as work input, and fromWorkData
 * rebuilds the task from them. doWork loads the report, adjusts its counters in memory and posts
 * the vote. It writes the report back to the database only after the server accepts the vote. Both
 * injected fields must be set before doWork runs.
 */
package app.nearby;

import javax.inject.Inject;

import app.net.ApiExecutor;
import retrofit2.Call;
import app.data.dao.ReportDao;
import app.export.WorkScheduler;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;

import app.resource.Resource;
import kotlin.Pair;

import android.app.Application;

import androidx.work.Data;

import java.util.Map;

import org.velvetec.android.data.entities.report.Report;

public final class AddReportVoteTask extends AbstractTask<Report> {

    public static final Companion Companion = new Companion();

    /** As AddReportVoteTask.Companion.fromWorkData, for Kotlin callers (TaskAsWorker). */

    public static AddReportVoteTask fromWorkData(Application application, Data data) {

        return Companion.fromWorkData(application, data);

    }

    @Inject public VelvetecApi webService;

    @Inject public ReportDao reportDao;

    private final long reportAppId;
    private final int vote;

    public AddReportVoteTask(Application application, long reportAppId, int vote) {
        super(application);

        this.reportAppId = reportAppId;
        this.vote = vote;
    }

    public final VelvetecApi getWebService() {
        return this.webService;
    }

    public final ReportDao getReportDao() {
        return this.reportDao;
    }

    private static final Call<Resource<Object>> submitVote(AddReportVoteTask this$0, Map postData) {
        return this$0.getWebService().addReportVote(postData);
    }

    private static final int saveReport(AddReportVoteTask this$0, Report reportDb) {
        return this$0.getReportDao().update(reportDb);
    }

    @Override
    protected Resource<Report> doWork() {

        // Loads the report synchronously by its local app id; a missing report yields an empty
        // resource and nothing is sent.
        Report reportDb = new LoadReportTask(
                this.getApplication(),
                this.getAppExecutors(),
                reportAppId
        ).executeSync().getData();

        if (reportDb == null) { return Resource.Companion.<Report>empty(); }

        // update report info
        if (this.vote > 0) { reportDb.setUpVotes(reportDb.getUpVotes() + this.vote); }
        else { reportDb.setDownVotes(reportDb.getDownVotes() + this.vote); }

        // A positive vote is added to upVotes and any other vote is added to downVotes as it
        // stands; for example, a vote of 1 on a report with 4 up votes gives 5. The voted flag is
        // set in memory whatever the vote value.
        reportDb.setHasVoted(true);

        // Stays false for a vote of 0, because no request is made then, so a zero vote always ends
        // in an error result and no database write.
        boolean apiSuccess = false;

        // sync report vote to API server
        if (this.vote != 0) {
            Map postData = DeviceParams.getDeviceInfoWith(
                    this.getApplication(),
                    new Pair[]{
                            new Pair("signalementId", reportDb.getServerId()),
                            new Pair("scoreVote", this.vote)}
            );

            apiSuccess = ApiExecutor.instance.execute(() -> submitVote(this, postData)).isSuccess();
        }

        // The in-memory changes are persisted only when the server call succeeds; on failure they
        // are dropped with reportDb and the stored row is left as it was.
        if (apiSuccess == true) {

            this.<Integer>runBlocking(() -> saveReport(this, reportDb));
        }

        Resource<Report> output = (apiSuccess)
            ? Resource.Companion.success(reportDb)
            : Resource.Companion.<Report>error(null, null, null);

        return output;
    }

    public static final class Companion {

        private Companion() {}

        public final void enqueue(Application application, long reportAppId, int vote) {
            Data.Builder workerData = WorkScheduler.Factory.buildInputData(
                    new Pair("reportAppId", reportAppId),
                    new Pair("vote", vote)
            );

            WorkScheduler.Factory.enqueueTask(
                    application,
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddReportVoteTask.class),
                    workerData
            );
        }

        /**
         * A missing key defaults to -1 for the report id and 0 for the vote, and a vote of 0 makes
         * doWork return an error.
         */
        public final AddReportVoteTask fromWorkData(Application application, Data data) {
            return new AddReportVoteTask(
                    application,
                    data.getLong("reportAppId", -1L),
                    data.getInt("vote", 0)
            );
        }

    }
}
