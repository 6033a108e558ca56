/*
 * Static helpers for a Mapbox map of hikes: they set up the camera and fit it to points, add line,
 * fill and symbol layers and marker bitmaps to a loaded Style, and turn HikePoint lists into
 * LatLng, Point and Feature lists. The waypoint helpers share a naming rule: createWptFeatures
 * gives each feature an "icon" property of prefix plus its index, the image helpers register
 * bitmaps under the same prefix plus index, and setUpSymbolLayer resolves "{icon}" to those names.
 * So the features and images must be built with the same prefix and order. No state is kept
 * between calls.
 */
package org.velvetec.android.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.utils.BitmapUtils;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeta;
import com.mapbox.turf.TurfTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.utils.ConversionUtils;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.GeoUtils;

import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;

/**
 * Has no fields and no instance methods; every member is static.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class MapUtils {

    // Starts from the options read from the context's attributes, then sets the API base URI from
    // a string resource and an opening camera at latitude 48.0, longitude 7.3, zoom 16.
    public static MapboxMapOptions getMapboxMapOptions(Context context) {
        LatLng centerCoords = new LatLng(48.0, 7.3);
        MapboxMapOptions options = MapboxMapOptions.createFromAttributes(context);
        options.apiBaseUri(context.getString(R.string.ign_topo_fr_style_url));
        options.camera(new CameraPosition.Builder()
                .target(centerCoords)
                .zoom(16)
                .build());

        return options;
    }

    // Jumps to latitude 46.290, longitude 2.360 at zoom 4, with no animation.
    public static void centerCameraOnDefaultPosition(MapboxMap mapboxMap) {
        mapboxMap.setCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(46.290, 2.360))
                .zoom(4)
                .build());
    }

    // Scales by 100, rounds to the nearest whole number, then scales back: 3.14159 becomes
    // 314.159, rounds to 314, and returns 3.14.
    public static double round2Dec(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    public static void centerOnTrack(MapboxMap mapboxMap, List<LatLng> latLngList) {
        centerOnTrack(mapboxMap, latLngList, false);
    }

    public static void centerOnTrack(MapboxMap mapboxMap, List<LatLng> latLngList,
                                     boolean animate) {
        // A null list or one with fewer than two points leaves the camera where it is, so the
        // bounds are only built from two or more points.
        if (latLngList != null && latLngList.size() > 1) {
            centerOn(mapboxMap, new LatLngBounds.Builder().includes(latLngList).build(), animate);
        }
    }

    public static void centerOnHikes(MapboxMap mapboxMap, List<Hike> hikeList) {
        // Fits the camera to the start coordinates of the hikes, with animation. With one hike or
        // none, nothing moves.
        if (hikeList != null && hikeList.size() > 1) {
            List<LatLng> latLngList = new ArrayList<>();
            for (Hike hike : hikeList) {
                latLngList.add(new LatLng(hike.getStartLatitude(), hike.getStartLongitude()));
            }
            centerOnTrack(mapboxMap, latLngList, true);
        }
    }

    // Makes no null or size check and passes the list straight to the bounds builder, so the
    // caller must supply enough points.
    public static void centerOn(MapboxMap mapboxMap, List<LatLng> latLngList, boolean animate) {
        centerOn(mapboxMap, new LatLngBounds.Builder().includes(latLngList).build(), animate);
    }

    // Both branches use the same padding in pixels: 150 left, 300 top, 150 right and 250 bottom.
    // The animated branch eases the camera over 500 ms, and the other moves it at once.
    public static void centerOn(MapboxMap mapboxMap, LatLngBounds latLngBounds, boolean animate) {
        if (animate) {
            mapboxMap.easeCamera(CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, 150, 300, 150, 250), 500);
        } else {
            mapboxMap.moveCamera(CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, 150, 300, 150, 250));
        }
    }

    // Compares the first and last points. A distance of exactly 100.0 counts as back to start
    // here, but not in the two-point overload, which uses a strict comparison. An empty list
    // throws on get(0).
    public static boolean isBackToStart(List<HikePoint> normalizedWpts) {
        return GeoUtils.getDistancePoints(normalizedWpts.get(0), normalizedWpts.get(normalizedWpts
                .size() - 1)) <= 100.0;
    }

    // Round caps and joins keep a wide track smooth at its ends and corners. The layer goes on top
    // of all layers already in the style.
    public static void setUpLineLayer(Style style, String layerId, String sourceId, int color,
                                      float width) {
        style.addLayer(new LineLayer(layerId, sourceId)
                .withProperties(
                        lineCap(Property.LINE_CAP_ROUND),
                        lineJoin(Property.LINE_JOIN_ROUND),
                        lineWidth(width),
                        lineColor(color))
        );
    }

    // Same styling as setUpLineLayer, but the layer is inserted directly under lowerLayerId, which
    // must already be in the style.
    public static void setUpLineLayerBelow(Style style, String layerId,
                                           String sourceId, int color, float width,
                                           String lowerLayerId) {
        style.addLayerBelow(new LineLayer(layerId, sourceId)
                .withProperties(
                        lineCap(Property.LINE_CAP_ROUND),
                        lineJoin(Property.LINE_JOIN_ROUND),
                        lineWidth(width),
                        lineColor(color))
                , lowerLayerId);
    }

    // Dash lengths are counted in line widths. Dashes 0.01 long with gaps 2 long, drawn with round
    // caps, show as a row of round dots at the fixed width of 2.
    public static void setUpDashedLineLayer(Style style, String layerId, String sourceId, int color) {
        style.addLayer(new LineLayer(layerId, sourceId)
                .withProperties(
                        lineDasharray(new Float[] {0.01f, 2f}),
                        lineCap(Property.LINE_CAP_ROUND),
                        lineJoin(Property.LINE_JOIN_ROUND),
                        lineWidth(2f),
                        lineColor(color))
        );
    }

    // Draws the markerId image on each feature of the source. Ignoring placement and allowing
    // overlap keeps every marker visible, and the offset lifts each icon 4 units.
    public static void setUpPerimeterLayer(Style mLoadedStyle, String layerId, String sourceId, String markerId) {
        mLoadedStyle.addLayer(new SymbolLayer(layerId, sourceId).withProperties(
                iconImage(markerId),
                iconIgnorePlacement(true),
                iconAllowOverlap(true),
                iconOffset(new Float[] {0f, -4f})
        ));
    }

    // Red at 20% opacity, inserted under lowerId so the layer above it, such as the marker, stays
    // visible over the shaded area.
    public static void setUpPerimeterFillLayer(Style mLoadedStyle, String fillId, String sourceId, String lowerId) {
        mLoadedStyle.addLayerBelow(new FillLayer(fillId, sourceId)
                        .withProperties(
                                fillColor(Color.RED),
                                fillOpacity(0.2f)
                        ), lowerId);
    }

    // Registers the default Mapbox marker drawable under markerId. If the bitmap comes back null,
    // no image is added, and layers that name markerId have no icon to draw.
    public static void createBitmapMarker(Context context, Style style, String markerId) {
        Bitmap markerBitmap = BitmapUtils.getBitmapFromDrawable(ResourcesCompat.getDrawable
                (context.getResources(), R.drawable.mapbox_marker_icon_default, null));
        if (markerBitmap != null) {
            style.addImage(markerId, markerBitmap);
        }
    }

    public static Polygon getFillPolygon(Point point, double perimeterKm) {
        // perimeterKm is passed as the circle's radius in kilometres, and the ring has 360 steps.
        Polygon circleFeature = TurfTransformation.circle(point, perimeterKm, 360, TurfConstants.UNIT_KILOMETERS);
        // Flattens the circle's coordinates into one line string and uses it as the outer ring of
        // a new polygon with no holes.
        return Polygon.fromOuterInner(LineString.fromLngLats(TurfMeta.coordAll(circleFeature, false)));
    }

    // "{id}" takes each feature's "id" property, which createWptFeatures sets to "ID_" plus prefix
    // plus index, so info-window bitmaps must be registered under those names. The filter shows
    // only features whose "selected" is true, and createWptFeatures sets it to false, so nothing
    // shows until a feature is marked selected.
    public static void setUpInfoWindowLayer(Style mLoadedStyle, String layerId, String sourceId) {
        mLoadedStyle.addLayer(new SymbolLayer(layerId, sourceId)
                .withProperties(
                        iconImage("{id}"),
                        iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                        iconAllowOverlap(true),
                        iconOffset(new Float[] {-2f, -44f})
                )
                .withFilter(eq((get("selected")), literal(true)))
        );
    }

    // "{icon}" resolves to prefix plus index, the names used by setUpImages,
    // setUpBasicIncrementalImages and setUpBasicImages.
    public static void setUpSymbolLayer(Style style, String symbolLayerId, String sourceId) {
        style.addLayer(new SymbolLayer(symbolLayerId, sourceId)
                .withProperties(
                        iconImage("{icon}"),
                        iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                        iconAllowOverlap(true),
                        iconOffset(new Float[] {0f, 2f})
                )
        );
    }

    public static void setUpImages(Context context, Style style, FeatureCollection featureCollection, String prefix,
                                   int iconColor, boolean samePlace, boolean backStart) {
        // set up "dynamic" icons
        int lastFeature = featureCollection.features().size() - 1;
        HashMap<String, Bitmap> images = new HashMap<>();
        // Index 0 always gets an image: "D/A" when start and end coincide, otherwise "D". The last
        // index gets "A" only when samePlace is false and backStart is true.
        if (samePlace) {
            images.put(prefix + 0, createBitmapTextMarker(context, iconColor, "D/A"));
        } else {
            images.put(prefix + 0, createBitmapTextMarker(context, iconColor,"D"));
            if (backStart) {
                images.put(prefix + lastFeature, createBitmapTextMarker(context, iconColor,"A"));
            }
        }
        // The last index joins the loop unless it already has the "A" marker. With 4 features,
        // samePlace false and backStart true, the images are 0 "D", 1 and 2 numbered, and 3 "A".
        // With samePlace true they are 0 "D/A" and 1 to 3 numbered. An empty collection gives
        // lastFeature -1, so only the prefix+0 image is made.
        for (int i = 1; i < lastFeature || ((samePlace || !backStart) && i == lastFeature); i++) {
            // Reads the "done" flag written by createWptFeatures. Finished waypoints get a check
            // mark instead of their number.
            boolean isDone = featureCollection.features().get(i).getBooleanProperty("done");
            if (isDone) {
                images.put(prefix + i, createBitmapTextMarker(context, iconColor, "\u2713"));
            } else {
                images.put(prefix + i, createBitmapTextMarker(context, iconColor, Integer.toString(i)));
            }
        }
        style.addImages(images);
    }

    public static void setUpBasicIncrementalImages(Context context, Style style, FeatureCollection featureCollection,
                                           String prefix, int iconColor) {
        // set up "dynamic" icons
        HashMap<String, Bitmap> images = new HashMap<>();
        // Starts at 1, so index 0 gets no image from this method. Each later feature is labelled
        // with its own index.
        for (int i = 1; i < featureCollection.features().size(); i++) {
            images.put(prefix + i, createBitmapTextMarker(context, iconColor, Integer.toString(i)));
        }
        style.addImages(images);
    }

    public static void setUpBasicImages(Context context, Style style, FeatureCollection featureCollection,
                                        String prefix, int iconColor) {
        HashMap<String, Bitmap> images = new HashMap<>();
        // Same indices as setUpBasicIncrementalImages, but with empty text, giving plain tinted
        // markers.
        for (int i = 1; i < featureCollection.features().size(); i++) {
            images.put(prefix + i, createBitmapTextMarker(context, iconColor, ""));
        }
        style.addImages(images);
    }

    public static Bitmap createBitmapTextMarker(Context context, int color, @NonNull String text) {
        // Passes the tinted marker drawable and the text, with white as the text colour, to
        // utils.IconUtils and returns the resulting bitmap.
        return utils.IconUtils.labeledDrawable(context,
                utils.IconUtils.tintedBitmap(context, R.drawable.marker, color),
                text, Color.WHITE).getBitmap();
    }

    // Same as createBitmapTextMarker on the round marker used for bike routes.
    public static Bitmap createBikeBitmapTextMarker(Context context, int color, @NonNull String text) {
        return utils.IconUtils.labeledDrawable(context,
                utils.IconUtils.tintedBitmap(context, R.drawable.ha_circle, color),
                text, Color.WHITE).getBitmap();
    }

    // LatLng takes latitude first, unlike Point.fromLngLat below. A null list throws here, while
    // createRouteCoordinates returns an empty list.
    public static List<LatLng> createRouteLatLng(List<HikePoint> normalizedWpts) {
        List<LatLng> latLngList = new ArrayList<>();
        for (HikePoint hikePoint : normalizedWpts) {
            latLngList.add(new LatLng(hikePoint.getLat(), hikePoint.getLng()));
        }
        return latLngList;
    }

    public static List<Point> createRouteCoordinates(List<HikePoint> normalizedWpts) {
        List<Point> routeCoordinates = new ArrayList<>();
        // A null list gives an empty coordinate list instead of an exception.
        if (normalizedWpts != null) {
            for (HikePoint hikePoint : normalizedWpts) {
                routeCoordinates.add(Point.fromLngLat(hikePoint.getLng(), hikePoint.getLat()));
            }
        }
        return routeCoordinates;
    }

    public static List<HikePoint> createWptList(Context context, List<HikePoint> normalizedWpts, boolean addEnd) {
        List<HikePoint> filteredWptList = new ArrayList<>();
        if (normalizedWpts != null && !normalizedWpts.isEmpty()) {
            int lastIndex = normalizedWpts.size() - 1;
            for (int i = 0; i <= lastIndex; i++) {
                // Keeps the points flagged with 1, in their original order.
                if (normalizedWpts.get(i).getIsWpt() == 1) {
                    filteredWptList.add(normalizedWpts.get(i));
                }
            }
            HikePoint departureHikePoint = normalizedWpts.get(0);
            HikePoint arrivalHikePoint = normalizedWpts.get(lastIndex);
            boolean sameArrival = isBackToStart(departureHikePoint, arrivalHikePoint);
            // The first input point is always put at the head of the list unless it is already
            // there. For input A(wpt), B, C(wpt), D, the filtered list [A, C] already starts with
            // A.
            if (filteredWptList.isEmpty() || !departureHikePoint.equals(filteredWptList.get(0))) {
                filteredWptList.add(0, departureHikePoint);
            }
            HikePoint firstHikePoint = filteredWptList.get(0);
            if (firstHikePoint.getLabel().isEmpty()) {
                // The label is set on the same HikePoint object that is in normalizedWpts, so the
                // caller's list changes too. The combined departure-arrival label is used only
                // when addEnd is true and the route ends within 100.0 of its start.
                firstHikePoint.setLabel(context.getString(addEnd && sameArrival ? R.string.departure_arrival : R.string.departure));
            }
            // For the same input with D far from A, D differs from C, so it is appended to give
            // [A, C, D] and labelled as the arrival if it has no label. If D were near A, it would
            // not be added.
            if (addEnd && !sameArrival) {
                if (filteredWptList.isEmpty() || !arrivalHikePoint.equals(filteredWptList.get(filteredWptList.size() -1))) {
                    filteredWptList.add(arrivalHikePoint);
                }
                HikePoint lastHikePoint = filteredWptList.get(filteredWptList.size() - 1);
                if (lastHikePoint.getLabel().isEmpty()) {
                    lastHikePoint.setLabel(context.getString(R.string.arrival));
                }
            }
        }
        return filteredWptList;
    }

    // One unlabelled-position point per hike, taken from its start coordinates and kept in list
    // order.
    public static List<HikePoint> createStartHikeWptList(List<Hike> hikeList) {
        List<HikePoint> hikePointList = new ArrayList<>();
        for (Hike hike : hikeList) {
            hikePointList.add(new HikePoint(hike.getStartLatitude(), hike.getStartLongitude()));
        }
        return hikePointList;
    }

    public static boolean isBackToStart(HikePoint departureHikePoint, HikePoint arrivalHikePoint) {
        // Uses a strict comparison, so a distance of exactly 100.0 is not back to start, unlike
        // the list overload.
        return GeoUtils.getDistancePoints(departureHikePoint, arrivalHikePoint) < 100.0;
    }

    public static List<Feature> createWptFeatures(List<HikePoint> wptList, String prefix) {
        List<Feature> features = new ArrayList<>();
        for (int markerCounter = 0; markerCounter < wptList.size(); markerCounter++) {
            HikePoint hikePoint = wptList.get(markerCounter);
            Point point = Point.fromLngLat(hikePoint.getLng(), hikePoint.getLat());
            // The feature id is the bare index, and the string properties below carry the names
            // the layers and the clipboard helper look up.
            Feature feature = Feature.fromGeometry(point, null,  Integer.toString(markerCounter));
            feature.addStringProperty("id", "ID_" + prefix + markerCounter);
            // Must match the image names from setUpImages and the others, built from the same
            // prefix and index.
            feature.addStringProperty("icon", prefix + markerCounter); // search icons with this name
            // Starts false, so the filtered info-window layer hides every feature at first.
            feature.addBooleanProperty("selected", false);
            feature.addStringProperty("label", hikePoint.getLabel());
            // Latitude and longitude are stored as strings, so copyCoordinatesToClipboard can join
            // them into text as they are.
            feature.addStringProperty("lat", Double.toString(hikePoint.getLat()));
            feature.addStringProperty("lng", Double.toString(hikePoint.getLng()));
            feature.addStringProperty("altitude", Integer.toString(hikePoint.getAlt()));
            // The cast drops the fraction, so 1234.9 becomes "1234".
            feature.addStringProperty("distance", Integer.toString((int) hikePoint.getDistanceFromStart()));
            feature.addBooleanProperty("done", hikePoint.isDone());
            features.add(feature);
        }
        return features;
    }

    public static void copyCoordinatesToClipboard(Context context, @Nullable FeatureCollection featureCollection,
                                                  String featureId) {
        if (featureCollection != null) {
            List<Feature> features = featureCollection.features();
            for (int i = 0; i < features.size(); i++) {
                Feature feature = features.get(i);
                // Matches on the "icon" property (prefix plus index), not on "id". Each matching
                // feature copies "lat, lng" and shows a toast, so duplicate icons would copy more
                // than once.
                if (feature.getStringProperty("icon").equals(featureId)) {
                    DeviceUtils.copyTextToClipboard(context, "coordinates", String.format("%s, %s",
                            feature.getStringProperty("lat"), feature.getStringProperty("lng")));
                    Toast.makeText(context, R.string.clipboard_coords, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Follows "sources", then "composite", then "attribution" in the style JSON. It returns an
    // empty string when the sources, the composite source or its attribution is missing.
    public static String getAttributionFromStyleJson(String styleJson) {
        JsonElement attributionElement = null;
        JsonElement sourcesElement = ConversionUtils.getJsonElementFromKey(styleJson, "sources");
        if (sourcesElement != null) {
            JsonObject sourcesElementObject = sourcesElement.getAsJsonObject();
            JsonElement compositeElement = sourcesElementObject.get("composite");
            if (compositeElement != null) {
                attributionElement = compositeElement.getAsJsonObject().get("attribution");
            }
        }
        return attributionElement != null ? attributionElement.getAsString() : "";
    }

}
