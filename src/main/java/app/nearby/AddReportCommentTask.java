/*
 * Sends one comment on a report that already has a server id to the server, as deferred background
 * work. Companion.enqueue packs the server id, time and text into work input data. The scheduler
 * later rebuilds the task through fromWorkData, and doWork posts those values, together with
 * device info, through the injected web service. The keys written in enqueue must match the keys
 * read in fromWorkData, and webService must be set before doWork runs.
 */
package app.nearby;

import javax.inject.Inject;

import app.net.ApiExecutor;
import retrofit2.Call;
import app.export.WorkScheduler;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;

import app.resource.Resource;
import kotlin.Pair;

import android.app.Application;

import androidx.work.Data;

import java.util.Map;
import java.util.Objects;

import org.velvetec.android.data.entities.report.Report;

public final class AddReportCommentTask extends AbstractTask<Report> {

    public static final Companion Companion = new Companion();

    /** As AddReportCommentTask.Companion.fromWorkData, for Kotlin callers (TaskAsWorker). */

    public static AddReportCommentTask fromWorkData(Application application, Data data) {

        return Companion.fromWorkData(application, data);

    }

    /**
     * Injected, and public so the setter class in this package can assign it; doWork reaches it
     * through getWebService, so it must be set first.
     */
    @Inject public VelvetecApi webService;

    private final int reportServerId;

    private final long commentTime;

    private final String commentText;

    public AddReportCommentTask(Application application, int reportServerId, long commentTime, String commentText) {
        super(application);

        this.reportServerId = reportServerId;
        this.commentTime = commentTime;
        this.commentText = commentText;
    }

    public final VelvetecApi getWebService() {
        return this.webService;
    }

    private static final Call<Resource<Object>> submitComment(AddReportCommentTask this$0, Map postData) {
        return this$0.getWebService().addReportComment(postData);
    }

    @Override
    protected Resource<Report> doWork() {

        // The form keys sent to the server differ from the work-data keys: the request carries the
        // device info fields from DeviceParams plus these three comment fields.
        Map postData = DeviceParams.getDeviceInfoWith(
                this.getApplication(),
                new Pair[]{
                        new Pair("reportId", this.reportServerId),
                        new Pair("dateReport", this.commentTime),
                        new Pair("wazeComment", this.commentText)}
        );

        // The outcome decides the work's end: a sent comment ends it, a failed one is retried
        // (TaskAsWorker retries any result that is not a success).
        Resource<Object> sent = ApiExecutor.instance.execute(() -> submitComment(this, postData));

        // A success carries no report data (null), because the server reply is only checked for
        // success.
        return sent.isSuccess()
                ? Resource.Companion.<Report>success(null)
                : Resource.Companion.<Report>error(null, null, null);
    }

    public static final class Companion {

        private Companion() {}

        public final void enqueue(Application application, int reportServerId, long commentTime, String commentText) {
            Data.Builder workerData = WorkScheduler.Factory.buildInputData(
                    new Pair("reportServerId", reportServerId),
                    new Pair("commentTime", commentTime),
                    new Pair("commentText", commentText)
            );

            WorkScheduler.Factory.enqueueTask(
                    application,
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddReportCommentTask.class),
                    workerData
            );
        }

        /**
         * A missing key falls back to -1 for the server id and 0 for the time, while a missing
         * comment text makes requireNonNull throw a NullPointerException instead of building the
         * task.
         */
        public final AddReportCommentTask fromWorkData(Application application, Data data) {
            return new AddReportCommentTask(
                    application,
                    data.getInt("reportServerId", -1),
                    data.getLong("commentTime", 0L),
                    Objects.requireNonNull(data.getString("commentText"))
            );
        }

    }
}
