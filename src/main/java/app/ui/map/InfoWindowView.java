/*
 * Chart marker popup that shows the highlighted point's coordinates, altitude and distance.
 * refreshContent reads a LatLng stored as the entry's data and formats it with the user's default
 * geographic unit. It writes altitude from the entry's y value and distance from its x value, with
 * the imperial or metric suffix chosen per preference. getOffset anchors the popup so it is
 * centred horizontally above the point.
 */
package app.ui.map;

import app.chart.CoordinateFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.MarkerView;
import app.export.AppPreferences;
import app.export.UnitFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.highlight.Highlight;

import android.content.Context;
import android.widget.TextView;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.DecimalFormat;

import org.velvetec.android.R;

public class InfoWindowView extends MarkerView {
    private Context context;
    private MPPointF offset;
    private TextView altitudeView;
    private TextView coordinateView;
    private TextView distanceView;

    public InfoWindowView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;

        coordinateView = findViewById(R.id.coordinate_value);
        altitudeView = findViewById(R.id.altitude_value);
        distanceView = findViewById(R.id.distance_value);
    }

    @Override
    public void refreshContent(Entry point, Highlight mapboxMap) {
        // Entry data must be a LatLng; null data throws NullPointerException and any other type
        // throws ClassCastException.
        double currentLatitude = ((LatLng) point.getData()).getLatitude();
        double currentLongitude = ((LatLng) point.getData()).getLongitude();

        String coordinateText = CoordinateFormatter.formatWithSeparator(AppPreferences.getDefaultGeoUnit(this.context), currentLatitude, currentLongitude, "\n");
        // Only the unit suffix changes with the preference; the y value is printed as given, with
        // no decimals, so 1234.6 shows as "Alt. 1,235 m" or "Alt. 1,235 ft".
        String altitudeText = UnitFormatter.instance.isImperialElevation(this.context) ? "Alt. " + new DecimalFormat("###,##0").format(point.getY()) + " ft" : "Alt. " + new DecimalFormat("###,##0").format(point.getY()) + " m";
        // x is printed with one decimal and grouping, so 12.34 becomes "Dist. 12.3 km" or "Dist.
        // 12.3 mi" depending on preference.
        String distanceText = UnitFormatter.instance.isImperialDistance(this.context) ? "Dist. " + new DecimalFormat("###,##0.0").format(point.getX()) + " mi" : "Dist. " + new DecimalFormat("###,##0.0").format(point.getX()) + " km";

        this.coordinateView.setText(coordinateText);
        this.altitudeView.setText(altitudeText);
        this.distanceView.setText(distanceText);

        // The superclass call comes after the texts are set, so MarkerView measures and lays out
        // the popup with the new content.
        super.refreshContent(point, mapboxMap);
    }

    @Override
    public MPPointF getOffset() {
        // Computed lazily on first use and then reused; for example, a view 200 wide and 80 high
        // gives (-100, -80), putting it centred above the point.
        if (this.offset == null) {
            this.offset = new MPPointF(-(((float) getWidth()) / 2.0f), (float) (-getHeight()));
        }
        return this.offset;
    }
}
