/*
 * Declares an empty final class with no constants or methods.
 */
package org.velvetec.android.ui.weather;

public final class WeatherFragmentConstants {
}
