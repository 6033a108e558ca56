/*
 * Static helpers for a hike map: they turn HikePoint and Hike lists into GeoJSON points and
 * features, pick which track points become step markers, draw marker bitmaps, add layers to a map
 * Style and fit the camera. The pieces connect through string keys when the same prefix is used.
 * toFeatures gives each feature an "icon" property of prefix plus index, updateStepMarkers
 * registers bitmaps under those same keys, and addIconLayer draws each feature with the image
 * named by its "icon" property. No state is kept, so every method works only on its arguments.
 */
package org.velvetec.android.ui.map;

import com.mapbox.turf.TurfMeta;
import com.mapbox.turf.TurfTransformation;

import app.util.DimensionUtils;
import utils.IconUtils;

import app.export.GeoDistance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import app.export.DeviceUtils;
import app.export.JsonUtils;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

public class MapHelper {

    /**
     * Great-circle midpoint on a sphere. Bx and By place the second point in a frame rotated to
     * the first point's longitude, and the two atan2 calls turn the sum back into a latitude and a
     * longitude offset. Example: (0°, 0°) and (0°, 90°) give dLon = π/2, Bx = 0 and By = 1, so
     * lat3 = atan2(0, √2) = 0 and lon3 = atan2(1, 1) = 45°.
     */
    public static LatLng midpoint(HikePoint point1, HikePoint point2) {
        double dLon = toRadians(point2.getLng() - point1.getLng());
        double lat1 = toRadians(point1.getLat());
        double lat2 = toRadians(point2.getLat());
        double lon1 = toRadians(point1.getLng());
        double Bx = cos(lat2) * cos(dLon);
        double By = cos(lat2) * sin(dLon);
        double lat3 = atan2(sin(lat1) + sin(lat2), sqrt((cos(lat1) + Bx) * (cos(lat1) + Bx) + By * By));
        double lon3 = lon1 + atan2(By, cos(lat1) + Bx);
        return new LatLng(toDegrees(lat3), toDegrees(lon3));
    }

