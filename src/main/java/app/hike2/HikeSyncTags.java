/*
 * Holds one public, non-final static string tag; HikeSyncLogTags holds the same value.
 */
package app.hike2;

public final class HikeSyncTags {
  public static String tag = "y8.o";
}
