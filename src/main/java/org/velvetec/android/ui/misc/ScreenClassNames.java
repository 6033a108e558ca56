/*
 * Holds one public, mutable static string containing a fully qualified class name.
 */
package org.velvetec.android.ui.misc;

public final class ScreenClassNames {
   public static String className = "org.velvetec.android.ui.misc.X";
}
