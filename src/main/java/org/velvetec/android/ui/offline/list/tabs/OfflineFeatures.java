/*
 * Feature switch whose isEnabled always returns true.
 */
package org.velvetec.android.ui.offline.list.tabs;

public final class OfflineFeatures {
   public static final boolean isEnabled() {
      return true;
   }
}
