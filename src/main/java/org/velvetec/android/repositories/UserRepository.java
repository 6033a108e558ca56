/*
 * Keeps the signed-in user in a local table that holds at most one row, and syncs it with the web
 * service. Login and profile reads go through NetworkBoundResource, which shows the stored row and
 * decides whether to call the server. Fire-and-forget calls (loginAsync, syncProfile, pushDevice,
 * register) use Retrofit callbacks and move database writes onto the disk executor. A successful
 * loginAsync triggers pushDevice, which in turn resyncs map layers and products. clearSession
 * wipes user, hike and order rows together with the stored session.
 */
package org.velvetec.android.repositories;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.R;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.EmptyResult;
import org.velvetec.android.data.api.responses.Result;
import app.network.ApiResponse;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.dao.UserDao;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.repositories.utils.NetworkBoundResource;
import app.resource.Resource;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class UserRepository {

    private final Application application;
    private final AppExecutors appExecutors;
    private final Webservice webservice;

    private final UserDao userDao;
    private final HikeDao hikeDao;
    /**
     * hikeDao and orderDao are only used by clearSession, to drop the data tied to the signed-in
     * account.
     */
    private final OrderDao orderDao;

    /**
     * These two repositories are only used after a successful pushDevice, to refresh their data
     * for the new session.
     */
    private final MapLayerRepository mapLayerRepository;
    private final ProductRepository productRepository;

    /**
     * One LiveData query is made at construction and shared by every getUser() caller, so
     * observers see table changes without new queries.
     */
    private final LiveData<User> user;

    @Inject
    public UserRepository(
            Application application,
            AppExecutors appExecutors,
            Webservice webservice,
            UserDao userDao,
            HikeDao hikeDao,
            OrderDao orderDao,
            MapLayerRepository mapLayerRepository,
            ProductRepository productRepository) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;

        this.userDao = userDao;
        this.hikeDao = hikeDao;
        this.orderDao = orderDao;

        this.mapLayerRepository = mapLayerRepository;
        this.productRepository = productRepository;
        this.user = this.userDao.findFirst();
    }

    public LiveData<User> getUser() {
        return this.user;
    }

    /**
     * Runs on the disk executor, so the rows may still exist right after this returns.
     */
    public void clear() { this.appExecutors.diskIO().execute(userDao::deleteAll); }

    /**
     * Delete-then-insert on one worker task keeps the table at a single row, even if the new user
     * has a different id.
     */
    public void setUser(User user) {
        this.appExecutors.diskIO().execute(() -> {
            userDao.deleteAll();
            userDao.insert(user);
        });
    }

    /**
     * Runs DAO calls synchronously, so callers here always invoke it from the disk executor or
     * from saveCallResult, which NetworkBoundResource runs there. When a row exists, the incoming
     * object takes over its id so update() overwrites that row instead of adding a second one.
     * Note that this changes the id on the caller's object.
     */
    public void insertOrUpdate(User user) {

        User synchronousUser = userDao.findFirstSync();
        if(synchronousUser == null) {
            userDao.insert(user);
        } else {
            user.setId(synchronousUser.getId());
            userDao.update(user);
        }
    }

    public void clearSession() {
        // Does nothing when not logged in, so calling it before each login is cheap.
        if (SharedPrefsHelper.getLoggedInStatus(this.application.getApplicationContext())) {
            // The row deletes are queued, but the session prefs are cleared at once on the calling
            // thread, so prefs can be empty while rows still exist briefly.
            this.appExecutors.diskIO().execute(() -> {
                userDao.deleteAll();
                hikeDao.deleteAllWithServerId(); // taken as it will be called from another thread
                orderDao.deleteAll();
            });
            SharedPrefsHelper.clearUserSession(this.application.getApplicationContext());
        }
    }

    public LiveData<Resource<User>> login(Map<String, Object> loginData) {
        return new NetworkBoundResource<User, Result<User>>(appExecutors) {

            @Override
            protected void saveCallResult(Result<User> item) {
                // A login result is stored only when the server reports success with 1; any other
                // value leaves both the prefs and the table unchanged.
                if (item.getResult().getLoginSuccess() == 1) {
                    SharedPrefsHelper.setUserSession(application.getApplicationContext(), (item.getResult()));
                    insertOrUpdate(item.getResult());
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable User data) {
                // Calls the server only when no user row is stored; with a stored user the cached
                // row is emitted as success.
                return data == null;
            }

            @Override
            protected LiveData<User> loadFromDb() {
                return userDao.findFirst();
            }

            @Override
            protected LiveData<ApiResponse<Result<User>>> createCall() {
                // Old session data is wiped before the auth params are added to loginData, which
                // this call modifies in place.
                clearSession();
                RequestUtils.addAuthParams(application.getApplicationContext(), loginData);
                return webservice.login(loginData);
            }
        }.getAsLiveData();
    }

    public void loginAsync(Map<String, Object> loginData) {
        clearSession();
        RequestUtils.addAuthParams(this.application.getApplicationContext(), loginData);
        // Retrofit delivers these callbacks on the main thread, so Toast can be shown directly,
        // but the database write must be handed to the disk executor.
        this.webservice.loginAsync(loginData).enqueue(new Callback<Result<User>>() {
            @Override
            public void onResponse(Call<Result<User>> call, Response<Result<User>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    User userResult = response.body().getResult();
                    // A failed HTTP call or a loginSuccess other than 1 is ignored without any
                    // message to the user.
                    if (userResult.getLoginSuccess() == 1) {
                        SharedPrefsHelper.setUserSession(application.getApplicationContext(), (userResult));
                        appExecutors.diskIO().execute(() -> insertOrUpdate(userResult));
                        Toast.makeText(application.getApplicationContext(), R.string.log_success, Toast.LENGTH_SHORT).show();
                        // Device registration follows only a successful login, and its own success
                        // then starts the map layer and product sync.
                        pushDevice();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<User>> call, Throwable t) {
                call.cancel();
                Toast.makeText(application.getApplicationContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public LiveData<Resource<User>> getProfile() {
        return new NetworkBoundResource<User, Result<User>>(appExecutors) {

            @Override
            protected void saveCallResult(Result<User> item) {
                User user = item.getResult();
                // Only email, username and profile picture are overwritten, so the other columns
                // of the stored row, such as session fields, stay as they were.
                userDao.updateProfile(
                        user.getEmail(),
                        user.getUsername(),
                        user.getProfilePicture());
                // saveCallResult runs on the disk executor, so the Toast is posted to the main
                // thread.
                appExecutors.mainThread().execute(() ->
                        Toast.makeText(application.getApplicationContext(), R.string.sync_profile,
                                Toast.LENGTH_SHORT).show());
            }

            @Override
            protected boolean shouldFetch(@Nullable User data) {
                // Always refetches; the stored row is shown as loading until the server answers.
                return true;
            }

            @Override
            protected LiveData<User> loadFromDb() {
                return userDao.findFirst();
            }

            @Override
            protected LiveData<ApiResponse<Result<User>>> createCall() {
                return webservice.getProfile(RequestUtils.getAuthParams(application.getApplicationContext()));
            }
        }.getAsLiveData();
    }

    public void syncProfile() {
        Map<String, Object> params = RequestUtils.getAuthParams(application.getApplicationContext());
        webservice.syncProfile(params).enqueue(new Callback<Result<User>>() {
            @Override
            public void onResponse(Call<Result<User>> call, Response<Result<User>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The body is read on the worker thread, and unlike getProfile the whole user
                    // replaces the stored row through insertOrUpdate.
                    appExecutors.diskIO().execute(() -> {
                        User user = response.body().getResult();
                        insertOrUpdate(user);
                    });
                }
            }

            @Override
            public void onFailure(Call<Result<User>> call, Throwable t) {
                call.cancel();
            }
        });
    }

    public void pushDevice() {

        Map<String, Object> params = RequestUtils.getAuthParams(application.getApplicationContext());

        // device info
        params.put("LD_BRAND", Build.BRAND);
        params.put("LD_MODEL", Build.MODEL);
        params.put("LD_OSVERSION", Build.VERSION.RELEASE);

        // If package info can't be read, the error is logged and the request is still sent without
        // the two version fields.
        try {
            PackageInfo packageInfo = application.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(application.getApplicationContext().getPackageName(),0);
            params.put("LD_versionCode", String.valueOf(DeviceUtils.getLongVersionCode(packageInfo)));
            params.put("LD_versionName", packageInfo.versionName);
        } catch (Exception ex){
            Timber.tag("pushDevice").e(ex);
        }
        // No push token is sent; the field always carries the literal none.
        params.put("LD_androidTokenNotification", "none");

        webservice.pushDevice(params).enqueue(new Callback<EmptyResult>() {
            @Override
            public void onResponse(Call<EmptyResult> call, Response<EmptyResult> response) {
                if (response.isSuccessful()) {
                    mapLayerRepository.syncMapLayers();
                    // Runs only for an HTTP success; a failed or rejected push leaves map layers
                    // and products unsynced.
                    productRepository.syncProducts(false);
                }
            }

            @Override
            public void onFailure(Call<EmptyResult> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * The returned LiveData has no value until the callback fires, then holds true for a 2xx
     * response and false for any other response or a network failure.
     */
    public MutableLiveData<Boolean> register(Map<String, Object> data) {
        MutableLiveData<Boolean> success = new MutableLiveData<>();
        RequestUtils.addAuthParams(application.getApplicationContext(), data);
        webservice.register(data).enqueue(new Callback<EmptyResult>() {
            @Override
            public void onResponse(Call<EmptyResult> call, Response<EmptyResult> response) {
                success.setValue(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<EmptyResult> call, Throwable t) {
                call.cancel();
                Toast.makeText(application.getApplicationContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                success.setValue(false);
            }
        });
        return success;
    }
}
