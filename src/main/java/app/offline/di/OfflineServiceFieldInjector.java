/*
 * Static setters that each assign one injected dependency straight to a public field of an
 * OfflineService. A setter's name does not match the field it writes: setTransfer, for instance,
 * stores the MapLayerDao in mapLayerRepository.
 */
package app.offline.di;

import app.data.dao.HikeDao;
import app.data.dao.MapLayerDao;
import app.executor.ThreadPools;
import app.folders.OfflineMapRepository;

import org.velvetec.android.services.offline.OfflineService;

public final class OfflineServiceFieldInjector {
    public static void setSettings(OfflineService instance, ThreadPools settings) {
        instance.appSettings = settings;
    }

    public static void setUnits(OfflineService instance, HikeDao hikeRepository) {
        instance.hikeRepository = hikeRepository;
    }

    public static void setTransfer(OfflineService instance, MapLayerDao mapLayerRepository) {
        instance.mapLayerRepository = mapLayerRepository;
    }

    public static void setVersion(OfflineService instance, OfflineMapRepository offlineMapRepository) {
        instance.offlineMapRepository = offlineMapRepository;
    }
}
