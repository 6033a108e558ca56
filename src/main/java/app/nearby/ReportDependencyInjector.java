/*
 * Fills LoadReportsTask2's three injected fields directly. Each must be called before doWork runs,
 * since the task's getters throw while a field is still null.
 */
package app.nearby;

import app.net.VelvetecApi;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;

public final class ReportDependencyInjector {

    public static void injectWebservice(
            LoadReportsTask2 task,
            VelvetecApi webservice
    ) {
        task.webservice = webservice;
    }

    public static void injectReportDao(
            LoadReportsTask2 task,
            ReportDao reportDao
    ) {
        task.reportDao = reportDao;
    }

    public static void injectReportCategoryDao(
            LoadReportsTask2 task,
            CategoryDao reportCategoryDao
    ) {
        task.reportCategoryDao = reportCategoryDao;
    }
}
