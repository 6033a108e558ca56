package app.nearby;

import app.net.WebService;

public final class AddReportCommentTaskWebServiceSetter {
   /**
    * Assigns the field directly. Execute dereferences it, so call this first.
    */
   public static void setWebService(AddReportCommentTask target, WebService value) {
      target.webService = value;
   }

}
