package app.chart;

import android.graphics.Color;

import org.velvetec.android.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.math.MathKt;

/**
 * Colours, labels and icons of the weather lists: temperatures coloured from cold blue to hot
 * red, and forecast icon codes (such as "10d") mapped to drawables.
 */
public final class ChartColors {
    public static final Palette palette = new Palette();

    private ChartColors() {
    }

    public static final class Palette {
        private static final double[] TEMPERATURE_STEPS = {-10.0d, 0.0d, 10.0d, 20.0d, 30.0d};
        private static final int[] TEMPERATURE_COLORS = {
                0xFF3949AB, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFFFB8C00, 0xFFE53935};

        private Palette() {
        }

        /** Hour of day, 00 to 23, in the default time zone. */
        public String hourLabel(long milliSeconds) {
            return new SimpleDateFormat("HH", Locale.getDefault()).format(milliSeconds);
        }

        /** Temperature and felt temperature, e.g. "12° (9°)". */
        public String temperatureRange(double temperature, double feelsLike) {
            return MathKt.roundToInt(temperature) + "° (" + MathKt.roundToInt(feelsLike) + "°)";
        }

        /** Colour of a temperature in °C, one band per 10 degrees. */
        public int temperatureColor(double temperature) {
            int band = 0;
            while (band < TEMPERATURE_STEPS.length && temperature >= TEMPERATURE_STEPS[band]) {
                band++;
            }
            return TEMPERATURE_COLORS[band];
        }

        /** Black or white, whichever reads better on the given background. */
        public int contrastColor(int background) {
            double luminance = (0.299d * Color.red(background) + 0.587d * Color.green(background)
                    + 0.114d * Color.blue(background)) / 255.0d;
            return luminance > 0.5d ? Color.BLACK : Color.WHITE;
        }

        /** Drawable for a forecast icon code; its first two digits give the condition. */
        public int iconResource(String icon) {
            String code = icon != null && icon.length() >= 2 ? icon.substring(0, 2) : "";
            switch (code) {
                case "01":
                    return R.drawable.weather_icon_clear;
                case "02":
                case "03":
                case "04":
                    return R.drawable.weather_icon_clouds;
                case "09":
                case "10":
                    return R.drawable.weather_icon_rain;
                case "11":
                    return R.drawable.weather_icon_storm;
                case "13":
                    return R.drawable.weather_icon_snow;
                default:
                    return R.drawable.weather_icon_fog;
            }
        }
    }
}
