/*
 * Reports offline support as enabled by always returning the constant true.
 */
package org.velvetec.android.ui.offline.download;

public final class OfflineFeatureFlags {
  public static boolean isOfflineEnabled() {
    return true;
  }
}
