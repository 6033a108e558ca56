package org.velvetec.android.ui.report.details;

/**
 * Held as text, not a class reference, so it must be edited by hand if ReportDetailsViewModel moves.
 */
public final class ReportDetailsViewModelKeyHolder  {
    // Fully qualified name of the report details view model class.
    public static String viewModelClassName = "org.velvetec.android.ui.report.details.ReportDetailsViewModel";
}
