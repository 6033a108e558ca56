/*
 * Mirrors the server's list of map layers into MapLayerDao, matching layers by label. doWork
 * requests the layers with the device info. On a successful, non-empty reply, saveMapLayers
 * inserts new layers, updates existing ones, deletes local layers missing from the reply and reads
 * back every stored layer as the result. webService and mapLayerDao are injected fields and must
 * be set before doWork runs. A failed or empty reply returns an error without touching the
 * database.
 */
package app.offlinemaps2;

import android.app.Application;

import app.resource.Resource;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.data.dao.MapLayerDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.velvetec.android.data.entities.MapLayer;

import retrofit2.Call;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SyncMapLayersTask extends AbstractTask<List<MapLayer>> {

    @Inject public VelvetecApi webService;
    @Inject public MapLayerDao mapLayerDao;

    private static final Call requestMapLayers(SyncMapLayersTask task, Map deviceInfo) {
        return task.webService.syncMapLayers2(deviceInfo);
    }

    /**
     * returnedLayers is an ObjectRef because this runs inside a runBlocking lambda that returns
     * Unit, so the stored list has to come out through it.
     */
    private static final Unit saveMapLayers(List successContent, SyncMapLayersTask task, ObjectRef returnedLayers) {
        int index = 0;
        for (Object serverLayer : successContent) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            MapLayer mapLayer = (MapLayer) serverLayer;
            // The position in the reply is stored as orderIndex, e.g. the third layer gets 2.
            mapLayer.setOrderIndex(index);
            // The label is the match key; when a stored layer has that label, its row is updated
            // in place, and any field not copied below keeps its local value.
            MapLayer layerByName = task.mapLayerDao.getLayerByName(mapLayer.getLabel());
            if (layerByName == null) {
                task.mapLayerDao.insert(mapLayer);
            } else {
                layerByName.setStyleUrl(mapLayer.getStyleUrl());
                layerByName.setStyleJson(mapLayer.getStyleJson());
                // Only the User-Agent header is copied, and other stored headers stay as they
                // were; if the server layer has no User-Agent entry, null is put.
                layerByName.getHeaders().put("User-Agent", mapLayer.getHeaders().get("User-Agent"));
                layerByName.setOrderIndex(mapLayer.getOrderIndex());
                layerByName.setOrderType(mapLayer.getOrderType());
                layerByName.setDefaultForCountries(mapLayer.getDefaultForCountries());
                layerByName.setTitle(mapLayer.getTitle());
                task.mapLayerDao.update(layerByName);
            }
            index = nextIndex;
        }
        // Layers stored locally but no longer returned by the server are removed
        Iterator<MapLayer> localLayerIterator = task.mapLayerDao.getAllLayers().iterator();
        while (localLayerIterator.hasNext()) {
            MapLayer localLayer = localLayerIterator.next();
            Iterator serverLayerIterator = successContent.iterator();
            Object serverLayer;
            while (true) {
                if (!serverLayerIterator.hasNext()) {
                    serverLayer = null;
                    break;
                }
                serverLayer = serverLayerIterator.next();
                // Objects.equals also treats two null labels as a match.
                if (Objects.equals(((MapLayer) serverLayer).getLabel(), localLayer.getLabel())) {
                    break;
                }
            }
            if (serverLayer == null) {
                task.mapLayerDao.delete(localLayer);
            }
        }
        // Read after all inserts, updates and deletes, so the result reflects the table's final
        // state rather than the raw reply.
        returnedLayers.element = task.mapLayerDao.getAllLayers();
        return Unit.INSTANCE;
    }

    public SyncMapLayersTask(Application application) {
        super(application, null, 2, null);
    }

    @Override
    protected Resource<List<MapLayer>> doWork() {
        final Map deviceInfo = DeviceParams.collectDeviceInfo(getApplication());
        Resource resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestMapLayers(this, deviceInfo));
        if (!resourceExecute.isSuccessful() || !resourceExecute.hasContent()) {
            // When the reply carries no error, a new Exception is supplied, so the error Resource
            // always has a throwable.
            return Resource.ResourceFactory.error$default(Resource.Companion, null, resourceExecute.getError() == null ? new Exception() : resourceExecute.getError(), null, 5, null);
        }
        final List successContent = (List) resourceExecute.getSuccessContent();
        final ObjectRef returnedLayers = new ObjectRef();
        runBlocking(() -> saveMapLayers(successContent, this, returnedLayers));
        Resource.ResourceFactory resourceFactory = Resource.Companion;
        List<MapLayer> layers = (List) returnedLayers.element;
        // Falls back to an empty list if saveMapLayers left returnedLayers unset.
        if (layers == null) {
            layers = CollectionsKt.emptyList();
        }
        return resourceFactory.success(layers);
    }
}
