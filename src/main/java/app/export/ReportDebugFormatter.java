/*
 * Turns a reports-check result into five lines of debug text with aligned labels: the report and
 * position counts, the difference and API status values, and the time as HH:mm:ss. The static
 * describe forwards to the Companion singleton, which does the formatting.
 */
package app.export;

import java.util.List;

import app.extensions.DateUtilsKt;
import app.nearby.CheckReportsTask;
import org.velvetec.android.data.entities.report.Report;

public final class ReportDebugFormatter {
    public static final Companion Companion = new Companion();

    public static String describe(CheckReportsTask.ResultData reports) {
        return Companion.describe(reports);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Accepts a null result: a null result or null list counts as 0, null Diff and API values
         * print as the text null, and a missing time becomes 0.
         */
        public final String describe(CheckReportsTask.ResultData reports) {
            StringBuilder builder = new StringBuilder().append("Reports  : ");
            int positionCount = 0;
            List<Report> apiReports;
            int reportCount;
            if (reports != null && (apiReports = reports.getReports()) != null) {
                reportCount = apiReports.size();
            } else {
                reportCount = 0;
            }
            builder.append(reportCount).append("\n").append("Position : ");
            if (reports != null) {
                List<Report> latLngReports = reports.getLatLngReports();
                if (latLngReports != null) {
                    positionCount = latLngReports.size();
                }
            }
            builder.append(positionCount).append("\n").append("Diff     : ")
                    .append(reports != null ? reports.getDifferencesWithLastReports() : null).append("\n").append("API      : ")
                    .append(reports != null ? reports.getApiReportsResultStatus() : null).append("\n").append("Time     : ");
            Long time;
            long timeMillis;
            if (reports != null && (time = reports.getTime()) != null) {
                timeMillis = time;
            } else {
                timeMillis = 0L;
            }
            // Milliseconds are divided by 1000 before formatting and the remainder is dropped,
            // e.g. 90500 ms becomes 90.
            return builder.append(DateUtilsKt.formatDateWithPattern(timeMillis / 1000, "HH:mm:ss")).toString();
        }
    }
}
