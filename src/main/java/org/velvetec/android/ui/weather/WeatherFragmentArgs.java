/*
 * Carries the weather screen's navigation arguments, two integer ids and a coordinate pair, as
 * boxed values in a map keyed by argument name. fromBundle reads each key from a Bundle and fills
 * in a sentinel when one is missing: -1 for the ids and -300 for the coordinates, which is outside
 * the valid latitude and longitude ranges. toBundle writes the same keys back, so a round trip
 * keeps the values. The nested builder fills its own map for code that creates arguments directly,
 * and the getters, equals, hashCode and toString all read through that map.
 */
package org.velvetec.android.ui.weather;

import android.os.Bundle;

import java.util.HashMap;

public class WeatherFragmentArgs {
  /**
   * Raw map of boxed Integer and Float values, so every getter casts back to int or float on read.
   */
  private final HashMap values = new HashMap();

  private WeatherFragmentArgs() {
  }

  private WeatherFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder calls do not change an instance that has
    // already been built.
    values.putAll(argumentsMap);
  }

  public static WeatherFragmentArgs fromBundle(Bundle bundle) {
    WeatherFragmentArgs __result = new WeatherFragmentArgs();
    // The class loader is set before the first key access because a Bundle unparcels its contents
    // lazily.
    bundle.setClassLoader(WeatherFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hikeServerId")) {
      int hikeServerId;
      hikeServerId = bundle.getInt("hikeServerId");
      __result.values.put("hikeServerId", hikeServerId);
    } else {
      // A missing id falls back to -1. For example, a bundle holding only latitude 47.5 yields ids
      // -1 and -1, latitude 47.5 and longitude -300.
      __result.values.put("hikeServerId", -1);
    }
    if (bundle.containsKey("hikeAppId")) {
      int hikeAppId;
      hikeAppId = bundle.getInt("hikeAppId");
      __result.values.put("hikeAppId", hikeAppId);
    } else {
      __result.values.put("hikeAppId", -1);
    }
    if (bundle.containsKey("latitude")) {
      float latitude;
      latitude = bundle.getFloat("latitude");
      __result.values.put("latitude", latitude);
    } else {
      __result.values.put("latitude", -300f);
    }
    if (bundle.containsKey("longitude")) {
      float longitude;
      longitude = bundle.getFloat("longitude");
      __result.values.put("longitude", longitude);
    } else {
      __result.values.put("longitude", -300f);
    }
    return __result;
  }

  public int getHikeAppId() {
    // Unboxes the stored Integer, since both fromBundle and the builder store this key as an int.
    return (int) values.get("hikeAppId");
  }

  public int getHikeServerId() {
    return (int) values.get("hikeServerId");
  }

  public float getLatitude() {
    return (float) values.get("latitude");
  }

  public float getLongitude() {
    return (float) values.get("longitude");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WeatherFragmentArgs that = (WeatherFragmentArgs) object;
    // For each argument, key presence is compared first and then the value: ids with != and
    // coordinates with Float.compare.
    if (values.containsKey("hikeServerId") != that.values.containsKey("hikeServerId")) {
      return false;
    }
    if (getHikeServerId() != that.getHikeServerId()) {
      return false;
    }
    if (values.containsKey("hikeAppId") != that.values.containsKey("hikeAppId")) {
      return false;
    }
    if (getHikeAppId() != that.getHikeAppId()) {
      return false;
    }
    if (values.containsKey("latitude") != that.values.containsKey("latitude")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(that.getLatitude(), getLatitude()) != 0) {
      return false;
    }
    if (values.containsKey("longitude") != that.values.containsKey("longitude")) {
      return false;
    }
    if (Float.compare(that.getLongitude(), getLongitude()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the fields with a multiplier of 31, and floats enter through their bit patterns,
    // which matches the Float.compare equality above.
    result = 31 * result + getHikeServerId();
    result = 31 * result + getHikeAppId();
    result = 31 * result + Float.floatToIntBits(getLatitude());
    result = 31 * result + Float.floatToIntBits(getLongitude());
    return result;
  }

  @Override
  public String toString() {
    return "WeatherFragmentArgs{"
        + "hikeServerId=" + getHikeServerId()
        + ", hikeAppId=" + getHikeAppId()
        + ", latitude=" + getLatitude()
        + ", longitude=" + getLongitude()
        + "}";
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key can be absent only in an instance made by the builder. The else branches then write
    // the same sentinels fromBundle would supply, so the produced bundle always holds all four
    // keys.
    if (values.containsKey("hikeServerId")) {
      int hikeServerId = (int) values.get("hikeServerId");
      __result.putInt("hikeServerId", hikeServerId);
    } else {
      __result.putInt("hikeServerId", -1);
    }
    if (values.containsKey("hikeAppId")) {
      int hikeAppId = (int) values.get("hikeAppId");
      __result.putInt("hikeAppId", hikeAppId);
    } else {
      __result.putInt("hikeAppId", -1);
    }
    if (values.containsKey("latitude")) {
      float latitude = (float) values.get("latitude");
      __result.putFloat("latitude", latitude);
    } else {
      __result.putFloat("latitude", -300f);
    }
    if (values.containsKey("longitude")) {
      float longitude = (float) values.get("longitude");
      __result.putFloat("longitude", longitude);
    } else {
      __result.putFloat("longitude", -300f);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static final class WeatherFragmentArgsBuilder {
    private final HashMap values = new HashMap();

    public WeatherFragmentArgsBuilder() {
    }

    public WeatherFragmentArgs build() {
      // The constructor copies the map, so one builder can produce several independent instances.
      WeatherFragmentArgs result = new WeatherFragmentArgs(values);
      return result;
    }

    /**
     * Each setter overwrites any earlier value for its key and returns the builder, so calls can
     * be chained.
     */
    public WeatherFragmentArgsBuilder hikeServerId(int hikeServerId) {
      this.values.put("hikeServerId", hikeServerId);
      return this;
    }

    public WeatherFragmentArgsBuilder hikeAppId(int hikeAppId) {
      this.values.put("hikeAppId", hikeAppId);
      return this;
    }

    public WeatherFragmentArgsBuilder latitude(float latitude) {
      this.values.put("latitude", latitude);
      return this;
    }

    public WeatherFragmentArgsBuilder longitude(float longitude) {
      this.values.put("longitude", longitude);
      return this;
    }
  }
}
