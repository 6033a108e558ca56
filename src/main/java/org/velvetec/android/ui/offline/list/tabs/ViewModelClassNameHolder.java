/*
 * Holds the same class name string as ViewModelClassName in its own mutable static field.
 */
package org.velvetec.android.ui.offline.list.tabs;

public final class ViewModelClassNameHolder {
   public static String className = "org.velvetec.android.ui.offline.list.tabs.f";
}
