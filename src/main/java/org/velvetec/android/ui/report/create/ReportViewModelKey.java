package org.velvetec.android.ui.report.create;

/**
 * The value is a mutable static, so reassigning it affects every reader.
 */
public final class ReportViewModelKey {
    // Key holding the view model's class name.
    public static String viewModelName = "org.velvetec.android.ui.report.create.j";
}
