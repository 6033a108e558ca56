package org.velvetec.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.di.components.AppComponents;
import app.export.AppPreferences;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.resource.Resource;

import dagger.hilt.internal.GeneratedComponentManager;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncService;
import org.velvetec.android.services.sync.SyncTask;

import stubserver.StubServer;

/**
 * Sync and login against the stand-in server (stubs/server, in-process), through the program's own
 * Application and component: SyncManager binds SyncService, whose SyncTask fills the tables; a
 * login through LoginTask and UserRepository stores the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private StubServer server;
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        AppComponents component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        // Robolectric does not start bound services by itself: the service is created as Android
        // would, and its binder handed to the bind.
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        Intent intent = new Intent(app, SyncService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SyncService.class), service.onBind(intent));
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.URL_PROPERTY);
        server.close();
    }

    /** Runs the main looper until the sync reports its end. */
    private SyncTask.Result sync(SyncTask.SyncType... types) throws InterruptedException {
        SyncTask.Result[] finished = new SyncTask.Result[1];
        SyncManager.INSTANCE.start(app, false, new SyncTask.Params(Arrays.asList(types), false, true),
                new SyncManager.SyncManagerListener() {
                    @Override
                    public void onSyncStarted() {
                    }

                    @Override
                    public void onSyncProgress(SyncTask.SyncType syncType) {
                    }

                    @Override
                    public void onSyncFinished(SyncTask.Result result) {
                        finished[0] = result;
                    }
                });
        for (int i = 0; i < 300 && finished[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("the sync did not finish", finished[0]);
        return finished[0];
    }

    @Test
    public void syncFillsMapLayersAndProducts() throws Exception {
        SyncTask.Result result = sync(SyncTask.SyncType.DEVICE, SyncTask.SyncType.MAP_LAYERS, SyncTask.SyncType.PRODUCTS);

        assertTrue(result.getDeviceSyncResult());
        assertTrue(result.getMapLayersSyncResult());
        assertTrue(result.getProductsSyncResult());
        assertEquals(2, db.getMapLayerDao().getAllLayers().size());
        assertEquals(2, db.getProductDao().getAllProducts().size());
    }

    @Test
    public void loginStoresTheUser() {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "walker@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());

        Resource<User> login = new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                "walker@mail.example", "s3cret", null, null, null).executeSync();

        assertTrue(login.isSuccessWithContent());
        assertTrue(AppPreferences.isLoggedIn(app));
        User stored = db.getUserDao().getUser();
        assertNotNull(stored);
        assertEquals("walker@mail.example", stored.getEmail());
    }
}
