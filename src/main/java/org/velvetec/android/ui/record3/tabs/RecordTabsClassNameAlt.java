/*
 * Exposes a mutable static class-name string, equal to the value in RecordTabsClassName.
 */
package org.velvetec.android.ui.record3.tabs;

public final class RecordTabsClassNameAlt {

    public static String viewModelName = "org.velvetec.android.ui.record3.tabs.B";
}
