/*
 * Loads map layers from the local store and, depending on the fetch policy, also requests them
 * from the API along with device parameters. doWork reads the store on the disk executor first. It
 * then uses the policy and the local result to decide whether to call the API on the API executor.
 * An API result replaces the local one only when it reports ok.
 */
package app.maplayers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.executor.ThreadPools;

import app.net.DeviceParams;
import app.net.VelvetecApi;

import retrofit2.Call;

import app.resource.Resource;

import app.data.dao.MapLayerDao;

import android.app.Application;

import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;

import java.util.List;
import java.util.Map;

import app.net.ApiExecutor;
import app.tasks.DiskExecutor;

import org.velvetec.android.data.entities.MapLayer;

public final class FetchMapLayersResource extends AbstractTask<List<MapLayer>> {
    private final FetchPolicy apiFetchType;
    private final MapLayerDao mapLayerDao;
    private final VelvetecApi webservice;

    public FetchMapLayersResource(Application application, ThreadPools appExecutors, VelvetecApi webservice, MapLayerDao mapLayerDao, FetchPolicy apiFetchType) {
        super(application, appExecutors);
        this.webservice = webservice;
        this.mapLayerDao = mapLayerDao;
        this.apiFetchType = apiFetchType;
    }

    // True when nothing is cached yet or a cached layer is not usable.
    private final boolean needsNetworkFetch(Resource<List<MapLayer>> resource) {
        boolean noData;
        List<MapLayer> data = resource.getData();
        if (data == null || data.isEmpty()) {
            noData = true;
        } else {
            noData = false;
        }
        if (!noData) {
            // One unusable layer is enough to force a fetch: three layers with one unusable return
            // true.
            for (MapLayer mapLayer : resource.requireData()) {
                if (!mapLayer.isUsable()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static final List doWork$lambda$0(FetchMapLayersResource fetchMapLayersResource) {
        return fetchMapLayersResource.mapLayerDao.getAllLayers();
    }

    private static final Call doWork$lambda$1(FetchMapLayersResource fetchMapLayersResource, Map map) {
        Call<Resource<List<MapLayer>>> call = fetchMapLayersResource.webservice.syncMapLayers2(map);
        return call;
    }

    /**
     * Uses IF_NEEDED as the default policy.
     */
    public FetchMapLayersResource(Application application, ThreadPools appExecutors, VelvetecApi webservice, MapLayerDao mapLayerDao) {
        this(application, appExecutors, webservice, mapLayerDao, FetchPolicy.IF_NEEDED);
    }

    // Falls back to IF_NEEDED when bit 16 of the mask is set.
    public FetchMapLayersResource(Application application, ThreadPools appExecutors, VelvetecApi webservice, MapLayerDao mapLayerDao, FetchPolicy apiFetchType, int mask, DefaultConstructorMarker marker) {
        this(application, appExecutors, webservice, mapLayerDao, (mask & 16) != 0 ? FetchPolicy.IF_NEEDED : apiFetchType);
    }

    @Override
    protected Resource<List<MapLayer>> doWork() {
        boolean fetchFromApi;
        Resource resource;
        // Device info is collected before the policy decision and sent as the request map.
        Map deviceInfo = DeviceParams.collectDeviceInfo(getApplication());
        // The store is read on every call, even under ALWAYS, so it is always there as a fallback.
        Resource local = DiskExecutor.INSTANCE.execute(() -> doWork$lambda$0(this));
        if (this.apiFetchType.isAlways()) {
            fetchFromApi = true;
        } else {
            boolean isIfNeeded = this.apiFetchType.isIfNeeded();
            fetchFromApi = false;
            // A policy that is neither always nor if-needed never reaches the network.
            if (isIfNeeded && needsNetworkFetch(local)) {
                fetchFromApi = true;
            }
        }
        if (fetchFromApi) {
            resource = ApiExecutor.INSTANCE.execute(() -> doWork$lambda$1(this, deviceInfo));
        } else {
            resource = null;
        }
        // A missing or failed API result keeps the local resource, which may be empty or stale.
        if (resource != null && resource.isOk()) {
            local = resource;
        }
        return local;
    }
}
