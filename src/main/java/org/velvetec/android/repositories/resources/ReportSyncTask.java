/*
 * Uploads the locally stored reports that are ready to send, after first running a category sync,
 * and records each server result locally. doWork reads the ready list from ReportDao and reduces
 * each report's photo with ReduceImageTask. It then builds multipart form fields with
 * createReportRequestParams and sends them through ApiExecutor, one request per report. When a
 * response carries a value, handleUploadResult swaps the stored photo for the reduced copy, and
 * the report is then either deleted locally or marked COMPLETED_FETCHED with its server id. The
 * three injected fields must be set before doWork runs, because their getters throw when a field
 * is null.
 */
package org.velvetec.android.repositories.resources;

import javax.inject.Inject;

import app.net.ApiExecutor;
import app.data.dao.CategoryDao;
import app.data.dao.ReportDao;
import app.executor.ThreadPools;
import app.export.WorkScheduler;
import app.logging.Logger;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.ReduceImageTask;
import app.offlinemaps2.SyncReportCategoriesTask;
import app.resource.Resource;
import org.velvetec.android.data.api.responses.CreateReportResponse;

import android.app.Application;
import android.net.Uri;

import androidx.work.Data;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.velvetec.android.data.entities.report.Report;

/**
 * Background task that uploads each report returned by getReadyToSend, one request per report, and stops
 * the run at the first failed upload.
 */
public final class ReportSyncTask extends AbstractTask<List<Report>> {
    /**
     * Holds scheduleSync, which enqueues this task, and create, which builds it.
     */
    public static final Companion Companion = new Companion(null);
    /** As ReportSyncTask.Companion.create, for Kotlin callers (TaskAsWorker). */
    public static ReportSyncTask create(Application application, Data data) {
        return Companion.create(application, data);
    }

    /**
     * Injected fields are read only through the getters below, which throw an
     * uninitialized-property exception if injection has not run.
     */
    @Inject public VelvetecApi webservice;

    @Inject public ReportDao reportDao;

    @Inject public CategoryDao reportCategoryDao;

    public ReportSyncTask(Application application) {
        super(application, null, 2, null);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns null when latitude, longitude, category server id or subcategory server id is
     * missing, and doWork then skips the report. Otherwise each device-info entry becomes a form
     * field first, and the report fields are put afterwards under fixed keys, so a device entry
     * with the same key is overwritten. The image part is null when there is no reduced photo, and
     * the request then goes out without a picture.
     */
    private final Pair<Map<String, RequestBody>, MultipartBody.Part> createReportRequestParams(Report report, File imageFile) {
        Double latitude = report.getLatitude();
        if (latitude == null || report.getLongitude() == null || report.getCategoryServerId() == null) {
            return null;
        }
        if (report.getSubCategoryServerId() == null) {
            return null;
        }

        Map hashMap = new HashMap();
        Map<String, Object> collectDeviceInfo = DeviceParams.collectDeviceInfo(getApplication());
        Intrinsics.checkNotNull(collectDeviceInfo);
        Iterator<Map.Entry<String, Object>> it = collectDeviceInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> next = it.next();
            hashMap.put(next.getKey(), RequestBody.Companion.create(next.getValue().toString(), MultipartBody.FORM));
        }
        RequestBody.Companion companion = RequestBody.Companion;
        hashMap.put("lat", companion.create(String.valueOf(report.getLatitude()), MultipartBody.FORM));
        hashMap.put("lng", companion.create(String.valueOf(report.getLongitude()), MultipartBody.FORM));
        hashMap.put("dateReport", companion.create(String.valueOf(report.getCreationDateTime()), MultipartBody.FORM));
        Integer subCategoryServerId = report.getSubCategoryServerId();
        Intrinsics.checkNotNull(subCategoryServerId);
        // Only the subcategory id is sent; the category id is required by the check above but is
        // not added as a field.
        hashMap.put("subCateg", companion.create(String.valueOf(subCategoryServerId.intValue()), MultipartBody.FORM));
        // Only the first comment's text is sent, and an empty comment list leaves the field out.
        if (CollectionsKt.firstOrNull(report.getComments()) != null) {
            hashMap.put("wazeComment", companion.create(CollectionsKt.first(report.getComments()).getText(), MultipartBody.FORM));
        }

        MultipartBody.Part createFormData = null;

        if (imageFile != null) {
            // The part always uses the name repPicture and the file name image.jpg, whatever the
            // source file is called, and the body is the file's raw bytes typed as octet-stream.
            createFormData = MultipartBody.Part.Companion.createFormData("repPicture", "image.jpg", companion.create(imageFile, MediaType.Companion.get("application/octet-stream")));
        }
        return new Pair<>(hashMap, createFormData);
    }

