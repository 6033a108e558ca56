// Stand-in for the MPAndroidChart library (not served on Maven Central): only the members the app
// calls. It keeps the chart data and axis settings; the chart draws each data set as a plain line.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
