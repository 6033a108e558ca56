/*
 * Loads map layers for the UI. Each call builds a fresh FetchMapLayersResource from the
 * application plus the executors, web service and DAO held since construction, then starts it
 * asynchronously. The listener receives Resource updates, and the started task is returned to the
 * caller.
 */
package org.velvetec.android.ui.misc;

import android.app.Application;

import app.data.dao.MapLayerDao;
import app.executor.ThreadPools;
import app.maplayers.FetchMapLayersResource;
import app.resource.Resource;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.viewmodel.BaseViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.velvetec.android.data.entities.MapLayer;

public final class MapLayersViewModel extends BaseViewModel {
    private final ThreadPools appExecutors;
    private final VelvetecApi webservice;
    private final MapLayerDao mapLayerDao;

    public MapLayersViewModel(Application application, ThreadPools appExecutors, VelvetecApi webservice, MapLayerDao mapLayerDao) {
        super(application);
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.mapLayerDao = mapLayerDao;
    }

    public final AbstractTask<List<MapLayer>> loadMapLayers(Function1<? super Resource<List<MapLayer>>, Unit> listener) {
        // The cast through raw AbstractTask retypes executeAsync's result as a task of map-layer
        // lists, unchecked at runtime.
        return (AbstractTask<List<MapLayer>>) (AbstractTask) new FetchMapLayersResource(this.getApplication(), this.appExecutors, this.webservice, this.mapLayerDao).executeAsync(listener);
    }
}
