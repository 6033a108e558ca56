/*
 * Holds the same class-name string in its own reassignable static field.
 */
package org.velvetec.android.ui.offline.download;

public final class OfflineMapDownloadTagAlt {
  public static String className = "org.velvetec.android.ui.offline.download.s";
}
