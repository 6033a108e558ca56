package app.chart;

import L1.a_2;

import N1.e_2;

import java.text.DecimalFormat;

/**
 * Custom value formatter for chart axis labels
 */
public class UnitValueFormatter extends e_2 {
    private DecimalFormat decimalFormat;
    private String unitSuffix;

    public UnitValueFormatter(String unit) {
        // Labels are rounded to whole numbers with grouping, so 1234.6 becomes "1,235 m", using
        // the default locale's separators.
        this.decimalFormat = new DecimalFormat("###,##0");
        this.unitSuffix = " " + unit;
    }

    @Override
    public String a(float value, a_2 axis) {
        return decimalFormat.format(value) + unitSuffix;
    }
}
