/*
 * Exposes a mutable static class-name string, equal to the value in RecordTabsClassNameAlt.
 */
package org.velvetec.android.ui.record3.tabs;

public final class RecordTabsClassName {

    public static String viewModelName = "org.velvetec.android.ui.record3.tabs.B";
}
