/*
 * Holds a fixed class-name string in a public static field that can be reassigned.
 */
package org.velvetec.android.ui.offline.download;

public final class OfflineMapDownloadTag {
  public static String className = "org.velvetec.android.ui.offline.download.s";
}
