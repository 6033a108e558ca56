/*
 * Synchronises stored map layers with the API. doWork always runs a FetchMapLayersResource with
 * the ALWAYS policy. A successful non-empty result from the API is written to the store through
 * cacheLayers, and a successful non-empty result from another source is returned as it is.
 * Otherwise loadCachedLayers returns the store, seeding it with default layers when it is empty.
 * Both store paths run inside runBlocking and end by re-reading every layer.
 */
package app.maplayers;

import kotlin.jvm.internal.Intrinsics;

import app.executor.ThreadPools;

import app.net.VelvetecApi;

import app.export.MapLayerLoader;

import app.resource.Resource;

import app.data.dao.MapLayerDao;

import android.app.Application;

import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.MapLayer;

public final class SyncMapLayersResource extends AbstractTask<List<MapLayer>> {
    private final MapLayerDao mapLayerDao;
    private final VelvetecApi webservice;

    public SyncMapLayersResource(Application application, ThreadPools appExecutors, VelvetecApi webservice, MapLayerDao mapLayerDao) {
        super(application, appExecutors);
        this.webservice = webservice;
        this.mapLayerDao = mapLayerDao;
    }

    private final List<MapLayer> cacheLayers(final List<? extends MapLayer> list) {
        Object result = runBlocking(() -> cacheLayers$lambda$0(list, this));
        return (List) result;
    }

    // Stores the API layers in their order and removes stored layers the API no longer lists.
    private static final List cacheLayers$lambda$0(List list, SyncMapLayersResource syncMapLayersResource) {
        Object match;
        // The API position becomes orderIndex, so the third layer gets 2; the negative check
        // catches int overflow of the counter.
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            MapLayer mapLayer = (MapLayer) item;
            mapLayer.setOrderIndex(index);
            // Layers are matched by label, so the label acts as the identity key. An existing row
            // keeps its id and unlisted fields and copies only the fields below.
            MapLayer layerByName = syncMapLayersResource.mapLayerDao.getLayerByName(mapLayer.getLabel());
            if (layerByName == null) {
                syncMapLayersResource.mapLayerDao.insert(mapLayer);
            } else {
                layerByName.setStyleUrl(mapLayer.getStyleUrl());
                layerByName.setStyleJson(mapLayer.getStyleJson());
                // Only the User-Agent header is replaced; any other stored headers stay as they
                // were.
                layerByName.getHeaders().put("User-Agent", mapLayer.getHeaders().get("User-Agent"));
                layerByName.setOrderIndex(mapLayer.getOrderIndex());
                layerByName.setOrderType(mapLayer.getOrderType());
                layerByName.setDefaultForCountries(mapLayer.getDefaultForCountries());
                layerByName.setTitle(mapLayer.getTitle());
                syncMapLayersResource.mapLayerDao.update(layerByName);
            }
            index = nextIndex;
        }
        // The second pass re-reads the store, so freshly inserted rows are present and are kept
        // because their labels are in the list.
        for (MapLayer storedLayer : syncMapLayersResource.mapLayerDao.getAllLayers()) {
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    match = iterator.next();
                    if (Intrinsics.areEqual(((MapLayer) match).getLabel(), storedLayer.getLabel())) {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            // match is null only when the scan ran out without finding the stored label, so such
            // layers are deleted.
            if (((MapLayer) match) == null) {
                syncMapLayersResource.mapLayerDao.delete(storedLayer);
            }
        }
        // Re-read so the result reflects the inserts, updates and deletes made above.
        return syncMapLayersResource.mapLayerDao.getAllLayers();
    }

    private final List<MapLayer> loadCachedLayers() {
        Object result = runBlocking(() -> loadCachedLayers$lambda$1(this));
        return (List) result;
    }

    // Seeds the store with the default layers when it is empty.
    private static final List loadCachedLayers$lambda$1(SyncMapLayersResource syncMapLayersResource) {
        if (syncMapLayersResource.mapLayerDao.getAllLayers().isEmpty()) {
            // Default layers come from MapLayerLoader for this application and are inserted only
            // into an empty store.
            List<MapLayer> defaultLayers = MapLayerLoader.loadLayers(syncMapLayersResource.getApplication());
            MapLayerDao mapLayerDao = syncMapLayersResource.mapLayerDao;
            mapLayerDao.insertAll(defaultLayers);
        }
        return syncMapLayersResource.mapLayerDao.getAllLayers();
    }

    @Override
    protected Resource<List<MapLayer>> doWork() {
        List list;
        Resource executeSync = new FetchMapLayersResource(getApplication(), getAppExecutors(), this.webservice, this.mapLayerDao, FetchPolicy.ALWAYS).executeSync();
        Collection collection;
        // A failed or empty result falls back to the store instead of clearing it.
        if (executeSync.isSuccess() && (collection = (Collection) executeSync.getData()) != null && !collection.isEmpty()) {
            // Only API data needs to be written back; data from any other source is returned
            // unchanged.
            if (executeSync.getSource() == Resource.Source.API) {
                list = cacheLayers((List) executeSync.requireData());
            } else {
                list = (List) executeSync.requireData();
            }
        } else {
            list = loadCachedLayers();
        }
        // Always reports success, since every branch yields a list.
        return Resource.Companion.success(list);
    }
}
