/*
 * Sets the ReportDao into a SaveReportTask's public field.
 */
package app.nearby;

import app.data.dao.ReportDao;

public final class SaveReportTaskInjector {
    public static final void injectReportDao(SaveReportTask task, ReportDao reportDao) {
        task.reportDao = reportDao;
    }
}
