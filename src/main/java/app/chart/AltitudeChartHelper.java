package app.chart;

import L1.g_2;

import M1.f_2;
import M1.i_2;
import M1.j_2;
import M1.k_2;

import Q1.e_2;

import app.export.GeoDistance;
import app.export.UnitFormatter;
import app.extensions.UnitsKt;
import app.ui.map.InfoWindowView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;

/**
 * Helper class for creating and configuring altitude charts
 */
public class AltitudeChartHelper {
    
    /**
     * Creates a limit line for min/max altitude display
     */
    private static g_2 createLimitLine(@NonNull Context context, float value, String prefix) {
        final g_2 limitLine;
        if (UnitFormatter.Companion.isImperialElevation(context)) {
            // The label truncates toward zero, so 1234.7 is shown as "Min : 1234 m", while the
            // line itself stays at the exact value.
            limitLine = new g_2(value, prefix + ((int) (value)) + " ft");
        } else {
            limitLine = new g_2(value, prefix + ((int) (value)) + " m");
        }
        limitLine.h(ContextCompat.getColor(context, R.color.grey_gym));
        limitLine.q(ContextCompat.getColor(context, R.color.grey_gym));
        limitLine.i(15, 15, 0);
        limitLine.r(1.5f);
        return limitLine;
    }

    /**
     * Creates altitude data dataSet for chart
     */
    public static k_2 createAltitudeDataSet(
            @NonNull Context context,
            @NonNull List<HikePoint> points,
            int fillColor,
            @Nullable String label
    ) {
        // This needs one distance per point, with the same index as points.
        List<Float> distances = calculateDistances(context, points, points.size());
        List altitudes = new ArrayList<>();
        Drawable imageDrawable = null;

        for (int i = 0; i < points.size(); i++) {
            f_2 pointValue = new i_2(distances.get(i), points.get(i).getAlt());

            if (UnitFormatter.Companion.isImperialElevation(context)) {
                // This replaces the metre entry, so entries hold feet whenever imperial elevation
                // is set.
                pointValue = new i_2(distances.get(i), (float) (UnitsKt.metersToFeet(points.get(i).getAlt())));
            }

            if (points.get(i).getIsWpt() == 1) {
                if (imageDrawable == null) {
                    // The drawable is loaded and tinted once, then shared by every waypoint entry.
                    // The cast throws if the resource is not a LayerDrawable.
                    imageDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.layer);
                    if (imageDrawable != null) {
                        Drawable innerDrawable = ((LayerDrawable) imageDrawable).findDrawableByLayerId(R.id.bg_color_marker);
                        if (innerDrawable instanceof InsetDrawable) {
                            Drawable secondImageDrawable = ((InsetDrawable) innerDrawable).getDrawable();
                            // The tint is applied only when the layer is an InsetDrawable wrapping
                            // a GradientDrawable; otherwise the drawable keeps its own colour.
                            if (secondImageDrawable instanceof GradientDrawable) {
                                ((GradientDrawable) secondImageDrawable).setColor(fillColor);
                            }
                        }
                    }
                }
                pointValue.e(imageDrawable);
            }

            // Every entry carries its coordinates whether or not it is a waypoint.
            pointValue.d(new LatLng(points.get(i).getLat(), points.get(i).getLng()));
            altitudes.add(pointValue);
        }

        // A null label falls back to "Altitudes".
        String chartLabel = label != null ? label : "Altitudes";

        k_2 altitudeDataSet = new k_2(altitudes, chartLabel);
        altitudeDataSet.D0(k_2.a_2.LINEAR);
        altitudeDataSet.n0(fillColor);
        altitudeDataSet.z0(fillColor);
        altitudeDataSet.y0(true);
        altitudeDataSet.A0(1.5f);
        altitudeDataSet.w0(ContextCompat.getColor(context, R.color.trail_red));
        altitudeDataSet.x0(1.5f);
        altitudeDataSet.C0(false);
        altitudeDataSet.B0(false);
        altitudeDataSet.p0(false);

        return altitudeDataSet;
    }

    /**
     * Calculates distances for gpxPoints
     */
    public static List<Float> calculateDistances(
            @NonNull Context context,
            @NonNull List<HikePoint> gpxPoints,
            int pointCount
    ) {
        float totalDistance = 0f;
        List<Float> distances = new ArrayList<>();
        // The first value is always 0, so pointCount 0 still returns one value. Metric values are
        // kilometres, for example 2500 m becomes 2.5, and imperial values are miles.
        distances.add(totalDistance);

        for (int i = 1; i < pointCount; i++) {
            if (UnitFormatter.Companion.isImperialDistance(context)) {
                distances.add(totalDistance);
                totalDistance += UnitsKt.metersToMiles(GeoDistance.haversineMeters(
                        gpxPoints.get(i - 1), gpxPoints.get(i)));
            } else {
                distances.add(totalDistance / 1000);
                totalDistance += GeoDistance.haversineMeters(gpxPoints.get(i - 1), gpxPoints.get(i));
            }
        }
        return distances;
    }

    /**
     * Configures a LineChart with given data sets and settings
     */
    public static void setupAltitudeChart(
            @NonNull Context context,
            @NonNull LineChart chart,
            @Nullable k_2 altitudeDataSet,
            @Nullable k_2 hr1DataSet,
            boolean showMarker
    ) {
        ArrayList<e_2> dataSets = new ArrayList<>();
        chart.setMaxVisibleValueCount(10000);

        // Either set may be null; the chart data is built only from the sets that are present.
        if (altitudeDataSet != null) dataSets.add(altitudeDataSet);
        if (hr1DataSet != null) dataSets.add(hr1DataSet);

        j_2 heartRateData = new j_2(dataSets);
        chart.setData(heartRateData);
        chart.getAxisRight().g(false);

        chart.getXAxis().G(1f);

        if (UnitFormatter.Companion.isImperialDistance(context)) {
            // The axis unit must follow the same setting that calculateDistances used to convert
            // distances.
            chart.getXAxis().J(new UnitValueFormatter("mi"));
        } else {
            chart.getXAxis().J(new UnitValueFormatter("km"));
        }

        chart.getAxisLeft().G(2f);

        if (UnitFormatter.Companion.isImperialElevation(context)) {
            chart.getAxisLeft().J(new UnitValueFormatter("ft"));
        } else {
            chart.getAxisLeft().J(new UnitValueFormatter("m"));
        }

        float leftAxisMin = chart.getAxisLeft().I;
        if (leftAxisMin < 50f) {
            chart.getAxisLeft().F(chart.getAxisLeft().n() + (50f - leftAxisMin));
        }

        if (altitudeDataSet != null) {
            float minalt = altitudeDataSet.t();
            float maxalt = altitudeDataSet.f();
            altitudeDataSet.o0(true);
            // Min and max lines are drawn only when the range is at least 50 in the set's unit, so
            // min 120 with max 165 draws none.
            if (maxalt - minalt >= 50) {
                g_2 minAltLimit = createLimitLine(context, minalt, "Min : ");
                chart.getAxisLeft().i(minAltLimit);
                g_2 maxAltLimit = createLimitLine(context, maxalt, "Max : ");
                chart.getAxisLeft().i(maxAltLimit);
            }
        }

        if (showMarker) {
            InfoWindowView mv = new InfoWindowView(context, R.layout.info_window);
            chart.setMarker(mv);
        }

        chart.getDescription().g(false);
        // The redraw is requested only after all configuration above, so the chart is drawn with
        // the final settings.
        chart.invalidate();
    }
}
