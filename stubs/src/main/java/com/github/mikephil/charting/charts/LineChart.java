// Stand-in for the MPAndroidChart library (not served on Maven Central): only the members the app
// calls. It keeps the chart data and axis settings; it draws each data set as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private LineData data;
    private IMarker marker;
    private Highlight highlighted;
    private int maxVisibleValueCount = 100;
    /**
     * Only stored: this stub handles no touches and never calls it, unlike the library's chart,
     * which reports drags, taps and zooms to it.
     */
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and computes the axis ranges from it, as the library does. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        if (data != null) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public int getMaxVisibleValueCount() {
        return maxVisibleValueCount;
    }

    /**
     * Draws each data set as a line in its colour and width (dp) within the padded bounds, x and y
     * scaled from the data's minimum to its maximum; no axes, labels, fill or highlight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - left - getPaddingRight();
        float height = bottom - getPaddingTop();
        float xMin = data.getXMin();
        float xRange = data.getXMax() - xMin;
        float yMin = data.getYMin();
        float yRange = data.getYMax() - yMin;
        linePaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            linePath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (xRange > 0 ? (e.getX() - xMin) / xRange : 0.5f) * width;
                float y = bottom - (yRange > 0 ? (e.getY() - yMin) / yRange : 0.5f) * height;
                if (i == 0) {
                    linePath.moveTo(x, y);
                } else {
                    linePath.lineTo(x, y);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(linePath, linePaint);
        }
    }

    /** Resets zoom and pan; the stand-in has neither. */
    public void fitScreen() {
    }

    /** Highlights a value (null clears), telling the selection listener as a tap would. */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        // The library's one-argument highlightValue does not call the listener and redraws the
        // chart. This stub calls the listener whenever one is set and does not invalidate.
        if (selectionListener != null) {
            if (highlight == null || data == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(data.getEntryForHighlight(highlight), highlight);
            }
        }
    }

    public Highlight[] getHighlighted() {
        return highlighted == null ? null : new Highlight[] {highlighted};
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }
}
