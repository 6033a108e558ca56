/*
 * Draws one hike on a Mapbox style as sources, layers and images whose ids all end with
 * identifier: the route line with outline and direction arrows, waypoint markers, bike indication
 * icons with info-window bubbles, bike direction arrows, and a bubble for the selected waypoint.
 * onLoad drives the work: drawRoute builds the line layers, then updateLayers sorts the hike's
 * points into waypoints, bike directions and bike indications and pushes each list into its own
 * GeoJSON source and layer. Every feature carries an "index" property equal to its position in its
 * list. findWaypointAt and selectBikeIndicationAt read that index back from the feature rendered
 * under a tap to find the point. Selection calls only change fields, and the selected flags and
 * bubbles are rebuilt the next time updateLayers runs from onLoad.
 */
package app.map;

import app.chart.CoordinateDisplay;
import app.chart.HikeHelper;

import app.databinding.MapBubbleBinding;
import app.databinding.MapBubbleDetailBinding;

import app.export.AppPreferences;
import app.export.UnitFormatter;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import app.extensions.DrawableKt2;
import app.extensions.StyleKt;

import app.logging.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.BubbleLayout;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.hike.HikeSteps;
import org.velvetec.android.ui.map.MapHelper;
import org.velvetec.android.ui.map.MapUtils;
import org.velvetec.android.ui.record3.tabs.RecordNavigation;

public final class HikeMapModule extends MapModule {
    /**
     * Localized end and start labels, read from resources on the first onLoad where either is
     * null; updateWaypointMarkers puts them into the first and last marker texts.
     */
    private String endLabel;
    private String startLabel;
    private Hike hike;
    /**
     * Suffix of every source, layer, image and feature id, so several modules can draw into one
     * style without their ids clashing.
     */
    private final String identifier;
    /**
     * Waypoint whose bubble is shown; features get their selected flag by comparing exact
     * coordinates with it.
     */
    private HikePoint selectedWaypoint;
    /**
     * Bike indication whose info window is shown; the info-window layer shows only features
     * flagged selected, and that flag comes from this point.
     */
    private HikePoint selectedBikePoint;
    /**
     * Selection before the latest change; updateSelectedWaypoint compares its latitude with the
     * current selection to decide whether the bubble must be rebuilt.
     */
    private HikePoint previousSelectedPoint;
    private final int color;
    private final float lineWidth;
    private final boolean arrowsVisible;
    private final boolean startMarkerEnabled;
    private final boolean endMarkerEnabled;
    private final boolean iconsEnabled;
    private final boolean showAllDirections;
    private final boolean filterByRecord;
    /**
     * When true, onLoad removes this module's layers instead of drawing them.
     */
    private final boolean cleared;
    /**
     * Passed to addLayer when the arrows layer is created, in the argument position where other
     * calls pass a layer id; replaced through setArrowFilter.
     */
    private String arrowFilter;
    /**
     * Preference value read on first use by isBikeModeEnabled and then kept, so this instance does
     * not see later changes to the preference.
     */
    private Boolean bikeEnabledCache;
    /**
     * When non-null, this decides between bike and hike styling instead of the hike's own
     * locomotion.
     */
    private Boolean bikeOverride;
    /**
     * Supplies the hike point nearest the recording position; used to pick which bike directions
     * are kept and which one gets the "next" icon.
     */
    private RecordNavigation.NextHikePoints positionProvider;
    private HikePoint initialPoint;

    /**
     * Icon for the bike direction that matches the nearest record point; it is registered under
     * the "_next" suffix, which the direction layer's {type} placeholder resolves to.
     */
    private static final Drawable bikeDirectionNextIcon$lambda$17(HikeMapModule this$0) {
        return DrawableKt2.tintDrawable$default(this$0.getContext(), R.drawable.bike_arrow_complete, null, null, 6, null);
    }

    private static final Drawable bikeDirectionRegularIcon$lambda$18(HikeMapModule this$0) {
        return DrawableKt2.tintDrawable$default(this$0.getContext(), R.drawable.bike_arrow, null, null, 6, null);
    }

    /**
     * Builds the point feature for one bike direction: its position in the directions list as
     * index, its arrow angle as rotation for the layer's iconRotate, and a type of "next" or
     * "regular" that selects the icon.
     */
    private static final Feature createBikeDirectionFeature$lambda$14(HikeMapModule this$0, int index, HikePoint hikePoint) {
        Point point = Point.fromLngLat(hikePoint.getLng(), hikePoint.getLat());
        String featureId = "BIKE_DIRECTION_FEATURE_" + this$0.identifier + "_" + index;
        Feature feature = Feature.fromGeometry(point, null, featureId);
        feature.addNumberProperty("index", index);
        feature.addNumberProperty("rotation", hikePoint.getBikeArrowAngle());
        // The direction matching the nearest point of the record is drawn with the "next" icon
        String type = "regular";
        RecordNavigation.NextHikePoints provider = this$0.positionProvider;
        if ((provider != null ? provider.getNearestHikePoint() : null) != null) {
            double lat = hikePoint.getLat();
            RecordNavigation.NextHikePoints latProvider = this$0.positionProvider;
            HikePoint nearestForLat = latProvider != null ? latProvider.getNearestHikePoint() : null;
            // Both coordinates are compared with exact double equality, so only a point with the
            // very same lat and lng as the nearest point gets the "next" type.
            if (lat == nearestForLat.getLat()) {
                double lng = hikePoint.getLng();
                RecordNavigation.NextHikePoints lngProvider = this$0.positionProvider;
                HikePoint nearestForLng = lngProvider != null ? lngProvider.getNearestHikePoint() : null;
                if (lng == nearestForLng.getLng()) {
                    type = "next";
                }
            }
        }

        feature.addStringProperty("type", type);
        return feature;
    }

    /**
     * The image id ends in the feature's type, so one layer shows the _next or _regular image per
     * feature, each turned by its rotation property.
     */
    private static final Layer createBikeDirectionLayer$lambda$16(HikeMapModule this$0, String layerId, String sourceId) {
        SymbolLayer layer = new SymbolLayer(layerId, sourceId)
                .withProperties(PropertyFactory.iconImage("BIKE_DIRECTION_IMAGE_" + this$0.identifier + "_{type}"), PropertyFactory.iconAllowOverlap(Boolean.TRUE),
                        PropertyFactory.iconRotate(Expression.get("rotation")));
        return layer;
    }

