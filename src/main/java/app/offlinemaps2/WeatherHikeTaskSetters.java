package app.offlinemaps2;

import app.net.VelvetecApi;

import app.data.dao.HikeDao;

/**
 * Static setters that place a HikeDao and a VelvetecApi in a WeatherHikeTask's injected fields;
 * its getters throw while these are unset.
 */
public final class WeatherHikeTaskSetters {
  public static void setHikeDao(WeatherHikeTask instance, HikeDao hikeDao) {
    instance.hikeDao = hikeDao;
  }

  public static void setWebservice(WeatherHikeTask instance, VelvetecApi webservice) {
    instance.webservice = webservice;
  }
}
