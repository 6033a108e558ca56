package app.offlinemaps2;

import app.data.dao.HikeDurationsDao;
import app.data.dao.HikeStepsDao;

/**
 * Static setters that assign a HikeDurationsDao and a HikeStepsDao to a SyncWalksTask's firstDao
 * and secondDao fields.
 */
public final class TaskFieldSetters {
  public static void setFirstDao(SyncWalksTask instance, HikeDurationsDao firstDao) {
    instance.firstDao = firstDao;
  }

  public static void setSecondDao(SyncWalksTask instance, HikeStepsDao secondDao) {
    instance.secondDao = secondDao;
  }
}
