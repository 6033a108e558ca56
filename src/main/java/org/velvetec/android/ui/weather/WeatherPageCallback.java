package org.velvetec.android.ui.weather;

/**
 * Receives the page fragment that has just become selected.
 */
public interface WeatherPageCallback {
  void onWeatherPageSelected(WeatherPageFragment fragment);
}
