/*
 * Exposes one mutable static string that holds a fully qualified class name.
 */
package org.velvetec.android.ui.details;

public final class HikeDetailsClassNameLookup {
  public static String className = "org.velvetec.android.ui.details.G";
}
