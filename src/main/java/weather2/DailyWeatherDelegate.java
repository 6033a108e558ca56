/*
 * Fills a day card from the WeatherDay's start daily Weather, which must be non-null or onBind
 * throws. The card shows a date label, a temperature range coloured by the palette, cloud cover,
 * pressure, rain, wind with an optional gust, sunrise and sunset times, the UV index, and the
 * first forecast's description and icon. Timestamps from the model are in seconds and are
 * multiplied by 1000 before formatting. getItemId reuses the day's date time, so each day keeps a
 * stable adapter id.
 */
package weather2;

import kotlin.jvm.internal.Intrinsics;

import app.export.UnitFormatter;

import app.extensions.TextKt;
import app.extensions.UnitsKt;

import app.databinding.TripCardBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.velvetec.android.data.api.model.weather.Weather;

import app.fastitem.ItemDelegateAdapter;

import app.chart.ChartColors;

import kotlin.math.MathKt;

import weather.WeatherDay;

public final class DailyWeatherDelegate extends ItemDelegateAdapter.ItemBinding<WeatherDay, TripCardBinding2> {

    /**
     * A new SimpleDateFormat is built on each call. The pattern gives the full weekday name, the
     * day of the month and the full month name in the device locale.
     */
    private final String formatDate(final long milliSeconds) {
        return new SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(Long.valueOf(milliSeconds));
    }

    /**
     * "kk" is the 1–24 hour field, so midnight prints as 24:00 rather than 00:00.
     */
    private final String formatTime(long milliSeconds) {
        return new SimpleDateFormat("kk:mm", Locale.getDefault()).format(milliSeconds);
    }

    private final void bindTemperatures(TripCardBinding2 binding, Weather.Temperatures temperatures) {
        // If either bound is null, the method returns without touching binding.distance.
        if (!(temperatures.getMin() == null || temperatures.getMax() == null)) {
            // areEqual compares the boxed values with equals; when min and max are equal, a single
            // coloured value is shown instead of a range.
            if (!Intrinsics.areEqual(temperatures.getMin(), temperatures.getMax())) {
                ChartColors.Palette palette = ChartColors.palette;
                int lowCol = palette.temperatureColor(temperatures.getMin());
                int highCol = palette.temperatureColor(temperatures.getMax());
                int lowTemp = MathKt.roundToInt(temperatures.getMin());
                int highTemp = MathKt.roundToInt(temperatures.getMax());
                // With min 3.6 and max 11.2 this becomes "4° | 11°", each number wrapped in a font
                // tag carrying its palette colour.
                String temperatureRange = "<font color='" + lowCol + "'>" + lowTemp + "°</font> | <font color='" + highCol + "'>" + highTemp + "°</font>";
                // The two-argument Html.fromHtml exists only from API 24, so older devices use the
                // one-argument form.
                binding.distance.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(temperatureRange, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(temperatureRange));
            } else {
                int lowCol = ChartColors.palette.temperatureColor(temperatures.getMin());
                int lowTemp = MathKt.roundToInt(temperatures.getMin());
                String temperatureRange = "<font color='" + lowCol + "'>" + lowTemp + "°</font>";
                binding.distance.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(temperatureRange, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(temperatureRange));
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(Context context, TripCardBinding2 binding, WeatherDay item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        Weather daily = item.getStartDaily();
        Intrinsics.checkNotNull(daily);
        TextView textView = binding.label;
        // The date time is in seconds; multiplying by 1000 gives the milliseconds that
        // SimpleDateFormat expects.
        String format = formatDate(item.getDateTime() * 1000);
        Intrinsics.checkNotNullExpressionValue(format, "formatDate(...)");
        textView.setText(TextKt.normalizeText(format));
        bindTemperatures(binding, daily.getTemperatures());
        binding.subtitle.setText(daily.getClouds() + "%");
        binding.amount.setText(daily.getPressure() + " hPa");
        StringBuilder rainBuilder = new StringBuilder();
        Weather.Rain rain = daily.getRain();
        // A missing rain block shows "0 mm".
        if ((rain != null ? Double.valueOf(rain.getRain()) : null) == null) {
            rainBuilder.append("0");
        } else {
            // Light rain keeps one decimal
            if (daily.getRain().getRain() > 0.0d && daily.getRain().getRain() < 1.0d) {
                // Only values strictly between 0 and 1 take this path, so a small amount does not
                // display as 0. Other values round to whole millimetres: 2.6 shows as 3 and 0.0 as
                // 0.
                rainBuilder.append(UnitsKt.roundDouble(daily.getRain().getRain(), 1));
            } else {
                rainBuilder.append(MathKt.roundToInt(daily.getRain().getRain()));
            }
        }
        rainBuilder.append(" mm");
        binding.date.setText(rainBuilder);
        StringBuilder windBuilder = new StringBuilder();
        UnitFormatter.Formatter formatter = UnitFormatter.instance;
        // Wind values are converted from m/s to km/h
        double speedKm = daily.getWindSpeed() * 3.6d;
        windBuilder.append(formatter.formatDistanceDigits(context, speedKm, 0));
        // A known gust is appended in parentheses after the speed, for example "18 (29)" followed
        // by the unit text.
        if (daily.getWindGust() != null) {
            windBuilder.append(" (");
            windBuilder.append(formatter.formatDistanceDigits(context, daily.getWindGust().doubleValue() * 3.6d, 0));
            windBuilder.append(")");
        }
        windBuilder.append(" ").append(formatter.speedUnit(context));
        binding.address.setText(windBuilder);
        binding.status.setText(formatTime(daily.getSunrise() * 1000));
        binding.count.setText(formatTime(daily.getSunset() * 1000));
        TextView uvTextView = binding.duration;
        Double uvi = daily.getUvi();
        // A missing UV index shows "UV 0". roundToInt rounds halves up, so 6.5 shows as "UV 7".
        Object uvValue = uvi != null ? MathKt.roundToInt(uvi.doubleValue()) : 0;
        String uvText = "UV " + uvValue;
        uvTextView.setText(uvText);
        TextView forecastTextView = binding.value;
        // first() can return null here, and a null forecast or description falls back to an empty
        // string before HTML parsing.
        Weather.Forecasts.Forecast descriptionForecast = daily.getForecasts().first();
        String forecast = descriptionForecast != null ? descriptionForecast.getDescription() : null;
        forecastTextView.setText(Html.fromHtml(forecast != null ? forecast : ""));
        Weather.Forecasts.Forecast iconForecast = daily.getForecasts().first();
        String icon;
        // A missing forecast or icon passes an empty string to iconResource.
        if (iconForecast == null || (icon = iconForecast.getIcon()) == null) {
            icon = "";
        }
        binding.icon.setImageResource(ChartColors.palette.iconResource(icon));
    }

    @Override
    public TripCardBinding2 createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TripCardBinding2 inflate = TripCardBinding2.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Long getItemId(WeatherDay item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The day's date time in seconds doubles as the stable item id.
        return item.getDateTime();
    }

    @Override
    public void onUnbind(Context context, TripCardBinding2 binding, WeatherDay item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
