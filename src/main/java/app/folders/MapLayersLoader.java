package app.folders;

import app.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.velvetec.android.data.entities.MapLayer;

/**
 * Function0 that calls loadMapLayers2Sync on the repository given as receiver. loadMapLayersAsync
 * uses it as the background work.
 */
final class MapLayersLoader extends FunctionReferenceImpl implements Function0<Resource<List<MapLayer>>> {
    MapLayersLoader(Object receiver) {
        // The name and signature strings are only reflection metadata. invoke calls the method
        // directly.
        super(0, receiver, MapLayerRepository.class, "loadMapLayers2Sync", "loadMapLayers2Sync()Lorg/velvetec/android/data/api/responses/v2/GenericResult;", 0);
    }

    @Override
    public final Resource<List<MapLayer>> invoke() {
        return ((MapLayerRepository) this.receiver).loadMapLayers2Sync();
    }
}
