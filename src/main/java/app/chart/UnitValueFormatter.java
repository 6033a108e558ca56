/*
 * Formats chart axis values as whole numbers with grouping separators, followed by a space and a
 * unit suffix.
 */
package app.chart;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Custom value formatter for chart axis labels
 */
public class UnitValueFormatter extends ValueFormatter {
    private DecimalFormat decimalFormat;
    private String unitSuffix;

    public UnitValueFormatter(String unit) {
        // The pattern has no decimal places, so 1234.6 shows as "1,235 km", with the grouping
        // separator taken from the default locale.
        this.decimalFormat = new DecimalFormat("###,##0");
        this.unitSuffix = " " + unit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return decimalFormat.format(value) + unitSuffix;
    }
}
