package app.nearby;

import app.api.ApiExecutor;
import app.api.Call;
import app.export.WorkScheduler;
import app.net.DeviceParams;
import app.net.WebService;
import app.offlinemaps2.AbstractTask;
import app.ref.RecordTabsViewModel;
import app.resource.Resource;
import app.util.Pair2;

import android.app.Application;

import androidx.work.Data;

import java.util.Map;
import java.util.Objects;

import org.velvetec.android.data.entities.report.Report;

public final class AddReportCommentTask extends AbstractTask<Report> {

    public static final Companion Companion = new Companion();

    public WebService webService;

    private final int reportServerId;

    private final long commentTime;

    private final String commentText;

    public AddReportCommentTask(Application application, int reportServerId, long commentTime, String commentText) {
        super(application);

        this.reportServerId = reportServerId;
        this.commentTime = commentTime;
        this.commentText = commentText;
    }

    public final WebService getWebService() {
        return this.webService;
    }

    private static final Call<Resource<Object>> submitComment(AddReportCommentTask this$0, Map postData) {
        return this$0.getWebService().addReportComment(postData);
    }

    @Override
    protected Resource<Report> execute() {

        // The comment fields are sent alongside the device info under these keys.
        Map postData = DeviceParams.getDeviceInfoWith(
                this.getApplication(),
                new Pair2[]{
                        new Pair2("reportId", this.reportServerId),
                        new Pair2("dateReport", this.commentTime),
                        new Pair2("wazeComment", this.commentText)}
        );

        // The call's outcome is not inspected. Execute returns loading whatever it yields.
        ApiExecutor.instance.execute(() -> submitComment(this, postData));

        return Resource.Companion.<Report>loading(null);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Queues the comment as background work. The keys here must match the ones read back in
         * fromWorkData.
         */
        public final void enqueue(Application application, int reportServerId, long commentTime, String commentText) {
            Data.Builder workerData = WorkScheduler.instance.buildInputData(
                    new Pair2("reportServerId", reportServerId),
                    new Pair2("commentTime", commentTime),
                    new Pair2("commentText", commentText)
            );

            WorkScheduler.instance.enqueueTask(
                    application,
                    RecordTabsViewModel.forClass(AddReportCommentTask.class),
                    workerData
            );
        }

        /**
         * Rebuilds the task from work input. A missing server id becomes -1 and a missing time
         * becomes 0. A missing text throws NullPointerException.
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
