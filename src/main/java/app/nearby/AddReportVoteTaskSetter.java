/*
 * Assigns the two injected fields of an AddReportVoteTask directly; both must be set before its
 * doWork runs.
 */
package app.nearby;

import app.data.dao.ReportDao;
import app.net.VelvetecApi;

public final class AddReportVoteTaskSetter {
   public static void setWebService(AddReportVoteTask target, VelvetecApi value) {
      target.webService = value;
   }

   public static void setReportDao(AddReportVoteTask target, ReportDao value) {
      target.reportDao = value;
   }

}
