/*
 * Feature switch for report creation; it is always enabled.
 */
package org.velvetec.android.ui.report.create;

public final class ReportFlagsKt {
    public static final boolean isReportFeatureEnabled() {
        return true;
    }
}
