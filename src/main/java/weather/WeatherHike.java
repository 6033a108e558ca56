/*
 * Holds a hike's weather as parsed by Gson: current forecasts for the start, top and bottom
 * positions, the same three positions for each of three earlier days, and a list of avalanche
 * bulletins. getWeatherDay turns that data into one WeatherDay for a given offset from today. The
 * three back-day offsets copy a back-day position wholesale through fillDay, while offsets 0 to 7
 * select entries whose local day of year matches the target, and offsets 0 and 1 also attach
 * matching bulletins. A day is returned only when its start daily is set; every other outcome,
 * including any exception, gives null. The hike field is left out of equals, hashCode and
 * toString.
 */
package weather;

import org.velvetec.android.data.api.responses.ApiResult;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.data.api.model.weather.Weather;
import org.velvetec.android.data.entities.Hike;

import weather.AvalancheRiskBulletin.BulletinContainer;

public final class WeatherHike implements ApiResult.Data {

    @SerializedName("start")
    private WeatherPosition weatherStart;
    @SerializedName("top")
    private WeatherPosition weatherTop;
    @SerializedName("bottom")
    private WeatherPosition weatherBottom;
    @SerializedName("start-back-day-1")
    private WeatherPosition weatherStartBackDay1;
    @SerializedName("top-back-day-1")
    private WeatherPosition weatherTopBackDay1;
    @SerializedName("bottom-back-day-1")
    private WeatherPosition weatherBottomBackDay1;
    @SerializedName("start-back-day-2")
    private WeatherPosition weatherStartBackDay2;
    @SerializedName("top-back-day-2")
    private WeatherPosition weatherTopBackDay2;
    @SerializedName("bottom-back-day-2")
    private WeatherPosition weatherBottomBackDay2;
    @SerializedName("start-back-day-3")
    private WeatherPosition weatherStartBackDay3;
    @SerializedName("top-back-day-3")
    private WeatherPosition weatherTopBackDay3;
    @SerializedName("bottom-back-day-3")
    private WeatherPosition weatherBottomBackDay3;
    /**
     * Parsed from the key bera; it may be null or empty, and getWeatherDay treats both as no
     * bulletins.
     */
    @SerializedName("bera")
    private List<AvalancheRiskBulletin> avalancheRiskBulletins;
    /**
     * Carries no SerializedName and has only getHike and setHike as accessors.
     */
    private Hike hike;

    /**
     * Seconds are scaled to milliseconds. DAY_OF_YEAR is read in the device's default
     * time zone, not the position's timezone fields. Only the day within the year is compared, not
     * the year.
     */
    private final int dayOfYear(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(seconds * 1000L));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Copies a back-day position into the day without any date filtering: each current becomes the
     * matching daily and every hourly entry is appended. The steps run start, top, bottom, so a
     * null position or null hourly list throws partway and leaves the day partly filled; the catch
     * in getWeatherDay then discards it.
     */
    private final void fillDay(WeatherDay day, WeatherPosition start, WeatherPosition top, WeatherPosition bottom) {
        day.setStartDaily(start.getCurrent());
        day.getStartHourlies().addAll(start.getHourlies());
        day.setTopDaily(top.getCurrent());
        day.getTopHourlies().addAll(top.getHourlies());
        day.setBottomDaily(bottom.getCurrent());
        day.getBottomHourlies().addAll(bottom.getHourlies());
    }

