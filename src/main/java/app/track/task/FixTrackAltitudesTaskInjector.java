/*
 * Sets the injected DAO fields of a FixTrackAltitudesTask directly, one public field per static
 * method.
 */
package app.track.task;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;

public final class FixTrackAltitudesTaskInjector {

    public static void injectHikeDao(FixTrackAltitudesTask instance, HikeDao hikeDao) {
        instance.hikeDao = hikeDao;
    }

    public static void injectHikePointDao(FixTrackAltitudesTask instance, HikePointDao hikePointDao) {
        instance.hikePointDao = hikePointDao;
    }
}
