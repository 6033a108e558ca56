package app.nearby;

import java.util.List;

import javax.inject.Inject;

import android.app.Application;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;
import app.executor.ThreadPools;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;

/**
 * Reads one stored report by its app id, with its category and sub-category resolved from the
 * stored categories by their server ids (the table keeps the ids only), as LoadReportsTask2 does
 * for the map's reports: success with the report, or empty when none is stored.
 */
public final class LoadReportTask extends AbstractTask<Report> {
    /** Set by the injector. */
    @Inject public ReportDao reportDao;
    @Inject public CategoryDao categoryDao;

    private final long reportAppId;

    public LoadReportTask(Application application, ThreadPools appExecutors, long reportAppId) {
        super(application, appExecutors);
        this.reportAppId = reportAppId;
    }

    @Override
    protected Resource<Report> doWork() {
        Report report = runBlocking(() -> reportDao.findById(reportAppId));
        List<Category> categories = report == null ? List.of() : runBlocking(() -> categoryDao.getAll());
        for (Category category : categories) {
            if (report.getCategoryServerId() != null && category.getServerId() == report.getCategoryServerId()) {
                report.setCategory(category);
                for (Category.SubCategory subCategory : category.getSubCategories()) {
                    if (report.getSubCategoryServerId() != null && subCategory.getServerId() == report.getSubCategoryServerId()) {
                        report.setSubCategory(subCategory);
                    }
                }
            }
        }
        return report != null ? Resource.success(report) : Resource.Companion.empty();
    }
}
