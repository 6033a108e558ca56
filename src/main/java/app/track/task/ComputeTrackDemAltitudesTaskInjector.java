/*
 * Static setters that place the DAOs and the web API onto ComputeTrackDemAltitudesTask's public
 * injected fields.
 */
package app.track.task;

import app.data.dao.HikeDao;
import app.data.dao.HikePointDao;
import app.net.VelvetecApi;

public final class ComputeTrackDemAltitudesTaskInjector {
    /**
     * Each setter only assigns its field; all three must run before doWork, whose getters throw on
     * a null field.
     */
    public static void injectHikeDao(ComputeTrackDemAltitudesTask computeTrackDemAltitudesTask, HikeDao hikeDao) {
        computeTrackDemAltitudesTask.hikeDao = hikeDao;
    }

    public static void injectHikePointDao(ComputeTrackDemAltitudesTask computeTrackDemAltitudesTask, HikePointDao hikePointDao) {
        computeTrackDemAltitudesTask.hikePointDao = hikePointDao;
    }

    public static void injectWebService(ComputeTrackDemAltitudesTask computeTrackDemAltitudesTask, VelvetecApi velvetecApi) {
        computeTrackDemAltitudesTask.webService = velvetecApi;
    }
}