    /**
     * Deletes the file and the content-resolver entry independently. Any Throwable from either
     * step is caught and dropped, so cleanup cannot abort the sync loop.
     */
    private final void deleteReportFiles(Uri uri, File file) {
        try {
            if (file != null) {
                file.delete();
            }
        } catch (Throwable th) {
        }
        if (uri != null) {
            try {
                getApplication().getContentResolver().delete(uri, null, null);
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * This and the static helpers below are the bodies that doWork hands to runBlocking or
     * ApiExecutor. Each one receives the task as this$0.
     */
    private static final List getReadyToSendReports(ReportSyncTask this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getReportDao().getReadyToSend();
    }

    private static final Call requestCreateReport(ReportSyncTask this$0, Pair createReportRequestParams) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Call<Resource<CreateReportResponse>> createReport = this$0.getWebservice().createReport(
                (Map<String, RequestBody>) createReportRequestParams.getFirst(),
                (MultipartBody.Part) createReportRequestParams.getSecond());
        Intrinsics.checkNotNullExpressionValue(createReport, "createReport(...)");
        return createReport;
    }

    private static final Report findByServerId(ReportSyncTask this$0, Resource createReportResponse) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(createReportResponse, "$createReportResponse");

        // doWork calls this only after hasValue returned true, so getValue is present. A match
        // means a stored report already carries the server id that came back.
        return this$0.getReportDao().getByServerId(((CreateReportResponse) createReportResponse.getValue()).getId());
    }

    private static final Unit updateReport(ReportSyncTask this$0, Report readyToSendReport) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(readyToSendReport, "$readyToSendReport");

        this$0.getReportDao().update(readyToSendReport);
        return Unit.INSTANCE;
    }

    private static final Unit deleteReportById(ReportSyncTask this$0, Report readyToSendReport) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(readyToSendReport, "$readyToSendReport");

