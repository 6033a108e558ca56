/*
 * Static setters that place the two DAOs and the record repository onto
 * SmoothTrackCoordinatesTask's public injected fields.
 */
package app.track.task;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;
import app.folders.RecordRepository;

public final class SmoothTrackTaskInjector {
    public static void injectHikeDao(SmoothTrackCoordinatesTask smoothTrackCoordinatesTask, HikeDao hikeDao) {
        smoothTrackCoordinatesTask.hikeDao = hikeDao;
    }

    public static void injectHikePointDao(SmoothTrackCoordinatesTask smoothTrackCoordinatesTask, HikePointDao hikePointDao) {
        smoothTrackCoordinatesTask.hikePointDao = hikePointDao;
    }

    /**
     * Only recordRepository is read by the task's doWork, through getRecordRepository, which
     * throws if this setter was not called.
     */
    public static void injectRecordRepository(SmoothTrackCoordinatesTask smoothTrackCoordinatesTask, RecordRepository recordRepository) {
        smoothTrackCoordinatesTask.recordRepository = recordRepository;
    }
}