    @Nullable
    public final WeatherDay getWeatherDay(final int dayOffset) {
        // Any failure while assembling the day yields no day
        try {
            // Clears millisecond, second, minute and hour of day so dateTime is local midnight.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            // Calendar is lenient by default, so a day number outside the month rolls over: on 31
            // January an offset of 1 sets day 32, which becomes 1 February, and on 1 March an
            // offset of -1 sets day 0, the last day of February.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + dayOffset);
            // Stored in seconds, the unit in which dayOfYear and the Weather entries' dateTime
            // values are compared.
            long dateTime = calendar.getTime().getTime() / 1000L;
            // Each filter below compares this day-of-year number, so entries match by local
            // calendar date regardless of their hour.
            int targetDay = this.dayOfYear(dateTime);
            // Mask 254 yields an empty day: null dailies and bulletins, and fresh hourly lists to
            // append to.
            WeatherDay day = new WeatherDay(dateTime, null, null, null, null, null, null, null, 254, null);
            // Offsets -1, -2 and -3 read the back-day fields 1, 2 and 3; offsets below -3 or above
            // 7 match no branch, so the day stays empty and null is returned.
            if (dayOffset == -1) {
                this.fillDay(day, this.weatherStartBackDay1, this.weatherTopBackDay1, this.weatherBottomBackDay1);
            } else if (dayOffset == -2) {
                this.fillDay(day, this.weatherStartBackDay2, this.weatherTopBackDay2, this.weatherBottomBackDay2);
            } else if (dayOffset == -3) {
                this.fillDay(day, this.weatherStartBackDay3, this.weatherTopBackDay3, this.weatherBottomBackDay3);
            } else if (dayOffset >= 0 && dayOffset < 8) {
                Weather startDaily = null;
                // A null position or null dailies or hourlies list makes these loops throw
                // NullPointerException, which the catch turns into null. Only the first daily on
                // the target day is kept.
                for (Weather weather : this.weatherStart.getDailies()) {
                    if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                        startDaily = weather;
                        break;
                    }
                }
                day.setStartDaily(startDaily);
                List<Weather> startHourlies = new ArrayList<>();
                // Unlike dailies, every hourly entry on the target day is kept, in list order.
                for (Weather weather : this.weatherStart.getHourlies()) {
                    if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                        startHourlies.add(weather);
                    }
                }
                day.getStartHourlies().addAll(startHourlies);

                Weather topDaily = null;
                for (Weather weather : this.weatherTop.getDailies()) {
                    if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                        topDaily = weather;
                        break;
                    }
                }
                day.setTopDaily(topDaily);
                List<Weather> topHourlies = new ArrayList<>();
                for (Weather weather : this.weatherTop.getHourlies()) {
                    if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                        topHourlies.add(weather);
                    }
                }
                day.getTopHourlies().addAll(topHourlies);

                Weather bottomDaily = null;
                for (Weather weather : this.weatherBottom.getDailies()) {
                    if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                        bottomDaily = weather;
                        break;
                    }
                }
                day.setBottomDaily(bottomDaily);
                List<Weather> bottomHourlies = new ArrayList<>();
                for (Weather weather : this.weatherBottom.getHourlies()) {
                    if (this.dayOfYear(weather.getDateTime()) == targetDay) {
                        bottomHourlies.add(weather);
                    }
                }
                day.getBottomHourlies().addAll(bottomHourlies);

                Collection bulletins = this.avalancheRiskBulletins;
                if (bulletins != null && !bulletins.isEmpty()) {
                    // Bulletins are only published for today and tomorrow
                    List<AvalancheRiskBulletin> dayBulletins = new ArrayList<>();
                    for (AvalancheRiskBulletin bulletin : this.avalancheRiskBulletins) {
                        boolean matches;
                        // An offset of 0 keeps bulletins whose validity is today, 1 keeps
                        // tomorrow, and 2 to 7 keep none; areEqual lets a null validity simply not
                        // match.
                        if (dayOffset != 0) {
                            if (dayOffset == 1) {
                                matches = Intrinsics.areEqual(bulletin.getValidity(), "tomorrow");
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = Intrinsics.areEqual(bulletin.getValidity(), "today");
                        }

                        if (matches) {
                            dayBulletins.add(bulletin);
                        }
                    }
                    // The container is only set when something matched, so a day with no matching
                    // bulletin keeps null rather than an empty container.
                    if (!dayBulletins.isEmpty()) {
                        day.setAvalancheRiskBulletins(new BulletinContainer(dayBulletins));
                    }
                }
            }

            WeatherDay result;
            // The start daily decides whether a day exists: a back day whose start current is
            // null, or a future day with no start daily on the target date, gives null even if top
            // or bottom data was found.
            if (day.getStartDaily() == null) {
                result = null;
            } else {
                result = day;
            }

            return result;
        } catch (Throwable error) {
            return null;
        }
    }

    @Nullable
    public final Hike getHike() {
        return this.hike;
    }

    public final void setHike(@Nullable Hike hike) {
        this.hike = hike;
    }

    @NotNull
    public String toString() {
        WeatherPosition start = this.weatherStart;
        WeatherPosition top = this.weatherTop;
        WeatherPosition bottom = this.weatherBottom;
        WeatherPosition startBackDay1 = this.weatherStartBackDay1;
        WeatherPosition topBackDay1 = this.weatherTopBackDay1;
        WeatherPosition bottomBackDay1 = this.weatherBottomBackDay1;
        WeatherPosition startBackDay2 = this.weatherStartBackDay2;
        WeatherPosition topBackDay2 = this.weatherTopBackDay2;
        WeatherPosition bottomBackDay2 = this.weatherBottomBackDay2;
        WeatherPosition startBackDay3 = this.weatherStartBackDay3;
        WeatherPosition topBackDay3 = this.weatherTopBackDay3;
        WeatherPosition bottomBackDay3 = this.weatherBottomBackDay3;
        List bulletins = this.avalancheRiskBulletins;
        StringBuilder builder = new StringBuilder();
        builder.append("WeatherHike(weatherStart=");
        builder.append(start);
        builder.append(", weatherTop=");
        builder.append(top);
        builder.append(", weatherBottom=");
        builder.append(bottom);
        builder.append(", weatherStartBackDay1=");
        builder.append(startBackDay1);
        builder.append(", weatherTopBackDay1=");
        builder.append(topBackDay1);
        builder.append(", weatherBottomBackDay1=");
        builder.append(bottomBackDay1);
        builder.append(", weatherStartBackDay2=");
        builder.append(startBackDay2);
        builder.append(", weatherTopBackDay2=");
        builder.append(topBackDay2);
        builder.append(", weatherBottomBackDay2=");
        builder.append(bottomBackDay2);
        builder.append(", weatherStartBackDay3=");
        builder.append(startBackDay3);
        builder.append(", weatherTopBackDay3=");
        builder.append(topBackDay3);
        builder.append(", weatherBottomBackDay3=");
        builder.append(bottomBackDay3);
        builder.append(", avalancheRiskBulletins=");
        builder.append(bulletins);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Compares the twelve positions and the bulletin list; hike is not compared, so two results
     * with the same weather are equal whatever hike is attached.
     */
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeatherHike)) {
            return false;
        } else {
            final var hike = (WeatherHike)other;
            if (!Intrinsics.areEqual(this.weatherStart, hike.weatherStart)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherTop, hike.weatherTop)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherBottom, hike.weatherBottom)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherStartBackDay1, hike.weatherStartBackDay1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherTopBackDay1, hike.weatherTopBackDay1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherBottomBackDay1, hike.weatherBottomBackDay1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherStartBackDay2, hike.weatherStartBackDay2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherTopBackDay2, hike.weatherTopBackDay2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherBottomBackDay2, hike.weatherBottomBackDay2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherStartBackDay3, hike.weatherStartBackDay3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherTopBackDay3, hike.weatherTopBackDay3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherBottomBackDay3, hike.weatherBottomBackDay3)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.avalancheRiskBulletins, hike.avalancheRiskBulletins);
            }
        }
    }

    public int hashCode() {
        // Uses Objects.hashCode so an absent position counts as 0, folding the same thirteen
        // fields as equals with multiplier 31.
        int result = (((((((((((Objects.hashCode(this.weatherStart) * 31 + Objects.hashCode(this.weatherTop)) * 31
                + Objects.hashCode(this.weatherBottom)) * 31 + Objects.hashCode(this.weatherStartBackDay1)) * 31
                + Objects.hashCode(this.weatherTopBackDay1)) * 31 + Objects.hashCode(this.weatherBottomBackDay1)) * 31
                + Objects.hashCode(this.weatherStartBackDay2)) * 31 + Objects.hashCode(this.weatherTopBackDay2)) * 31
                + Objects.hashCode(this.weatherBottomBackDay2)) * 31 + Objects.hashCode(this.weatherStartBackDay3)) * 31
                + Objects.hashCode(this.weatherTopBackDay3)) * 31 + Objects.hashCode(this.weatherBottomBackDay3)) * 31;
        List<AvalancheRiskBulletin> bulletins = this.avalancheRiskBulletins;
        return result + (bulletins == null ? 0 : bulletins.hashCode());
    }
}
