/*
 * Adapts MapLayerRepository.loadMapLayers2Sync to Kotlin's Function0, so loadMapLayersAsync can
 * pass it as the work given to DiskExecutor.runAsync.
 */
package app.folders;

import app.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.velvetec.android.data.entities.MapLayer;

final class MapLayersLoader implements Function0<Resource<List<MapLayer>>> {
    private final MapLayerRepository receiver;

    MapLayersLoader(MapLayerRepository receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Resource<List<MapLayer>> invoke() {
        return receiver.loadMapLayers2Sync();
    }
}
