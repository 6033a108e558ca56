package app.offlinemaps2;

import api.Webservice;

import app.data.dao.HikeDao;

/**
 * Field injection helpers. Both fields must be set before doWork runs.
 */
public final class WeatherHikeTaskSetters {
  public static void setHikeDao(WeatherHikeTask instance, HikeDao hikeDao) {
    instance.hikeDao = hikeDao;
  }

  public static void setWebservice(WeatherHikeTask instance, Webservice webservice) {
    instance.webservice = webservice;
  }
}
