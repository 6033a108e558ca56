/*
 * Holds one public, non-final static string tag; MapViewModelLogTags holds the same value.
 */
package app.hike2;

public final class MapViewModelTags {
  public static String tag = "y8.s";
}
