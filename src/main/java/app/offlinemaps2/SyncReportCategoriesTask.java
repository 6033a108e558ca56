package app.offlinemaps2;

import app.resource.Resource;
import app.net.ApiExecutor;
import app.executor.ThreadPools;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.data.dao.CategoryDao;
import org.velvetec.android.data.api.responses.CategoriesResponse;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.velvetec.android.data.entities.report.Category;

import retrofit2.Call;

import kotlin.Unit;

/**
 * Mirrors the server's report categories locally, matching them by server id and keeping local app
 * ids.
 */
public final class SyncReportCategoriesTask extends AbstractTask<List<Category>> {

    private final VelvetecApi webService;
    private final CategoryDao reportCategoryDao;

    public SyncReportCategoriesTask(
            Application application,
            ThreadPools appExecutors,
            VelvetecApi webservice,
            CategoryDao reportCategoryDao
    ) {
        super(application, appExecutors);
        this.webService = webservice;
        this.reportCategoryDao = reportCategoryDao;
    }

    /**
     * A null server match means the category is gone on the server, so its local row is deleted;
     * otherwise the row is updated.
     */
    private static final Unit syncCategory(Category category, SyncReportCategoriesTask task, Category dbCategory) {
        if (category != null) {
            task.reportCategoryDao.update(category);
        } else {
            task.reportCategoryDao.delete(dbCategory);
        }
        return Unit.INSTANCE;
    }

    private static final Unit insertCategory(SyncReportCategoriesTask task, Category apiCategory) {
        task.reportCategoryDao.insert(apiCategory);
        return Unit.INSTANCE;
    }

    private static final List readAllCategories(SyncReportCategoriesTask task) {
        return task.reportCategoryDao.getAll();
    }

    private static final Call requestCategories(SyncReportCategoriesTask task) {
        Call<Resource<CategoriesResponse>> resourceCall = task.webService.getReportCategories(DeviceParams.collectDeviceInfo(task.getApplication()));
        return resourceCall;
    }

    private static final List readLocalCategories(SyncReportCategoriesTask task) {
        return task.reportCategoryDao.getAll();
    }

    @Override
    protected Resource<List<Category>> doWork() {
        final SyncReportCategoriesTask syncReportCategoriesTask = this;
        Resource resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestCategories(syncReportCategoriesTask));
        // On failure, the original resource is passed into the error and nothing local changes.
        if (!resourceExecute.hasSuccess()) {
            return Resource.ResourceFactory.error$default(Resource.Companion, null, null, resourceExecute, 3, null);
        }
        // The local rows are read first, because their app ids must be carried over to the server
        // copies.
        final List localCategories = runBlocking(() -> readLocalCategories(syncReportCategoriesTask));
        List<CategoriesResponse.CategoryResponseItem> categories = ((CategoriesResponse) resourceExecute.getSuccessContent()).getCategories();
        ArrayList arrayList = new ArrayList();
        Iterator<CategoriesResponse.CategoryResponseItem> it = categories.iterator();
        while (it.hasNext()) {
            CategoriesResponse.CategoryResponseItem categoryResponseItem = it.next();
            // The app id starts at 0. The insert loop below treats 0 as "no local row yet".
            Category category = new Category(0, categoryResponseItem.getServerId(), categoryResponseItem.getName(), categoryResponseItem.getDescription(), categoryResponseItem.getIcon(), new ArrayList<>());
            Iterator<CategoriesResponse.SubCategoryResponseItem> it2 = categoryResponseItem.getSubCategories().iterator();
            while (it2.hasNext()) {
                CategoriesResponse.SubCategoryResponseItem subCategoryItem = it2.next();
                category.getSubCategories().add(new Category.SubCategory(subCategoryItem.getServerId(), subCategoryItem.getName()));
            }
            arrayList.add(category);
        }
        // Local categories are updated from the server copy with the same server id, or deleted
        Iterator it3 = localCategories.iterator();
        while (it3.hasNext()) {
            final Category dbCategory = (Category) it3.next();
            Iterator it4 = arrayList.iterator();
            Object obj;
            while (true) {
                if (!it4.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it4.next();
                if (((Category) obj).getServerId() == dbCategory.getServerId()) {
                    break;
                }
            }
            final Category apiCategory = (Category) obj;
            if (apiCategory != null) {
                // Copying the app id makes the update target the existing row and keeps this
                // category out of the insert loop.
                apiCategory.setAppId(dbCategory.getAppId());
            }
            final SyncReportCategoriesTask syncReportCategoriesTask2 = this;
            runBlocking(() -> syncCategory(apiCategory, syncReportCategoriesTask2, dbCategory));
        }
        Iterator it5 = arrayList.iterator();
        while (it5.hasNext()) {
            final Category newCategory = (Category) it5.next();
            // Only server categories that matched no local row are inserted.
            if (newCategory.getAppId() == 0) {
                final SyncReportCategoriesTask syncReportCategoriesTask3 = this;
                runBlocking(() -> insertCategory(syncReportCategoriesTask3, newCategory));
            }
        }
        // A final re-read returns the stored rows, including the app ids assigned on insert.
        List allCategories = runBlocking(() -> readAllCategories(syncReportCategoriesTask));
        Resource.ResourceFactory resourceFactory = Resource.Companion;
        return resourceFactory.success(allCategories);
    }
}
