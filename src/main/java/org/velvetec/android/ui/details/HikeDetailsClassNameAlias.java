/*
 * Holds a fully qualified class name in one mutable static string.
 */
package org.velvetec.android.ui.details;

public final class HikeDetailsClassNameAlias {
  public static String className = "org.velvetec.android.ui.details.G";
}
