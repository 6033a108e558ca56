/*
 * Fetches the profile with a blocking syncProfile call using the auth parameters. It stores the
 * profile in the database inside runBlocking, then sets it as the session user. A non-2xx answer,
 * a missing body or a missing result becomes an error resource carrying the HTTP code.
 */
package app.profile;

import android.app.Application;

import app.data.dao.UserDao;
import app.executor.ThreadPools;
import app.export.UserSession;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import org.velvetec.android.data.api.responses.Result;
import org.velvetec.android.data.entities.User;

import retrofit2.Response;

/**
 * Reads the signed-in user's profile from the server and stores it as the one user row.
 */
public final class SyncProfileTask extends AbstractTask<User> {
    private final VelvetecApi webservice;
    private final UserDao userDao;

    public SyncProfileTask(Application application, ThreadPools appExecutors, VelvetecApi webservice, UserDao userDao) {
        super(application, appExecutors);
        this.webservice = webservice;
        this.userDao = userDao;
    }

    @Override
    protected Resource<User> doWork() throws java.io.IOException {
        Response<Result<User>> response = webservice.syncProfile(DeviceParams.getAuthParams(getApplication())).execute();
        Result<User> body = response.body();
        // A 200 answer whose result is null still fails, with "HTTP 200" and code 200.
        if (!response.isSuccessful() || body == null || body.getResult() == null) {
            return Resource.Companion.fail("HTTP " + response.code(), response.code(), null);
        }
        User user = body.getResult();
        // The database write comes first; the session user is set only after it returns.
        runBlocking(() -> saveUser(user));
        UserSession.INSTANCE.setUser(user);
        return Resource.success(user);
    }

    /** Only one user row is kept: the profile takes the stored row's id. */
    private User saveUser(User user) {
        User stored = userDao.getUser();
        if (stored == null) {
            userDao.insert(user);
        } else {
            // Copying the stored id makes update overwrite that row instead of adding a second
            // one.
            user.setId(stored.getId());
            userDao.update(user);
        }
        return user;
    }
}
