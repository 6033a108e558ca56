/*
 * Lets the user act on a report's alert. Seeing an alert stamps the report with the current time
 * and saves it through the repository. A vote is sent only when the user is logged in; otherwise
 * the user is asked to log in instead.
 */
package app.alert;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.ToastKt;

import android.app.Application;

import org.velvetec.android.data.entities.report.Report;

import app.export.AppPreferences;

import app.folders.ReportRepository;

import app.viewmodel.BaseViewModel;
import org.velvetec.android.R;

public final class AlertReportViewModel extends BaseViewModel {
    private final ReportRepository reportRepository;

    public AlertReportViewModel(
            Application app,
            ReportRepository reportRepository
    ) {
        super(app);

        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        this.reportRepository = reportRepository;
    }

    public final void markAlertSeen(Report report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // The stamp is in milliseconds. It is set on the report before it is read back, so the
        // value passed on below is never null.
        report.setLastAlertSeen(System.currentTimeMillis());
        ReportRepository reportRepository = this.reportRepository;
        Long lastAlertSeen = report.getLastAlertSeen();
        Intrinsics.checkNotNull(lastAlertSeen);
        reportRepository.updateLastAlertSeen(report, lastAlertSeen);
    }

    public final void voteOnReport(Report report, int status) {
        Intrinsics.checkNotNullParameter(report, "report");
        // A signed-out user's vote is never handed to the repository. Only the login message is
        // shown.
        if (AppPreferences.isLoggedIn(getApplication())) {
            this.reportRepository.voteReport(report, status);
            ToastKt.showToast(getApplication(), R.string.voteSent, null, 4, null);
        } else {
            ToastKt.showToast(getApplication(), R.string.loggedInVoteText, null, 4, null);
        }
    }
}
