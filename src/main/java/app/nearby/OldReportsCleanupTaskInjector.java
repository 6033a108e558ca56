/*
 * Sets the public reportDao field that OldReportsCleanupTask.getReportDao requires before doWork
 * runs.
 */
package app.nearby;

import app.data.dao.ReportDao;

public final class OldReportsCleanupTaskInjector {
    public static void setReportDao(OldReportsCleanupTask instance, ReportDao reportDao) {
        instance.reportDao = reportDao;
    }
}
