/*
 * Holds one public, non-final static string tag; MapViewModelTags holds the same value.
 */
package app.hike2;

public final class MapViewModelLogTags {
  public static String tag = "y8.s";
}
