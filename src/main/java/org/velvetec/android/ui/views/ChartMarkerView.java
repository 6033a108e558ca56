/*
 * Popup for a highlighted chart entry: each redraw reads the entry's LatLng payload and shows
 * coordinates in the user's preferred geo unit, altitude from the y value in metres and distance
 * from the x value in kilometres. getOffset places the popup centred above the point.
 */
package org.velvetec.android.ui.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.DecimalFormat;

import org.velvetec.android.R;
import org.velvetec.android.ui.helpers.GeoUnitFormater;
import org.velvetec.android.utils.SharedPrefsHelper;

/**
 * Custom implementation of the MarkerView.
 */
public class ChartMarkerView extends MarkerView {

    private Context context;
    private TextView tv_coords, tv_alt, tv_dist;
    private MPPointF mOffset;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        this.context = context;

        tv_coords = findViewById(R.id.tv_coords);
        tv_alt = findViewById(R.id.tv_alt);
        tv_dist = findViewById(R.id.tv_dist);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The entry's data must be a LatLng; any other payload fails this cast.
        double lat = ((LatLng) e.getData()).getLatitude();
        double lng = ((LatLng) e.getData()).getLongitude();

        String coords = GeoUnitFormater.format(SharedPrefsHelper.getDefaultGeoUnit(context), lat, lng, "\n");
        // The pattern rounds to a whole number with grouping, so 1234.6 shows as 1,235 where the
        // locale groups with commas.
        String alt = "Alt. " + new DecimalFormat("###,##0").format(e.getY()) + " m";
        String dist = "Dist. " + new DecimalFormat("###,##0.0").format(e.getX()) + " km";

        tv_coords.setText(coords);
        tv_alt.setText(alt);
        tv_dist.setText(dist);

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Computed once and cached, so it keeps the size from the first call: a marker measured at
        // 200 by 80 px gets the offset (-100, -80).
        if (mOffset == null) {
            // center the marker horizontally and place it above the entry
            mOffset = new MPPointF(-(getWidth() / 2.0f), -getHeight());
        }

        return mOffset;
    }
}
