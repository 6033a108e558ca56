package app.ui.map;

import app.chart.CoordinateFormatter;
import app.chartdata.ChartEntry;
import app.chartview.ChartMarkerView;
import app.export.AppPreferences;
import app.export.UnitFormatter;
import app.geometry.ChartPoint;
import app.highlight.ChartHighlight;

import android.content.Context;
import android.widget.TextView;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.DecimalFormat;

import org.velvetec.android.R;

public class InfoWindowView extends ChartMarkerView {
    private Context context;
    private ChartPoint offset;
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
    public void bindMarker(ChartEntry point, ChartHighlight mapboxMap) {
        // The entry's data must be a LatLng, or the cast throws.
        double currentLatitude = ((LatLng) point.getData()).getLatitude();
        double currentLongitude = ((LatLng) point.getData()).getLongitude();

        String coordinateText = CoordinateFormatter.formatWithSeparator(AppPreferences.getDefaultGeoUnit(this.context), currentLatitude, currentLongitude, "\n");
        // The number is printed as given and only the unit suffix follows the setting; e.g. 1234.6
        // prints as "Alt. 1,235 m".
        String altitudeText = UnitFormatter.instance.isImperialElevation(this.context) ? "Alt. " + new DecimalFormat("###,##0").format(point.getY()) + " ft" : "Alt. " + new DecimalFormat("###,##0").format(point.getY()) + " m";
        // X is printed with one decimal: 12.34 gives "Dist. 12.3 km" or "Dist. 12.3 mi".
        String distanceText = UnitFormatter.instance.isImperialDistance(this.context) ? "Dist. " + new DecimalFormat("###,##0.0").format(point.getX()) + " mi" : "Dist. " + new DecimalFormat("###,##0.0").format(point.getX()) + " km";

        this.coordinateView.setText(coordinateText);
        this.altitudeView.setText(altitudeText);
        this.distanceView.setText(distanceText);

        super.bindMarker(point, mapboxMap);
    }

    @Override
    public ChartPoint getOffset() {
        // Computed once on first use and then reused, so a later size change is not reflected. It
        // centres the view horizontally above the point: 200 x 80 gives (-100, -80).
        if (this.offset == null) {
            this.offset = new ChartPoint(-(((float) getWidth()) / 2.0f), (float) (-getHeight()));
        }
        return this.offset;
    }
}
