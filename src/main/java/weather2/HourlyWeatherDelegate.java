/*
 * Fills an hourly row from a WeatherDayHourly, which carries a start hour plus optional top and
 * bottom Weather entries. The hour label, clouds, pressure, rain, wind and forecast come from the
 * start hour. The caption and badge show the top entry's day and feels-like temperatures. The
 * primary text shows the bottom entry's values, falling back to the start hour's. If
 * getStartHourly is null, onBind changes nothing, and item ids are the item's date time.
 */
package weather2;

import kotlin.jvm.internal.Intrinsics;

import app.export.UnitFormatter;

import app.extensions.TextKt;
import app.extensions.ViewKt;

import app.databinding.ListItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.velvetec.android.data.api.model.weather.Weather;

import app.fastitem.ItemDelegateAdapter;

import app.chart.ChartColors;

import kotlin.math.MathKt;

import weather.WeatherDayHourly;

public final class HourlyWeatherDelegate extends ItemDelegateAdapter.ItemBinding<WeatherDayHourly, ListItemBinding> {
    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(Context context, ListItemBinding binding, WeatherDayHourly item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Without a start hour no view is touched.
        if (item.getStartHourly() != null) {
            Weather weatherS = item.getStartHourly();
            Intrinsics.checkNotNull(weatherS);
            Weather bestTemp = item.getTopHourly();
            Weather worstTemp = item.getBottomHourly();
            // The seconds-based time is converted to milliseconds for hourLabel, and "h" is
            // appended.
            binding.name.setText(ChartColors.palette.hourLabel(weatherS.getDateTime() * 1000) + "h");
            // The max temperature is only shown when both bounds are known
            if (bestTemp == null || worstTemp == null) {
                // Caption and badge are hidden together, so the badge never appears without its
                // temperature text.
                TextView maxTemperatureTextView = binding.caption;
                Intrinsics.checkNotNullExpressionValue(maxTemperatureTextView, "maxTemperatureTextView");
                ViewKt.makeInvisible$default(maxTemperatureTextView, 0, 1, null);
                ImageView maxTemperatureImageView = binding.badge;
                Intrinsics.checkNotNullExpressionValue(maxTemperatureImageView, "maxTemperatureImageView");
                ViewKt.makeInvisible$default(maxTemperatureImageView, 0, 1, null);
            } else {
                // The background takes the palette colour of the day temperature, and the text
                // colour is passed through contrastColor of that same background colour.
                binding.caption.setText(ChartColors.palette.temperatureRange(bestTemp.getTemperatures().getDay(), bestTemp.getFeelsLike().getDay()));
                binding.caption.setBackgroundColor(ChartColors.palette.temperatureColor(bestTemp.getTemperatures().getDay()));
                binding.caption.setTextColor(ChartColors.palette.contrastColor(ChartColors.palette.temperatureColor(bestTemp.getTemperatures().getDay())));
                TextView maxTemperatureTextView = binding.caption;
                Intrinsics.checkNotNullExpressionValue(maxTemperatureTextView, "maxTemperatureTextView");
                ViewKt.makeVisible$default(maxTemperatureTextView, 0, 1, null);
                ImageView maxTemperatureImageView = binding.badge;
                Intrinsics.checkNotNullExpressionValue(maxTemperatureImageView, "maxTemperatureImageView");
                ViewKt.makeVisible$default(maxTemperatureImageView, 0, 1, null);
            }
            // Fall back to the start hour when the lower bound is missing
            Weather.Temperatures temperatures;
            if (worstTemp == null || (temperatures = worstTemp.getTemperatures()) == null) {
                temperatures = weatherS.getTemperatures();
            }
            double day = temperatures.getDay();
            Weather.Temperatures feelsLike;
            // This fallback is checked separately from the temperatures one. If the bottom entry
            // has temperatures but no feels-like, the day value comes from the bottom entry and
            // the feels-like value from the start hour.
            if (worstTemp == null || (feelsLike = worstTemp.getFeelsLike()) == null) {
                feelsLike = weatherS.getFeelsLike();
            }
            binding.primaryText.setText(ChartColors.palette.temperatureRange(day, feelsLike.getDay()));
            // The same fallback is repeated for the background and text colours, so the label
            // value and both colours come from the same Temperatures.
            Weather.Temperatures backgroundTemperatures;
            if (worstTemp == null || (backgroundTemperatures = worstTemp.getTemperatures()) == null) {
                backgroundTemperatures = weatherS.getTemperatures();
            }
            binding.primaryText.setBackgroundColor(ChartColors.palette.temperatureColor(backgroundTemperatures.getDay()));
            Weather.Temperatures textTemperatures;
            if (worstTemp == null || (textTemperatures = worstTemp.getTemperatures()) == null) {
                textTemperatures = weatherS.getTemperatures();
            }
            binding.primaryText.setTextColor(ChartColors.palette.contrastColor(ChartColors.palette.temperatureColor(textTemperatures.getDay())));
            binding.details.setText(weatherS.getClouds() + "%");
            binding.secondaryText.setText(weatherS.getPressure() + "\nhPa");
            TextView textView = binding.extraText;
            Weather.Rain rain = weatherS.getRain();
            // A missing rain block shows 0. Rain is rounded to whole millimetres, so 0.4 shows as
            // "0\nmm", unlike the daily card, which keeps one decimal below 1.
            textView.setText((rain != null ? MathKt.roundToInt(rain.getRain()) : 0) + "\nmm");
            StringBuilder builder = new StringBuilder();
            UnitFormatter.Formatter formatter = UnitFormatter.instance;
            // The raw wind speed goes to formatSpeed without the ×3.6 step that the daily card
            // applies.
            builder.append(formatter.formatSpeed(context, weatherS.getWindSpeed(), 0));
            // Gusts are shown only when clearly stronger than the wind
            if (weatherS.getWindGust() != null && weatherS.getWindGust() > 5.5d && weatherS.getWindSpeed() * 1.1d <= weatherS.getWindGust()) {
                builder.append("\n(");
                builder.append(formatter.formatSpeed(context, weatherS.getWindGust().doubleValue(), 0));
                builder.append(")");
            }
            builder.append("\n").append(formatter.speedUnit(context));
            binding.footerText.setText(builder.toString());
            TextView headingTextView = binding.heading;
            Weather.Forecasts.Forecast descriptionForecast = weatherS.getForecasts().first();
            String description = descriptionForecast != null ? descriptionForecast.getDescription() : null;
            // A missing description sets null, which leaves the heading empty.
            headingTextView.setText(description != null ? TextKt.normalizeText(description) : null);
            Weather.Forecasts.Forecast iconForecast = weatherS.getForecasts().first();
            String icon;
            // A missing forecast or icon passes an empty string to iconResource.
            if (iconForecast == null || (icon = iconForecast.getIcon()) == null) {
                icon = "";
            }
            binding.thumbnail.setImageResource(ChartColors.palette.iconResource(icon));
        }
    }

    @Override
    public ListItemBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ListItemBinding inflate = ListItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Long getItemId(WeatherDayHourly item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The hour's date time serves as the stable item id.
        return item.getDateTime();
    }

    @Override
    public void onUnbind(Context context, ListItemBinding binding, WeatherDayHourly item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
