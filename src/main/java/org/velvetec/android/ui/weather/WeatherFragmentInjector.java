/*
 * Injection contract that WeatherFragmentBase.inject gets from the generated component and calls
 * once per fragment instance.
 */
package org.velvetec.android.ui.weather;

public interface WeatherFragmentInjector {
  void injectInto(WeatherFragment fragment);
}
