/*
 * Static setters that assign UpdateHikeTask's three injected fields directly. doWork reads hikeDao
 * and hikeDurationsDao, and publishing uses webService, so these must be set before the task runs.
 */
package app.hike.task;

import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;

import app.net.VelvetecApi;

public final class UpdateHikeTaskInjector {

    public static void injectWebService(UpdateHikeTask task, VelvetecApi webService) {
        task.webService = webService;
    }
    public static void injectHikeDao(UpdateHikeTask task, HikeDao hikeDao) {
        task.hikeDao = hikeDao;
    }
    public static void injectHikeDurationsDao(UpdateHikeTask task, HikeDurationsDao hikeDurationsDao) {
        task.hikeDurationsDao = hikeDurationsDao;
    }
}
