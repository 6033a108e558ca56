/*
 * Collects one calendar day of weather for three positions (start, bottom and top), each as an
 * optional daily summary plus a list of hourly entries, along with the avalanche bulletins chosen
 * for that day. WeatherHike and WeatherLatLng create an empty day through the mask constructor.
 * They then fill it with the setters and by appending to the lists the getters return, so those
 * lists are shared, live state. getHourly turns one hourly position into a WeatherDayHourly view
 * that reads back into this day's lists.
 */
package weather;

import org.velvetec.android.data.api.responses.ApiResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.data.api.model.weather.Weather;

import weather.AvalancheRiskBulletin.BulletinContainer;

public final class WeatherDay implements ApiResult.Data {
   /**
    * Seconds since the epoch for the day's start, as computed by the callers that divide
    * milliseconds by 1000.
    */
   private final long dateTime;
   @Nullable
   private Weather startDaily;
   /**
    * Returned directly by its getter and appended to in place, so this list must be mutable; the
    * mask constructor supplies an ArrayList.
    */
   @NotNull
   private List<Weather> startHourlies;
   @Nullable
   private Weather bottomDaily;
   @NotNull
   private List<Weather> bottomHourlies;
   @Nullable
   private Weather topDaily;
   @NotNull
   private List<Weather> topHourlies;
   @Nullable
   private BulletinContainer avalancheRiskBulletins;

   public WeatherDay(long dateTime, @Nullable Weather startDaily, @NotNull List<Weather> startHourlies, @Nullable Weather bottomDaily, @NotNull List<Weather> bottomHourlies, @Nullable Weather topDaily, @NotNull List<Weather> topHourlies, @Nullable BulletinContainer avalancheRiskBulletins) {
      this.dateTime = dateTime;
      this.startDaily = startDaily;
      this.startHourlies = startHourlies;
      this.bottomDaily = bottomDaily;
      this.bottomHourlies = bottomHourlies;
      this.topDaily = topDaily;
      this.topHourlies = topHourlies;
      this.avalancheRiskBulletins = avalancheRiskBulletins;
   }

   /**
    * Only the start list's size bounds the index, so a bottom or top list of different length is
    * left to WeatherDayHourly, which returns null there. The hourly dateTime is this day's value
    * plus the index itself: with 24 start entries, index 5 gives dateTime + 5, and index 24 or -1
    * gives null.
    */
   @Nullable
   public final WeatherDayHourly getHourly(int index) {
      return index >= 0 && index < this.startHourlies.size() ? new WeatherDayHourly(this.dateTime + (long)index, this, index) : null;
   }

   @Nullable
   public final BulletinContainer getAvalancheRiskBulletins() {
      return this.avalancheRiskBulletins;
   }

   @NotNull
   public final List<Weather> getBottomHourlies() {
      return this.bottomHourlies;
   }

   public final long getDateTime() {
      return this.dateTime;
   }

   @Nullable
   public final Weather getStartDaily() {
      return this.startDaily;
   }

   @NotNull
   public final List<Weather> getStartHourlies() {
      return this.startHourlies;
   }

   @NotNull
   public final List<Weather> getTopHourlies() {
      return this.topHourlies;
   }

   public final void setAvalancheRiskBulletins(@Nullable BulletinContainer avalancheRiskBulletins) {
      this.avalancheRiskBulletins = avalancheRiskBulletins;
   }

   public final void setBottomDaily(@Nullable Weather bottomDaily) {
      this.bottomDaily = bottomDaily;
   }

   public final void setStartDaily(@Nullable Weather startDaily) {
      this.startDaily = startDaily;
   }

   public final void setTopDaily(@Nullable Weather topDaily) {
      this.topDaily = topDaily;
   }

   @NotNull
   public String toString() {
      long dateTime = this.dateTime;
      Weather startDaily = this.startDaily;
      List startHourlies = this.startHourlies;
      Weather bottomDaily = this.bottomDaily;
      List bottomHourlies = this.bottomHourlies;
      Weather topDaily = this.topDaily;
      List topHourlies = this.topHourlies;
      BulletinContainer avalancheRiskBulletins = this.avalancheRiskBulletins;
      StringBuilder builder = new StringBuilder();
      builder.append("WeatherDay(dateTime=");
      builder.append(dateTime);
      builder.append(", startDaily=");
      builder.append(startDaily);
      builder.append(", startHourlies=");
      builder.append(startHourlies);
      builder.append(", bottomDaily=");
      builder.append(bottomDaily);
      builder.append(", bottomHourlies=");
      builder.append(bottomHourlies);
      builder.append(", topDaily=");
      builder.append(topDaily);
      builder.append(", topHourlies=");
      builder.append(topHourlies);
      builder.append(", avalancheRiskBulletins=");
      builder.append(avalancheRiskBulletins);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Compares every field, including the hourly lists element by element, so two days built from
    * the same parsed data are equal even when they are different objects.
    */
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeatherDay)) {
         return false;
      } else {
         WeatherDay day = (WeatherDay)other;
         if (this.dateTime != day.dateTime) {
            return false;
         } else if (!Intrinsics.areEqual(this.startDaily, day.startDaily)) {
            return false;
         } else if (!Intrinsics.areEqual(this.startHourlies, day.startHourlies)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bottomDaily, day.bottomDaily)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bottomHourlies, day.bottomHourlies)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topDaily, day.topDaily)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topHourlies, day.topHourlies)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.avalancheRiskBulletins, day.avalancheRiskBulletins);
         }
      }
   }

   /**
    * Folds the same fields as equals with multiplier 31, with null dailies and bulletins counting
    * as 0. Because the setters and the live lists change these fields, the hash changes with them
    * and must not be relied on while a day is still being filled.
    */
   public int hashCode() {
      int result = Long.hashCode(this.dateTime) * 31;
      Weather startDaily = this.startDaily;
      result = ((result + (startDaily == null ? 0 : startDaily.hashCode())) * 31 + this.startHourlies.hashCode()) * 31;
      Weather bottomDaily = this.bottomDaily;
      result = ((result + (bottomDaily == null ? 0 : bottomDaily.hashCode())) * 31 + this.bottomHourlies.hashCode()) * 31;
      Weather topDaily = this.topDaily;
      result = ((result + (topDaily == null ? 0 : topDaily.hashCode())) * 31 + this.topHourlies.hashCode()) * 31;
      BulletinContainer avalancheRiskBulletins = this.avalancheRiskBulletins;
      return result + (avalancheRiskBulletins == null ? 0 : avalancheRiskBulletins.hashCode());
   }

   // Replaces every argument whose bit is set in mask by its default value
   public WeatherDay(long dateTime, Weather startDaily, List startHourlies, Weather bottomDaily, List bottomHourlies, Weather topDaily, List topHourlies, BulletinContainer avalancheRiskBulletins, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is never tested, so dateTime always passes through; bits 2 to 128 cover the other
      // seven arguments. The callers pass 254, which is 2+4+8+16+32+64+128, so every daily and the
      // bulletins become null and each hourly list becomes a fresh ArrayList, whatever the other
      // arguments hold.
      this(dateTime, (mask & 2) != 0 ? null : startDaily, (mask & 4) != 0 ? new ArrayList() : startHourlies,
            (mask & 8) != 0 ? null : bottomDaily, (mask & 16) != 0 ? new ArrayList() : bottomHourlies,
            (mask & 32) != 0 ? null : topDaily, (mask & 64) != 0 ? new ArrayList() : topHourlies,
            (mask & 128) != 0 ? null : avalancheRiskBulletins);
   }
}
