/*
 * Keeps hikes and recorded traces in a Realm database and links them to the remote API. Hikes
 * returned by APIFindHikes or APIGetHike pass through updateHike, which merges the stored copy's
 * flags into the incoming object, persists it when allowed, and recomputes cumulative distances
 * along its points. A trace moves through the status values that startTrace (1), pauseTrace (2)
 * and finishTrace (3) set, while addNewPointToTrace appends GPS fixes and keeps bounds, climb and
 * duration totals current. The mInTransaction flag lets updateHike join a transaction opened
 * through beginTransaction instead of opening its own. Favorite and deletion changes are flagged
 * locally and then pushed through HikeSynchronizer.
 */
package org.velvetec.android.managers;

import android.content.Context;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.BoundingBox;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.AsyncTaskEx;
import fr.obderia.nxcore.helper.AutoIncrement;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.api.APIFindHikes;
import org.velvetec.android.api.APIGetHike;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePointModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;

public class HikeManager {
    public static final String TAG = "HikeManager";

    /**
     * Created lazily from the application context, so keeping the singleton does not hold on to
     * the Activity or Service that first asked for it.
     */
    private static HikeManager sSingleton;
    private Context mApplicationContext;
    /**
     * True only between beginTransaction and commitTransaction or cancelTransaction; direct
     * realm.beginTransaction calls elsewhere in this class leave it untouched. updateHike reads it
     * to decide whether it must open and commit a transaction itself.
     */
    private boolean mInTransaction = false;

    /**
     * Non-null while a check is running, so checkCachedHikes starts at most one task at a time;
     * onPostExecute clears it.
     */
    private CheckCachedHikeAsync mCurrentCheckCachedHikeAsync = null;

    public static HikeManager getSingleton(Context context) {
        if (sSingleton == null) {
            sSingleton = new HikeManager(context.getApplicationContext());
        }

        return sSingleton;
    }

    private HikeManager(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public void beginTransaction() {
        // Set before the Realm transaction opens, so any updateHike call made inside sees that a
        // transaction is already active.
        mInTransaction = true;
        RealmApp.getInstance(mApplicationContext).beginTransaction();
    }

    public void cancelTransaction() {
        mInTransaction = false;
        RealmApp.getInstance(mApplicationContext).cancelTransaction();
    }

    public void commitTransaction() {
        mInTransaction = false;
        Realm realm = RealmApp.getInstance(mApplicationContext);
        realm.commitTransaction();

        // Only the commit path releases the RealmApp instance; cancelTransaction does not.
        RealmApp.closeInstance(false);
    }

    public void findHikes(APIFindHikes.APIFindHikesParams params, final APIRequest.APIRequestListener<HikeModel[]> listener) {
        new APIFindHikes(mApplicationContext, params, new APIRequest.APIRequestListener<HikeModel[]>() {
            @Override
            public void APIRequestCallback(APIRequest.Result<HikeModel[]> result) {
                // A failed request, a null array or an empty array skips the database step, and
                // the listener still gets the unchanged result.
                if (result.success && result.data != null && result.data.length > 0) {
                    // Sauvegarde des randos dans la BDD :
                    beginTransaction();
                    for (int i = 0; i < result.data.length; i++) {
                        // On remplace l'objet créé par APIRequest par celui mis en cache dans Realm
                        result.data[i] = updateHike(result.data[i], false);
                    }
                    commitTransaction();
                }

                // Called in every case, so the caller must check result.success itself.
                listener.APIRequestCallback(result);
            }
        }).execute();
    }

    public void loadHike(HikeModel hike, final APIRequest.APIRequestListener<HikeModel> listener) {
        loadHike(hike.getR_id(), listener);
    }

    public void loadHike(int hikeId, final APIRequest.APIRequestListener<HikeModel> listener) {
        new APIGetHike(mApplicationContext, hikeId, new APIRequest.APIRequestListener<HikeModel>() {
            @Override
            public void APIRequestCallback(APIRequest.Result<HikeModel> result) {
                if (result.success && result.data != null) {
                    // dataFromAPI is true here, so the fetched detail replaces the stored copy
                    // unless it is the hike linked to the running trace.
                    result.data = updateHike(result.data, true);
                }

                listener.APIRequestCallback(result);
            }
        }).execute();
    }

    public void loadHike(String hikeKey, final APIRequest.APIRequestListener<HikeModel> listener) {
        new APIGetHike(mApplicationContext, hikeKey, new APIRequest.APIRequestListener<HikeModel>() {
            @Override
            public void APIRequestCallback(APIRequest.Result<HikeModel> result) {
                if (result.success && result.data != null) {
                    // Same handling as the id-based overload, only the request is keyed by a
                    // string.
                    result.data = updateHike(result.data, true);
                }

                listener.APIRequestCallback(result);
            }
        }).execute();
    }

    /**
     * Soft-deleted rows are ignored; returns null when no live hike has this R_id.
     */
    public HikeModel loadLocalHike(int hikeId) {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("R_id", hikeId)
                .equalTo("isDeleted", false)
                .findFirst();
    }

    /**
     * Looks only among traces with status 3, the value finishTrace sets; when several share the
     * title, only the first match is returned.
     */
    public HikeModel findTraceByTitle(String title) {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("traceStatus", 3)
                .equalTo("R_title", title)
                .equalTo("isDeleted", false)
                .findFirst();
    }

    public RealmResults<HikeModel> getFavorites() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("isFavorite", true)
                .equalTo("isDeleted", false)
                .findAll();
    }

