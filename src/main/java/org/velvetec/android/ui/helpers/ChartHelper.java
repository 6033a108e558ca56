/*
 * Turns a list of HikePoint into an altitude-over-distance line for MPAndroidChart and sets up the
 * chart that shows it. createDataSet builds entries whose x is cumulative distance from
 * createDistanceEntries and whose y is altitude. setChartData then combines up to two such sets,
 * formats both axes, pads a flat altitude axis and, for the real track, draws min and max limit
 * lines.
 */
package org.velvetec.android.ui.helpers;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.ui.views.ChartMarkerView;
import org.velvetec.android.utils.GeoUtils;

public class ChartHelper {

    /**
     * Returns one x value per point up to limit: 0 for the first, then the running GeoUtils
     * distance divided by 1000. Three points 500 apart give [0, 0.5, 1.0]. Limit must not exceed
     * the list size; any limit of 1 or less yields just [0].
     */
    public static List<Float> createDistanceEntries(List<HikePoint> hikePoints, int limit) {
        List<Float> xEntries = new ArrayList<>();
        float distance = 0;
        xEntries.add(0f);
        for (int i = 1; i < limit; i++) {
            distance = (float) (distance + GeoUtils.getDistancePoints(hikePoints.get(i - 1), hikePoints.get(i)));
            xEntries.add(distance / 1000);
        }
        return xEntries;
    }

    public static LineDataSet createDataSet(List<HikePoint> hikePoints, int color, String label) {
        // Distances cover the whole list so index i of xEntries matches point i; an empty list
        // yields [0] and no entries.
        List<Float> xEntries = createDistanceEntries(hikePoints, hikePoints.size());
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < hikePoints.size(); i++) {
            Entry entry = new Entry(xEntries.get(i), hikePoints.get(i).getAlt());
            // Each entry carries its coordinates as data, so a selected point can be mapped back
            // to a position.
            entry.setData(new LatLng(hikePoints.get(i).getLat(), hikePoints.get(i).getLng()));
            entries.add(entry);
        }
        // A null label falls back to Altitudes.
        String label_text = label == null ? "Altitudes" : label;
        LineDataSet dataSet = new LineDataSet(entries, label_text);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(color);
        dataSet.setFillColor(color);
        dataSet.setDrawFilled(true);
        dataSet.setHighLightColor(Color.RED);
        dataSet.setHighlightLineWidth(0.5f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    public static void setChartData(Context context, LineChart chart, LineDataSet dataReal, LineDataSet dataTheoretical) {
        // Set data
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Either set may be null; with both null the chart receives empty LineData.
        if (dataReal != null) {
            dataSets.add(dataReal);
        }
        if (dataTheoretical != null) {
            dataSets.add(dataTheoretical);
        }
        chart.setData(new LineData(dataSets));

        // Disable right axis
        chart.getAxisRight().setEnabled(false);

        // Set X Axis
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter("km"));

        // LeftAxis
        chart.getAxisLeft().setGranularity(2f);
        chart.getAxisLeft().setValueFormatter(new CustomAxisValueFormatter("m"));

        // minDiff is 200m;
        float minDiff = 200f;
        // The range is read after setData, so it reflects the new data; a span under 200 raises
        // the maximum by the shortfall, e.g. a 120 m span lifts the top by 80.
        float range = chart.getAxisLeft().mAxisRange;
        if (range < minDiff) {
            chart.getAxisLeft().setAxisMaximum(chart.getAxisLeft().getAxisMaximum() + (minDiff - range));
        }

        if (dataReal != null) {
            // min, max
            float minAlt = dataReal.getYMin();
            float maxAlt = dataReal.getYMax();

            // Min and max lines are drawn only for the real set and only when it spans at least 50
            // m.
            if (maxAlt - minAlt >= 50.0f) {
                // LimitLine Min
                LimitLine limitLineMin = createAxisLimitLine(context, minAlt, "Min : ");
                chart.getAxisLeft().addLimitLine(limitLineMin);

                // LimitLine Max
                LimitLine limitLineMax = createAxisLimitLine(context, maxAlt, "Max : ");
                chart.getAxisLeft().addLimitLine(limitLineMax);
            }

        }
        // Marker
        ChartMarkerView mv = new ChartMarkerView(context, R.layout.view_marker_chart);
        chart.setMarker(mv);

        // Forces a redraw so the new data, limit lines and marker appear.
        chart.invalidate();
    }

    private static LimitLine createAxisLimitLine(Context context, float height, String prefix) {
        // The label truncates the height, e.g. 1234.7 with prefix Max : gives Max : 1234 m; the
        // line is dashed 15 on, 15 off.
        LimitLine limitLine = new LimitLine(height, prefix + (int) height + " m");
        limitLine.setTextColor(context.getResources().getColor(R.color.colorText));
        limitLine.setLineColor(context.getResources().getColor(R.color.colorPrimary));
        limitLine.enableDashedLine(15f, 15f, 0f);
        return limitLine;
    }
}