        ReportDao reportDao = this$0.getReportDao();
        Long appId = readyToSendReport.getAppId();
        Intrinsics.checkNotNull(appId);
        // deleteById needs a non-null app id; doWork checks getAppId before scheduling this call.
        reportDao.deleteById(appId);
        return Unit.INSTANCE;
    }

    /**
     * On success, the original photo is removed only through its content URI, because the file
     * argument is null, and a reduced copy, if there is one, becomes the stored photo. On failure,
     * only the reduced copy is deleted, and the report keeps referencing its original photo.
     */
    private final void handleUploadResult(Report report, File reducedPhoto, boolean isSuccess) {
        if (isSuccess) {
            if (report.getPhoto() != null) {
                deleteReportFiles(Uri.parse(report.getPhoto()), null);
            }
            if (reducedPhoto != null) {
                runBlocking(() -> updatePhoto(report, reducedPhoto, this));
            }
        } else if (reducedPhoto != null) {
            runBlocking(() -> deletePhotoFile(reducedPhoto));
        }
    }

    /**
     * Points the report's photo at a file URI of the reduced copy, persists just that column by
     * app id, and returns the DAO's int result.
     */
    private static final int updatePhoto(Report report, File reducedPhoto, ReportSyncTask this$0) {
        Intrinsics.checkNotNullParameter(report, "$report");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        report.setPhoto(Uri.fromFile(reducedPhoto).toString());
        ReportDao reportDao = this$0.getReportDao();
        Long appId = report.getAppId();
        Intrinsics.checkNotNull(appId);
        long longValue = appId.longValue();
        String photo = report.getPhoto();
        Intrinsics.checkNotNull(photo);
        return reportDao.updatePhoto(longValue, photo);
    }

    private static final boolean deletePhotoFile(File reducedPhoto) {
        return reducedPhoto.delete();
    }

    /**
     * Each of the three getters returns its injected dependency or throws when injection has not
     * set it.
     */
    public final CategoryDao getReportCategoryDao() {
        CategoryDao categoryDao = this.reportCategoryDao;
        if (categoryDao != null) {
            return categoryDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportCategoryDao");
        return null;
    }

    public final ReportDao getReportDao() {
        ReportDao reportDao = this.reportDao;
        if (reportDao != null) {
            return reportDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportDao");
        return null;
    }

    public final VelvetecApi getWebservice() {
        VelvetecApi velvetecApi = this.webservice;
        if (velvetecApi != null) {
            return velvetecApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webservice");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Enqueues ReportSyncTask through WorkScheduler, passing its Kotlin class reference and
         * null for the optional argument.
         */
        public final void scheduleSync(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            WorkScheduler.Factory factory = WorkScheduler.Factory;
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ReportSyncTask.class);
            WorkScheduler.Factory.enqueueTask$default(factory, application, orCreateKotlinClass, null, 4, null);
        }

        /**
         * The Data argument is null-checked but otherwise unused, so each task is built from the
         * application alone.
         */
        public final ReportSyncTask create(Application application, Data data) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(data, "data");
            return new ReportSyncTask(application);
        }
    }

    @Override
    protected Resource<List<Report>> doWork() {
        Logger.log("Visolog - SyncReportsTask.execute: ----- START REPORTS SYNC");

        Application application = getApplication();

        ThreadPools appExecutors = getAppExecutors();
        VelvetecApi webservice = getWebservice();
        CategoryDao reportCategoryDao = getReportCategoryDao();

        // Categories are synced first and synchronously. Only the result's message is logged, so a
        // failed category sync does not stop the report uploads.
        SyncReportCategoriesTask syncReportCategoriesTask = new SyncReportCategoriesTask(application, appExecutors, webservice, reportCategoryDao);

        Logger.log("Visolog - SyncReportsTask.execute: syncReportCategoriesResult=" + syncReportCategoriesTask.executeSync().getMessage());

        // Reads the ready list on the blocking helper. An empty list skips the loop and goes
        // straight to success.
        List<Report> readyToSendReports = runBlocking(() -> getReadyToSendReports(this));
        Logger.log("Visolog - SyncReportsTask.execute: readyToSendReports=" + readyToSendReports.size());


        for (Report readyToSendReport : readyToSendReports) {
            File reducedPhoto = null;
            String photo = readyToSendReport.getPhoto();
            // Reduction runs only for reports that have a photo. If ReduceImageTask yields no
            // data, reducedPhoto stays null and the report is sent without an image.
            if (photo != null) {
                Uri photoUri = Uri.parse(photo);
                Intrinsics.checkNotNullExpressionValue(photoUri, "parse(...)");

                ReduceImageTask reduceImageTask = new ReduceImageTask(getApplication(), photoUri, 0, 4, null);
                Resource<File> reduceImageResult = reduceImageTask.executeSync();
                reducedPhoto = reduceImageResult.getData();
            }

            Pair<Map<String, RequestBody>, MultipartBody.Part> createReportRequestParams = createReportRequestParams(readyToSendReport, reducedPhoto);
            Logger.log("Visolog - SyncReportsTask.execute: readyToSendReport=" + readyToSendReport);
            Logger.log("Visolog - SyncReportsTask.execute: createReportRequestParams=" + createReportRequestParams);

            if (createReportRequestParams != null) {

                Resource<CreateReportResponse> createReportResponse = ApiExecutor.instance.execute(() -> {
                    return requestCreateReport(this, createReportRequestParams);
                });
                Logger.log("Visolog - SyncReportsTask.execute: isSuccess=" + createReportResponse.isSuccess() + " " + createReportResponse.getData());

                // The branch tests hasValue rather than isSuccess, so any response that carries a
                // value counts as uploaded.
                if (createReportResponse.hasValue()) {
                    handleUploadResult(readyToSendReport, reducedPhoto, true);

                    // Photo handling has already run at this point, so the photo column is
                    // rewritten even when this copy is deleted next. A stored report holding the
                    // returned server id makes this local copy a duplicate, which is removed by
                    // app id; otherwise this copy is kept and stamped with the server id.
                    Report alreadyExistingReport = runBlocking(() -> findByServerId(this, createReportResponse));
                    if (alreadyExistingReport != null) {
                        if (readyToSendReport.getAppId() != null) {
                            runBlocking(() -> deleteReportById(this, readyToSendReport));
                        }
                    } else {
                        readyToSendReport.setServerId(createReportResponse.getValue().getId());
                        readyToSendReport.setState(Report.State.COMPLETED_FETCHED);
                        runBlocking(() -> updateReport(this, readyToSendReport));
                    }
                } else {
                    handleUploadResult(readyToSendReport, reducedPhoto, false);
                    // Returning here ends the loop. Reports after the failed one are not
                    // attempted, and reports already handled keep their stored changes.
                    return Resource.ResourceFactory.propagateError(Resource.Companion, null, null, createReportResponse, 3, null);
                }
            } else {
                // A report missing coordinates or category ids is left in the database unchanged;
                // only its reduced photo copy is deleted.
                handleUploadResult(readyToSendReport, reducedPhoto, false);
            }
        }

        Logger.log("Visolog - SyncReportsTask.execute: ----- END REPORTS SYNC");
        // Reached only when no upload returned an error; success carries no data.
        return Resource.ResourceFactory.success(Resource.Companion, null, 1, null);
    }
}
