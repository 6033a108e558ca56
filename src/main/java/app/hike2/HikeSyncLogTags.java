/*
 * Holds one public, non-final static string tag; HikeSyncTags holds the same value.
 */
package app.hike2;

public final class HikeSyncLogTags {
  public static String tag = "y8.o";
}
