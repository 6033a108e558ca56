/*
 * Loads map reports for a visible area into a LiveData and skips any zoom below 11. Callers either
 * load at once with loadReports, or go through scheduleLoad, which debounces on one lazily created
 * Timer and later loads without forcing. Each load passes the repository the data already held,
 * and the result is posted back into reports.
 */
package org.velvetec.android.ui.position;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;

import app.nearby.CheckReportsTask;

import app.folders.ReportRepository;

import app.resource.Resource;

import app.offlinemaps2.FetchPolicy;

public final class ReportsViewModel extends BaseViewModel {

    private final ReportRepository reportRepository;

    /**
     * Holds the last posted result; its data goes into the next load as the previous result.
     */
    private final MutableLiveData<Resource<CheckReportsTask.ResultData>> reports;

    /**
     * Holds the most recent scheduled load, kept only so the next scheduleLoad call can cancel it.
     */
    private TimerTask pendingTask;

    /**
     * Created by the first scheduleLoad call and shared by all later ones; null until then.
     */
    private Timer pendingTimer;

    public ReportsViewModel(Application app, ReportRepository reportRepository) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        this.reportRepository = reportRepository;
        // reports data sources
        this.reports = new MutableLiveData<Resource<CheckReportsTask.ResultData>>();
    }

    // Default-argument bridge: bit 4 of the mask leaves force at false
    public static void loadReports$default(ReportsViewModel viewModel, LatLngBounds latLngBounds, double zoom, boolean force, int mask, Object marker) {
        viewModel.loadReports(latLngBounds, zoom, (mask & 4) != 0 ? false : force);
    }

    // reports data sources
    public final MutableLiveData<Resource<CheckReportsTask.ResultData>> getReports() {
        return this.reports;
    }

    /**
     * Does nothing when requireReports is false, and any pending load stays scheduled. Each call
     * cancels the previous pending task, so only the last call within 2 seconds loads. All calls
     * share one Timer thread.
     */
    public final void scheduleLoad(boolean requireReports, final LatLngBounds mapLatLngBounds, final double zoom) {
        Intrinsics.checkNotNullParameter(mapLatLngBounds, "mapLatLngBounds");
        if (requireReports) {
            TimerTask previousTask = this.pendingTask;
            if (previousTask != null) {
                previousTask.cancel();
            }
            if (this.pendingTimer == null) {
                this.pendingTimer = new Timer();
            }
            TimerTask loadTask = new TimerTask() {
                public void run() {
                    ReportsViewModel.this.loadReports(mapLatLngBounds, zoom, false);
                }
            };
            this.pendingTimer.schedule(loadTask, 2000L);
            // Stored after scheduling so the next call can cancel this task before it fires.
            this.pendingTask = loadTask;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the Timer drops a pending load and ends its thread. scheduleLoad must not run
        // after this, because Timer.schedule on a cancelled Timer throws IllegalStateException.
        if (this.pendingTimer != null) {
            this.pendingTimer.cancel();
        }
    }

    /**
     * Below zoom 11 nothing happens and nothing is posted, so zoom 10.9 is ignored while 11.0
     * loads. force selects FetchPolicy.ALWAYS, otherwise IF_NEEDED.
     */
    public final void loadReports(LatLngBounds latLngBounds, double zoom, boolean force) {
        Intrinsics.checkNotNullParameter(latLngBounds, "latLngBounds");
        if (zoom >= 11.0) {
            Resource<CheckReportsTask.ResultData> current = this.reports.getValue();
            // Mask 14 is 2+4+8, which marks the three null arguments as defaulted. The data held
            // now, or null before the first result, goes in as the previous result.
            ReportRepository.loadReports$default(this.reportRepository, latLngBounds, null, null, null, force ? FetchPolicy.ALWAYS : FetchPolicy.IF_NEEDED, current != null ? current.getData() : null, new Function1<Resource, Unit>(){

                @Override
                public final Unit invoke(Resource resource) {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    // postValue works from any thread, so results are delivered whichever thread
                    // the repository calls back on.
                    ReportsViewModel.this.reports.postValue(resource);
                    return Unit.INSTANCE;
                }
            }, 14, null);
        }
    }

}
