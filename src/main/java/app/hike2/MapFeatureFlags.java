/*
 * Reports a fixed flag: isEnabled always returns true, with no configuration read.
 */
package app.hike2;

public final class MapFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
