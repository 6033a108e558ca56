/*
 * Loads one page of hikes by running a hike-loading task synchronously inside this task's doWork.
 * The result is returned unchanged, except that its error, if it is one of the two AbstractTask
 * resource-exception types, gets a search-specific message resource id.
 */
package app.hikes.search;

import android.app.Application;

import javax.inject.Inject;

import app.net.VelvetecApi;
import app.data.dao.HikeDao;
import app.hike.task.LoadHikeTask;
import app.resource.Resource;
import app.offlinemaps2.AbstractTask;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.R;

public final class HikeListLoader extends AbstractTask<Hike> {
    @Inject public VelvetecApi webservice;
    @Inject public HikeDao hikeDao;
    private final int page;

    @Override
    protected Resource<Hike> doWork() {
        // Runs the inner task on the calling thread and waits for its Resource, passing the page
        // number boxed as an Integer.
        Resource<Hike> executeSync = new LoadHikeTask(getApplication(), getAppExecutors(), this.hikeDao, this.webservice, null, Integer.valueOf(this.page), true, true, 16, null).executeSync();
        // A default error gets the generic search error message, while a fallback error gets the
        // offline message; any other error keeps its own message.
        AbstractTask.DefaultResourceException defaultResourceException = executeSync.getError() instanceof AbstractTask.DefaultResourceException ? (AbstractTask.DefaultResourceException) executeSync.getError() : null;
        if (defaultResourceException != null) {
            defaultResourceException.setMessageResId(R.string.search_error_default);
        }
        AbstractTask.FallbackResourceException fallbackResourceException = executeSync.getError() instanceof AbstractTask.FallbackResourceException ? (AbstractTask.FallbackResourceException) executeSync.getError() : null;
        if (fallbackResourceException != null) {
            fallbackResourceException.setMessageResId(R.string.search_offline);
        }
        return executeSync;
    }

    public HikeListLoader(Application application, int page) {
        super(application, null, 2, null);
        this.page = page;
    }
}
