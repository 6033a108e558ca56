/*
 * Builds altitude-versus-distance chart data from hike points and configures a LineChart to
 * display it. createAltitudeDataSet calls calculateDistances for cumulative x values, then pairs
 * each one with the point's altitude (in feet when imperial elevation is on). It also gives
 * waypoints a tinted marker icon and stores each point's LatLng on its entry. setupAltitudeChart
 * combines that set with an optional second set, picks axis formatters from the unit preferences,
 * and adds dashed min/max lines made by createLimitLine. Both methods read the unit preferences
 * from context on every call, so the data set and the chart setup should be built under the same
 * settings.
 */
package app.chart;

import com.github.mikephil.charting.components.LimitLine;

import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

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
    private static LimitLine createLimitLine(@NonNull Context context, float value, String prefix) {
        // The label shows the value truncated toward zero, so 1234.7 shows as "Max : 1234 m". The
        // unchanged value is the line's y position, so it must already be in the unit named by the
        // suffix.
        final LimitLine limitLine;
        if (UnitFormatter.Companion.isImperialElevation(context)) {
            limitLine = new LimitLine(value, prefix + ((int) (value)) + " ft");
        } else {
            limitLine = new LimitLine(value, prefix + ((int) (value)) + " m");
        }
        limitLine.setTextColor(ContextCompat.getColor(context, R.color.grey_gym));
        limitLine.setLineColor(ContextCompat.getColor(context, R.color.grey_gym));
        // Dashes and gaps are both 15 units long, starting at phase 0.
        limitLine.enableDashedLine(15, 15, 0);
        limitLine.setLineWidth(1.5f);
        return limitLine;
    }

    /**
     * Creates altitude data dataSet for chart
     */
    public static LineDataSet createAltitudeDataSet(
            @NonNull Context context,
            @NonNull List<HikePoint> points,
            int fillColor,
            @Nullable String label
    ) {
        // Passing points.size() gives one distance per point, so distances.get(i) lines up with
        // points.get(i) in the loop.
        List<Float> distances = calculateDistances(context, points, points.size());
        List altitudes = new ArrayList<>();
        Drawable imageDrawable = null;

        for (int i = 0; i < points.size(); i++) {
            // The entry is built in metres first and replaced by a feet entry when imperial
            // elevation is on.
            BaseEntry pointValue = new Entry(distances.get(i), points.get(i).getAlt());

            if (UnitFormatter.Companion.isImperialElevation(context)) {
                pointValue = new Entry(distances.get(i), (float) (UnitsKt.metersToFeet(points.get(i).getAlt())));
            }

            if (points.get(i).getIsWpt() == 1) {
                // The layer drawable is loaded and tinted only for the first waypoint, and that
                // same instance is the icon for every later waypoint. Tinting finds the
                // bg_color_marker layer, unwraps its inset and sets the gradient's fill; if either
                // type does not match, the icon stays untinted.
                if (imageDrawable == null) {
                    imageDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.layer);
                    if (imageDrawable != null) {
                        Drawable innerDrawable = ((LayerDrawable) imageDrawable).findDrawableByLayerId(R.id.bg_color_marker);
                        if (innerDrawable instanceof InsetDrawable) {
                            Drawable secondImageDrawable = ((InsetDrawable) innerDrawable).getDrawable();
                            if (secondImageDrawable instanceof GradientDrawable) {
                                ((GradientDrawable) secondImageDrawable).setColor(fillColor);
                            }
                        }
                    }
                }
                pointValue.setIcon(imageDrawable);
            }

            // The LatLng becomes the entry's data, so code handling a highlighted entry can read
            // the position of the point under it.
            pointValue.setData(new LatLng(points.get(i).getLat(), points.get(i).getLng()));
            altitudes.add(pointValue);
        }

        // A null label falls back to "Altitudes".
        String chartLabel = label != null ? label : "Altitudes";

        LineDataSet altitudeDataSet = new LineDataSet(altitudes, chartLabel);
        altitudeDataSet.setMode(LineDataSet.Mode.LINEAR);
        altitudeDataSet.setColor(fillColor);
        altitudeDataSet.setFillColor(fillColor);
        altitudeDataSet.setDrawFilled(true);
        altitudeDataSet.setLineWidth(1.5f);
        altitudeDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.trail_red));
        altitudeDataSet.setHighlightLineWidth(1.5f);
        // Circles and value labels are turned off, so only the filled line and the highlight line
        // are drawn.
        altitudeDataSet.setDrawCircles(false);
        altitudeDataSet.setDrawCircleHole(false);
        altitudeDataSet.setDrawValues(false);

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
        // For metric, the running total stays in metres and is divided by 1000 only when stored;
        // for imperial, miles are summed directly. Legs of 600 m and 900 m give [0, 0.6, 1.5]. The
        // first element is always 0, so the list has max(pointCount, 1) entries, and pointCount
        // must not exceed gpxPoints.size().
        float totalDistance = 0f;
        List<Float> distances = new ArrayList<>();
        distances.add(totalDistance);

        for (int i = 1; i < pointCount; i++) {
            // The unit preference is read again on every iteration.
            if (UnitFormatter.Companion.isImperialDistance(context)) {
                totalDistance += UnitsKt.metersToMiles(GeoDistance.haversineMeters(
                        gpxPoints.get(i - 1), gpxPoints.get(i)));
                distances.add(totalDistance);
            } else {
                totalDistance += GeoDistance.haversineMeters(gpxPoints.get(i - 1), gpxPoints.get(i));
                distances.add(totalDistance / 1000);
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
            @Nullable LineDataSet altitudeDataSet,
            @Nullable LineDataSet hr1DataSet,
            boolean showMarker
    ) {
        // Either data set may be null; when both are present, the altitude set is added first.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        chart.setMaxVisibleValueCount(10000);

        if (altitudeDataSet != null) dataSets.add(altitudeDataSet);
        if (hr1DataSet != null) dataSets.add(hr1DataSet);

        LineData heartRateData = new LineData(dataSets);
        chart.setData(heartRateData);
        // The right axis is off, so only the left axis shows altitude labels.
        chart.getAxisRight().setEnabled(false);

        // Granularity 1 keeps x labels at least one km or mile apart; the left axis below uses
        // steps of 2 m or ft.
        chart.getXAxis().setGranularity(1f);

        if (UnitFormatter.Companion.isImperialDistance(context)) {
            chart.getXAxis().setValueFormatter(new UnitValueFormatter("mi"));
        } else {
            chart.getXAxis().setValueFormatter(new UnitValueFormatter("km"));
        }

        chart.getAxisLeft().setGranularity(2f);

        if (UnitFormatter.Companion.isImperialElevation(context)) {
            chart.getAxisLeft().setValueFormatter(new UnitValueFormatter("ft"));
        } else {
            chart.getAxisLeft().setValueFormatter(new UnitValueFormatter("m"));
        }

        // If the left axis minimum is below 50, the maximum is raised by the shortfall: a minimum
        // of 20 and a maximum of 300 give a new maximum of 330.
        float leftAxisMin = chart.getAxisLeft().mAxisMinimum;
        if (leftAxisMin < 50f) {
            chart.getAxisLeft().setAxisMaximum(chart.getAxisLeft().getAxisMaximum() + (50f - leftAxisMin));
        }

        if (altitudeDataSet != null) {
            float minalt = altitudeDataSet.getYMin();
            float maxalt = altitudeDataSet.getYMax();
            // Drawing icons makes the waypoint markers set in createAltitudeDataSet visible.
            altitudeDataSet.setDrawIcons(true);
            // Limit lines are added only when the y range is at least 50 in the data set's units,
            // so altitudes of 400 to 430 get none.
            if (maxalt - minalt >= 50) {
                LimitLine minAltLimit = createLimitLine(context, minalt, "Min : ");
                chart.getAxisLeft().addLimitLine(minAltLimit);
                LimitLine maxAltLimit = createLimitLine(context, maxalt, "Max : ");
                chart.getAxisLeft().addLimitLine(maxAltLimit);
            }
        }

        if (showMarker) {
            InfoWindowView mv = new InfoWindowView(context, R.layout.info_window);
            chart.setMarker(mv);
        }

        chart.getDescription().setEnabled(false);
        // The invalidate call redraws the chart with the new data and settings.
        chart.invalidate();
    }
}
