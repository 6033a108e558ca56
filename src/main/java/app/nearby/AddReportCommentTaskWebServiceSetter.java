/*
 * Assigns the injected web service field of an AddReportCommentTask directly.
 */
package app.nearby;

import app.net.VelvetecApi;

public final class AddReportCommentTaskWebServiceSetter {
   public static void setWebService(AddReportCommentTask target, VelvetecApi value) {
      target.webService = value;
   }

}
