package org.velvetec.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di.components.AppComponents;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.folders.HikeRepository2;
import app.hike.task.HikeStatusUpdateTask;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.offlinemaps2.SyncMapLayersTask;
import app.resource.Resource;

import dagger.hilt.internal.GeneratedComponentManager;

import hike.api.HikeModelApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.api.responses.WalkSyncContent;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncService;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.OnSyncFinish;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.ui.search.results.SearchResultsTabsViewModel;

/**
 * The sync against the stand-in server (stubs/server, in-process), through the program's own
 * Application and component: SyncManager binds SyncService, whose SyncTask runs the selected syncs.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private AppComponents component;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        // the database is the process's one instance: each test starts from empty tables
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        // A new process: the sync manager, a process-wide object, holds no service of an earlier test.
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        BoundServices.bind(app);
    }

    @Test
    public void syncFillsMapLayersAndProducts() throws Exception {
        SyncTask.Result result = sync(SyncTask.SyncType.DEVICE, SyncTask.SyncType.MAP_LAYERS, SyncTask.SyncType.PRODUCTS);

        assertTrue(result.getDeviceSyncResult());
        assertTrue(result.getMapLayersSyncResult());
        assertTrue(result.getProductsSyncResult());
        assertEquals(2, (int) inBackground(() -> db.getMapLayerDao().getAllLayers().size()));
        assertEquals(2, (int) inBackground(() -> db.getProductDao().getAllProducts().size()));
    }

    @Test
    public void theMapLayerSyncTaskStoresTheServersLayers() throws Exception {
        Resource<List<MapLayer>> synced = inBackground(() -> new SyncMapLayersTask(app).executeSync());
        assertEquals(2, synced.getSuccessContent().size());
        assertEquals(2, (int) inBackground(() -> db.getMapLayerDao().getAllLayers().size()));
    }

    /**
     * A hike starred in the search results goes to the server by the favourites sync the star
     * starts, and the favourite the user set on another device comes into the database.
     */
    @Test
    public void starringAHikeSendsItAndPullsTheServersFavourites() throws Exception {
        SyncTask.Result[] finished = finishes();
        signIn();
        // the sign-in's own sync ends first, so the end waited for below is the star's sync
        waitFor("the sign-in's sync", () -> finished[0] != null);
        finished[0] = null;
        // another device of the same user has hike 102 as favourite
        assertTrue(favouritesOnServer(List.of(102), List.of()).isSuccess());

        // the star of the first hike found for "Lac Blanc" (101)
        SearchResultsTabsViewModel results = new SearchResultsTabsViewModel(component.get(HikeRepository2.class));
        results.search(Map.of("text", "Lac Blanc"));
        waitFor("the results", () -> results.getHikes() != null);
        Hike found = results.getHikes().get(0);
        assertEquals(101, (int) found.getServerId());
        Resource<?>[] starred = new Resource<?>[1];
        results.toggleFavorite(found, (resource, hike) -> {
            starred[0] = resource;
            return null;
        });
        waitFor("the favourites sync", () -> finished[0] != null);

        assertTrue(starred[0].isSuccess());
        assertTrue(found.isFavorite());
        assertTrue(finished[0].getFavoritesSyncResult());
        Hike local = inBackground(() -> db.getHikeDao().getHikeByServerId(101));
        assertTrue(local.isFavorite());
        assertFalse("sent, so no longer to sync", local.isToSync());
        Hike pulled = inBackground(() -> db.getHikeDao().getHikeByServerId(102));
        assertNotNull("the other device's favourite is in the database", pulled);
        assertTrue(pulled.isFavorite());
        // the server now holds both: a device with none gets both
        Resource<WalkSyncContent> fresh = favouritesOnServer(List.of(), List.of());
        List<Integer> ids = new ArrayList<>();
        for (HikeModelApi hike : fresh.getData().serverCreatedWalks) {
            ids.add(hike.getServerId());
        }
        assertEquals(List.of(102, 101), ids);
    }

    /**
     * The user's synced track comes back from the server with its points' times; deleted here (as
     * the details' delete does), it leaves the account.
     */
    @Test
    public void aDeletedTrackIsDeletedFromTheAccount() throws Exception {
        HikePoint point = new HikePoint();
        point.setTmstp(1_700_000_000);
        Hike walk = new Hike("Morning walk", new ArrayList<>(List.of(point)));
        walk.setTrackStatus(3);
        int id = inBackground(() -> (int) db.getHikeDao().insert(walk));
        SyncTask.Result[] finished = finishes();
        signIn();
        // the sign-in's sync sends the track and stores it as the server gives it back
        waitFor("the sign-in's sync", () -> finished[0] != null);
        assertEquals(1_700_000_000, stored(id).getPoints().get(0).getTmstp());
        int serverId = stored(id).getServerId();
        assertTrue(onServer(serverId));

        inBackground(() -> new HikeStatusUpdateTask(app, new ThreadPools(), db.getHikeDao(), id, null).executeSync());
        waitFor("the deletion to reach the server", () -> !onServer(serverId));
        waitFor("the track to leave the database", () -> stored(id) == null);
    }

    private Hike stored(int id) {
        try {
            return inBackground(() -> db.getHikeDao().getHikeById(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void userDataIsNotSyncedWhileSignedOut() throws Exception {
        SyncTask.Result result = sync(SyncTask.SyncType.FAVORITES, SyncTask.SyncType.WALKS);

        assertFalse(result.getFavoritesSyncResult());
        assertFalse(result.getWalksSyncResult());
        assertEquals(0, result.getFavoritesSyncDuration() + result.getWalksSyncDuration());
    }

    // ----- helpers

    private void signIn() throws Exception {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "walker@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        assertTrue(inBackground(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                "walker@mail.example", "s3cret", null, null, null).executeSync()).isSuccessWithContent());
        assertTrue(AppPreferences.isLoggedIn(app));
    }

    /** The favourites call as a device of the signed-in user holding the given favourites makes it. */
    private Resource<WalkSyncContent> favouritesOnServer(List<Integer> created, List<Integer> onDevice) {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("appCreatedWalks", new ArrayList<>(created));
        params.put("appDeletedWalks", new ArrayList<>());
        params.put("appWalks", new ArrayList<>(onDevice));
        params.put("startLimit", 0);
        return ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).syncFavourites3(params));
    }

    /** Whether the server holds the hike. */
    private boolean onServer(int serverId) {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("R_id", String.valueOf(serverId));
        try {
            return inBackground(() -> ApiClient.create(app).getHikeLegacy(params).execute().isSuccessful());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a sync as the app does and runs the main looper until it reports its end. */
    private SyncTask.Result sync(SyncTask.SyncType... types) {
        SyncTask.Result[] finished = new SyncTask.Result[1];
        SyncManager.INSTANCE.start(app, false, new SyncTask.Params(Arrays.asList(types), false, true),
                new OnSyncFinish() {
                    @Override
                    public void onSyncFinished(SyncTask.Result result) {
                        finished[0] = result;
                    }
                });
        waitFor("the sync", () -> finished[0] != null);
        return finished[0];
    }

    /** Listens to the end of each sync from now on: the array holds the last one's result. */
    private static SyncTask.Result[] finishes() {
        SyncTask.Result[] finished = new SyncTask.Result[1];
        SyncManager.INSTANCE.addListener(new OnSyncFinish() {
            @Override
            public void onSyncFinished(SyncTask.Result result) {
                finished[0] = result;
            }
        });
        return finished;
    }

    /** Room refuses the main thread: the DAO calls run on the app's pool, as the app's own do. */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        return new ThreadPools().getBlockingPool().submit(call).get();
    }

    /** Lets the main thread run until the condition holds (background work posts back to it). */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
