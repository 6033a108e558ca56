/*
 * Sets a ReportDao, a CategoryDao and a VelvetecApi into a LoadReportsTask's public fields, one
 * static method per dependency, with no null checks.
 */
package app.nearby;

import app.net.VelvetecApi;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;

public final class LoadReportsTaskInjector {
    public static final void injectReportDao(LoadReportsTask task, ReportDao reportDao) {
        task.reportDao = reportDao;
    }

    public static final void injectReportCategoryDao(LoadReportsTask task, CategoryDao categoryDao) {
        task.reportCategoryDao = categoryDao;
    }

    public static final void injectWebservice(LoadReportsTask task, VelvetecApi api) {
        task.webservice = api;
    }
}
