package app.nearby;

import app.data.dao.ReportDao;
import app.executor.ThreadPools;
import app.offlinemaps2.AbstractTask;

import android.app.Application;

import app.resource.Resource;

public final class ReportCountTask2 extends AbstractTask<Void> {
    private final ReportDao reportDao;

    public ReportCountTask2(Application application, ThreadPools appExecutors, ReportDao reportDao) {
        super(application, appExecutors);
        this.reportDao = reportDao;
    }

    /**
     * Deletes every draft report. Success with no data when at least one draft was deleted, empty
     * otherwise; the count itself is not returned.
     */
    @Override
    protected Resource<Void> doWork() {
        final int deletedCount = runBlocking(() -> deleteDrafts(this));

        return deletedCount > 0 ?
                Resource.ResourceFactory.successNull(Resource.companion, null, 1, null) :
                (Resource)Resource.companion.empty();
    }

    private static final int deleteDrafts(ReportCountTask2 this$0) {
        return this$0.reportDao.deleteDrafts();
    }
}
