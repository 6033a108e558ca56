/*
 * Holds one report fetched from the repository and lets the user comment on it or vote on it, each
 * outcome shown as a toast. loadReport posts the repository's result into the report state.
 * submitComment and voteReport read that state's current value and do nothing until it holds a
 * report with data.
 */
package org.velvetec.android.ui.report.details;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.extensions.ToastKt;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Report;

import app.folders.ReportRepository;

import app.resource.Resource;

import app.export.AppPreferences;

import app.viewmodel.BaseViewModel;

public final class ReportDetailsViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Report>> _reportState;
    private final ReportRepository reportRepository;

    public ReportDetailsViewModel(Application app2, ReportRepository reportRepository) {
        super(app2);
        this.reportRepository = reportRepository;
        this._reportState = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<Report>> getReportState() {
        return this._reportState;
    }

    /**
     * Returns null with no toast while no report is loaded. Otherwise it returns the toast's
     * result: a signed-out user is asked to log in and nothing is posted.
     */
    public final Unit submitComment(String comment) {
        Resource<Report> resource = this._reportState.getValue();
        if (resource == null) {
            return null;
        }
        Report report = resource.getData();
        if (report == null) {
            return null;
        }
        if (!AppPreferences.isLoggedIn(getApplication())) {
            return ToastKt.showToast(getApplication(), R.string.loggedInText, null, 4, null);
        }
        this.reportRepository.postComment(report, comment);
        return ToastKt.showToast(getApplication(), R.string.commentSent, null, 4, null);
    }

    /**
     * True only when the vote is sent. A signed-out user, or a report already voted on, gets a
     * toast and false, checked in that order.
     */
    public final boolean voteReport(int vote) {
        Resource<Report> resource = this._reportState.getValue();
        if (resource == null) {
            return false;
        }
        Report report = resource.getData();
        if (report != null && !AppPreferences.isLoggedIn(getApplication())) {
            ToastKt.showToast(getApplication(), R.string.loggedInVoteText, null, 4, null);
        } else if (report != null && report.getHasVoted()) {
            ToastKt.showToast(getApplication(), R.string.alreadyVoteText, null, 4, null);
        } else if (report == null) {
            return false;
        } else {
            this.reportRepository.vote(report, vote);
            ToastKt.showToast(getApplication(), R.string.voteSent, null, 4, null);
            return true;
        }
        return false;
    }

    public final void loadReport(long appId) {
        this.reportRepository.fetchReport(appId, it -> {
            // postValue can be called from any thread, so the state is updated whatever thread the
            // repository's callback runs on.
            this._reportState.postValue(it);
            return Unit.INSTANCE;
        });
    }
}
