/*
 * Renders an info bubble bitmap for each map waypoint feature off the main thread and hands the
 * bitmaps to the MapFragment. doInBackground inflates a bubble per feature, fills it with the
 * label, coordinates, altitude and distance from the feature's string properties, measures it and
 * snapshots it to a Bitmap keyed by the feature id. onPostExecute passes that map to setMapImages,
 * and calls refreshSources only when the refresh flag is set, which the public constructor leaves
 * false. The activity is held weakly, and nothing reaches the fragment once it is gone.
 */
package org.velvetec.android.ui.views;

import android.annotation.SuppressLint;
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
import org.velvetec.android.ui.helpers.GeoUnitFormater;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.map.MapFragment;
import com.mapbox.mapboxsdk.utils.BitmapUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class GenerateViewIconTask extends AsyncTask<FeatureCollection, Void, HashMap<String, Bitmap>> {

    private final HashMap<String, View> viewMap = new HashMap<>();
    /**
     * Weak so a running task does not keep the activity alive; doInBackground then returns null
     * and onPostExecute skips the fragment.
     */
    private final WeakReference<MainActivity> activityRef;
    private final MapFragment mapFragment;
    private final boolean refreshSource;

    private GenerateViewIconTask(MainActivity activity, MapFragment mapfragment, boolean refreshSource) {
        this.activityRef = new WeakReference<>(activity);
        this.mapFragment = mapfragment;
        this.refreshSource = refreshSource;
    }

    public GenerateViewIconTask(MapFragment mapfragment) {
        // Assumes the fragment's host is a MainActivity; any other host fails this cast.
        this((MainActivity) mapfragment.getActivity(), mapfragment, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected HashMap<String, Bitmap> doInBackground(FeatureCollection... params) {
        MainActivity activity = activityRef.get();
        if (activity != null) {
            HashMap<String, Bitmap> imagesMap = new HashMap<>();
            LayoutInflater inflater = LayoutInflater.from(activity);

            FeatureCollection featureCollection = params[0];

            // Each feature must carry the string properties label, lat, lng, altitude, distance
            // and id, and lat, lng and distance must parse as numbers.
            for (Feature feature : featureCollection.features()) {
                BubbleLayout bubbleLayout = (BubbleLayout) inflater.inflate(R.layout.infoview_wpt, null);
                String label = feature.getStringProperty("label");
                TextView labelView = bubbleLayout.findViewById(R.id.textView_infoViewWptLabel);
                labelView.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
                labelView.setText(label);
                String latlng = GeoUnitFormater.format(SharedPrefsHelper.getDefaultGeoUnit(activity), Double.parseDouble(feature.getStringProperty("lat")), Double.parseDouble(feature.getStringProperty("lng")));
                ((TextView) bubbleLayout.findViewById(R.id.textView_infoViewWptLatLng))
                        .setText(latlng);
                String altitude = "Alt: " + feature.getStringProperty("altitude") + " m";
                ((TextView) bubbleLayout.findViewById(R.id.textView_infoViewWptAltitude))
                        .setText(altitude);
                int distance = Integer.parseInt(feature.getStringProperty("distance"));
                String dist = "Dist: " + HikeHelper.formatDistanceKm(activity, distance);
                TextView distanceView = bubbleLayout.findViewById(R.id.textView_infoViewWptDistance);
                // A distance of 0 hides the distance row, though its text is still set.
                distanceView.setVisibility(distance == 0 ? View.GONE : View.VISIBLE);
                distanceView.setText(dist);

                // Measuring with UNSPECIFIED lets the bubble take its natural size, which both the
                // arrow position and the bitmap snapshot depend on.
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                bubbleLayout.measure(measureSpec, measureSpec);

                float measuredWidth = bubbleLayout.getMeasuredWidth();

                // Centres the arrow under the bubble: for a measured width of 120 px it sits at
                // 55.
                bubbleLayout.setArrowPosition(measuredWidth / 2 - 5);

                Bitmap bitmap = BitmapUtils.createBitmapFromView(bubbleLayout);
                // Bitmaps are keyed by feature id, so features that share an id keep only the last
                // bitmap.
                imagesMap.put(feature.getStringProperty("id"), bitmap);
                viewMap.put(label, bubbleLayout);
            }
            return imagesMap;
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, Bitmap> bitmapHashMap) {
        super.onPostExecute(bitmapHashMap);
        MainActivity activity = activityRef.get();
        if (activity != null && bitmapHashMap != null) {
            mapFragment.setMapImages(bitmapHashMap);
            if (refreshSource) mapFragment.refreshSources();
        }
    }
}
