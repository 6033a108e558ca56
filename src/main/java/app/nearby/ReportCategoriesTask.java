/*
 * Returns the report categories. It reads them from the local CategoryDao and, depending on the
 * FetchPolicy, replaces them with the result of a SyncReportCategoriesTask run synchronously with
 * the same executors, API and DAO. ALWAYS syncs on every run, IF_NEEDED syncs only when the local
 * list is empty, and any other policy returns the local list.
 */
package app.nearby;

import app.data.dao.CategoryDao;
import app.executor.ThreadPools;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;
import app.offlinemaps2.SyncReportCategoriesTask;

import android.app.Application;

import app.resource.Resource;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.report.Category;

public final class ReportCategoriesTask extends AbstractTask<List<Category>> {
    private final VelvetecApi webservice;
    private final CategoryDao reportCategoryDao;
    private final FetchPolicy fetchType;

    public ReportCategoriesTask(Application application, ThreadPools appExecutors, VelvetecApi webservice,
                                CategoryDao reportCategoryDao, FetchPolicy fetch) {
        super(application, appExecutors);
        this.webservice = webservice;
        this.reportCategoryDao = reportCategoryDao;
        this.fetchType = fetch;
    }

    @Override
    protected Resource<List<Category>> doWork() {
        final List<Category> reportCategories = runBlocking(() -> getCategories(this));
        List<Category> reportCategoriesResult = reportCategories;

        if (fetchType.isAlways() || (fetchType.isIfNeeded() && reportCategories.isEmpty())) {
            SyncReportCategoriesTask apiSyncReportCategoriesTask = new SyncReportCategoriesTask(getApplication(), getAppExecutors(), webservice, reportCategoryDao);
            final Resource<List<Category>> apiSyncReportCategoriesResult = (Resource<List<Category>>)apiSyncReportCategoriesTask.executeSync();

            // When a sync has run, its data replaces the local list. If that data is null, an
            // empty list is returned rather than the local categories, still as a success.
            if ((reportCategoriesResult = apiSyncReportCategoriesResult.getData()) == null)
                reportCategoriesResult = CollectionsKt.emptyList();
        }

        return Resource.companion.success(reportCategoriesResult);
    }

    private static final List getCategories(ReportCategoriesTask this$0) {
        return this$0.reportCategoryDao.getAll();
    }
}
