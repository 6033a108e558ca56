/*
 * Chooses one layer from the supplied list by a fixed priority and switches the map style to that
 * layer's JSON. setMapLayers must have been called before onLoad, or onLoad reports ready straight
 * away. onLoad first marks loading deferred, then scans the list once for four kinds of candidate.
 * It records the chosen label and layer, forwards the layer's User-Agent header, and sets the
 * style. The ready signal then waits for the style callback.
 */
package app.map;

import app.export.AppPreferences;
import app.net.RequestLauncher;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;

import org.velvetec.android.data.entities.MapLayer;

/**
 * Picks one layer from mapLayers and loads its style JSON, reporting ready once that style has
 * loaded, or at once with no style when there is no layer to load.
 */
public final class MapLayerStyleModule extends MapModuleBase {

    private MapLayer selectedLayer;
    private String selectedLabel;
    private List<? extends MapLayer> mapLayers;
    private String preferredLabel;

    /**
     * Stores the loaded style before signalling ready, so getLoadedStyle already returns it at
     * that point.
     */
    private static final void onStyleLoaded(MapLayerStyleModule module, Style style) {
        Intrinsics.checkNotNullParameter(module, "this$0");
        module.setLoadedStyle(style);
        module.notifyReady();
    }

    public final MapLayer getSelectedLayer() {
        return this.selectedLayer;
    }

    public final String getSelectedLabel() {
        return this.selectedLabel;
    }

    public final List<MapLayer> getMapLayers() {
        return (List<MapLayer>) mapLayers;
    }

    public final void setSelectedLabel(String label) {
        this.selectedLabel = label;
    }

    public final void setMapLayers(List<? extends MapLayer> list) {
        this.mapLayers = list;
    }

    public final void setPreferredLabel(String label) {
        this.preferredLabel = label;
    }

    /**
     * Forwards the layer's User-Agent header value to RequestLauncher before its style is set.
     */
    public final void applyUserAgent(MapLayer mapLayer) {
        Intrinsics.checkNotNullParameter(mapLayer, "mapLayer");
        RequestLauncher.launch(mapLayer.getHeaders().get("User-Agent"));
    }

    @Override
    public void onLoad() {
        // Set first on every path. Each path below then ends either in notifyReady or in the style
        // callback.
        setLoadDeferred(true);
        if (this.mapLayers == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("DEV_TEST context == null, possible crash 258756eeb803c472feb840816b128341"));
            notifyReady();
            return;
        }
        String defaultMapLayerLabel = AppPreferences.getDefaultMapLayerLabel(getContext());
        if (this.mapLayers == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("DEV_TEST mapLayers == null, possible crash 5d4b829aecda5e3c2c336e4bcbe6fd21"));
        }
        MapLayer defaultLayer = null;
        MapLayer clubLayer = null;
        MapLayer unorderedLayer = null;
        MapLayer preferredLayer = null;
        List<? extends MapLayer> list = this.mapLayers;
        Intrinsics.checkNotNull(list);
        // One pass fills four slots, each with the first usable layer that meets its test. A later
        // match never replaces an earlier one.
        for (MapLayer candidate : list) {
            if (defaultLayer == null && Intrinsics.areEqual(defaultMapLayerLabel, candidate.getLabel()) && candidate.isUsable()) {
                defaultLayer = candidate;
            }
            // This test does not look at the candidate's label or order type: in club mode the
            // slot takes the first usable layer in the list.
            if (clubLayer == null && AppPreferences.isClub(getContext()) && candidate.isUsable()) {
                clubLayer = candidate;
            }
            // An empty order type makes a layer eligible for the last-resort slot.
            if (unorderedLayer == null && candidate.getOrderType().isEmpty() && candidate.isUsable()) {
                unorderedLayer = candidate;
            }
            // This is the preferred-label rule in inverted form. The candidate is kept only when
            // no preferred layer is set yet, preferredLabel is non-null and equals its label, and
            // it is usable; otherwise the earlier value carries over. For example, labels [A, B]
            // with preferredLabel B, both usable, end with B.
            if (preferredLayer != null || this.preferredLabel == null || !Intrinsics.areEqual(this.preferredLabel, candidate.getLabel()) || !candidate.isUsable()) {
                candidate = preferredLayer;
            }
            preferredLayer = candidate;
        }
        // Preferred label first, then the saved default, then a club layer, then an unordered one.
        MapLayer chosenLayer = null;
        if (preferredLayer != null) {
            chosenLayer = preferredLayer;
        } else if (defaultLayer != null) {
            chosenLayer = defaultLayer;
        } else if (clubLayer != null) {
            chosenLayer = clubLayer;
        } else if (unorderedLayer != null) {
            chosenLayer = unorderedLayer;
        }
        // When nothing usable matches, the previous selection is kept, no style is loaded and the
        // module reports ready at once.
        if (chosenLayer != null) {
            this.selectedLabel = chosenLayer.getLabel();
            this.selectedLayer = chosenLayer;
        }
        if (chosenLayer == null) {
            notifyReady();
            return;
        }
        applyUserAgent(chosenLayer);
        String styleJson = chosenLayer.getStyleJson();
        // Throws when the layer has no style JSON, before the map style is touched.
        Intrinsics.checkNotNullExpressionValue(styleJson, "getStyleJson(...)");
        // Readiness is reported only from this callback, after the new style has loaded.
        getMapboxMap().setStyle(new Style.Builder().fromJson(styleJson), loadedStyle -> onStyleLoaded(MapLayerStyleModule.this, loadedStyle));
    }
}
