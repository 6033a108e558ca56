/*
 * Runs hike and favorite synchronization with the server as a chain of asynchronous steps, one run
 * at a time. A public entry point calls startSync, which records the requested status, notifies
 * listeners and checks the user is connected, then starts the first step. Each step reads pending
 * hikes from HikeManager and sends an API request; its listener applies the reply to Realm and
 * calls continueSync, which picks the next step from the last task and the run's status or ends
 * the run through finishSync. Listeners in the static sListeners list hear the start and end of
 * each run.
 */
package org.velvetec.android.managers;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.ALog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;

import org.velvetec.android.api.APIAddFavorite;
import org.velvetec.android.api.APIAddHike;
import org.velvetec.android.api.APIDeleteFavorite;
import org.velvetec.android.api.APIDeleteHike;
import org.velvetec.android.api.APISynchronizeFavorites;
import org.velvetec.android.api.APISynchronizeTrace;
import org.velvetec.android.api.objects.APIAddFavoriteResponse;
import org.velvetec.android.api.objects.APIAddHikeResponse;
import org.velvetec.android.api.objects.APIDeleteFavoriteResponse;
import org.velvetec.android.api.objects.APIDeleteHikeResponse;
import org.velvetec.android.api.objects.APISynchronizeResponse;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.database.RealmApp;

public class HikeSynchronizer {
    public static final String TAG = "HikeSyncronizer";

    /**
     * What the caller asked for; kept for the whole run and read by continueSync to decide how far
     * the chain goes.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SYNC_ALL = 1;
    public static final int STATUS_SYNC_UP_ALL = 2;
    public static final int STATUS_SYNC_UP_FAVORITES = 3;
    public static final int STATUS_SYNC_UP_TRACES = 4;
    public static final int STATUS_SYNC_DOWN_ALL = 5;
    public static final int STATUS_SYNC_DOWN_FAVORITES = 6;
    public static final int STATUS_SYNC_DOWN_TRACES = 7;

    /**
     * The step most recently started; continueSync reads it to pick the step that follows.
     */
    private static final int TASK_NONE = 0;
    private static final int TASK_SYNC_UP_NEW_TRACES = 1;
    private static final int TASK_SYNC_UP_DELETED_TRACES = 2;
    private static final int TASK_SYNC_UP_NEW_FAVORITES = 3;
    private static final int TASK_SYNC_UP_DELETED_FAVORITES = 4;
    private static final int TASK_SYNC_DOWN_TRACES = 5;
    private static final int TASK_SYNC_DOWN_FAVORITES = 6;


    private static HikeSynchronizer sSingleton;
    /**
     * Guarded by synchronizing on the list itself; notifications iterate it while holding that
     * lock, so a listener must not add or remove listeners from inside its callback.
     */
    public static ArrayList<HikeSynchronizerListener> sListeners = new ArrayList<>();


    public static void addListener(HikeSynchronizerListener listener) {
        synchronized (sListeners) {
            // Duplicates are ignored, so each listener is called at most once per event.
            if (!sListeners.contains(listener))
                sListeners.add(listener);
        }
    }

    public static void removeListener(HikeSynchronizerListener listener) {
        synchronized (sListeners) {
            if (sListeners.contains(listener))
                sListeners.remove(listener);
        }
    }

    public static HikeSynchronizer getSingleton(Context context) {
        if (sSingleton == null) {
            // Stores the application context rather than the one passed in, so the long-lived
            // singleton does not keep the caller's context.
            sSingleton = new HikeSynchronizer(context.getApplicationContext());
        }
        return sSingleton;
    }

    private Context mApplicationContext;

    /**
     * STATUS_NONE means idle; any other value makes startSync refuse a new run.
     */
    private int mCurrentStatus = STATUS_NONE;
    private int mCurrentTask = TASK_NONE;
    /**
     * Forwarded unchanged to listeners with both events; reset to false by finishSync.
     */
    private boolean mIsSilent = false;


    /**
     *
     * Constructor
     *
     */