    /**
     * A null map makes this a no-op. The bounds get a 40 dp margin on all four sides, converted to
     * pixels for this context. smooth chooses a 500 ms animation over an instant jump.
     */
    public static void moveCameraToBounds(Context context, MapboxMap mapboxMap, LatLngBounds latLngBounds, boolean smooth) {
        if (mapboxMap != null) {
            int margin = DimensionUtils.dpToPx(context, 40);
            if (smooth) {
                mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, margin, margin, margin, margin), 500);
            } else {
                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, margin, margin, margin, margin));
            }
        }
    }

    /**
     * Unlike fitCameraToPointsIfMany, there is no null or size check here, so the list goes to the
     * bounds builder as given.
     */
    public static void frameCameraOnLatLngs(Context context, MapboxMap mapboxMap, List<LatLng> latLngList, boolean smooth) {
        LatLngBounds latLngBounds = new LatLngBounds.Builder().includes(latLngList).build();
        moveCameraToBounds(context, mapboxMap, latLngBounds, smooth);
    }

    /**
     * Frames the hikes by their start coordinates only, with animation. A null list or one with at
     * most one hike leaves the camera where it is.
     */
    public static void frameCameraOnHikes(Context context, MapboxMap mapboxMap, List<Hike> hikes) {
        if (hikes == null || hikes.size() <= 1) {
            return;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (Hike hike : hikes) {
            latLngList.add(new LatLng(hike.getStartLatitude(), hike.getStartLongitude()));
        }
        fitCameraToPointsIfMany(context, mapboxMap, latLngList, true);
    }

    /**
     * Same rules as fitCameraToPointsIfMany but without animation, so the camera jumps.
     */
    public static void fitCameraToPoints(Context context, MapboxMap mapboxMap, List<LatLng> latLngList) {
        fitCameraToPointsIfMany(context, mapboxMap, latLngList, false);
    }

    /**
     * Needs at least two points to make a bounds, so a null list or a single point returns without
     * moving the camera.
     */
    public static void fitCameraToPointsIfMany(Context context,
                                               MapboxMap mapboxMap,
                                               List<LatLng> latLngList,
                                               boolean smooth) {
        if (latLngList == null || latLngList.size() <= 1) {
            return;
        }
        moveCameraToBounds(context, mapboxMap, new LatLngBounds.Builder().includes(latLngList).build(), smooth);
    }

    /**
     * Looks for features whose "icon" property equals markerId and copies their "lat, lng" string
     * properties, in the format toFeatures writes them, to the clipboard. The loop does not stop
     * at the first match, so every match copies and shows a toast, and the last one stays in the
     * clipboard.
     */
    public static void copyMarkerCoordinates(Context context, FeatureCollection featurecollection,
                                             String markerId) {

        if (featurecollection == null) return;

        List<Feature> featureList = featurecollection.features();
        for (int i = 0; i < featureList.size(); i++) {
            Feature iconFeature = featureList.get(i);
            String id = iconFeature.getStringProperty("icon");
            if (id.equals(markerId)) {
                DeviceUtils.copyToClipboard(context, "coordinates",
                        String.format("%s, %s", iconFeature.getStringProperty("lat"), iconFeature.getStringProperty("lng")));
                Toast.makeText(context, R.string.toastCopyCoordinates, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The tinted bitmap is copied as mutable because a Canvas can draw only into a mutable bitmap.
     * The label is centred horizontally: for a 100 px wide icon and 30 px of text, xPos is 35. Its
     * baseline sits 22 dp from the top. Wrapping the bitmap in a BitmapDrawable and reading it
     * back returns the same drawn bitmap.
     */
    public static Bitmap createLabeledIcon(Context context, @ColorInt int color, String label) {
        int iconSize = 22;
        int textSize = 15;
        Bitmap bm = IconUtils.tintedBitmap(context, R.drawable.ha_place, color);
        Bitmap originalBitmap = bm.copy(bm.getConfig(), true);

        Paint mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DimensionUtils.dpToPx(context, textSize));
        Canvas canvas = new Canvas(originalBitmap);
        int xPos = Math.round((originalBitmap.getWidth() - mTextPaint.measureText(label)) / 2);
        canvas.drawText(label, xPos, DimensionUtils.dpToPx(context, iconSize), mTextPaint);

        BitmapDrawable newIcon = new BitmapDrawable(context.getResources(), originalBitmap);
        return newIcon.getBitmap();
    }

    /**
     * Registers the default marker drawable under id. If the drawable cannot be turned into a
     * bitmap, nothing is added.
     */
    public static void addImageToStyle(Context context, Style loadedMapStyle, String id) {
        Bitmap icon = BitmapUtils.getBitmapFromDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.map_marker_default, null));
        if (icon != null) {
            loadedMapStyle.addImage(id, icon);
        }
    }

    /**
     * A circle tinted with color, with the label drawn in white by IconUtils. updateStepMarkers
     * uses it for every step image.
     */
    public static Bitmap createTextIcon(Context context, @ColorInt int color, String label) {
        Bitmap bm = IconUtils.tintedBitmap(context, R.drawable.ha_circle, color);
        return IconUtils.labeledDrawable(context, bm, label, Color.WHITE).getBitmap();
    }

    /**
     * A null input gives an empty list. Point.fromLngLat takes longitude first, the GeoJSON order.
     */
    public static List<Point> toPoints(List<HikePoint> hikePoints) {
        List<Point> pointList = new ArrayList<>();
        if (hikePoints != null) {
            for (HikePoint point : hikePoints) {
                pointList.add(Point.fromLngLat(point.getLng(), point.getLat()));
            }
        }
        return pointList;
    }

    /**
     * Each hike becomes one point at its start coordinates, in list order. The list must not be
     * null.
     */
    public static List<HikePoint> toHikePoints(List<Hike> hikes) {
        List<HikePoint> hikePoints = new ArrayList<>();
        for (Hike hike : hikes) {
            hikePoints.add(new HikePoint(hike.getStartLatitude(), hike.getStartLongitude()));
        }
        return hikePoints;
    }

    /**
     * The feature id is the index as a string. With prefix "s" and index 2, "id" is "ID_s2" and
     * "icon" is "s2". The "id" value is the image name addSelectedLabelLayer looks up, and "icon"
     * is the name addIconLayer and updateStepMarkers use. Distance is cut to an int, so 1234.9
     * becomes "1234". Every feature starts unselected.
     */
    public static List<Feature> toFeatures(List<HikePoint> hikePoints, String idPrefix) {
        String iconPrefix = idPrefix;
        List<Feature> features = new ArrayList<>();
        Feature currentPoint;
        for (int i = 0; i < hikePoints.size(); i++) {
            HikePoint currentHikePoint = hikePoints.get(i);
            currentPoint = Feature.fromGeometry(
                    Point.fromLngLat(currentHikePoint.getLng(), currentHikePoint.getLat()), null, Integer.toString(i)
            );
            currentPoint.addStringProperty("id", "ID_" + idPrefix + i);
            currentPoint.addStringProperty("icon", iconPrefix + i);
            currentPoint.addBooleanProperty("selected", false);
            currentPoint.addStringProperty("label", currentHikePoint.getLabel());
            currentPoint.addStringProperty("lat", Double.toString(currentHikePoint.getLat()));
            currentPoint.addStringProperty("lng", Double.toString(currentHikePoint.getLng()));
            currentPoint.addStringProperty("altitude", Integer.toString(currentHikePoint.getAlt()));
            currentPoint.addStringProperty("distance", Integer.toString((int) currentHikePoint.getDistanceFromStart()));
            currentPoint.addBooleanProperty("done", currentHikePoint.isDone());
            features.add(currentPoint);
        }
        return features;
    }

    /**
     * Keeps the points flagged as waypoints (isWpt == 1) and makes sure the first track point
     * leads the list. The end point is added only when asked for and when it is 100 m or more from
     * the start. Example: 5 points with a waypoint at index 2, and start and end 500 m apart, with
     * addEndPoint true, give [p0, p2, p4]. If they were 50 m apart, the result would be [p0, p2]
     * with a combined start/end label.
     */
    public static List<HikePoint> filterWaypoints(Context context, List<HikePoint> hikePoints, boolean addEndPoint) {
        List<HikePoint> hikePointList = new ArrayList<>();
        if (hikePoints != null && !hikePoints.isEmpty()) {
            int size = hikePoints.size();
            for (int i = 0; i < size; i++) {
                if (hikePoints.get(i).getIsWpt() == 1)
                    hikePointList.add(hikePoints.get(i));
            }

            // compare the first and last track points
            HikePoint start = hikePoints.get(0);
            HikePoint end = hikePoints.get(size - 1);
            boolean isNearby = isNearby(start, end);

            // Uses HikePoint.equals, so the start is not duplicated when it is already the first
            // waypoint.
            if (hikePointList.isEmpty() || !start.equals(hikePointList.get(0))) {
                hikePointList.add(0, start);
            }
            HikePoint hikeStart = hikePointList.get(0);
            // Only an empty label is replaced. The label is set on the caller's HikePoint
            // instance, not on a copy.
            if (hikeStart.getLabel().isEmpty()) {
                hikeStart.setLabel(context.getString(addEndPoint && isNearby ? R.string.displayStartEndLabel : R.string.displayStartLabel));
            }

            // When start and end are close, the single start marker carries the start/end label
            // instead of a separate end marker.
            if (addEndPoint && !isNearby) {
                if (hikePointList.isEmpty() || !end.equals(hikePointList.get(hikePointList.size() - 1))) {
                    hikePointList.add(end);
                }
                HikePoint hikeEnd = hikePointList.get(hikePointList.size() - 1);
                if (hikeEnd.getLabel().isEmpty()) {
                    hikeEnd.setLabel(context.getString(R.string.displayEndLabel));
                }
            }
            return hikePointList;
        }
        return hikePointList;
    }

    /**
     * Reads sources.composite.attribution from a style JSON string. If any of these levels is
     * absent, the result is an empty string.
     */
    public static String parseAttribution(String rawJson) {
        String attribution = "";
        JsonElement sources = JsonUtils.getJsonElement(rawJson, "sources");
        if (sources != null) {
            JsonElement style = sources.getAsJsonObject().get("composite");
            if (style != null) {
                JsonElement attributionElement = style.getAsJsonObject().get("attribution");
                if (attributionElement != null) {
                    attribution = attributionElement.getAsString();
                }
            }
        }
        return attribution;
    }

    /**
     * The radius is in kilometres, so 0.5 draws a 500 m circle, and 360 steps are used around it.
     * All its coordinates are rebuilt into one outer ring, which gives a polygon with no holes.
     */
    public static Polygon createCircle(Point center, double radius) {
        int precision = 360;
        Polygon circle = TurfTransformation.circle(center, radius, precision, "kilometers");
        List<Point> coordinates = TurfMeta.coordAll(circle, false);
        LineString lineString = LineString.fromLngLats(coordinates);
        return Polygon.fromOuterInner(lineString);
    }

    /**
     * Haversine distance in metres, with a strict bound: exactly 100 m does not count as nearby.
     */
    public static boolean isNearby(HikePoint hikePoint1, HikePoint hikePoint2) {
        double distanceHaversine = GeoDistance.haversineMeters(hikePoint1, hikePoint2);
        return distanceHaversine < 100; // nearby if the distance between both points is below 100
    }

    /**
     * Scales by 100, rounds to the nearest long and scales back, so 3.14159 becomes 314.159, then
     * 314, then 3.14.
     */
    public static double roundToHundredths(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /**
     * featuresCount holds the last index, not the count. Each image key is prefix plus feature
     * index, matching the "icon" values from toFeatures. With 4 features and hasEndPoint true but
     * not combined, the keys are 0 "D", 1 and 2 numbered or a check mark, and 3 "A". When
     * combined, 0 is "D/A" and 1 to 3 are numbered. With a single feature, not combined and with
     * an end point, "A" overwrites "D" under key 0.
     */
    public static void updateStepMarkers(Context context, Style loadedMapStyle, FeatureCollection featureCollection, String prefix, int stepsColor, boolean combined, boolean hasEndPoint) {
        int featuresCount = featureCollection.features().size() - 1;
        HashMap<String, Bitmap> imagesMap = new HashMap<>();

        if (combined) // start and end share a single D/A marker
            imagesMap.put(prefix + 0, MapHelper.createTextIcon(context, stepsColor, "D/A"));
        else {
            imagesMap.put(prefix + 0, MapHelper.createTextIcon(context, stepsColor, "D"));
            if (hasEndPoint) imagesMap.put(prefix + (featuresCount), MapHelper.createTextIcon(context, stepsColor, "A"));
        }

        // && binds tighter than ||. The middle indices always get an image, and the last index
        // gets one here only when it has no "A" marker of its own.
        for (int i = 1; i < featuresCount || (combined || !hasEndPoint) && i == featuresCount; i++) {
            // Every feature needs a boolean "done" property, as toFeatures sets. A done step shows
            // a check mark instead of its number.
            if (featureCollection.features().get(i).getBooleanProperty("done"))
            {
                imagesMap.put(prefix + i, MapHelper.createTextIcon(context, stepsColor, "\u2713"));
            }
            else
            {
                imagesMap.put(prefix + i, MapHelper.createTextIcon(context, stepsColor, Integer.toString(i)));
            }
        }

        // All images are registered in one call once the map is complete.
        loadedMapStyle.addImages(imagesMap);
    }

    /**
     * The image name comes from each feature's "id" property, so images must exist under names
     * like "ID_s2". The filter draws only features whose "selected" is true. The offset lifts the
     * image 44 units above the marker and 2 to the left.
     */
    public static void addSelectedLabelLayer(@NonNull Style loadedMapStyle, String layerId, String sourceId) {
        int markerPadding = -44;
        loadedMapStyle.addLayer(new SymbolLayer(layerId, sourceId)
                .withProperties(PropertyFactory.iconImage("{id}"),
                        PropertyFactory.iconAnchor("bottom"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconOffset(
                                new Float[]{-2f, (float) markerPadding}
                        )
                ).withFilter(Expression.eq(
                        Expression.get("selected"), Expression.literal(true)
                )));
    }

    /**
     * Added on top of the current layers, with round caps and joins.
     */
    public static void addLineLayer(Style loadedMapStyle, String layerId, String sourceId, int color, float width) {
        loadedMapStyle.addLayer(new LineLayer(layerId, sourceId).withProperties(
                        PropertyFactory.lineCap("round"),
                        PropertyFactory.lineJoin("round"),
                        PropertyFactory.lineWidth(width),
                        PropertyFactory.lineColor(color)));
    }

    /**
     * Inserted below firstLayerId, so the line draws under that layer and everything above it.
     */
    public static void addLineLayerBefore(Style loadedMapStyle, String layerId, String sourceId, int color, float width, String firstLayerId) {
        loadedMapStyle.addLayerBelow(new LineLayer(layerId, sourceId).withProperties(
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineWidth(width),
                PropertyFactory.lineColor(color)), firstLayerId);
    }

    /**
     * Red fill at 20% opacity, inserted below firstLayerId.
     */
    public static void addFillLayerBefore(Style loadedMapStyle, String layerId, String sourceId, String firstLayerId) {
        loadedMapStyle.addLayerBelow(new FillLayer(layerId, sourceId).withProperties(
                        PropertyFactory.fillColor(Color.RED),
                        PropertyFactory.fillOpacity(0.2f)
                ),
                firstLayerId);
    }

    /**
     * text_field goes into iconImage, so it names an image or an image token, not text. Ignoring
     * placement and allowing overlap keep the icon from being hidden by collisions, and the offset
     * raises it 4 units.
     */
    public static void addTextLayer(Style loadedMapStyle, String layerId, String sourceId, String text_field) {
        loadedMapStyle.addLayer(new SymbolLayer(layerId, sourceId).withProperties(
                PropertyFactory.iconImage(text_field),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconOffset(
                        new Float[]{0f, -4f}
                )
        ));
    }

    /**
     * "{icon}" resolves per feature to its "icon" property, for example "s2", the same key
     * updateStepMarkers registers. The bottom anchor puts the icon's base on the point, shifted 2
     * units down.
     */
    public static void addIconLayer(Style loadedMapStyle, String layerId, String sourceId) {
        loadedMapStyle.addLayer(new SymbolLayer(layerId, sourceId).withProperties(PropertyFactory.iconImage("{icon}"),
                PropertyFactory.iconAnchor("bottom"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconOffset(
                        new Float[]{0f, 2f}
                )
        ));
    }

}
