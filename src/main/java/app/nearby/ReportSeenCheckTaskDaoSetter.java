/*
 * Assigns the injected report DAO of a ReportSeenCheckTask directly.
 */
package app.nearby;

import app.data.dao.ReportDao;

public final class ReportSeenCheckTaskDaoSetter {
   public static void setReportDao(ReportSeenCheckTask target, ReportDao value) {
      target.reportDao = value;
   }
}
