/*
 * Static setters that assign SetFavoriteTask's injected webService and hikeDao fields directly.
 */
package app.hike.task;

import app.data.dao.HikeDao;

import app.net.VelvetecApi;

public final class SetFavoriteTaskInjector {

    public static void injectWebService(SetFavoriteTask task, VelvetecApi webService) {
        task.webService = webService;
    }
    public static void injectHikeDao(SetFavoriteTask task, HikeDao hikeDao) {
        task.hikeDao = hikeDao;
    }
}
