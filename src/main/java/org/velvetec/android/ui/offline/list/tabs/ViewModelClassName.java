/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package org.velvetec.android.ui.offline.list.tabs;

public final class ViewModelClassName {
   public static String className = "org.velvetec.android.ui.offline.list.tabs.f";
}
