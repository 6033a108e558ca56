/*
 * Holds the report being created and saves it through the repository after every change.
 * fetchCategories clears the current report and loads categories. startDraft creates or reuses a
 * draft for the chosen category. attachPhoto, selectSubCategory and sendReport then edit that
 * draft. Those three read the current LiveData value and throw if it is null, so startDraft must
 * come first. Its postValue must also have been delivered, because a getValue in the same
 * main-thread pass still sees the old value.
 */
package org.velvetec.android.ui.report.create;

import app.export.DeviceUtils;

import android.app.Application;
import android.location.Location;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import app.folders.ReportRepository;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Comment;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.services.location.LocationClientManager;

import app.executor.ThreadPools;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import app.resource.Resource;
import app.viewmodel.BaseViewModel;

public final class CreateReportViewModel extends BaseViewModel {
    private final ThreadPools appExecutors;
    private final ReportRepository reportRepository;
    /**
     * Holds the current report; each mutator saves the same instance and posts it back, so
     * observers receive that object again.
     */
    private final MutableLiveData<Report> reportLiveData;

    /**
     * Kotlin default-argument bridge: bit 1 of the mask means the caller left out the message, so
     * it becomes null and no comment is added.
     */
    public static Report sendReport$default(CreateReportViewModel createReportViewModel, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return createReportViewModel.sendReport(str);
    }

    public CreateReportViewModel(Application app, ThreadPools appExecutors, ReportRepository reportRepository) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(reportRepository, "reportRepository");
        this.appExecutors = appExecutors;
        this.reportRepository = reportRepository;
        this.reportLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<Report> getReportLiveData() {
        return this.reportLiveData;
    }

    public final Uri createImageUri() {
        try {
            // The seconds-level timestamp plus createTempFile's random suffix keeps names distinct
            // even for two photos in the same second.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // getExternalFilesDir returns null when external storage is unavailable, and this
            // check then throws a NullPointerException.
            File externalFilesDir = getApplication().getExternalFilesDir("Report");
            Intrinsics.checkNotNull(externalFilesDir);
            File createTempFile = File.createTempFile("REPORT_" + timeStamp + "_", ".jpg", externalFilesDir);
            // The authority must match a FileProvider declared for the app whose paths cover this
            // directory, or getUriForFile throws IllegalArgumentException.
            Uri uriForFile = FileProvider.getUriForFile(getApplication(), "org.velvetec.android.pictures.provider", createTempFile);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
            return uriForFile;
        } catch (Throwable error) {
            // Checked exceptions such as an IOException from createTempFile leave unchanged,
            // without a throws clause on this method.
            throw rethrowUnchecked(error);
        }
    }

    public final Report sendReport(String message) {
        Report value = this.reportLiveData.getValue();
        Intrinsics.checkNotNull(value);
        Report report = value;
        // A null message adds no comment, but an empty string still adds one.
        if (message != null) {
            report.getComments().add(new Comment(null, DeviceUtils.getUnixTimeSecondsLong(), message));
        }
        report.setLastAlertSeen(System.currentTimeMillis());
        report.setState(Report.State.READY_TO_SEND);
        // Returns the changed report directly, so the caller need not wait for the posted LiveData
        // update.
        ReportRepository.saveReport$default(this.reportRepository, report, true, null, 4, null);
        this.reportLiveData.postValue(report);
        return report;
    }

    public final void startDraft(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        Report draft = this.reportLiveData.getValue();
        // An existing report is reused, so choosing another category updates the same draft; only
        // fetchCategories clears it to force a new one.
        if (draft == null) {
            draft = new Report();
        }
        draft.setState(Report.State.DRAFT);
        // The creation time is reset on every category choice.
        draft.setCreationDateTime(DeviceUtils.getUnixTimeSeconds());
        LocationClientManager locationClientManager = LocationClientManager.INSTANCE;
        Location location = locationClientManager.getLastLocation();
        // With no known location, latitude and longitude are stored as null.
        draft.setLatitude(location != null ? Double.valueOf(location.getLatitude()) : null);
        Location lastLocation = locationClientManager.getLastLocation();
        draft.setLongitude(lastLocation != null ? Double.valueOf(lastLocation.getLongitude()) : null);
        draft.setCategoryServerId(category.getServerId());
        draft.setCategory(category);
        ReportRepository.saveReport$default(this.reportRepository, draft, false, null, 6, null);
        this.reportLiveData.postValue(draft);
    }

    public final void attachPhoto(Uri photoUri) {
        Report value = this.reportLiveData.getValue();
        Intrinsics.checkNotNull(value);
        Report report = value;
        // A null uri clears the stored photo.
        report.setPhoto(photoUri != null ? photoUri.toString() : null);
        ReportRepository.saveReport$default(this.reportRepository, report, false, null, 6, null);
        this.reportLiveData.postValue(report);
    }

    public final void selectSubCategory(Category.SubCategory subCategory) {
        Intrinsics.checkNotNullParameter(subCategory, "subCategory");
        Report value = this.reportLiveData.getValue();
        Intrinsics.checkNotNull(value);
        Report report = value;
        report.setSubCategoryServerId(subCategory.getServerId());
        report.setSubCategory(subCategory);
        ReportRepository.saveReport$default(this.reportRepository, report, false, null, 6, null);
        this.reportLiveData.postValue(report);
    }

    public final void fetchCategories(Function1<? super Resource<List<Category>>, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // setValue rather than postValue, so the clear is immediate and must be called on the main
        // thread.
        this.reportLiveData.setValue(null);
        this.reportRepository.loadCategories(listener);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
