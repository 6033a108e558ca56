/*
 * Background task that turns each waypoint Feature into a bitmap of an inflated bubble layout
 * showing its label, coordinate, altitude and distance, keyed by the feature's "id" property.
 * doInBackground builds the map on a worker thread from the first FeatureCollection passed to
 * execute. onPostExecute hands the map to the map fragment on the main thread, and refreshes the
 * fragment's sources only when refreshOnFinish is set, which the public constructor leaves false.
 * Because the activity is held weakly, no images are built or delivered once it has been
 * collected.
 */
package app.ui.map;

import app.chart.CoordinateFormatter;
import app.export.AppPreferences;
import app.export.UnitFormatter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.annotations.BubbleLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.velvetec.android.R;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.map.MapFragment;

/**
 * Render marker as bitmap from Feature (from waypoint's layout)
 */
public class MarkerIconLoader extends AsyncTask<FeatureCollection, Void, HashMap<String, Bitmap>> {
    private final WeakReference<MainActivity> activityRef;
    private final MapFragment fragment;
    private final boolean refreshOnFinish;
    private final HashMap<String, View> viewCache = new HashMap<>();

    public MarkerIconLoader(MapFragment fragment) {
        // The fragment's activity must be a MainActivity, or this cast throws ClassCastException.
        this((MainActivity) fragment.getActivity(), fragment, false);
    }

    private MarkerIconLoader(MainActivity activity, MapFragment fragment, boolean refreshOnFinish) {
        this.activityRef = new WeakReference<>(activity);
        this.fragment = fragment;
        this.refreshOnFinish = refreshOnFinish;
    }

    protected HashMap<String, Bitmap> doInBackground(FeatureCollection... featureCollectionArr) {
        MainActivity activity = this.activityRef.get();
        // Returning null makes onPostExecute skip delivery.
        if (activity == null) {
            return null;
        }
        HashMap<String, Bitmap> bitmapHashMap = new HashMap<>();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Only the first collection is rendered; any further arguments are ignored.
        for (Feature feature : featureCollectionArr[0].features()) {
            BubbleLayout bubbleLayout = (BubbleLayout) inflater.inflate(R.layout.waypoint_marker_icon_layout, null);
            // Every feature needs a "label" property, since a missing one throws
            // NullPointerException at isEmpty; an empty label hides the label row.
            String label = feature.getStringProperty("label");
            TextView labelView = bubbleLayout.findViewById(R.id.waypoint_label);
            labelView.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
            labelView.setText(label);

            // Latitude and longitude are stored as strings and parsed, so a non-numeric value
            // throws NumberFormatException and aborts the whole task.
            String coordinate = CoordinateFormatter.format(
                AppPreferences.getDefaultGeoUnit(activity),
                Double.parseDouble(feature.getStringProperty("lat")),
                Double.parseDouble(feature.getStringProperty("lng"))
            );
            ((TextView) bubbleLayout.findViewById(R.id.waypoint_coordinate)).setText(coordinate);
            ((TextView) bubbleLayout.findViewById(R.id.waypoint_altitude))
                .setText(String.format("Alt: %s m", feature.getStringProperty("altitude")));

            // Distance must be an integer string; a value of 0 hides the distance row, so the
            // first waypoint shows no distance.
            int distance = Integer.parseInt(feature.getStringProperty("distance"));
            String distanceText = String.format("Dist: %s", UnitFormatter.instance.formatDistanceWithUnit(activity, distance));
            TextView distanceView = bubbleLayout.findViewById(R.id.waypoint_distance);
            distanceView.setVisibility(distance == 0 ? View.GONE : View.VISIBLE);
            distanceView.setText(distanceText);

            // Measuring with UNSPECIFIED lets the bubble take its natural size, which then sets
            // the bitmap's dimensions.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            bubbleLayout.measure(measureSpec, measureSpec);
            // The arrow sits 5 pixels left of the measured centre; for example, a width of 200
            // puts it at 95.
            bubbleLayout.setArrowPosition((((float) bubbleLayout.getMeasuredWidth()) / 2.0f) - 5.0f);
            // Features sharing an id overwrite one another, so the last one rendered wins.
            bitmapHashMap.put(feature.getStringProperty("id"), com.mapbox.mapboxsdk.utils.BitmapUtils.createBitmapFromView(bubbleLayout));
            // Keyed by label, so waypoints with equal labels keep only the last inflated view.
            viewCache.put(label, bubbleLayout);
        }
        return bitmapHashMap;
    }

    protected void onPostExecute(HashMap<String, Bitmap> bitmapHashMap) {
        super.onPostExecute(bitmapHashMap);
        MainActivity activity = this.activityRef.get();
        // Both checks are needed: the activity may have gone while the task ran, and
        // doInBackground returns null in that case.
        if (activity != null && bitmapHashMap != null) {
            this.fragment.setMapImages(bitmapHashMap);
            if (this.refreshOnFinish) {
                this.fragment.refreshSources();
            }
        }
    }
}
