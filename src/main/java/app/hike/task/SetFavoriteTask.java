/*
 * Sets or clears a hike's favourite flag in the local database and can then start a favourites
 * sync. doWork finds the hike through up to three LoadHikeVariantTask runs, each run
 * synchronously, and passes the found hike's id to HikeDao.setFavouriteFlagsById inside
 * runBlocking. The hikeDao and webService fields are filled by SetFavoriteTaskInjector, so hikeDao
 * must be set before doWork runs.
 */
package app.hike.task;

import app.data.dao.HikeDao;

import app.resource.Resource;

import app.net.VelvetecApi;

import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.FetchPolicy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;

import javax.inject.Inject;

import kotlin.jvm.internal.Ref.ObjectRef;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

public final class SetFavoriteTask extends AbstractTask<Hike> {

    private final boolean favorite;

    /**
     * Both ids are nullable, but at least one must be non-null; if both are null, doWork returns
     * an IllegalArgumentException error without touching the database.
     */
    private final Integer hikeId;

    private final Integer hikeAppId;

    /**
     * When true, a FAVORITES sync is started after the update, whether or not a row was changed.
     */
    private final boolean syncAfter;

    @Inject public VelvetecApi webService;

    @Inject public HikeDao hikeDao;

    public SetFavoriteTask(@NonNull Application application, boolean favorite, @Nullable Integer hikeId, @Nullable Integer hikeAppId, boolean syncAfter) {
        super(application);
        this.favorite = favorite;
        this.hikeId = hikeId;
        this.hikeAppId = hikeAppId;
        this.syncAfter = syncAfter;
    }

    @NonNull
    @Override
    protected Resource<Hike> doWork() {
        if (hikeId != null || hikeAppId != null) {
            // The holder lets the lookups below fill the hike one after another, and lets the
            // lambda at the update read it.
            ObjectRef<Hike> dbHike = new ObjectRef<>();
            if (hikeId != null) {
                // First attempt: a local-only load (FetchPolicy.NEVER) by hikeId.
                dbHike.element = new LoadHikeVariantTask(getApplication(), hikeId, null, false, FetchPolicy.NEVER, false)
                        .executeSync().getData();
            }
            if (dbHike.element == null && hikeAppId != null) {
                dbHike.element = new LoadHikeVariantTask(getApplication(), null, hikeAppId, false, FetchPolicy.NEVER, false)
                        .executeSync().getData();
            }
            // The last attempt repeats the hikeAppId lookup with FetchPolicy.ALWAYS. A remote
            // fetch is therefore tried only when both local lookups found nothing and hikeAppId is
            // given. With only hikeId given and no local hike, the error branch below is taken.
            if (dbHike.element == null && hikeAppId != null) {
                dbHike.element = new LoadHikeVariantTask(getApplication(), null, hikeAppId, false, FetchPolicy.ALWAYS, true)
                        .executeSync().getData();
            }

            if (dbHike.element != null) {
                Resource<Hike> result;
                // The update uses the loaded hike's getId(), not the ids passed in, so a hike
                // found by hikeAppId is updated under its own id.
                int nrUpdated = runBlocking(() -> getHikeDao().setFavouriteFlagsById(dbHike.element.getId(), favorite, true));
                // Only exactly one updated row counts as success and updates the in-memory hike.
                // Any other count returns an empty resource and leaves the object unchanged.
                if (nrUpdated == 1) {
                    dbHike.element.setIsFavorite(this.favorite);
                    result = Resource.Companion.done(dbHike.element);
                } else {
                    result = Resource.ResourceFactory.empty(Resource.Companion, null, null, 3, null);
                }

                if (syncAfter) {
                    SyncManager syncManager = SyncManager.INSTANCE;
                    // No listener is passed, so the sync is started but not awaited, and its
                    // outcome does not affect the returned result.
                    syncManager.start(getApplication(), true,
                            new SyncTask.Params(Collections.singletonList(SyncTask.SyncType.FAVORITES), true, true), null);
                }

                return result;
            } else {
                // None of the lookups produced a hike: the exception is recorded in Crashlytics
                // and also returned inside the error resource.
                AbstractTask.DefaultResourceException exception = new AbstractTask.DefaultResourceException();
                FirebaseCrashlytics.getInstance().recordException(exception);
                return Resource.ResourceFactory.error(Resource.Companion, null, exception, null, 5, null);
            }
        } else {
            // weird call
            return Resource.ResourceFactory.error(Resource.Companion, null, new IllegalArgumentException(), null, 5, null);
        }
    }

    public final HikeDao getHikeDao() {
        return hikeDao;
    }
}
