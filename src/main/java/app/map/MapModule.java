/*
 * Base for map feature modules. A manager injects the map, style, view, context and listener
 * through the setters, then calls load, which times the subclass's onLoad and reports readiness to
 * the listener. Getters throw UninitializedPropertyAccessException when their field was never set,
 * so subclasses may only use them after injection. The protected helpers add or refresh style
 * images, GeoJSON sources and layers by id, so calling them again on the same style reuses or
 * replaces content.
 */
package app.map;

import app.extensions.MeasureTimeKt;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class MapModule {
    public MapboxMap mapboxMap;
    public Style style;
    public MapView mapView;
    public Context context;
    public ModuleListener listener;
    /**
     * When true, load does not report readiness; the subclass must call notifyReady itself once it
     * is done.
     */
    private boolean loadDeferred;

    public interface ModuleListener {
        void onModuleReady(MapModule mapModule);
    }

    public abstract void onLoad();

    public MapModule() {
    }

    /**
     * onLoad runs synchronously inside the timing block, so a module that is not deferred reports
     * readiness only after onLoad has returned. A listener must be set first, or notifyReady
     * throws.
     */
    public final void load() {
        MeasureTimeKt.measureTime("MapModule.load: " + this.getClass().getSimpleName(), () -> {
            onLoad();
            return Unit.INSTANCE;
        });
        if (!loadDeferred) {
            notifyReady();
        }
    }

    public final void notifyReady() {
        getListener().onModuleReady(this);
    }

    public final void setLoadDeferred(boolean loadDeferred) {
        this.loadDeferred = loadDeferred;
    }

    // Map components
    public final boolean hasMapboxMap() {
        return mapboxMap != null;
    }

    public final boolean hasStyle() {
        return style != null;
    }

    /**
     * True only while the map still shows the style this module was given. Once the map switches
     * styles, the stored style is stale even though it is non-null.
     */
    public final boolean isReady() {
        return hasMapboxMap() && hasStyle() && Intrinsics.areEqual(getMapboxMap().getStyle(), getStyle());
    }

    public final Style getStyle() {
        Style style = this.style;
        if (style != null) {
            return style;
        }
        // This call throws, so the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("style");
        return null;
    }

    public final MapboxMap getMapboxMap() {
        MapboxMap mapboxMap = this.mapboxMap;
        if (mapboxMap != null) {
            return mapboxMap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapboxMap");
        return null;
    }

    public final MapView getMapView() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            return mapView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapView");
        return null;
    }

    public final void setMapboxMap(MapboxMap mapboxMap) {
        Intrinsics.checkNotNullParameter(mapboxMap, "<set-?>");
        this.mapboxMap = mapboxMap;
    }

    public final void setStyle(Style style) {
        Intrinsics.checkNotNullParameter(style, "<set-?>");
        this.style = style;
    }

    public final void setMapView(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "<set-?>");
        this.mapView = mapView;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final ModuleListener getListener() {
        ModuleListener moduleListener = this.listener;
        if (moduleListener != null) {
            return moduleListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public final void setListener(ModuleListener moduleListener) {
        Intrinsics.checkNotNullParameter(moduleListener, "<set-?>");
        this.listener = moduleListener;
    }


    /**
     * Default-argument entry: bit 2 in mask means forceCreation was omitted, so mask 2 with
     * forceCreation true still calls with false. A non-null superCall is rejected.
     */
    public static void createAndAddImageIfNeeded$default(MapModule module, String id, boolean forceCreation, Function0 createImageBlock, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createAndAddImageIfNeeded");
        }
        module.createAndAddImageIfNeeded(id, (mask & 2) != 0 ? false : forceCreation, createImageBlock);
    }

    /**
     * Forcing removes the current image first, so createImageBlock runs. Otherwise the block runs
     * only when the style has no image with this id, and a null drawable adds nothing, so the next
     * call tries again.
     */
    protected final void createAndAddImageIfNeeded(String id, boolean forceCreation, Function0<? extends Drawable> createImageBlock) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(createImageBlock, "createImageBlock");

        Timber.Forest.d("Visolog - MapModule.createAndAddImageIfNeeded: id=>" + id + "< forceCreate=" + forceCreation);

        if (forceCreation)
            getStyle().removeImage(id);

        if (getStyle().getImage(id) == null) {
            Timber.Forest.d("Visolog - MapModule.createAndAddImageIfNeeded: id=>" + id + "< : Création image");
            Drawable image = createImageBlock.invoke();
            if (image != null)
                getStyle().addImage(id, image);
        } else {
            Timber.Forest.d("Visolog - MapModule.createAndAddImageIfNeeded: id=>" + id + "< : Pas besoin de créer l'image");
        }

        Timber.Forest.d("Visolog - MapModule.createAndAddImageIfNeeded: ---------------------");
    }

    /**
     * Bit 2 turns features into null and bit 4 turns geometry into null. Mask 6 therefore passes
     * neither, and the call ends in an exception.
     */
    public static GeoJsonSource addGeoJsonSource$default(MapModule module, String geoJsonSourceId, List features, Geometry geometry, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addGeoJsonSource");
        }
        return module.addGeoJsonSource(geoJsonSourceId, (mask & 2) != 0 ? null : features, (mask & 4) != 0 ? null : geometry);
    }

    /**
     * Returns the source with this id, creating and adding it when absent or replacing its GeoJSON
     * when present. Features win over geometry when both are given, and an empty feature list
     * still counts as given and yields an empty collection.
     */
    protected final GeoJsonSource addGeoJsonSource(String geoJsonSourceId, List<Feature> features, Geometry geometry) {
        try {
            GeoJsonSource source;

            Intrinsics.checkNotNullParameter(geoJsonSourceId, "geoJsonSourceId");

            // The explicit cast makes a non-GeoJSON source with this id fail with
            // ClassCastException, which the catch below rethrows unchanged.
            source = (GeoJsonSource) getStyle().getSourceAs(geoJsonSourceId);
            FeatureCollection featureCollection = features != null ? FeatureCollection.fromFeatures(features) : null;

            if (source == null) {
                if (featureCollection != null)
                    source = new GeoJsonSource(geoJsonSourceId, featureCollection);
                else if (geometry != null)
                    source = new GeoJsonSource(geoJsonSourceId, geometry);
                else
                    throw new Exception("No features or geometry provided (1)");

                getStyle().addSource(source);
            } else {
                if (features != null)
                    source.setGeoJson(FeatureCollection.fromFeatures(features));
                else if (geometry != null)
                    source.setGeoJson(geometry);
                else
                    throw new Exception("No features or geometry provided (2)");
            }

            return source;
        } catch (Throwable throwable) {
            // The checked exception is passed on undeclared
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Bit 4 turns aboveLayerId into null and bit 8 turns belowLayerId into null. With both
     * dropped, the layer is added on top of the style.
     */
    public static void addLayer$default(MapModule module, String layerId, String sourceId, String aboveLayerId, String belowLayerId, Function2 createLayerBlock, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addLayer");
        }
        module.addLayer(layerId, sourceId, (mask & 4) != 0 ? null : aboveLayerId, (mask & 8) != 0 ? null : belowLayerId, createLayerBlock);
    }

    /**
     * Any existing layer with this id is removed and a new one is built by createLayerBlock from
     * the layer and source ids, so each call re-creates the layer at the requested position.
     * aboveLayerId takes precedence over belowLayerId.
     */
    protected final void addLayer (String layerId, String sourceId,
                                   String aboveLayerId,
                                   String belowLayerId,
                                   Function2<? super String, ? super String, ? extends Layer> createLayerBlock) {
        Layer layer;

        Intrinsics.checkNotNullParameter(layerId, "layerId");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(createLayerBlock, "createLayerBlock");

        Timber.Forest.d("Visolog - MapModule.addLayer: layerId=" + layerId + " sourceId=" + sourceId + " aboveLayerId=" + aboveLayerId + " belowLayerId=" + belowLayerId);

        if (getStyle().getLayer(layerId) != null)
            getStyle().removeLayer(layerId);
        if (getStyle().getLayer(layerId) == null) {
            layer = createLayerBlock.invoke(layerId, sourceId);
            if (aboveLayerId != null)
                getStyle().addLayerAbove(layer, (String) aboveLayerId);
            else if (belowLayerId != null)
                getStyle().addLayerBelow(layer, (String) belowLayerId);
            else
                getStyle().addLayer(layer);
        }
    }

    /**
     * Maps each model to a feature, passing its zero-based position: for models [a, b] the block
     * sees (0, a) then (1, b). The result keeps list order and has one entry per model.
     */
    protected final <MODEL> List<Feature> createFeatures(List<? extends MODEL> modelList, Function2<? super Integer, ? super MODEL, Feature> createFeatureBlock) {
        ArrayList<Feature> arrayList;
        int index;

        Intrinsics.checkNotNullParameter(modelList, "modelList");
        Intrinsics.checkNotNullParameter(createFeatureBlock, "createFeatureBlock");

        arrayList = new ArrayList<Feature>();
        index = 0;
        for (Object modelItem : modelList) {
            int currentIndex = index + 1;
            // The index turns negative only after Integer.MAX_VALUE items, and that is reported as
            // an overflow instead of passing a wrong index.
            if (index < 0)
                CollectionsKt.throwIndexOverflow();
            Feature feature = createFeatureBlock.invoke(index, (MODEL) modelItem);
            arrayList.add(feature);
            index = currentIndex;
        }

        return arrayList;
    }

    /**
     * The type parameter is erased, so the cast checks nothing and the original throwable, checked
     * or not, is thrown unchanged. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
