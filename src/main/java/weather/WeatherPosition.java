/*
 * Holds the forecast for one geographic point as parsed by Gson: coordinates, a timezone name and
 * offset, the current conditions, and lists of daily and hourly entries. WeatherHike and
 * WeatherLatLng read current, dailies and hourlies through the getters. The timezone fields have
 * no getters and take part only in toString, equals and hashCode.
 */
package weather;

import org.velvetec.android.data.api.responses.ApiResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.data.api.model.weather.Weather;

public final class WeatherPosition implements ApiResult.Data {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("timezone_offset")
    private int timezoneOffset;
    /**
     * The value that fillDay in WeatherHike uses as a back day's daily summary.
     */
    @SerializedName("current")
    private Weather current;
    @SerializedName("daily")
    private List<Weather> dailies;
    @SerializedName("hourly")
    private List<Weather> hourlies;

    @Nullable
    public final Weather getCurrent() {
        return this.current;
    }

    @Nullable
    public final List<Weather> getDailies() {
        return this.dailies;
    }

    @Nullable
    public final List<Weather> getHourlies() {
        return this.hourlies;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    @NotNull
    public String toString() {
        double lat = this.lat;
        double lon = this.lon;
        String timezone = this.timezone;
        int timezoneOffset = this.timezoneOffset;
        Weather current = this.current;
        List dailies = this.dailies;
        List hourlies = this.hourlies;
        StringBuilder builder = new StringBuilder();
        builder.append("WeatherPosition(lat=");
        builder.append(lat);
        builder.append(", lon=");
        builder.append(lon);
        builder.append(", timezone=");
        builder.append(timezone);
        builder.append(", timezoneOffset=");
        builder.append(timezoneOffset);
        builder.append(", current=");
        builder.append(current);
        builder.append(", dailies=");
        builder.append(dailies);
        builder.append(", hourlies=");
        builder.append(hourlies);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeatherPosition)) {
            return false;
        } else {
            final var position = (WeatherPosition) other;
            // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, which
            // matches Double.hashCode, so equal positions always hash alike.
            if (Double.compare(this.lat, position.lat) != 0) {
                return false;
            } else if (Double.compare(this.lon, position.lon) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.timezone, position.timezone)) {
                return false;
            } else if (this.timezoneOffset != position.timezoneOffset) {
                return false;
            } else if (!Intrinsics.areEqual(this.current, position.current)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dailies, position.dailies)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hourlies, position.hourlies);
            }
        }
    }

    public int hashCode() {
        // Folds all seven fields with multiplier 31; Objects.hashCode gives 0 for a null timezone,
        // current or list, and the int offset is added as is.
        return (((((Double.hashCode(this.lat) * 31 + Double.hashCode(this.lon)) * 31 + Objects.hashCode(this.timezone)) * 31 + this.timezoneOffset) * 31 + Objects.hashCode(this.current)) * 31 + Objects.hashCode(this.dailies)) * 31 + Objects.hashCode(this.hourlies);
    }
}
