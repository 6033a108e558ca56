/*
 * Static setters that fill a ReportSyncTask's category DAO, report DAO and web service fields, one
 * field per method.
 */
package app.offlinemaps2;

import app.net.VelvetecApi;

import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;

import org.velvetec.android.repositories.resources.ReportSyncTask;

public final class ResourceSetters {
  public static void setReportCategoryDao(ReportSyncTask instance, CategoryDao reportCategoryDao) {
    instance.reportCategoryDao = reportCategoryDao;
  }

  public static void setReportDao(ReportSyncTask instance, ReportDao reportDao) {
    instance.reportDao = reportDao;
  }

  public static void setWebservice(ReportSyncTask instance, VelvetecApi webservice) {
    instance.webservice = webservice;
  }
}
