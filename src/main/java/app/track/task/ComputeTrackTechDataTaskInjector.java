/*
 * Sets the injected DAO fields of a ComputeTrackTechDataTask directly, one public field per static
 * method.
 */
package app.track.task;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;

public final class ComputeTrackTechDataTaskInjector {

    public static void injectHikeDao(ComputeTrackTechDataTask instance, HikeDao hikeDao) {
        instance.hikeDao = hikeDao;
    }

    public static void injectHikePointDao(ComputeTrackTechDataTask instance, HikePointDao hikePointDao) {
        instance.hikePointDao = hikePointDao;
    }
}
