/*
 * Assigns the injected report DAO of a ReportCountTask directly.
 */
package app.nearby;

import app.data.dao.ReportDao;

public final class ReportCountTaskDaoSetter {
   public static void setReportDao(ReportCountTask target, ReportDao value) {
      target.reportDao = value;
   }
}
