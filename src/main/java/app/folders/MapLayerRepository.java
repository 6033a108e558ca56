/*
 * Stores the map layer list in the local database and serves it to callers. loadOffline seeds the
 * table from MapLayerLoader on the single executor, and observeMapLayers returns the DAO's
 * LiveData. The two load methods wrap getAllLayers in a Resource through DiskExecutor. One blocks;
 * the other uses runAsync, which is given the single executor and the main executor.
 */
package app.folders;

import app.data.dao.MapLayerDao;
import app.executor.ThreadPools;
import app.export.MapLayerLoader;
import app.net.VelvetecApi;
import app.resource.Resource;
import app.tasks.DiskExecutor;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.MapLayer;

public final class MapLayerRepository {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final MapLayerDao mapLayerDao;

    public MapLayerRepository(Application application, ThreadPools executors, VelvetecApi webservice, MapLayerDao mapLayerDao) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(executors, "executors");
        Intrinsics.checkNotNullParameter(webservice, "webservice");
        Intrinsics.checkNotNullParameter(mapLayerDao, "mapLayerDao");

        this.application = application;
        this.executors = executors;
        this.webservice = webservice;
        this.mapLayerDao = mapLayerDao;
    }

    private static final void seedMapLayersIfEmpty(MapLayerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // The bundled layers are stored only when none is stored yet
        if (repository.mapLayerDao.getAllLayers().isEmpty()) {
            repository.mapLayerDao.insertAll(
                    MapLayerLoader.loadLayers(
                            repository.application.getApplicationContext()
                    )
            );
        }

    }

    /**
     * Asynchronous. Seeding checks for emptiness first and the single executor runs these checks
     * one at a time, so calling this again once layers exist changes nothing.
     */
    public final void loadOffline() {
        this.executors.getSingleExecutor().execute(() -> seedMapLayersIfEmpty(this));
    }

    /**
     * Lambda body for loadMapLayers2Sync.
     */
    private static final List getMapLayers(MapLayerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        return repository.mapLayerDao.getAllLayers();
    }

    public final LiveData<List<MapLayer>> observeMapLayers() {
        LiveData<List<MapLayer>> findAll = this.mapLayerDao.observeAllLayers();
        Intrinsics.checkNotNullExpressionValue(findAll, "findAll(...)");
        return findAll;
    }

    /**
     * The work is a MapLayersLoader, which calls loadMapLayers2Sync, so both load paths read the
     * table the same way.
     */
    public final void loadMapLayersAsync(Function1<? super Resource<List<MapLayer>>, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        DiskExecutor.Companion companion = DiskExecutor.Companion;
        ExecutorService diskIO = this.executors.getSingleExecutor();
        Intrinsics.checkNotNullExpressionValue(diskIO, "diskIO(...)");
        Executor mainThread = this.executors.getMainExecutor();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
        companion.runAsync(diskIO, mainThread, new MapLayersLoader(this), listener);
    }

    /**
     * Blocking. Reads every stored layer and wraps the list in a Resource through
     * DiskExecutor.runSync.
     */
    public final Resource<List<MapLayer>> loadMapLayers2Sync() {
        DiskExecutor.Companion companion = DiskExecutor.Companion;
        return companion.runSync(() -> getMapLayers(this));
    }
}
