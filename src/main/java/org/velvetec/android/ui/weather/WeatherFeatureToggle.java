/*
 * Reports the weather feature as switched on, because isEnabled returns true unconditionally.
 */
package org.velvetec.android.ui.weather;

public final class WeatherFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