    /**
     * Newest traces first, ordered by their creation timestamp in seconds.
     */
    public RealmResults<HikeModel> getTraces() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("traceStatus", 3)
                .equalTo("isDeleted", false)
                .findAllSorted("R_dateCreation", Sort.DESCENDING)
                ;
    }

    /**
     * Traces recorded on the device keep the zero-or-negative R_id that startTrace gives them
     * until they get a server id.
     */
    public RealmResults<HikeModel> getNewTraces() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("traceStatus", 3)
                .equalTo("isDeleted", false)
                .lessThanOrEqualTo("R_id", 0)
                .findAll();
    }

    /**
     * Lists the soft-deleted traces; deleteHike only soft-deletes hikes whose R_id is not
     * negative.
     */
    public RealmResults<HikeModel> getDeletedTraces() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("traceStatus", 3)
                .equalTo("isDeleted", true)
                .findAll();
    }

    /**
     * Favorites that setFavorite has flagged for sync; R_id > 0 leaves out local traces.
     */
    public RealmResults<HikeModel> getAddedFavorites() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("synchronizeFavorite", true)
                .equalTo("isFavorite", true)
                .greaterThan("R_id", 0)
                .findAll();
    }

    /**
     * Counterpart of getAddedFavorites for hikes removed from favorites but not yet synced.
     */
    public RealmResults<HikeModel> getRemovedFavorites() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("synchronizeFavorite", true)
                .equalTo("isFavorite", false)
                .greaterThan("R_id", 0)
                .findAll();
    }

    public RealmResults<HikeModel> getFavoritesForSync() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .equalTo("isFavorite", true)
                .equalTo("isDeleted", false)
                .greaterThan("R_id", 0)
                .findAll();
    }

    public RealmResults<HikeModel> getTracesForSync() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        RealmResults<HikeModel> results = realm.where(HikeModel.class)
                .equalTo("traceStatus", 3)
                .equalTo("isDeleted", false)
                .findAll();

        results.sort("R_dateCreation", Sort.ASCENDING);

        return results;
    }

    public void clearCachedHikes() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        RealmResults<HikeModel> results = realm.where(HikeModel.class)
                .equalTo("isCached", true)
                .findAll();

        // Copied into an array first, because clearing isCached on a live result filtered by
        // isCached would shrink that result while it is being looped over.
        HikeModel[] cachedHikes = results.toArray(new HikeModel[results.size()]);

        beginTransaction();
        for (HikeModel cachedHike : cachedHikes) {
            cachedHike.setIsCached(false);
        }
        commitTransaction();
    }

    public void clearOldCachedHikes() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        RealmResults<HikeModel> results = realm.where(HikeModel.class)
                .equalTo("isCached", true)
                .findAll();

        HikeModel[] cachedHikes = results.toArray(new HikeModel[results.size()]);
        // Each hike gets its own asynchronous tile check, so hikes are un-cached one by one as
        // their callbacks arrive, each in a separate transaction.
        for (final HikeModel cachedHike : cachedHikes) {
            VelvetecTileLayerFactory.hasMapCache(mApplicationContext, new HikeWrapper(mApplicationContext, cachedHike).getHikeBoundingBox(), new VelvetecTileLayerFactory.HasMapCacheListener() {
                @Override
                public void onHasMapCacheListener(ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> tilesCacheState) {
                    // As in MapDownloaderView, one downloaded layer keeps the hike cached.
                    for (VelvetecTileLayerFactory.MapTilesCacheState tileCacheState : tilesCacheState) {
                        // A single downloaded layer is enough to keep the hike cached; an empty
                        // state list falls through and clears the flag.
                        if (tileCacheState.isDownloaded()) {
                            return;
                        }
                    }
                    beginTransaction();
                    cachedHike.setIsCached(false);
                    commitTransaction();
                }
            });
        }
    }

    public void checkCachedHikes() {
        // A second call while a check is in progress does nothing.
        if (mCurrentCheckCachedHikeAsync == null) {
            mCurrentCheckCachedHikeAsync = new CheckCachedHikeAsync();
            mCurrentCheckCachedHikeAsync.executeImmediatly();
        }
    }

    /**
     * Clears isCached on background thread for every cached hike that has no bounding box or whose
     * box no tile layer covers offline.
     */
    private class CheckCachedHikeAsync extends AsyncTaskEx<Void, Void, Void> {
        public static final String TAG = "CheckCachedHikeAsync";

        /**
         * Filled at the start of doInBackground and read by isCached, so isCached must only run
         * after that assignment.
         */
        private List<VelvetecTileLayer> velvetecTileLayers = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            // The Realm instance used on this worker thread is released by RealmApp.closeInstance
            // before the task returns.
            Realm realm = RealmApp.getInstance(mApplicationContext);

            // Récupération des layers de cache :
            velvetecTileLayers = VelvetecTileLayerFactory.getTileLayers(mApplicationContext);

            // 1. Parcours de tous les randos en cache et on vérifie s'ils sont bien en cache
            ArrayList<HikeModel> invalidCachedHikes = new ArrayList<>();
            RealmResults<HikeModel> cachedHikes = realm.where(HikeModel.class)
                    .equalTo("isCached", true)
                    .findAll();
            for (HikeModel hike : cachedHikes) {
                HikeWrapper hikeWrapper= new HikeWrapper(mApplicationContext, hike);
                BoundingBox boundingBox = hikeWrapper.getHikeBoundingBox();
                // A hike with no bounding box cannot be checked against tile layers and is treated
                // as not cached.
                if (boundingBox == null || !isCached(boundingBox)) {
                    invalidCachedHikes.add(hike);
                }
            }

            // On supprime le cache pour ces randos invalides :
            realm.beginTransaction();
            for (HikeModel hike : invalidCachedHikes) {
                // Skips objects deleted from Realm after they were collected.
                if (hike.isValid()) {
                    hike.setIsCached(false);
                }
            }
            realm.commitTransaction();

            RealmApp.closeInstance();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after the background work, allowing the next
            // checkCachedHikes call to start a new task.
            mCurrentCheckCachedHikeAsync = null;
        }

        /**
         * Returns true as soon as one layer holds an offline zone for the box; with no layers
         * loaded it returns false.
         */
        private boolean isCached(BoundingBox boundingBox) {
            for (VelvetecTileLayer velvetecTileLayer : velvetecTileLayers) {
                if (velvetecTileLayer.hasOfflineZone(boundingBox)) {
                    return true;
                }
            }

            return false;
        }
    }

    public HikeModel updateHike(HikeModel hike, boolean dataFromAPI) {
        // Local favorite state wins by default over what the caller passes in.
        return updateHike(hike, dataFromAPI, true);
    }

    public HikeModel updateHike(HikeModel hike, boolean dataFromAPI, boolean existingHikeIsPriority) {
        HikeModel localHike = loadLocalHike(hike.getR_id());
        if (localHike != null) {
            // The favorite flag is taken from the stored copy only when it has priority; isCached
            // and synchronizeFavorite always come from the stored copy, and its trace status only
            // when nonzero.
            if (existingHikeIsPriority) {
                hike.setIsFavorite(localHike.isFavorite());
            }
            hike.setIsCached(localHike.isCached());
            hike.setSynchronizeFavorite(localHike.isSynchronizeFavorite());

            if (localHike.getTraceStatus() != 0) {
                hike.setTraceStatus(localHike.getTraceStatus());
            }
        }

        Realm realm = RealmApp.getInstance(mApplicationContext);

        boolean autoCommit = false;
        // On n'écrase pas la rando locale si elle existe déjà et ne vient pas de l'API, ni si elle est liée à la trace en cours
        if ((localHike == null || dataFromAPI) && ( getCurrentTrace() == null || getCurrentTrace().getLinkedHikeModel() == null || getCurrentTrace().getLinkedHikeModel().getR_id() != hike.getR_id() )) {
            // Joins an outer transaction when one was opened through beginTransaction, otherwise
            // opens one and commits it below.
            if (!mInTransaction) {
                realm.beginTransaction();
                autoCommit = true;
            }
            hike = realm.copyToRealmOrUpdate(hike);
        }

        // Needs at least two points. The forward pass sets cumulative distance from the first
        // point; with gaps of 100 and 50 between three points it gives 0, 100 and 150.
        if (hike.getPoints() != null && hike.getPoints().size() > 1) {
            HikePointModel pt = hike.getPoints().get(0);
            pt.setDistanceFromStart(0);
            HikePointWrapper prevPt = new HikePointWrapper(pt);
            HikePointWrapper crtPt;

            float distance = 0;
            for (int i = 1; i < hike.getPoints().size(); i++) {
                pt = hike.getPoints().get(i);
                crtPt = new HikePointWrapper(pt);

                distance += prevPt.distance(crtPt);
                pt.setDistanceFromStart(distance);

                prevPt = crtPt;
            }

            pt = hike.getPoints().last();
            prevPt = new HikePointWrapper(pt);

            distance = 0;
            // The backward pass runs from the second-to-last point down, so with the same gaps
            // distanceToEnd becomes 50 and then 150, and the last point's value is not assigned
            // here.
            for (int i = hike.getPoints().size() - 2; i >= 0; i--) {
                pt = hike.getPoints().get(i);
                crtPt = new HikePointWrapper(pt);

                distance += crtPt.distance(prevPt);
                pt.setDistanceToEnd(distance);

                prevPt = crtPt;
            }
        }

        // Commits only a transaction this call opened itself; an outer one is left for its owner
        // to commit.
        if (autoCommit) {
            realm.commitTransaction();
        }

        return hike;
    }

    /**
     * Any hike whose trace status is neither 0 nor 3, which covers the 1 and 2 that startTrace and
     * pauseTrace set; only the first match is returned.
     */
    public HikeModel getCurrentTrace() {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        return realm.where(HikeModel.class)
                .notEqualTo("traceStatus", 0)
                .notEqualTo("traceStatus", 3)
                .findFirst();
    }

    public HikeModel startTrace(HikeModel hike) {
        HikeModel crtTrace = getCurrentTrace();
        if (crtTrace != null) {
            // An existing trace is resumed rather than replaced, and it is written only when its
            // status is not already 1.
            if (crtTrace.getTraceStatus() != 1) {
                Realm realm = RealmApp.getInstance(mApplicationContext);
                realm.beginTransaction();

                crtTrace.setTraceStatus(1);

                realm.commitTransaction();
            }
        } else {
            crtTrace = new HikeModel();
            // The local key comes from the "hike_trace" counter, and R_id is its negation, which
            // is what getNewTraces and deleteHike rely on.
            crtTrace.set_id(AutoIncrement.getSingleton(mApplicationContext).get("hike_trace"));
            // Id négatif pour les traces locales
            crtTrace.setR_id(-(int) crtTrace.get_id());
            crtTrace.setLinkedHikeModel(hike);
            // Creation and version times are Unix seconds.
            crtTrace.setR_dateCreation((int) Math.floor(System.currentTimeMillis() / 1000));
            crtTrace.setR_dateVersion(crtTrace.getR_dateCreation());
            // The title is the hike_from string filled with the current short date and short time.
            crtTrace.setR_title(mApplicationContext.getString(R.string.hike_from, SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(new Date()), SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(new Date())));
            crtTrace.setDuree("0h00");
            crtTrace.setTraceStatus(1);

            Realm realm = RealmApp.getInstance(mApplicationContext);
            realm.beginTransaction();
            crtTrace = realm.copyToRealmOrUpdate(crtTrace);
            realm.commitTransaction();
        }

        return crtTrace;
    }

    public HikeModel pauseTrace() {
        HikeModel crtTrace = getCurrentTrace();
        // Returns null without writing when no trace is running.
        if (crtTrace != null) {
            Realm realm = RealmApp.getInstance(mApplicationContext);
            realm.beginTransaction();
            crtTrace.setTraceStatus(2);
            realm.commitTransaction();
        }
        return crtTrace;
    }

    public HikeModel finishTrace() {
        return finishTrace(getCurrentTrace());
    }

    public HikeModel finishTrace(HikeModel crtTrace) {
        boolean synchronizeTraces = false;

        if (crtTrace != null) {
            HikeModel linkedHike = crtTrace.getLinkedHikeModel();

            Realm realm = RealmApp.getInstance(mApplicationContext);
            realm.beginTransaction();

            // Points of the followed hike have their isDone flag cleared so a later trace on it
            // starts fresh.
            if (linkedHike != null) {
                for(HikePointModel pt : linkedHike.getPoints()) {
                    pt.setIsDone(false);
                }
            }

            // A trace with more than two points is kept with status 3; with two or fewer it is
            // deleted and null is returned, for example a trace stopped after two fixes
            // disappears.
            if (crtTrace.getPoints().size() > 2) {
                crtTrace.setTraceStatus(3);
                synchronizeTraces = true;

                // Calcule la distance à la fin :
                HikePointModel endPt = crtTrace.getPoints().last();
                float distance = 0;
                // Fills distanceToEnd from the second-to-last point back to the first, summing
                // each gap to the next point; the last point keeps its existing value.
                for (int i = crtTrace.getPoints().size() - 2; i >= 0; i--) {
                    HikePointModel pt = crtTrace.getPoints().get(i);

                    HikePointWrapper pw = new HikePointWrapper(pt);
                    distance += pw.distance(endPt);
                    pt.setDistanceToEnd(distance);

                    endPt = pt;
                }
            } else {
                crtTrace.deleteFromRealm();
                crtTrace = null;
            }
            realm.commitTransaction();
        }

        // Syncing starts only after the commit, and only when a trace was kept.
        if (synchronizeTraces) {
            HikeSynchronizer.getSingleton(mApplicationContext).sendAll(true);
        }

        return crtTrace;
    }

    public HikePointWrapper addNewPointToTrace(HikeModel crtTrace, Location location) {
        // Uses the shared Realm instance and wraps the insert in its own transaction.
        return addNewPointToTrace(RealmApp.getInstance(mApplicationContext), crtTrace, location, true);
    }

    /**
     * With autoTransaction false the caller must already have a write transaction open on this
     * realm.
     */
    public HikePointWrapper addNewPointToTrace(Realm realm, HikeModel crtTrace, Location location, boolean autoTransaction) {
        HikePointWrapper lastPoint = null;

        if (autoTransaction) {
            realm.beginTransaction();
        }

        HikePointModel ptModel = realm.createObject(HikePointModel.class);
        ptModel.setL(location.getLatitude());
        ptModel.setG(location.getLongitude());
        // The order index equals the point count before insertion, so indices run 0, 1, 2 in
        // recording order.
        ptModel.setO(crtTrace.getPoints().size());
        ptModel.setA((int) Math.round(location.getAltitude()));
        ptModel.setTime(location.getTime());
        // Time keeps the fix time in milliseconds, T the same time floored to seconds.
        ptModel.setT((int) Math.floor(location.getTime() / 1000));

        if (crtTrace.getPoints().size() > 0) {
            lastPoint = new HikePointWrapper(crtTrace.getPoints().last());
            // Distance from start builds on the previous point's stored value plus the new gap;
            // for the very first point it is not set here and the trace's starting coordinates are
            // taken instead.
            ptModel.setDistanceFromStart(lastPoint.getDistanceFromStart() + lastPoint.distance(ptModel));
        } else {
            crtTrace.setR_latitudeDepart(ptModel.getL());
            crtTrace.setR_longitudeDepart(ptModel.getG());
        }
        crtTrace.getPoints().add(ptModel);

        // From the second point on, totals are updated incrementally; the first point only seeds
        // them in the else branch.
        if (crtTrace.getPoints().size() > 1) {
            HikePointWrapper ptCurrent = new HikePointWrapper(ptModel);

            crtTrace.setLatMoins(Math.min(ptModel.getL(), crtTrace.getLatMoins()));
            crtTrace.setLatPlus(Math.max(ptModel.getL(), crtTrace.getLatPlus()));
            crtTrace.setLngMoins(Math.min(ptModel.getG(), crtTrace.getLngMoins()));
            crtTrace.setLngPlus(Math.max(ptModel.getG(), crtTrace.getLngPlus()));

            crtTrace.setVA_sommet(Math.max(ptModel.getA(), crtTrace.getVA_sommet()));
            crtTrace.setVA_pointBas(Math.min(ptModel.getA(), crtTrace.getVA_pointBas()));

            // After the add, the point at size-2 is the previous fix, used for both distance and
            // elapsed time.
            HikePointModel ptVM2 = crtTrace.getPoints().get(crtTrace.getPoints().size() - 2);
            // The float running total avoids losing fractions that flooring VA_distance to an int
            // would drop at each step.
            crtTrace.setInternalTraceDistance(crtTrace.getInternalTraceDistance() + ptCurrent.distance(ptVM2));
            crtTrace.setVA_distance((int) Math.floor(crtTrace.getInternalTraceDistance()));

            // Altitude change counts only once it moves at least 10 from the last reference; with
            // reference 500, a reading of 505 is ignored, 512 adds 12 to the climb and becomes the
            // new reference.
            if (Math.abs(location.getAltitude() - crtTrace.getInternalTraceLastAltForDifference()) >= 10.0) {
                if (location.getAltitude() > crtTrace.getInternalTraceLastAltForDifference()) {
                    crtTrace.setInternalTracePositiveAltDifference(crtTrace.getInternalTracePositiveAltDifference() + (location.getAltitude() - crtTrace.getInternalTraceLastAltForDifference()));
                } else {
                    crtTrace.setInternalTraceNegativeAltDifference(crtTrace.getInternalTraceNegativeAltDifference() + (crtTrace.getInternalTraceLastAltForDifference() - location.getAltitude()));
                }
                crtTrace.setInternalTraceLastAltForDifference(location.getAltitude());

                crtTrace.setVA_deniveleNeg((int) Math.floor(crtTrace.getInternalTraceNegativeAltDifference()));
                crtTrace.setVA_denivelePos((int) Math.floor(crtTrace.getInternalTracePositiveAltDifference()));
            }

            // Raises the climb and descent totals to at least the gaps between start, summit, low
            // point and current point; with start 300 and summit 450 the climb is never below 150.
            int startPtAlt = crtTrace.getPoints().get(0).getA();
            int sommetAlt = crtTrace.getVA_sommet();
            int endPtAlt = ptModel.getA();
            int ptBasAlt = crtTrace.getVA_pointBas();

            int diffAlt = sommetAlt - startPtAlt;
            if (diffAlt > crtTrace.getVA_denivelePos()) {
                crtTrace.setVA_denivelePos(diffAlt);
            }

            diffAlt = endPtAlt - ptBasAlt;
            if (diffAlt > crtTrace.getVA_denivelePos()) {
                crtTrace.setVA_denivelePos(diffAlt);
            }

            diffAlt = sommetAlt - endPtAlt;
            if (diffAlt > crtTrace.getVA_deniveleNeg()) {
                crtTrace.setVA_deniveleNeg(diffAlt);
            }

            diffAlt = startPtAlt - ptBasAlt;
            if (diffAlt > crtTrace.getVA_deniveleNeg()) {
                crtTrace.setVA_deniveleNeg(diffAlt);
            }

            ptModel.setIsPause(false);

            // Duration sums every gap between consecutive fixes in milliseconds; 5,430,000 ms
            // gives 5,430 s, then 90 min, shown as "01:30".
            long diff = (ptModel.getTime() - ptVM2.getTime());
            crtTrace.setInternalTraceDuration(crtTrace.getInternalTraceDuration() + diff);
            diff = (long) Math.floor(crtTrace.getInternalTraceDuration() / 1000);
            diff /= 60;
            crtTrace.setDuree(String.format("%02d", diff / 60) + ":" + String.format("%02d", diff % 60));
        } else {
            // The first point names the trace after its formatted location, collapses the bounds
            // onto itself and sets the altitude reference for the climb threshold.
            crtTrace.setEG_title(UserPreferences.getSingleton(mApplicationContext).formatLocation(ptModel.getL(), ptModel.getG()));
            crtTrace.setLatMoins(ptModel.getL());
            crtTrace.setLatPlus(ptModel.getL());
            crtTrace.setLngMoins(ptModel.getG());
            crtTrace.setLngPlus(ptModel.getG());

            crtTrace.setVA_sommet(ptModel.getA());
            crtTrace.setVA_pointBas(ptModel.getA());

            crtTrace.setInternalTraceLastAltForDifference(location.getAltitude());
        }

        if (autoTransaction) {
            realm.commitTransaction();
        }

        return new HikePointWrapper(ptModel);
    }

    public void setFavorite(final HikeModel hike, final boolean isFavorite) {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        // The transaction opens even for a null or invalid hike, in which case nothing changes and
        // the sync request is still sent.
        realm.beginTransaction();

        if (hike != null && hike.isValid()) {
            ALog.d(TAG, "setFavorite -> " + hike.getR_id() + " -> " + isFavorite);

            hike.setIsFavorite(isFavorite);
            // Marks the change for upload; getAddedFavorites and getRemovedFavorites select on
            // this flag.
            hike.setSynchronizeFavorite(true);
        }

        realm.commitTransaction();

        HikeSynchronizer.getSingleton(mApplicationContext).sendFavorites(true);
    }

    public void deleteHike(HikeModel hike) {
        Realm realm = RealmApp.getInstance(mApplicationContext);
        boolean synchronizeTracesAfter = false;

        realm.beginTransaction();

        // A negative R_id exists only on the device and is removed outright; zero or positive ids
        // are soft-deleted so the deletion can be sent to the server.
        if (hike.getR_id() < 0) {
            hike.deleteFromRealm();
        } else {
            hike.setIsDeleted(true);
            synchronizeTracesAfter = true;
        }

        realm.commitTransaction();

        // Deletion sync runs only after the commit, and only for soft-deleted hikes.
        if (synchronizeTracesAfter) {
            HikeSynchronizer.getSingleton(mApplicationContext).sendTraces(true);
        }
    }
}
