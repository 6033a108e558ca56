/*
 * Holds the signed-in user's record and wipes user data on reset. The user row is observed through
 * one LiveData taken from UserDao at construction. saveUser updates the stored row rather than
 * adding one, and refreshUser copies the stored user into the UserSession singleton. resetIfNeeded
 * queues the table wipe on the single executor but clears the session and preferences straight
 * away.
 */
package app.folders;

import app.data.dao.FolderDao;
import app.data.dao.HikeDao;
import app.data.dao.HikeDurationsDao;
import app.data.dao.HikeStepsDao;
import app.data.dao.UserDao;
import app.data.dao.UserOrderDao;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.export.UserSession;
import app.net.VelvetecApi;

import android.app.Application;

import androidx.lifecycle.LiveData;

import org.velvetec.android.data.entities.User;

public class UserRepository {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final UserDao userDao;
    private final HikeDao hikeDao;
    private final HikeDurationsDao tileDao;
    private final HikeStepsDao layerDao;
    private final UserOrderDao poiDao;
    private final FolderDao labelDao;
    private final MapLayerRepository mapLayerRepository;
    private final OrderSynchronizer userSession;
    /**
     * Created once in the constructor. getUserLiveData and getCurrentUser both return this same
     * object.
     */
    private final LiveData<User> user;

    public UserRepository(Application application,
                          ThreadPools pools,
                          VelvetecApi webservice,
                          UserDao userDao,
                          HikeDao hikeDao,
                          HikeDurationsDao tileDao,
                          HikeStepsDao layerDao,
                          UserOrderDao poiDao,
                          FolderDao labelDao,
                          MapLayerRepository mapLayerRepository,
                          OrderSynchronizer userSession) {
        this.application = application;
        this.executors = pools;
        this.webservice = webservice;
        this.userDao = userDao;
        this.hikeDao = hikeDao;
        this.tileDao = tileDao;
        this.layerDao = layerDao;
        this.poiDao = poiDao;
        this.labelDao = labelDao;
        this.mapLayerRepository = mapLayerRepository;
        this.userSession = userSession;
        user = userDao.observeUser();
    }

    /**
     * Deletes the user and the tables tied to it. For hikes, clearDownloads removes only the rows
     * with a server id.
     */
    private void clearLocalData() {
        userDao.clear();
        hikeDao.clearDownloads();
        tileDao.deleteAll();
        layerDao.deleteAll();
        poiDao.deleteAll();
        labelDao.clear();
    }

    private void reportUser() {
        final User user = userDao.getUser();
        // With no stored user, the session is left as it was.
        if (user != null) {
            UserSession.INSTANCE.setUser(user);
        }
    }

    public void resetIfNeeded() {
        // Only a logged-in state triggers the reset, so calling this while logged out does
        // nothing.
        if (AppPreferences.isLoggedIn(application.getApplicationContext())) {
            // The database wipe runs later on the single executor, while the two lines below take
            // effect at once.
            executors.getSingleExecutor().execute(this::clearLocalData);

            UserSession.INSTANCE.clearUser();
            AppPreferences.clearUserSession(application.getApplicationContext());
        }
    }

    public LiveData<User> getUserLiveData() {
        return user;
    }

    public LiveData<User> getCurrentUser() {
        return user;
    }

    /**
     * Blocking database access. The first save inserts; later saves take the stored id, so update
     * replaces that row instead of adding a second user.
     */
    public void saveUser(User newUser) {

        final User existingUser = userDao.getUser();

        if (existingUser == null) {
            userDao.insert(newUser);

        } else {

            newUser.setId(existingUser.getId());

            userDao.update(newUser);
        }
    }

    public void refreshUser() {
        executors.getSingleExecutor().execute(this::reportUser);
    }
}
