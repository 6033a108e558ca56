/*
 * Brings the locally stored report categories in line with the server's list, matching them by
 * server id. doWork fetches the categories with the device info and converts each response item,
 * with its subcategories, into a Category. Each local category is then either updated from its
 * server match or deleted. Server categories that matched nothing are inserted, and everything
 * stored afterwards is returned. Each DAO call runs through its own runBlocking, so rows change
 * one at a time rather than in one batch.
 */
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
     * category is the server copy matched to dbCategory, or null when the server no longer lists
     * that server id, in which case the local row is deleted.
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

    /**
     * Reads the final table after all changes; readLocalCategories makes the same call before any
     * change.
     */
    private static final List readAllCategories(SyncReportCategoriesTask task) {
        return task.reportCategoryDao.getAll();
    }

    private static final Call requestCategories(SyncReportCategoriesTask task) {
        return task.webService.getReportCategories(DeviceParams.collectDeviceInfo(task.getApplication()));
    }

    private static final List readLocalCategories(SyncReportCategoriesTask task) {
        return task.reportCategoryDao.getAll();
    }

    @Override
    protected Resource<List<Category>> doWork() {
        Resource resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestCategories(this));
        if (!resourceExecute.hasSuccess()) {
            // A failed request returns an error built with the failed Resource and leaves the
            // table untouched.
            return Resource.ResourceFactory.error$default(Resource.Companion, null, null, resourceExecute, 3, null);
        }
        final List localCategories = runBlocking(() -> readLocalCategories(this));
        List<CategoriesResponse.CategoryResponseItem> categories = ((CategoriesResponse) resourceExecute.getSuccessContent()).getCategories();
        ArrayList apiCategories = new ArrayList();
        Iterator<CategoriesResponse.CategoryResponseItem> itemIterator = categories.iterator();
        while (itemIterator.hasNext()) {
            CategoriesResponse.CategoryResponseItem categoryResponseItem = itemIterator.next();
            // Converted categories start with appId 0; that value later marks a category that has
            // no local row.
            Category category = new Category(0, categoryResponseItem.getServerId(), categoryResponseItem.getName(), categoryResponseItem.getDescription(), categoryResponseItem.getIcon(), new ArrayList<>());
            Iterator<CategoriesResponse.SubCategoryResponseItem> subCategoryIterator = categoryResponseItem.getSubCategories().iterator();
            while (subCategoryIterator.hasNext()) {
                CategoriesResponse.SubCategoryResponseItem subCategoryItem = subCategoryIterator.next();
                category.getSubCategories().add(new Category.SubCategory(subCategoryItem.getServerId(), subCategoryItem.getName()));
            }
            apiCategories.add(category);
        }
        // Local categories are updated from the server copy with the same server id, or deleted
        Iterator dbCategoryIterator = localCategories.iterator();
        while (dbCategoryIterator.hasNext()) {
            final Category dbCategory = (Category) dbCategoryIterator.next();
            Iterator apiCategoryIterator = apiCategories.iterator();
            Object match;
            while (true) {
                if (!apiCategoryIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = apiCategoryIterator.next();
                // The first server category with a matching server id wins; a later duplicate in
                // the reply keeps appId 0 and is inserted as a new row.
                if (((Category) match).getServerId() == dbCategory.getServerId()) {
                    break;
                }
            }
            final Category apiCategory = (Category) match;
            if (apiCategory != null) {
                // Copying the local appId points the update at the existing row and also keeps
                // this category out of the insert pass below.
                apiCategory.setAppId(dbCategory.getAppId());
            }
            runBlocking(() -> syncCategory(apiCategory, this, dbCategory));
        }
        Iterator newCategoryIterator = apiCategories.iterator();
        while (newCategoryIterator.hasNext()) {
            final Category newCategory = (Category) newCategoryIterator.next();
            // Example: server ids 3 and 7 against local ids 3 and 5 give an update for 3, a delete
            // for 5 and an insert for 7.
            if (newCategory.getAppId() == 0) {
                runBlocking(() -> insertCategory(this, newCategory));
            }
        }
        // The result is the table as re-read, not the converted list.
        List allCategories = runBlocking(() -> readAllCategories(this));
        return Resource.Companion.success(allCategories);
    }
}
