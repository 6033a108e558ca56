/*
 * Static setters that put a HikeDao and a MapLayerDao into an OfflineMapsTask's injected fields.
 */
package app.offlinemaps2;

import app.data.dao.HikeDao;
import app.data.dao.MapLayerDao;

public final class OfflineMapsTaskSetters {
  public static void setHikeDao(OfflineMapsTask instance, HikeDao hikeDao) {
    instance.hikeDao = hikeDao;
  }

  public static void setMapLayerDao(OfflineMapsTask instance, MapLayerDao mapLayerDao) {
    instance.mapLayerDao = mapLayerDao;
  }
}
