/*
 * Setters that place the DAO and API client into a HikeSearchLoader's injected fields.
 */
package app.hikes.search;

import app.net.VelvetecApi;
import app.data.dao.HikeDao;

public final class HikeSearchInjector {
    public static void injectHikeDao(HikeSearchLoader hikeSearchLoader, HikeDao hikeDao) {
        hikeSearchLoader.hikeDao = hikeDao;
    }

    public static void injectWebservice(HikeSearchLoader hikeSearchLoader, VelvetecApi velvetecApi) {
        hikeSearchLoader.webservice = velvetecApi;
    }
}
