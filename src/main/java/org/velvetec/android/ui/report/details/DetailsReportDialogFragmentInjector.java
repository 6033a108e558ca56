/*
 * Hilt component entry point that injects the report details dialog fragment.
 */
package org.velvetec.android.ui.report.details;

public interface DetailsReportDialogFragmentInjector  {
    void injectFragment(DetailsReportDialogFragment detailsReportDialogFragment);
}
