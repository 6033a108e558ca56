/*
 * Static helpers that write the injected HikeDao and HikePointDao into the task's public fields;
 * getHikeDao throws until injectHikeDao has run, so that call must come before doWork.
 */
package app.track.task;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;

public final class SmoothAndFixTrackAltitudesTask_MembersInjector {
    public static void injectHikeDao(SmoothAndFixTrackAltitudesTask smoothAndFixTrackAltitudesTask, HikeDao hikeDao) {
        smoothAndFixTrackAltitudesTask.hikeDao = hikeDao;
    }

    public static void injectPointDao(SmoothAndFixTrackAltitudesTask smoothAndFixTrackAltitudesTask, HikePointDao hikePointDao) {
        smoothAndFixTrackAltitudesTask.pointDao = hikePointDao;
    }
}
