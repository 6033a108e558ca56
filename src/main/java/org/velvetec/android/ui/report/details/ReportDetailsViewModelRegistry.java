package org.velvetec.android.ui.report.details;

/**
 * The name is a plain string, so renaming or moving ReportDetailsViewModel leaves it stale with no compile error.
 */
public final class ReportDetailsViewModelRegistry  {
    // Fully qualified name of the report details view model class.
    public static String viewModelClassName = "org.velvetec.android.ui.report.details.ReportDetailsViewModel";
}
