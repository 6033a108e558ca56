/*
 * Provides one static check whose result is always true.
 */
package org.velvetec.android.ui.misc;

public final class FeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
