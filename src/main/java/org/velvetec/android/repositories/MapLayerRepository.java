/*
 * Keeps the map layer list in the local database. loadMapLayers exposes the DAO's sorted LiveData,
 * and initLayersFromAssets fills an empty table from bundled JSON. syncMapLayers fetches layers
 * from the web service, merges them by label on the disk executor, and stores in shared
 * preferences whether ads should show.
 */
package org.velvetec.android.repositories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.Results;
import org.velvetec.android.data.dao.MapLayerDao;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.utils.AssetUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class MapLayerRepository {

    private final AppExecutors executors;
    private final Webservice webservice;
    private final MapLayerDao mapLayerDao;
    private final Application application;

    @Inject
    public MapLayerRepository(Application application,
                              AppExecutors executors,
                              Webservice webservice,
                              MapLayerDao mapLayerDao) {
        this.application = application;
        this.executors = executors;
        this.webservice = webservice;
        this.mapLayerDao = mapLayerDao;
    }

    public LiveData<List<MapLayer>> loadMapLayers() {
        return mapLayerDao.findAllSorted();
    }

    /**
     * Layers are matched by label. An existing layer keeps all its other fields and takes only the
     * new style URL, style JSON and User-Agent header, and a missing header is stored as null. The
     * DAO calls run on the caller's thread.
     */
    public void upsert(MapLayer mapLayer) {
        MapLayer old = mapLayerDao.findByLabelSync(mapLayer.getLabel());
        if (old == null) {
            mapLayerDao.insert(mapLayer);
        } else {
            old.setStyleUrl(mapLayer.getStyleUrl());
            old.setStyleJson(mapLayer.getStyleJson());
            old.getHeaders().put("User-Agent", mapLayer.getHeaders().get("User-Agent"));
            mapLayerDao.update(old);
        }
    }

    public void syncMapLayers() {
        // Unlike the walk syncs, the request params are built on the calling thread.
        Map<String, Object> params =
                RequestUtils.getAuthParams(application.getApplicationContext());
        webservice.syncMapLayers(params).enqueue(new Callback<Results<MapLayer>>() {
            @Override
            public void onResponse(@NonNull Call<Results<MapLayer>> call,
                                   @NonNull Response<Results<MapLayer>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    final List<MapLayer> result = response.body().getResults();
                    executors.diskIO().execute(() -> {
                        for (MapLayer mapLayer : result) {
                            upsert(mapLayer);
                        }
                    });
                    // Ads stay on unless some layer has both a non-empty order type and non-empty
                    // style JSON. For example, layers ("", "{}") then ("A", "{}") turn the flag
                    // off at the second layer, and the loop stops there.
                    boolean showAds = true;
                    for (MapLayer layer : result) {
                        if (!layer.getOrderType().isEmpty() && !layer.getStyleJson().isEmpty()) {
                            showAds = false;
                        }
                        if (!showAds)
                            break;
                    }
                    // Written in the callback while the upserts may still be queued, so the flag
                    // can be stored before the layers are.
                    SharedPrefsHelper.setShowAds(
                            application.getApplicationContext(), showAds);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Results<MapLayer>> call,
                                  @NonNull Throwable t) {
                call.cancel();
            }
        });
    }

    public void initLayersFromAssets() {
        executors.diskIO().execute(() -> {
            // Seeds layers only when the table is empty, so later launches keep the synced layers;
            // the whole asset list is written in one call.
            if (mapLayerDao.findAllSync().isEmpty()) {
                List<MapLayer> serverSync =
                        AssetUtils.loadLayersFromJson(application.getApplicationContext());
                mapLayerDao.insertOrReplaceAll(serverSync);
            }
        });
    }

}
