/*
 * Feature switch for report details; isEnabled always returns true.
 */
package org.velvetec.android.ui.report.details;

public final class ReportDetailsFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
