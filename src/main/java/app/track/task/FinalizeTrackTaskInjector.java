/*
 * Sets the injected HikeDao and RecordRepository fields of a FinalizeTrackTask directly, one field
 * per method.
 */
package app.track.task;

import app.data.dao.HikeDao;
import app.folders.RecordRepository;

public final class FinalizeTrackTaskInjector {

    public static void injectHikeDao(FinalizeTrackTask instance, HikeDao hikeDao) {
        instance.hikeDao = hikeDao;
    }

    public static void injectElevationDao(FinalizeTrackTask instance, RecordRepository elevationDao) {
        instance.elevationDao = elevationDao;
    }
}
