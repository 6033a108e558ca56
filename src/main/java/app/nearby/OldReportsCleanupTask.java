/*
 * Removes old stored reports: doWork records the current time as the last cached-reports deletion
 * time in AppPreferences, then calls the DAO's deleteOldCompletedCached with a cutoff one average
 * month before now. reportDao is a public injected field; it must be set before doWork runs, for
 * example through OldReportsCleanupTaskInjector, or getReportDao throws IllegalStateException.
 */
package app.nearby;

import javax.inject.Inject;

import app.data.dao.ReportDao;
import app.export.AppPreferences;
import app.offlinemaps2.AbstractTask;

import android.app.Application;

import app.resource.Resource;

public final class OldReportsCleanupTask extends AbstractTask<Void> {
    @Inject public ReportDao reportDao;

    public static final OldReportsCleanupTask.Companion Companion = new OldReportsCleanupTask.Companion();

    public OldReportsCleanupTask(Application application) {
        super(application, null, 2, null);
    }

    private static final int deleteReportsOlderThan(OldReportsCleanupTask this$0, long timestamp) {
        return this$0.getReportDao().deleteOldCompletedCached(timestamp);
    }

    @Override
    protected Resource<Void> doWork() {
        // The time is saved before the deletion, so it is stored even when the deletion fails.
        AppPreferences.setLastCachedReportsDeletionTime(getApplication(), System.currentTimeMillis());
        final long timestamp = System.currentTimeMillis() - 2629800000L; // one average month (365.25 / 12 days) in ms
        OldReportsCleanupTask task = this;
        runBlocking(() -> deleteReportsOlderThan(task, timestamp));
        // Returns success with no data whatever the number of deleted rows.
        return (Resource)Resource.ResourceFactory.successNull(Resource.companion, null, 1, null);
    }

    public final ReportDao getReportDao() {
        ReportDao reportDao = this.reportDao;
        if (reportDao != null) {
            return reportDao;
        }

        throw new IllegalStateException("lateinit property reportDao has not been initialized");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
