/*
 * Lets the Hilt component fill the report dialog's injected members.
 */
package org.velvetec.android.ui.report.create;

public interface CreateReportDialogInjector {
    void inject(CreateReportDialogFragment dialog);
}
