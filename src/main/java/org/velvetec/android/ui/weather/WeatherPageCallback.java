package org.velvetec.android.ui.weather;

/**
 * Injects dependencies into the weather fragment. HiltInjectedFragment.inject calls it once.
 */
public interface WeatherPageCallback {
  void injectWeatherFragment2(WeatherFragment2 fragment);
}
