/*
 * Formats axis values as whole numbers with thousands grouping, followed by a unit, e.g. 1234.6
 * with unit m becomes 1,235 m in an English locale.
 */
package org.velvetec.android.ui.helpers;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class CustomAxisValueFormatter extends ValueFormatter {
    private String unit;
    private DecimalFormat format;

    public CustomAxisValueFormatter(String unit) {
        this.format = new DecimalFormat("###,##0");
        // The space is added once here so each label reads value, space, unit.
        this.unit = " " + unit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return format.format(value) + unit;
    }
}