    private static final Bitmap createBikeInfoWindowLayer$lambda$20(HikeMapModule this$0, List<? extends HikePoint> bikeIndications, int index) {
        return this$0.createBikeInfoBitmap(bikeIndications, index);
    }

    /**
     * Shares the bike indications source but filters on selected == true, so only features
     * matching selectedBikePoint get a bubble. {index} picks the bitmap that updateBikeInfoWindows
     * registered for that position. Anchor and offset place the bubble above the icon.
     */
    private static final Layer createBikeInfoWindowLayer$lambda$21(HikeMapModule this$0, String layerId, String sourceId) {
        SymbolLayer layer = new SymbolLayer(layerId, sourceId)
                .withProperties(PropertyFactory.iconImage("BIKE_INDICATION_INFO_WINDOW_IMAGE_" + this$0.identifier + "_{index}"), PropertyFactory.iconAnchor("bottom"),
                        PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconOffset(new Float[]{-3.0F, -14.0F}))
                .withFilter(Expression.eq(Expression.get("selected"), Expression.literal(true)));
        return layer;
    }

    /**
     * selected is true only when both coordinates equal those of selectedBikePoint exactly; index
     * is the position in the indications list that selectBikeIndicationAt reads back.
     */
    private static final Feature createBikeIndicationFeature$lambda$11(HikeMapModule this$0, int index, HikePoint hikePoint) {
        Feature feature = Feature.fromGeometry(Point.fromLngLat(hikePoint.getLng(), hikePoint.getLat()), null, "BIKE_INDICATION_FEATURE_" + this$0.identifier + "_" + index);
        feature.addNumberProperty("index", index);
        boolean selected;
        if (this$0.selectedBikePoint != null) {
            double lat = hikePoint.getLat();
            HikePoint selectedForLat = this$0.selectedBikePoint;
            if (lat == selectedForLat.getLat()) {
                double lng = hikePoint.getLng();
                HikePoint selectedForLng = this$0.selectedBikePoint;
                selected = lng == selectedForLng.getLng();
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }

        feature.addBooleanProperty("selected", selected);
        return feature;
    }

    /**
     * Every bike indication uses the same single image id.
     */
    private static final Layer createBikeIndicationLayer$lambda$13(HikeMapModule this$0, String layerId, String sourceId) {
        SymbolLayer layer = new SymbolLayer(layerId, sourceId)
                .withProperties(PropertyFactory.iconImage("BIKE_INDICATION_IMAGE_" + this$0.identifier), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
        return layer;
    }

    private static final Drawable createBikeIndicationLayer$lambda$14(HikeMapModule this$0) {
        return DrawableKt2.tintDrawable$default(this$0.getContext(), R.drawable.bike_direction_icon, null, null, 6, null);
    }

    /**
     * index is the position in the waypoint list, and it has to match the order collectWaypoints
     * produces so that findWaypointAt resolves taps to the same point.
     */
    private static final Feature createWaypointFeature$lambda$8(HikeMapModule this$0, int index, HikePoint hikePoint) {
        Feature feature = Feature.fromGeometry(Point.fromLngLat(hikePoint.getLng(), hikePoint.getLat()), null, "WPT_FEATURE_" + this$0.identifier + "_" + index);
        feature.addNumberProperty("index", index);
        boolean selected;
        if (this$0.selectedWaypoint != null) {
            double lat = hikePoint.getLat();
            HikePoint selectedForLat = this$0.selectedWaypoint;
            if (lat == selectedForLat.getLat()) {
                double lng = hikePoint.getLng();
                HikePoint selectedForLng = this$0.selectedWaypoint;
                selected = lng == selectedForLng.getLng();
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }

        feature.addBooleanProperty("selected", selected);
        return feature;
    }

    /**
     * Shows the bubble image for the selection. The offset depends on bike, in step with
     * createWaypointLayer, which anchors bike markers at the center with a left shift and hike
     * markers at the bottom.
     */
    private static final Layer createSelectedWaypointLayer$lambda$26(HikeMapModule this$0, boolean bike, String layerId, String sourceId) {
        SymbolLayer layer = new SymbolLayer(layerId, sourceId)
                .withProperties(PropertyFactory.iconImage(this$0.getSelectedImageId()), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.TRUE),
                        !bike ? PropertyFactory.iconOffset(new Float[]{Float.valueOf(-4.0F), Float.valueOf(-44.0F)})
                                : PropertyFactory.iconOffset(new Float[]{Float.valueOf(-23.5F), Float.valueOf(-15.0F)}));
        return layer;
    }

    /**
     * The image id includes the locomotion type and ends in {index}, so hike and bike markers at
     * the same index are separate images; updateWaypointMarkers registers images under the same
     * pattern.
     */
    private static final Layer createWaypointLayer$lambda$3(HikeMapModule this$0, String hikeLocomotionTypeIdentifier, boolean bike, String layerId, String sourceId) {
        SymbolLayer layer = new SymbolLayer(layerId, sourceId)
                .withProperties(PropertyFactory.iconImage("WPT_MARKER_IMAGE_" + this$0.identifier + "_" + hikeLocomotionTypeIdentifier + "_{index}"),
                        PropertyFactory.iconAllowOverlap(Boolean.TRUE), !bike ? PropertyFactory.iconAnchor("bottom") : PropertyFactory.iconAnchor("center"),
                        !bike ? PropertyFactory.iconOffset(new Float[]{Float.valueOf(0.0F), Float.valueOf(2.0F)})
                                : PropertyFactory.iconOffset(new Float[]{Float.valueOf(-20.0F), Float.valueOf(0.0F)}));
        return layer;
    }

    /**
     * Only stores the configuration; nothing touches the style until onLoad runs.
     */
    public HikeMapModule(Hike hike, String identifier, int color, float lineWidth, boolean arrowsVisible, boolean startMarkerEnabled, boolean endMarkerEnabled, boolean iconsEnabled, boolean showAllDirections, boolean filterByRecord, boolean cleared, String arrowFilter, Boolean bikeOverride, RecordNavigation.NextHikePoints positionProvider, HikePoint initialPoint) {
        super();
        this.hike = hike;
        this.identifier = identifier;
        this.color = color;
        this.lineWidth = lineWidth;
        this.arrowsVisible = arrowsVisible;
        this.startMarkerEnabled = startMarkerEnabled;
        this.endMarkerEnabled = endMarkerEnabled;
        this.iconsEnabled = iconsEnabled;
        this.showAllDirections = showAllDirections;
        this.filterByRecord = filterByRecord;
        this.cleared = cleared;
        this.arrowFilter = arrowFilter;
        this.bikeOverride = bikeOverride;
        this.positionProvider = positionProvider;
        this.initialPoint = initialPoint;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public HikeMapModule(Hike hike, String identifier, int color, float lineWidth, boolean arrowsVisible, boolean startMarkerEnabled, boolean endMarkerEnabled, boolean iconsEnabled, boolean showAllDirections, boolean filterByRecord, boolean cleared, String arrowFilter, Boolean bikeOverride, RecordNavigation.NextHikePoints positionProvider, HikePoint initialPoint, int mask, DefaultConstructorMarker marker) {
        // Masked defaults: color -65536, width 10, arrows, both markers, icons and all directions
        // on, record filtering and cleared off, and the last four arguments null. No bit is
        // checked for hike or identifier, so those two are always taken as given.
        this(hike, identifier, (mask & 4) != 0 ? -65536 : color, (mask & 8) != 0 ? 10.0F : lineWidth, (mask & 16) != 0 ? true : arrowsVisible, (mask & 32) != 0 ? true : startMarkerEnabled, (mask & 64) != 0 ? true : endMarkerEnabled, (mask & 128) != 0 ? true : iconsEnabled, (mask & 256) != 0 ? true : showAllDirections, (mask & 512) != 0 ? false : filterByRecord, (mask & 1024) != 0 ? false : cleared, (mask & 2048) != 0 ? null : arrowFilter, (mask & 4096) != 0 ? null : bikeOverride, (mask & 8192) != 0 ? null : positionProvider, (mask & 16384) != 0 ? null : initialPoint);
    }

    /**
     * Each id getter joins a fixed prefix with identifier, e.g. "WPTS_SOURCE_" plus "a" gives
     * "WPTS_SOURCE_a".
     */
    private final String getWaypointsSourceId() {
        return "WPTS_SOURCE_" + this.identifier;
    }

    private final String getWaypointsLayerId() {
        return "WPTS_LAYER_" + this.identifier;
    }

    private final String getSelectedSourceId() {
        return "WPT_SELECTED_SOURCE_" + this.identifier;
    }

    private final String getSelectedLayerId() {
        return "WPT_SELECTED_LAYER_" + this.identifier;
    }

    private final String getSelectedImageId() {
        return "WPT_SELECTED_IMAGE_" + this.identifier;
    }

    private final String getSelectedFeatureId() {
        return "WPT_SELECTED_FEATURE_" + this.identifier;
    }

    private final String getLineSourceId() {
        return "LINE_SOURCE_" + this.identifier;
    }

    private final String getArrowsLayerId() {
        return "LINE_ARROWS_LAYER_" + this.identifier;
    }

    private final String getForegroundLineLayerId() {
        return "FG_LINE_LAYER_" + this.identifier;
    }

    private final String getBikeIndicationsSourceId() {
        return "BIKE_INDICATIONS_SOURCE_" + this.identifier;
    }

    private final String getBikeIndicationsLayerId() {
        return "BIKE_INDICATIONS_LAYER_" + this.identifier;
    }

    private final String getBikeInfoWindowLayerId() {
        return "BIKE_INDICATIONS_INFO_WINDOWS_LAYER_" + this.identifier;
    }

    private final String getBikeDirectionsSourceId() {
        return "BIKE_DIRECTIONS_SOURCE_" + this.identifier;
    }

    private final String getBikeDirectionsLayerId() {
        return "BIKE_DIRECTIONS_LAYER_" + this.identifier;
    }

    private final String getRouteOutlineLayerId() {
        return "BG_LINE_LAYER_" + this.identifier;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public void onLoad() {
        // The labels must exist before updateLayers, because updateWaypointMarkers joins them into
        // marker texts.
        if (this.endLabel == null || this.startLabel == null) {
            this.endLabel = this.getContext().getString(R.string.map_end_label);
            this.startLabel = this.getContext().getString(R.string.map_start_label);
        }

        // With cleared false and no points, nothing is drawn or removed. drawRoute goes first
        // because updateBikeIndications passes the arrows layer id that drawRoute adds.
        if (!this.cleared && this.hike.getPoints() != null) {
            long t1 = System.currentTimeMillis();
            this.drawRoute();
            this.updateLayers();
            // Wall-clock time of drawing the route and layers, written to the log.
            long durationTime = System.currentTimeMillis() - t1;
            Logger.Companion.log("Visolog - HikeMapModule.internalLoad: durationTime=" + durationTime);
        } else if (this.cleared) {
            this.removeLayers();
        }

    }

    /**
     * True when the preference is on and zoom is below 15.1. Without a map, zoom counts as 15.0,
     * so only the preference decides. Example: preference on and zoom 16 gives false.
     */
    private final boolean isBikeLayerVisible() {
        Boolean enabled = this.isBikeModeEnabled();
        return enabled && (this.hasMapboxMap() ? this.getMapboxMap().getCameraPosition().zoom : 15.0) < 15.1;
    }

    /**
     * The preference is read once, through AppPreferences.isShowLinesBorder, and then served from
     * bikeEnabledCache.
     */
    private final Boolean isBikeModeEnabled() {
        if (this.bikeEnabledCache == null) {
            this.bikeEnabledCache = AppPreferences.isShowLinesBorder(this.getContext());
        }

        return this.bikeEnabledCache;
    }

    /**
     * Shows the route outline layer when isBikeLayerVisible holds and hides it otherwise. Does
     * nothing before the module is ready or when the outline layer is absent.
     */
    public final void updateArrowsVisibility() {
        if (this.isReady()) {
            boolean bikeLayerVisible = this.isBikeLayerVisible();
            Layer layer = this.getStyle().getLayer(this.getRouteOutlineLayerId());
            if (layer != null) {
                // Only touch the layer when its visibility actually has to change
                String visibility;
                if (bikeLayerVisible) {
                    visibility = !Objects.equals(layer.getVisibility().value, "visible") ? "visible" : null;
                } else {
                    visibility = !Objects.equals(layer.getVisibility().value, "none") ? "none" : null;
                }

                if (visibility != null) {
                    layer.setProperties(PropertyFactory.visibility(visibility));
                }
            }

        }
    }

    /**
     * Renders the label into a marker bitmap in the route color, using the bike marker style when
     * bike is true.
     */
    private static final Bitmap createWaypointMarker(boolean bike, HikeMapModule $receiver, String label) {
        Bitmap bitmap;
        if (!bike) {
            bitmap = MapUtils.createBitmapTextMarker($receiver.getContext(), $receiver.color, label);
        } else {
            bitmap = MapUtils.createBikeBitmapTextMarker($receiver.getContext(), $receiver.color, label);
        }

        return bitmap;
    }

    /**
     * Adds the waypoint layer, then builds one marker bitmap for each waypoint that has a label.
     * Only bitmaps not yet in the style are built, and they are added to the style in one batch.
     * Bike mode comes from bikeOverride, or from HikeHelper for this hike when that is null.
     */
    private final void updateWaypointMarkers(List<? extends HikePoint> waypointPoints, boolean isClosed) {
        Boolean override = this.bikeOverride;
        boolean bike;
        if (override != null) {
            bike = override;
        } else {
            bike = HikeHelper.isAlternativeLocomotion(this.getContext(), this.hike);
        }

        String hikeLocomotionTypeIdentifier;
        if (bike) {
            hikeLocomotionTypeIdentifier = "bike";
        } else {
            hikeLocomotionTypeIdentifier = "hike";
        }

        // The layer only names images through its id template, so it can be added before the
        // images exist.
        MapModule.addLayer$default(this, this.getWaypointsLayerId(), this.getWaypointsSourceId(), this.getBikeDirectionsLayerId(), null,
                (Function2<String, String, Layer>) (layerId, sourceId) -> createWaypointLayer$lambda$3(this, hikeLocomotionTypeIdentifier, bike, layerId, sourceId), 8, null);
        HashMap<String, Bitmap> images = new HashMap<>();
        if (this.iconsEnabled && !waypointPoints.isEmpty()) {
            int index = 0;

            for (HikePoint waypointPoint : waypointPoints) {
                HikeSteps steps = this.hike.getSteps();
                boolean isParent = steps != null && steps.isParent();
                String label;
                // First marker: a closed parent route with both markers keeps "1"; a closed route
                // with both markers that is not a parent gets end/start; an open route with the
                // start marker gets "1" when parent and endLabel otherwise. Every other case gets
                // no label and no image.
                if (index == 0) {
                    label = "1";
                    if (!isClosed || !this.startMarkerEnabled || !this.endMarkerEnabled || !isParent) {
                        if (isClosed && this.startMarkerEnabled && this.endMarkerEnabled) {
                            label = this.endLabel + "/" + this.startLabel;
                        } else if (isClosed || !this.startMarkerEnabled || !isParent) {
                            if (!isClosed && this.startMarkerEnabled) {
                                label = String.valueOf(this.endLabel);
                            } else {
                                label = null;
                            }
                        }
                    }
                } else if (index == waypointPoints.size() - 1 && !isClosed && this.endMarkerEnabled) {
                    label = String.valueOf(this.startLabel);
                } else if (waypointPoint.isDone()) {
                    label = "\u2713";
                } else if (isParent) {
                    label = String.valueOf(index + 1);
                } else {
                    label = String.valueOf(index);
                }

                if (label != null) {
                    String markerLabel = label;
                    // The id must match createWaypointLayer's {index} template. replaceExisting is
                    // isDone, so done markers are removed and redrawn on every update, while other
                    // markers are drawn only once.
                    String imageId = "WPT_MARKER_IMAGE_" + this.identifier + "_" + hikeLocomotionTypeIdentifier + "_" + index;
                    this.addMarkerImage(images, imageId, waypointPoint.isDone(), () -> createWaypointMarker(bike, this, markerLabel));
                }

                index++;
            }
        }

        if (!images.isEmpty()) {
            this.getStyle().addImages(images);
        }

    }

    /**
     * With no selection, removes the bubble layer, source and image. Otherwise the bubble is
     * rebuilt when the selected latitude differs from previousSelectedPoint's or the layer is
     * missing. Only the latitude is compared. closeBubble receives the closed-loop flag from
     * updateLayers.
     */
    private final void updateSelectedWaypoint(boolean closeBubble) {
        HikePoint selected = this.selectedWaypoint;
        if (selected == null) {
            this.getStyle().removeLayer(this.getSelectedLayerId());
            this.getStyle().removeSource(this.getSelectedSourceId());
            this.getStyle().removeImage(this.getSelectedImageId());
            this.previousSelectedPoint = null;
        } else {
            Double selectedLat = selected != null ? Double.valueOf(selected.getLat()) : null;
            HikePoint previous = this.previousSelectedPoint;
            if (!Objects.equals(selectedLat, previous != null ? Double.valueOf(previous.getLat()) : null) || this.getStyle().getLayer(this.getSelectedLayerId()) == null) {
                double lng = this.selectedWaypoint.getLng();
                Feature selectedFeature = Feature.fromGeometry(Point.fromLngLat(lng, this.selectedWaypoint.getLat()), null, this.getSelectedFeatureId());
                MapModule.addGeoJsonSource$default(this, this.getSelectedSourceId(), CollectionsKt.listOf(selectedFeature), null, 4, null);
                Boolean override = this.bikeOverride;
                // The fallback here is hike.isBike(), while updateWaypointMarkers falls back to
                // HikeHelper.
                boolean bike = override != null ? override.booleanValue() : this.hike.isBike();
                MapModule.addLayer$default(this, this.getSelectedLayerId(), this.getSelectedSourceId(), this.getBikeInfoWindowLayerId(), null,
                        (Function2<String, String, Layer>) (layerId, sourceId) -> createSelectedWaypointLayer$lambda$26(this, bike, layerId, sourceId), 8, null);
                HikePoint point = this.selectedWaypoint;
                List<HikePoint> points = this.hike.getPoints();
                HikePoint firstPoint = CollectionsKt.firstOrNull(points);
                // First and last are found by id equality against the hike's point list; they
                // choose the start or end wording of the bubble when the point has no label.
                boolean isFirstPointSelected = firstPoint != null && firstPoint.getId() == this.selectedWaypoint.getId();
                List<HikePoint> allPoints = this.hike.getPoints();
                HikePoint lastPoint = CollectionsKt.lastOrNull(allPoints);
                boolean isLastPointSelected = lastPoint != null && lastPoint.getId() == this.selectedWaypoint.getId();
                Bitmap originalIcon = this.createWaypointBubble(point, isFirstPointSelected, isLastPointSelected, closeBubble);
                // The old image is removed before the new bitmap is added under the same id, so
                // the bubble shows the new content.
                if (this.getStyle().getImage(this.getSelectedImageId()) != null) {
                    this.getStyle().removeImage(this.getSelectedImageId());
                }

                this.getStyle().addImage(this.getSelectedImageId(), originalIcon);
            }
        }

    }

    /**
     * Inflates the bubble view, fills the title and details, measures it at its natural size and
     * renders it into a bitmap.
     */
    @SuppressLint({"SetTextI18n"})
    private final Bitmap createWaypointBubble(HikePoint point, boolean start, boolean end, boolean closeBubble) {
        MapBubbleBinding binding = MapBubbleBinding.inflate(LayoutInflater.from(this.getContext()));
        BubbleLayout bubbleLayout = binding.getRoot();
        String poiLabel = point.getPoiLabel();
        String label = point.getLabel();
        // Fallback title for a point without a label: start-end on the first point of a closed
        // route, start on the first point, end on the last point of an open route, and empty
        // otherwise.
        if (label.length() == 0) {
            if (start && closeBubble) {
                label = this.getContext().getString(R.string.map_bubble_start_end);
            } else if (start) {
                label = this.getContext().getString(R.string.map_bubble_start);
            } else if (end && !closeBubble) {
                label = this.getContext().getString(R.string.map_bubble_end);
            } else {
                label = "";
            }
        }

        // The POI label is appended after a dash separator, e.g. label "Summit" and POI "Hut" give
        // "Summit - Hut"; a POI alone becomes the whole title.
        if (poiLabel != null && poiLabel.length() > 0) {
            if (label.length() > 0) {
                label = label + " - ";
            }

            label = label + poiLabel;
        }

        View titleTextView = binding.titleTextView;
        // An empty title hides the title view entirely, so no blank line is left in the bubble.
        titleTextView.setVisibility(label.length() > 0 ? View.VISIBLE : View.GONE);
        binding.titleTextView.setText(label);
        StringBuilder stringBuilder = new StringBuilder();
        // Coordinates are formatted in the user's preferred geo unit; getOrNull keeps the string
        // formatting going even if fewer than two parts come back.
        List coordinates = CoordinateDisplay.Companion.formatAs(AppPreferences.getDefaultGeoUnit(this.getContext()), point.getLat(), point.getLng());
        stringBuilder.append(this.getContext().getString(R.string.map_bubble_coordinates, CollectionsKt.getOrNull(coordinates, 0), CollectionsKt.getOrNull(coordinates, 1)));
        stringBuilder.append("\n");
        Context context = this.getContext();
        UnitFormatter.Companion formatter = UnitFormatter.Companion;
        stringBuilder.append(context.getString(R.string.map_bubble_altitude, formatter.formatAltitude(this.getContext(), point.getAlt())));
        // The distance line appears only when the hike has no steps or is a child, and only when
        // the distance from start exceeds 0.1.
        if ((this.hike.getSteps() == null || this.hike.getSteps().isChild()) && point.getDistanceFromStart() > 0.1F) {
            stringBuilder.append("\n");
            stringBuilder.append(this.getContext().getString(R.string.map_bubble_distance, formatter.formatDistanceWithUnit(this.getContext(), point.getDistanceFromStart())));
        }

        binding.titleText.setText(stringBuilder);
        // makeMeasureSpec(0, 0) gives an UNSPECIFIED spec, so the layout takes its natural size.
        // The arrow then sits 5 units left of the middle; a measured width of 200 puts it at 95.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        bubbleLayout.measure(measureSpec, measureSpec);
        bubbleLayout.setArrowPosition((float) bubbleLayout.getMeasuredWidth() / 2 - 5);
        Bitmap bitmap = com.mapbox.mapboxsdk.utils.BitmapUtils.createBitmapFromView(bubbleLayout);
        return bitmap;
    }

    /**
     * Turns the hike points into one LineString source, then adds the arrows, foreground line and
     * outline layers in that order; the second and third name the layer added just before them.
     * Ends by applying the outline visibility.
     */
    private final void drawRoute() {
        List<HikePoint> hikePoints = this.hike.getPoints();
        // The list is presized to the point count, falling back to 10 when the size is not known.
        ArrayList<Point> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hikePoints, 10));

        for (HikePoint point : hikePoints) {
            destination.add(Point.fromLngLat(point.getLng(), point.getLat()));
        }

        LineString lineString = LineString.fromLngLats(destination);
        MapModule.addGeoJsonSource$default(this, this.getLineSourceId(), null, lineString, 2, null);
        MapModule.addLayer$default(this, this.getArrowsLayerId(), this.getLineSourceId(), null, this.arrowFilter,
                (Function2<String, String, Layer>) (layerId, sourceId) -> createArrowsLayer(this, layerId, sourceId), 4, null);
        // The arrow image is registered after the arrows layer, which refers to it only by id.
        MapModule.createAndAddImageIfNeeded$default(this, "LINE_ARROW_IMAGE_" + this.identifier, false, () -> createArrowIcon(this), 2, null);
        MapModule.addLayer$default(this, this.getForegroundLineLayerId(), this.getLineSourceId(), null, this.getArrowsLayerId(),
                (Function2<String, String, Layer>) (layerId, sourceId) -> createRouteLayer(this, layerId, sourceId), 4, null);
        MapModule.addLayer$default(this, this.getRouteOutlineLayerId(), this.getLineSourceId(), null, this.getForegroundLineLayerId(),
                (Function2<String, String, Layer>) (layerId, sourceId) -> createRouteOutlineLayer(this, layerId, sourceId), 4, null);
        this.updateArrowsVisibility();
    }

    /**
     * Arrows repeat along the line every 250 spacing units, are placed regardless of collisions,
     * and start hidden when arrowsVisible is false.
     */
    private static final Layer createArrowsLayer(HikeMapModule this$0, String layerId, String sourceId) {
        SymbolLayer layer = new SymbolLayer(layerId, sourceId);
        PropertyValue<String> image = PropertyFactory.iconImage("LINE_ARROW_IMAGE_" + this$0.identifier);
        PropertyValue<String> placement = PropertyFactory.symbolPlacement("line");
        PropertyValue<Float> spacing = PropertyFactory.symbolSpacing(250.0F);
        Boolean enabled = Boolean.TRUE;
        SymbolLayer arrowsLayer = layer.withProperties(image, placement, spacing, PropertyFactory.iconIgnorePlacement(enabled), PropertyFactory.iconAllowOverlap(enabled),
                PropertyFactory.visibility(this$0.arrowsVisible ? "visible" : "none"));
        return arrowsLayer;
    }

    private static final Drawable createArrowIcon(HikeMapModule this$0) {
        return DrawableKt2.tintDrawable$default(this$0.getContext(), R.drawable.line_arrow, null, null, 6, null);
    }

    /**
     * Main route line in the configured width and color at 80 percent opacity.
     */
    private static final Layer createRouteLayer(HikeMapModule this$0, String layerId, String sourceId) {
        LineLayer layer = new LineLayer(layerId, sourceId)
                .withProperties(PropertyFactory.lineWidth(this$0.lineWidth), PropertyFactory.lineColor(this$0.color), PropertyFactory.lineOpacity(0.8F));
        return layer;
    }

    private static final Layer createRouteOutlineLayer(HikeMapModule this$0, String layerId, String sourceId) {
        LineLayer layer = new LineLayer(layerId, sourceId)
                .withProperties(PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.lineWidth(this$0.lineWidth * 1.9F),
                        PropertyFactory.lineColor(ContextCompat.getColor(this$0.getContext(), R.color.route_outline)), PropertyFactory.lineOpacity(0.9F));
        return layer;
    }

    /**
     * Finds the closed-loop state, sorts the points into lists, then rebuilds the layers in a set
     * order. Directions name the indications layer, waypoints name the directions layer, info
     * windows name the waypoints layer and the bubble names the info-window layer, so each is
     * added after the layer it names.
     */
    private final void updateLayers() {
        int size = this.hike.getPoints().size();
        boolean isClosed;
        // A route counts as closed only with at least two points whose first and last
        // MapHelper.isNearby judges near each other; a single point is never closed.
        if (size >= 2) {
            List<HikePoint> points = this.hike.getPoints();
            HikePoint firstPoint = CollectionsKt.first(points);
            List<HikePoint> allPoints = this.hike.getPoints();
            isClosed = MapHelper.isNearby(firstPoint, CollectionsKt.last(allPoints));
        } else {
            isClosed = false;
        }

        ArrayList<HikePoint> waypointPoints = new ArrayList<>();
        ArrayList<HikePoint> bikeDirections = new ArrayList<>();
        ArrayList<HikePoint> bikeIndications = new ArrayList<>();
        int index = 0;

        // The waypoint rule must stay identical to collectWaypoints, or tapped indices would map
        // to other points. A point can belong to several lists at once.
        for (HikePoint point : this.hike.getPoints()) {
            if (index == 0 && this.startMarkerEnabled) {
                waypointPoints.add(point);
            } else if (index == this.hike.getPoints().size() - 1 && !isClosed && this.endMarkerEnabled) {
                waypointPoints.add(point);
            } else if (point.getIsWpt() == 1) {
                waypointPoints.add(point);
            }

            if (point.isBikeDirection()) {
                // With showAllDirections every direction point is kept. Otherwise directions are
                // kept only when filterByRecord is on and a nearest point exists: the direction
                // whose index equals the nearest point's, plus the next direction met while
                // exactly one is kept. Example: directions at 3, 7 and 9 with nearest 7 keep 7 and
                // 9.
                if (!this.showAllDirections) {
                    if (this.filterByRecord) {
                        RecordNavigation.NextHikePoints provider = this.positionProvider;
                        if ((provider != null ? provider.getNearestHikePoint() : null) != null) {
                            Integer pointIndex = point.index;
                            RecordNavigation.NextHikePoints currentProvider = this.positionProvider;
                            HikePoint nearestPoint = null;
                            if (currentProvider != null) {
                                nearestPoint = currentProvider.getNearestHikePoint();
                            }

                            if (Objects.equals(pointIndex, nearestPoint.index) || bikeDirections.size() == 1) {
                                bikeDirections.add(point);
                            }
                        }
                    }
                } else {
                    bikeDirections.add(point);
                }
            }

            if (point.isBikeIndication()) {
                bikeIndications.add(point);
            }

            index++;
        }

        // Waypoint features are written to their source before the marker layer and images are set
        // up.
        List<Feature> features = this.createFeatures(waypointPoints, (i, hikePoint) -> createWaypointFeature$lambda$8(this, (int) i, hikePoint));
        MapModule.addGeoJsonSource$default(this, this.getWaypointsSourceId(), features, null, 4, null);
        this.updateBikeIndications(bikeIndications);
        this.updateBikeDirections(bikeDirections);
        this.updateWaypointMarkers(waypointPoints, isClosed);
        this.updateBikeInfoWindows(bikeIndications);
        this.updateSelectedWaypoint(isClosed);
    }

    /**
     * The source and layer are set every time; the shared icon is requested only when icons are
     * enabled and there is at least one indication.
     */
    private final void updateBikeIndications(List<? extends HikePoint> bikeIndications) {
        List<Feature> features = this.createFeatures(bikeIndications, (i, hikePoint) -> createBikeIndicationFeature$lambda$11(this, (int) i, hikePoint));
        MapModule.addGeoJsonSource$default(this, this.getBikeIndicationsSourceId(), features, null, 4, null);
        MapModule.addLayer$default(this, this.getBikeIndicationsLayerId(), this.getBikeIndicationsSourceId(), this.getArrowsLayerId(), null,
                (Function2<String, String, Layer>) (layerId, sourceId) -> createBikeIndicationLayer$lambda$13(this, layerId, sourceId), 8, null);
        if (this.iconsEnabled && !bikeIndications.isEmpty()) {
            MapModule.createAndAddImageIfNeeded$default(this, "BIKE_INDICATION_IMAGE_" + this.identifier, false, () -> createBikeIndicationLayer$lambda$14(this), 2, null);
        }

    }

    /**
     * Both the "next" and "regular" images are requested, because each feature's type picks one of
     * them at render time.
     */
    private final void updateBikeDirections(List<? extends HikePoint> bikeDirections) {
        List<Feature> features = this.createFeatures(bikeDirections, (i, hikePoint) -> createBikeDirectionFeature$lambda$14(this, (int) i, hikePoint));
        MapModule.addGeoJsonSource$default(this, this.getBikeDirectionsSourceId(), features, null, 4, null);
        MapModule.addLayer$default(this, this.getBikeDirectionsLayerId(), this.getBikeDirectionsSourceId(), this.getBikeIndicationsLayerId(), null,
                (Function2<String, String, Layer>) (layerId, sourceId) -> createBikeDirectionLayer$lambda$16(this, layerId, sourceId), 8, null);
        if (this.iconsEnabled && !bikeDirections.isEmpty()) {
            MapModule.createAndAddImageIfNeeded$default(this, "BIKE_DIRECTION_IMAGE_" + this.identifier + "_next", false, () -> bikeDirectionNextIcon$lambda$17(this), 2, null);
            MapModule.createAndAddImageIfNeeded$default(this, "BIKE_DIRECTION_IMAGE_" + this.identifier + "_regular", false, () -> bikeDirectionRegularIcon$lambda$18(this), 2, null);
        }

    }

    /**
     * The info-window layer reuses the indications source. One bubble bitmap per position is built
     * only when its id is missing from the style, so existing bubbles keep their content. All new
     * bitmaps are added in one batch.
     */
    private final void updateBikeInfoWindows(List<? extends HikePoint> bikeIndications) {
        MapModule.addLayer$default(this, this.getBikeInfoWindowLayerId(), this.getBikeIndicationsSourceId(), this.getWaypointsLayerId(), null,
                (Function2<String, String, Layer>) (layerId, sourceId) -> createBikeInfoWindowLayer$lambda$21(this, layerId, sourceId), 8, null);
        HashMap<String, Bitmap> images = new HashMap<>();
        int i = 0;

        for (HikePoint bikeIndication : bikeIndications) {
            // A per-iteration copy of i, because the lambda needs an effectively final value.
            int index = i;
            addMarkerImage$default(this, images, "BIKE_INDICATION_INFO_WINDOW_IMAGE_" + this.identifier + "_" + i, false,
                    () -> createBikeInfoWindowLayer$lambda$20(this, bikeIndications, index), 4, null);
            i++;
        }

        if (!images.isEmpty()) {
            this.getStyle().addImages(images);
        }

    }

    /**
     * Collects bitmaps into images instead of adding them to the style, so callers can add them in
     * one batch. With replaceExisting the old image is removed first, so it is rebuilt.
     * createBitmap runs only when the image is absent.
     */
    private final void addMarkerImage(HashMap<String, Bitmap> images, String imageId, boolean replaceExisting, Function0<Bitmap> createBitmap) {
        if (replaceExisting) {
            this.getStyle().removeImage(imageId);
        }

        if (this.getStyle().getImage(imageId) == null) {
            images.put(imageId, createBitmap.invoke());
        }
    }

    // replaceExisting falls back to false when bit 4 of mask is set
    static void addMarkerImage$default(HikeMapModule module, HashMap<String, Bitmap> images, String imageId, boolean replaceExisting, Function0<Bitmap> createBitmap, int mask, Object marker) {
        module.addMarkerImage(images, imageId, (mask & 4) != 0 ? false : replaceExisting, createBitmap);
    }

    /**
     * Tapping the selected waypoint again deselects it, tapping another selects it, and tapping
     * empty space clears any selection. Returns true whenever the selection changed. Only fields
     * change here; the style follows on the next updateLayers.
     */
    public final boolean selectWaypointAt(LatLng latLng) {
        HikePoint point = this.findWaypointAt(latLng);
        if (point != null) {
            this.selectWaypoint(Objects.equals(this.selectedWaypoint, point) ? null : point);
            return true;
        } else if (this.selectedWaypoint != null) {
            this.selectWaypoint(null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the indications list in point order, the same order updateLayers uses, so a
     * rendered feature's index picks the same point. Uses the same toggle rules and return value
     * as selectWaypointAt.
     */
    public final boolean selectBikeIndicationAt(LatLng latLng) {
        List<HikePoint> points = this.hike.getPoints();
        ArrayList<HikePoint> bikeIndications = new ArrayList<>();
        for (HikePoint point : points) {
            if (point.isBikeIndication()) {
                bikeIndications.add(point);
            }
        }

        // The query looks only at the indications layer at the tap's screen pixel, and the first
        // rendered feature wins when several overlap.
        PointF pixel = this.getMapboxMap().getProjection().toScreenLocation(latLng);
        List<Feature> features = this.getMapboxMap().queryRenderedFeatures(pixel, this.getBikeIndicationsLayerId());
        Feature feature = CollectionsKt.firstOrNull(features);
        Number numberProperty;
        Integer index;
        if (feature != null && (numberProperty = feature.getNumberProperty("index")) != null) {
            index = numberProperty.intValue();
        } else {
            index = null;
        }

        HikePoint selected;
        if (index != null) {
            selected = CollectionsKt.getOrNull(bikeIndications, index);
        } else {
            selected = null;
        }

        if (selected != null) {
            this.selectedBikePoint = !Objects.equals(this.selectedBikePoint, selected) ? selected : null;
            return true;
        }

        if (this.selectedBikePoint != null) {
            this.selectedBikePoint = null;
            return true;
        }

        return false;
    }

    /**
     * The old selection is kept so that updateSelectedWaypoint can compare it with the new one.
     */
    private final void selectWaypoint(HikePoint point) {
        this.previousSelectedPoint = this.selectedWaypoint;
        this.selectedWaypoint = point;
    }

    public final String getOutlineLayerId() {
        return this.getRouteOutlineLayerId();
    }

    /**
     * Takes the first waypoint feature rendered at the tap's pixel and maps its index through
     * collectWaypoints. Returns null when nothing is hit, the index property is missing or the
     * index is out of range.
     */
    public final HikePoint findWaypointAt(LatLng latLng) {
        PointF pixel = this.getMapboxMap().getProjection().toScreenLocation(latLng);
        List<Feature> features = this.getMapboxMap().queryRenderedFeatures(pixel, this.getWaypointsLayerId());
        Feature feature = CollectionsKt.firstOrNull(features);
        Number numberProperty;
        Integer index;
        if (feature != null && (numberProperty = feature.getNumberProperty("index")) != null) {
            index = numberProperty.intValue();
        } else {
            index = null;
        }

        return index != null ? CollectionsKt.getOrNull(this.collectWaypoints(this.hike), index.intValue()) : null;
    }

    /**
     * Applies updateLayers' waypoint rule to the given hike: the first point with the start
     * marker, the last point of an open route with the end marker, otherwise points with isWpt
     * equal to 1. Example: a closed loop of 5 points with both markers and point 2 flagged gives
     * points 0 and 2.
     */
    private final List<HikePoint> collectWaypoints(Hike hike) {
        int size = hike.getPoints().size();
        boolean isClosed;
        if (size >= 2) {
            List<HikePoint> points = hike.getPoints();
            HikePoint firstPoint = CollectionsKt.first(points);
            List<HikePoint> allPoints = hike.getPoints();
            isClosed = MapHelper.isNearby(firstPoint, CollectionsKt.last(allPoints));
        } else {
            isClosed = false;
        }

        ArrayList<HikePoint> waypointPoints = new ArrayList<>();
        int index = 0;

        for (HikePoint point : hike.getPoints()) {
            if (index == 0 && this.startMarkerEnabled) {
                waypointPoints.add(point);
            } else if (index == hike.getPoints().size() - 1 && !isClosed && this.endMarkerEnabled) {
                waypointPoints.add(point);
            } else if (point.getIsWpt() == 1) {
                waypointPoints.add(point);
            }

            index++;
        }

        return waypointPoints;
    }

    /**
     * Removes, by id, all eight layers this module adds.
     */
    private final void removeLayers() {
        StyleKt.removeLayers(this.getStyle(), this.getSelectedLayerId(), this.getBikeInfoWindowLayerId(), this.getWaypointsLayerId(), this.getBikeDirectionsLayerId(), this.getBikeIndicationsLayerId(), this.getArrowsLayerId(), this.getForegroundLineLayerId(), this.getRouteOutlineLayerId());
    }

    public final void setBikeOverride(Boolean bikeOverride) {
        this.bikeOverride = bikeOverride;
    }

    public final void setArrowFilter(String af) {
        this.arrowFilter = af;
    }

    /**
     * Replacing the hike or any setting here does not redraw anything; the next onLoad uses the
     * new values.
     */
    public final void setHike(Hike hike) {
        this.hike = hike;
    }

    public final void setPositionProvider(RecordNavigation.NextHikePoints positionProvider) {
        this.positionProvider = positionProvider;
    }

    /**
     * Builds the info-window bubble for one indication: the instructions (hidden when empty),
     * coordinates, altitude and distance (hidden at 0.1 or less). It then measures and renders the
     * view as createWaypointBubble does.
     */
    @SuppressLint({"SetTextI18n"})
    private final Bitmap createBikeInfoBitmap(List<? extends HikePoint> bikeIndications, int index) {
        // index comes from the loop position in updateBikeInfoWindows, so it is within the list's
        // bounds when called from there.
        HikePoint point = bikeIndications.get(index);
        MapBubbleDetailBinding binding = MapBubbleDetailBinding.inflate(LayoutInflater.from(this.getContext()));
        BubbleLayout bubbleLayout = binding.getRoot();
        CharSequence bikeInstructions = point.getBikeInformation();
        View labelTextView = binding.labelTextView;
        labelTextView.setVisibility(bikeInstructions.length() > 0 ? View.VISIBLE : View.GONE);
        binding.labelTextView.setText(bikeInstructions);
        List coordinates = CoordinateDisplay.Companion.formatAs(AppPreferences.getDefaultGeoUnit(this.getContext()), point.getLat(), point.getLng());
        binding.textTwo.setText(this.getContext().getString(R.string.map_bubble_coordinates, CollectionsKt.getOrNull(coordinates, 0), CollectionsKt.getOrNull(coordinates, 1)));
        TextView altitudeTextView = binding.textOne;
        Context context = this.getContext();
        UnitFormatter.Companion formatter = UnitFormatter.Companion;
        altitudeTextView.setText(context.getString(R.string.map_bubble_altitude, formatter.formatAltitude(this.getContext(), point.getAlt())));
        View distanceTextView = binding.distanceTextView;
        distanceTextView.setVisibility(point.getDistanceFromStart() > 0.1F ? View.VISIBLE : View.GONE);
        binding.distanceTextView.setText(this.getContext().getString(R.string.map_bubble_distance, formatter.formatDistanceWithUnit(this.getContext(), point.getDistanceFromStart())));
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        bubbleLayout.measure(measureSpec, measureSpec);
        bubbleLayout.setArrowPosition((float) bubbleLayout.getMeasuredWidth() / 2 - 5);
        Bitmap bitmap = com.mapbox.mapboxsdk.utils.BitmapUtils.createBitmapFromView(bubbleLayout);
        return bitmap;
    }
}
