/*
 * Represents one hour slot of a WeatherDay by holding the day and an index instead of copies of
 * the entries. Each getter looks the index up in one of the day's three hourly lists at call time,
 * so it sees later changes to those lists and returns null for a list too short for the index.
 */
package weather;

import org.velvetec.android.data.api.responses.ApiResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.data.api.model.weather.Weather;

public final class WeatherDayHourly implements ApiResult.Data {
    private final long dateTime;
    @NotNull
    private final WeatherDay weatherDay;
    private final int index;

    public WeatherDayHourly(long dateTime, @NotNull WeatherDay weatherDay, int index) {
        this.dateTime = dateTime;
        this.weatherDay = weatherDay;
        this.index = index;
    }

    public final long getDateTime() {
        return dateTime;
    }

    @Nullable
    public final Weather getStartHourly() {
        // getOrNull returns null instead of throwing when index is outside the list, as for a
        // bottom or top list shorter than the start list that getHourly checked.
        return CollectionsKt.getOrNull(weatherDay.getStartHourlies(), index);
    }

    @Nullable
    public final Weather getBottomHourly() {
        return CollectionsKt.getOrNull(weatherDay.getBottomHourlies(), index);
    }

    @Nullable
    public final Weather getTopHourly() {
        return CollectionsKt.getOrNull(weatherDay.getTopHourlies(), index);
    }

    @NotNull
    public String toString() {
        long dateTime = this.dateTime;
        WeatherDay weatherDay = this.weatherDay;
        int index = this.index;
        StringBuilder builder = new StringBuilder();
        builder.append("WeatherDayHourly(dateTime=");
        builder.append(dateTime);
        builder.append(", weatherDay=");
        builder.append(weatherDay);
        builder.append(", index=");
        builder.append(index);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeatherDayHourly)) {
            return false;
        } else {
            final var hourly = (WeatherDayHourly)other;
            if (this.dateTime != hourly.dateTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherDay, hourly.weatherDay)) {
                return false;
            } else {
                return this.index == hourly.index;
            }
        }
    }

    public int hashCode() {
        // Includes the whole day's hash, which walks all its lists on each call, to stay
        // consistent with equals comparing the day by value.
        return (Long.hashCode(this.dateTime) * 31 + this.weatherDay.hashCode()) * 31 + this.index;
    }
}
