/*
 * Holds the weather for a single position under the JSON key lat-lng and builds a WeatherDay for a
 * day offset from today, filling only the start slot. The day is found the same way as in
 * WeatherHike: local midnight plus the offset, then the first daily and all hourlies whose local
 * day of year matches. Bottom and top stay empty and no bulletins are attached.
 */
package weather;

import org.velvetec.android.data.api.responses.ApiResult;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.data.api.model.weather.Weather;

public final class WeatherLatLng implements ApiResult.Data {
    @SerializedName("lat-lng")
    private WeatherPosition latLng;

    private final int dayOfYear(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(seconds * 1000L));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * There is no try block and no offset range here: a null position or null list throws
     * NullPointerException to the caller, and any offset is accepted, returning null when no daily
     * falls on that date.
     */
    @Nullable
    public final WeatherDay getWeatherDay(final int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Lenient Calendar rolls an out-of-range day into the neighbouring month; for example, day
        // 0 becomes the previous month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + dayOffset);
        long dateTime = calendar.getTime().getTime() / 1000L;
        int targetDay = this.dayOfYear(dateTime);
        WeatherDay day = new WeatherDay(dateTime, null, null, null, null, null, null, null, 254, null);
        Weather startDaily = null;
        for (Weather weather : this.latLng.getDailies()) {
            if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                startDaily = weather;
                break;
            }
        }
        day.setStartDaily(startDaily);
        List<Weather> startHourlies = new ArrayList<>();
        for (Weather weather : this.latLng.getHourlies()) {
            if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                startHourlies.add(weather);
            }
        }
        day.getStartHourlies().addAll(startHourlies);
        WeatherDay result;
        if (day.getStartDaily() == null) {
            result = null;
        } else {
            result = day;
        }

        return result;
    }

    @Nullable
    public final WeatherPosition getLatLng() {
        return this.latLng;
    }

    @NotNull
    public String toString() {
        return "WeatherLatLng(weatherStart=" + this.latLng + ')';
    }

    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeatherLatLng)) {
            return false;
        } else {
            final var weatherLatLng = (WeatherLatLng) other;
            return Intrinsics.areEqual(this.latLng, weatherLatLng.latLng);
        }
    }

    public int hashCode() {
        // An absent position hashes to 0, matching equals, which treats two null positions as
        // equal.
        return this.latLng == null ? 0 : this.latLng.hashCode();
    }
}