    private HikeSynchronizer(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public int getStatus() {
        return mCurrentStatus;
    }

    public boolean isOnSync () {
        return mCurrentStatus == STATUS_NONE ? false : true;
    }

    public boolean isSilent() {
        return mIsSilent;
    }



    /**
     *
     * Synchronize Full
     *
     */

    public boolean syncAll (boolean isSilent) {
        ALog.d(TAG, "syncAll");

        // The full chain: new traces, deleted traces, new favorites, deleted favorites, then
        // download traces and favorites; continueSync allows every step only under this status.
        if (!startSync(STATUS_SYNC_ALL, isSilent))
            return false;

        synchroNewTraces();

        return true;
    }


    /**
     *
     * Send Data
     *
     */

    public boolean sendAll (boolean isSilent) {
        ALog.d(TAG, "sendAll");

        // Starts the same chain as syncAll; continueSync stops it after deleted favorites because
        // the status is not STATUS_SYNC_ALL.
        if (!startSync(STATUS_SYNC_UP_ALL, isSilent))
            return false;

        synchroNewTraces();

        return true;
    }

    public boolean sendTraces (boolean isSilent) {
        ALog.d(TAG, "sendTraces");

        // Runs new traces then deleted traces; continueSync ends there since favorites follow
        // deleted traces only for the two all-statuses.
        if (!startSync(STATUS_SYNC_UP_TRACES, isSilent))
            return false;

        synchroNewTraces();

        return true;
    }

    public boolean sendFavorites (boolean isSilent) {
        ALog.d(TAG, "sendFavorites");

        // Runs new favorites then deleted favorites, after which continueSync finishes because the
        // status is not STATUS_SYNC_ALL.
        if (!startSync(STATUS_SYNC_UP_FAVORITES, isSilent))
            return false;

        synchroNewFavorites();

        return true;
    }



    /**
     *
     * Get Data
     *
     */

    public boolean receiveAll (boolean isSilent) {
        ALog.d(TAG, "receiveAll");

        // Downloads traces then favorites; continueSync chains favorites after traces only for
        // STATUS_SYNC_ALL and STATUS_SYNC_DOWN_ALL.
        if (!startSync(STATUS_SYNC_DOWN_ALL, isSilent))
            return false;

        synchroLoadTraces();

        return true;
    }

    public boolean receiveTraces (boolean isSilent) {
        ALog.d(TAG, "receiveTraces");

        // Only the trace download runs; continueSync then has no next step and finishes the run.
        if (!startSync(STATUS_SYNC_DOWN_TRACES, isSilent))
            return false;

        synchroLoadTraces();

        return true;
    }

    public boolean receiveFavorites (boolean isSilent) {
        ALog.d(TAG, "receiveFavorites");

        // Only the favorite download runs; afterwards continueSync finishes the run.
        if (!startSync(STATUS_SYNC_DOWN_FAVORITES, isSilent))
            return false;

        synchroLoadFavorites();

        return true;
    }



    /**
     * Returns false with no notification if a run is already active. Otherwise listeners receive
     * onHikesSyncStart; if the user is not connected they then receive onHikesSyncFinish with
     * failure and false is returned, so the caller starts no step.
     */
    private boolean startSync (int synchronizeStatus, boolean isSilent) {
        if (mCurrentStatus == STATUS_NONE) {
            ALog.d(TAG, "startSync -> Status : " + getStatusTitle(synchronizeStatus));

            // Refreshes Realm so the pending-change queries in the first step read the latest
            // committed data.
            RealmApp.getInstance(mApplicationContext).refresh();

            mIsSilent = isSilent;
            mCurrentStatus = synchronizeStatus;
            onHikesSyncStart(mCurrentStatus, mIsSilent);

            if (UserManager.getSingleton(mApplicationContext).isConnected())
                return true;

            finishSync(false);
        }
        return false;
    }

    /**
     * Reached from each step's listener, or directly when a step had nothing to send. The
     * connection is re-checked before every step and a lost connection fails the run. When no rule
     * matches the chain is done and the run succeeds. Example: under STATUS_SYNC_UP_TRACES, after
     * deleted traces the second rule fails its status test and nothing else matches, so
     * finishSync(true) runs.
     */
    private void continueSync () {
        ALog.d(TAG, "continueSync -> Previous Task : " + getTaskTitle(mCurrentTask));

        RealmApp.getInstance(mApplicationContext).refresh();

        if (UserManager.getSingleton(mApplicationContext).isConnected()) {
            if (mCurrentTask == TASK_SYNC_UP_NEW_TRACES)
                synchroDeletedTrace();

            else if (mCurrentTask == TASK_SYNC_UP_DELETED_TRACES && (mCurrentStatus == STATUS_SYNC_ALL || mCurrentStatus == STATUS_SYNC_UP_ALL))
                synchroNewFavorites();

            else if (mCurrentTask == TASK_SYNC_UP_NEW_FAVORITES)
                synchroDeletedFavorites();

            else if (mCurrentTask == TASK_SYNC_UP_DELETED_FAVORITES && mCurrentStatus == STATUS_SYNC_ALL)
                synchroLoadTraces();

            else if (mCurrentTask == TASK_SYNC_DOWN_TRACES && (mCurrentStatus == STATUS_SYNC_ALL || mCurrentStatus == STATUS_SYNC_DOWN_ALL))
                synchroLoadFavorites();

            else
                finishSync(true);
        }
        else finishSync(false);
    }

    /**
     * Listeners receive the run's status before it is cleared; the state then returns to idle so
     * startSync accepts a new run.
     */
    private void finishSync (boolean isSuccess) {
        ALog.d(TAG, "finishSync -> Success : " + isSuccess);

        onHikesSyncFinish(mCurrentStatus, isSuccess, mIsSilent);

        mIsSilent = false;
        mCurrentStatus = STATUS_NONE;
        mCurrentTask = TASK_NONE;
    }




    /**
     *
     * Add New Traces
     *
     */

    private void synchroNewTraces () {
        ALog.d(TAG, "synchroNewTraces");

        // Set before the request so continueSync, reached directly or from the callback, knows
        // which step just ended.
        mCurrentTask = TASK_SYNC_UP_NEW_TRACES;

        RealmResults<HikeModel> hikes = HikeManager.getSingleton(mApplicationContext).getNewTraces();

        // With nothing pending no request is made and the chain moves on at once.
        if (hikes.size() != 0)
            new APIAddHike(mApplicationContext, hikes.toArray(new HikeModel[hikes.size()]), mResultAddHike)
                    .execute();
        else
            continueSync();
    }

    private APIRequest.APIRequestListener<APIAddHikeResponse> mResultAddHike = new APIRequest.APIRequestListener<APIAddHikeResponse>() {
        @Override
        public void APIRequestCallback(APIRequest.Result<APIAddHikeResponse> result) {
            ALog.d(TAG, "mResultAddHike Callback");
            // Needs request success, a body and a login flag of 1; anything else fails the whole
            // run and skips the remaining steps.
            if (result.success && result.data != null && result.data.loginSuccess == 1) {
                Realm realm = RealmApp.getInstance(mApplicationContext);
                RealmQuery<HikeModel> query = realm.where(HikeModel.class);

                // Builds one query OR-ing an _id match for each identifier returned; no or()
                // follows the last term.
                APIAddHikeResponse.HikeIdentifier index[] = result.data.randonneesResult;
                for (int i = 0; i < index.length; i++) {
                    query.equalTo("_id", Long.valueOf(index[i].id));

                    if (i != index.length - 1)
                        query.or();
                }

                RealmResults<HikeModel> hikes = query.findAll();

                // Update Trace ID / Delete Old Trace
                realm.beginTransaction();
                // Each matched local hike is copied out of Realm, given the server's R_id, written
                // back with insertOrUpdate, and the managed original deleted, all in one
                // transaction. With an empty identifier array the query matches every hike, but
                // the inner loop finds no id, so nothing changes.
                for(int i = 0; i < hikes.size(); i++) {
                    HikeModel localHike = hikes.get(i);
                    for(int j = 0; j < index.length; j++) {
                        if (localHike.get_id() == index[j].id) {
                            HikeModel copyToInsert = realm.copyFromRealm(localHike);
                            copyToInsert.setR_id(index[j].R_id);
                            realm.insertOrUpdate(copyToInsert);
                            localHike.deleteFromRealm();
                            break;
                        }
                    }
                }
                realm.commitTransaction();

                continueSync();
            }
            else
                finishSync(false);
        }
    };



    /**
     *
     * Delete Traces
     *
     */

    private void synchroDeletedTrace () {
        ALog.d(TAG, "synchroDeletedTrace");

        mCurrentTask = TASK_SYNC_UP_DELETED_TRACES;

        RealmResults<HikeModel> hikes = HikeManager.getSingleton(mApplicationContext).getDeletedTraces();

        if (hikes.size() != 0)
            new APIDeleteHike(mApplicationContext, hikes.toArray(new HikeModel[hikes.size()]), mResultDeleteHike)
                    .execute();
        else
            continueSync();
    }

    private APIRequest.APIRequestListener<APIDeleteHikeResponse> mResultDeleteHike = new APIRequest.APIRequestListener<APIDeleteHikeResponse>() {
        @Override
        public void APIRequestCallback(APIRequest.Result<APIDeleteHikeResponse> result) {
            ALog.d(TAG, "mResultDeleteHike Callback");
            if (result.success && result.data != null && result.data.loginSuccess == 1) {
                Realm realm = RealmApp.getInstance(mApplicationContext);
                RealmQuery<HikeModel> query = realm.where(HikeModel.class);

                // Builds an OR query on _id over the ids the server reports as deleted.
                int index[] = result.data.randonneesSupprimees;
                for(int i = 0; i < index.length; i++) {
                    query.equalTo("_id", Integer.valueOf(index[i]));

                    if(i != index.length-1)
                        query.or();
                }

                RealmResults<HikeModel> hikes = query.findAll();

                // Delete All Traces
                realm.beginTransaction();
                // The length test matters: with no ids the query has no conditions and findAll
                // returns every hike, which this loop would then delete.
                for(int i = 0; index.length > 0 && i < hikes.size(); i++) {
                    hikes.get(i).deleteFromRealm();
                }
                realm.commitTransaction();

                continueSync();
            }
            else
                finishSync(false);
        }
    };



    /**
     *
     * New Favorites
     *
     */

    private void synchroNewFavorites () {
        ALog.d(TAG, "synchroNewFavorites");

        mCurrentTask = TASK_SYNC_UP_NEW_FAVORITES;

        RealmResults<HikeModel> hikes = HikeManager.getSingleton(mApplicationContext).getAddedFavorites();

        if (hikes.size() != 0)
            new APIAddFavorite(mApplicationContext, hikes.toArray(new HikeModel[hikes.size()]), mResultAddFav)
                    .execute();
        else
            continueSync();
    }

    private APIRequest.APIRequestListener<APIAddFavoriteResponse> mResultAddFav = new APIRequest.APIRequestListener<APIAddFavoriteResponse>() {
        @Override
        public void APIRequestCallback(APIRequest.Result<APIAddFavoriteResponse> result) {
            ALog.d(TAG, "mResultAddFav Callback");
            if (result.success && result.data != null && result.data.loginSuccess == 1) {
                Realm realm = RealmApp.getInstance(mApplicationContext);
                RealmQuery<HikeModel> query = realm.where(HikeModel.class);

                // Matches on R_id here, not _id, for the favorites the server accepted.
                int index[] = result.data.addedFavorites;
                for(int i = 0; i < index.length; i++) {
                    query.equalTo("R_id", Integer.valueOf(index[i]));

                    if(i != index.length-1)
                        query.or();
                }

                RealmResults<HikeModel> hikes = query.findAll();

                // Reset All Synchronize Add Favorite
                realm.beginTransaction();
                // As with deleted traces, the length guard keeps an empty reply from clearing the
                // flag on every hike.
                for(int i = 0; index.length > 0 && i < hikes.size(); i++) {
                    hikes.get(i).setSynchronizeFavorite(false);
                }
                realm.commitTransaction();

                continueSync();
            }
            else
                finishSync(false);
        }
    };


    /**
     *
     * Delete Favorites
     *
     */

    private void synchroDeletedFavorites () {
        ALog.d(TAG, "synchroDeletedFavorites");

        mCurrentTask = TASK_SYNC_UP_DELETED_FAVORITES;

        RealmResults<HikeModel> hikes = HikeManager.getSingleton(mApplicationContext).getRemovedFavorites();

        if (hikes.size() != 0)
            new APIDeleteFavorite(mApplicationContext, hikes.toArray(new HikeModel[hikes.size()]), mResultDelFav)
                    .execute();
        else
            continueSync();
    }

    private APIRequest.APIRequestListener<APIDeleteFavoriteResponse> mResultDelFav = new APIRequest.APIRequestListener<APIDeleteFavoriteResponse>() {
        @Override
        public void APIRequestCallback(APIRequest.Result<APIDeleteFavoriteResponse> result) {
            ALog.d(TAG, "mResultDelFav Callback");
            if (result.success && result.data != null && result.data.loginSuccess == 1) {
                // A null deletedFavorites array is accepted here; it skips the local update and
                // the chain still continues.
                if (result.data.deletedFavorites != null) {
                    Realm realm = RealmApp.getInstance(mApplicationContext);
                    RealmQuery<HikeModel> query = realm.where(HikeModel.class);

                    int index[] = result.data.deletedFavorites;
                    for(int i=0; i < index.length; i++) {
                        query.equalTo("R_id", Integer.valueOf(index[i]));
                        if(i != index.length-1)
                            query.or();
                    }

                    RealmResults<HikeModel> hikes = query.findAll();

                    // Reset All Synchronize Delete Favorite
                    realm.beginTransaction();
                    for(int i=0; index.length > 0 && i < hikes.size(); i++) {
                        hikes.get(i).setSynchronizeFavorite(false);
                    }
                    realm.commitTransaction();
                }

                continueSync();
            }
            else
                finishSync(false);
        }
    };


    /**
     *
     * Load Favorites
     *
     */

    private void synchroLoadFavorites () {
        ALog.d(TAG, "synchroLoadFavorites");

        mCurrentTask = TASK_SYNC_DOWN_FAVORITES;

        RealmResults<HikeModel> hikes = HikeManager.getSingleton(mApplicationContext).getFavoritesForSync();

        // The request is sent even when no hikes are found, with an empty parameter array, whereas
        // the upload steps skip the call.
        APISynchronizeFavorites.SynchronizeParams[] paramList = new APISynchronizeFavorites.SynchronizeParams[hikes.size()];
        for (int i = 0; i < hikes.size(); i++) {
            paramList[i] = new APISynchronizeFavorites.SynchronizeParams(hikes.get(i));
        }

        new APISynchronizeFavorites(mApplicationContext, paramList, mResultSyncFav)
                .execute();
    }

    private APIRequest.APIRequestListener<APISynchronizeResponse> mResultSyncFav = new APIRequest.APIRequestListener<APISynchronizeResponse>() {
        @Override
        public void APIRequestCallback(APIRequest.Result<APISynchronizeResponse> result) {
            ALog.d(TAG, "mResultSyncFav Callback");
            if (result.success && result.data != null && result.data.loginSuccess == 1) {
                HikeModel[] hikes = result.data.randonneesResult;

                HikeManager.getSingleton(mApplicationContext).beginTransaction();
                for (int i = 0; i < hikes.length; i++) {
                    HikeModel hike = hikes[i];
                    // Action 1 clears the favorite flag and 2 or 3 set it; any other action keeps
                    // the flag as received. Every hike then goes to updateHike inside one
                    // HikeManager transaction.
                    switch (hike.action) {
                        case 1:
                            hike.setIsFavorite(false);
                            break;
                        case 2:
                        case 3:
                            hike.setIsFavorite(true);
                            break;
                    }
                    HikeManager.getSingleton(mApplicationContext).updateHike(hike, true, false);
                }
                HikeManager.getSingleton(mApplicationContext).commitTransaction();

                // When reCheck is 1 the same step runs again with a fresh query; continueSync is
                // reached only after a reply without it.
                if (result.data.reCheck == 1)
                    synchroLoadFavorites();
                else
                    continueSync();
            }
            else
                finishSync(false);
        }
    };


    /**
     *
     * Load Traces
     *
     */

    public void synchroLoadTraces () {
        // Public, but it sets only mCurrentTask; called outside a run, the status stays
        // STATUS_NONE and its callback's continueSync ends with finishSync(true) reporting
        // STATUS_NONE.
        ALog.d(TAG, "synchroLoadTraces");

        mCurrentTask = TASK_SYNC_DOWN_TRACES;

        RealmResults<HikeModel> hikes = HikeManager.getSingleton(mApplicationContext).getTracesForSync();

        APISynchronizeTrace.SynchronizeParams[] paramList = new APISynchronizeTrace.SynchronizeParams[hikes.size()];
        for (int i = 0; i < hikes.size(); i++) {
            paramList[i] = new APISynchronizeTrace.SynchronizeParams(hikes.get(i));
        }

        new APISynchronizeTrace(mApplicationContext, paramList, mResultSyncTrace)
                .execute();
    }

    private APIRequest.APIRequestListener<APISynchronizeResponse> mResultSyncTrace = new APIRequest.APIRequestListener<APISynchronizeResponse>() {
        @Override
        public void APIRequestCallback(APIRequest.Result<APISynchronizeResponse> result) {
            ALog.d(TAG, "mResultSyncTrace Callback");
            if (result.success && result.data != null && result.data.loginSuccess == 1) {
                HikeModel[] hikes = result.data.randonneesResult;

                HikeManager.getSingleton(mApplicationContext).beginTransaction();
                for (int i = 0; i < hikes.length; i++) {
                    HikeModel hike = hikes[i];
                    switch (hike.action) {
                        case 1:
                            // Action 1 deletes the local hike with the same R_id if it exists and
                            // is still valid; actions 2 and 3 store the received hike with trace
                            // status 3; other actions are ignored.
                            HikeModel localHike = HikeManager.getSingleton(mApplicationContext).loadLocalHike(hike.getR_id());
                            if (localHike != null && localHike.isValid())
                                localHike.deleteFromRealm();
                            break;
                        case 2:
                        case 3:
                            hike.setTraceStatus(3);
                            HikeManager.getSingleton(mApplicationContext).updateHike(hike, true);
                            break;
                    }
                }
                HikeManager.getSingleton(mApplicationContext).commitTransaction();

                // reCheck 1 repeats the download, so the loop goes on until a reply without it.
                if (result.data.reCheck == 1)
                    synchroLoadTraces();
                else
                    continueSync();
            }
            else
                finishSync(false);
        }
    };



    /**
     * Each listener is invoked in registration order, on the calling thread, while the list lock
     * is held.
     */
    public void onHikesSyncStart (int synchronizeStatus, boolean isSilent) {
        synchronized (sListeners) {
            Iterator<HikeSynchronizerListener> it = sListeners.iterator();
            while(it.hasNext() ) {
                HikeSynchronizerListener callback = it.next();
                callback.onHikesSyncStart(synchronizeStatus, isSilent);
            }
        }
    }

    public void onHikesSyncFinish (int synchronizeStatus, boolean isSuccess, boolean isSilent) {
        synchronized (sListeners) {
            Iterator<HikeSynchronizerListener> it = sListeners.iterator();
            while(it.hasNext() ) {
                HikeSynchronizerListener callback = it.next();
                callback.onHikesSyncFinish(synchronizeStatus, isSuccess, isSilent);
            }
        }
    }




    /**
     * Used only to make log lines readable; unknown values print as Unknown.
     */
    private String getStatusTitle (int status) {
        switch (status) {
            case STATUS_NONE : return "STATUS_NONE";
            case STATUS_SYNC_ALL : return "STATUS_SYNC_ALL";
            case STATUS_SYNC_UP_ALL : return "STATUS_SYNC_UP_ALL";
            case STATUS_SYNC_UP_FAVORITES : return "STATUS_SYNC_UP_FAVORITES";
            case STATUS_SYNC_UP_TRACES : return "STATUS_SYNC_UP_TRACES";
            case STATUS_SYNC_DOWN_ALL : return "STATUS_SYNC_DOWN_ALL";
            case STATUS_SYNC_DOWN_FAVORITES : return "STATUS_SYNC_DOWN_FAVORITES";
            case STATUS_SYNC_DOWN_TRACES : return "STATUS_SYNC_DOWN_TRACES";
            default : return "Unknown";
        }
    }

    private String getTaskTitle (int task) {
        switch (task) {
            case TASK_NONE : return "TASK_NONE";
            case TASK_SYNC_UP_NEW_TRACES : return "TASK_SYNC_UP_NEW_TRACES";
            case TASK_SYNC_UP_DELETED_TRACES : return "TASK_SYNC_UP_DELETED_TRACES";
            case TASK_SYNC_UP_NEW_FAVORITES : return "TASK_SYNC_UP_NEW_FAVORITES";
            case TASK_SYNC_UP_DELETED_FAVORITES : return "TASK_SYNC_UP_DELETED_FAVORITES";
            case TASK_SYNC_DOWN_TRACES : return "TASK_SYNC_DOWN_TRACES";
            case TASK_SYNC_DOWN_FAVORITES : return "TASK_SYNC_DOWN_FAVORITES";
            default : return "Unknown";
        }
    }


    /**
     *
     * Callback Listener Hikes Synchronize
     *
     */

    public interface HikeSynchronizerListener {
        /**
         * Start is reported before the connection check, so a start can be followed at once by a
         * failed finish.
         */
        void onHikesSyncStart(int synchronizeStatus, boolean isSilent);
        void onHikesSyncFinish(int synchronizeStatus, boolean isSuccess, boolean isSilent);
    }

}
