/*
 * Assigns the injected report DAO of a ReportCommentSyncTask directly.
 */
package app.nearby;

import app.data.dao.ReportDao;

public final class ReportCommentSyncTaskDaoSetter {
   public static void setReportDao(ReportCommentSyncTask target, ReportDao value) {
      target.reportDao = value;
   }
}
