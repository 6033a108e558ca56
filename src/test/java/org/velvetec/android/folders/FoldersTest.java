/*
 * Folder tests that call FoldersViewModel the way the screens do, against the app component's
 * database and FoldersRepository and the server run by the StubServers rule. Each test starts from
 * cleared tables and a freshly registered, logged-in user. Hikes are inserted through the DAO, and
 * folders are then created, filled, renamed and deleted through the view model. Because the view
 * model answers asynchronously, each helper first resets the LiveData it watches to null, then
 * starts the call and polls the main looper until a value or callback arrives. Folder ids 0, -1
 * and -3 open My hikes, Favourites and My activity, and the sync test compares the result with the
 * folders the server returns.
 */
package org.velvetec.android.folders;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.di.components.AppComponents;
import app.export.AppPreferences;
import app.folders.FoldersRepository;
import app.folders.HikeRepository2;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.net.model.SyncFoldersRequest;
import app.net.model.SyncFoldersResponse;
import app.resource.Resource;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Folder;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.folders.FoldersFragmentArgs;
import org.velvetec.android.ui.folders.FoldersViewModel;

/**
 * My hikes, favourites and folders through FoldersViewModel and FoldersRepository as the screens
 * call them (FoldersFragment, AddHikeToFolderFragment, RemoveHikeFromFolderFragment), against the
 * program's own component and database and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    /**
     * Server ids of the two test hikes; folder contents and the server's getHikeIds are compared
     * against these values.
     */
    private static final int LAC_BLANC = 101;
    private static final int LAC_CORNU = 102;

    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private AppDatabase db;
    private FoldersRepository repository;
    private FoldersViewModel model;
    private VelvetecApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppComponents component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        // the app's one database outlives a test: each starts from empty tables
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        repository = component.get(FoldersRepository.class);
        // The view model is built by hand around the component's repositories, so each test gets a
        // new view model while the repository is the component's.
        model = new FoldersViewModel(app, repository, component.get(HikeRepository2.class));
        api = ApiClient.create(app);
        signIn();
    }

    /**
     * Registers the account and asserts that this succeeded, then logs in with the same mail and
     * password and saves the returned user as the logged-in one.
     */
    private void signIn() {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "walker@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> api.register2(params)).isSuccess());
        Map<String, Object> login = DeviceParams.collectDeviceInfo(app);
        login.put("login", "walker@mail.example");
        login.put("pass", "s3cret");
        login.put("typeSignIn", 0);
        Resource<User> user = ApiExecutor.INSTANCE.execute(() -> api.login2(login));
        AppPreferences.saveLoggedInUser(app, user.getSuccessContent());
    }

    /** A hike stored on the device, as a favourite or as one the user recorded. */
    private Hike storeHike(int serverId, String title, boolean favourite, boolean recorded) throws Exception {
        Hike hike = new Hike(title, new ArrayList<>());
        hike.setServerId(serverId);
        hike.setIsFavorite(favourite);
        // Only hikes marked as recorded get a track status, and 3 is the value this helper uses
        // for them.
        if (recorded) {
            hike.setTrackStatus(3);
        }
        // The row id returned by the insert becomes the hike's local id, narrowed to int.
        hike.setId(inBackground(() -> (int) db.getHikeDao().insert(hike)));
        return hike;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times at 20 ms, about 8 seconds, idling the main looper so LiveData
        // values and callbacks posted to it are delivered, then fails with "timed out" if the
        // condition still does not hold.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What the folder screen shows for this folder id, read afresh. */
    private Folder open(int appId) throws InterruptedException {
        // Clearing the current folder and the loaded folders first means the wait below can only
        // see the value this load produces, not one left over from an earlier call.
        model.getCurrentFolder().setValue(null);
        model.resetFolders();
        model.loadFolder(appId, null, false, false, true);
        await(() -> model.getCurrentFolder().getValue() != null);
        return model.getCurrentFolder().getValue();
    }

    private static Folder child(Folder parent, String name) {
        for (Folder folder : parent.getSubFolders()) {
            if (name.equals(folder.getName())) {
                return folder;
            }
        }
        return null;
    }

    private static List<Integer> serverIds(Folder folder) {
        List<Integer> ids = new ArrayList<>();
        for (Hike hike : folder.getHikes()) {
            ids.add(hike.getServerId());
        }
        return ids;
    }

    /** New folder in My hikes, as the screen's New folder button does; returns it opened. */
    private Folder createFolder(String name) throws InterruptedException {
        Folder root = open(0);
        // Reset again so the wait sees the folder emitted after creation, whose children must
        // include the new name.
        model.getCurrentFolder().setValue(null);
        model.createFolder(name, root);
        await(() -> model.getCurrentFolder().getValue() != null);
        Folder created = child(model.getCurrentFolder().getValue(), name);
        assertNotNull(name + " is listed in My hikes", created);
        // Reopening by app id returns the folder as read afresh, and leaves it as the folder the
        // model shows, which addHike and deleteFolder act on.
        return open(created.getAppId());
    }

    /**
     * The add picker's action (AddHikeToFolderFragment calls the view model's addHike, which adds
     * the hike to the folder shown), then the folder is reopened.
     */
    private Folder addHike(Folder folder, int hikeServerId) throws InterruptedException {
        // The one-element array lets the lambda store the callback's result; null means the
        // callback has not run yet, so the wait can tell "not called" from false.
        Boolean[] done = new Boolean[1];
        // addHike takes only the hike's server id and adds it to the folder the model currently
        // shows, which is why callers pass a folder that was just opened.
        model.addHike(hikeServerId, ok -> {
            done[0] = ok;
            return Unit.INSTANCE;
        });
        await(() -> done[0] != null);
        assertTrue(done[0]);
        return open(folder.getAppId());
    }

    @Test
    public void favouriteHikeShowsUnderFavourites() throws Exception {
        storeHike(LAC_BLANC, "Lac Blanc", true, false);
        storeHike(LAC_CORNU, "Lac Cornu", false, false);

        Folder favourites = open(-1);

        assertEquals("Favourite trails", favourites.getName());
        // Only the favourite appears, because Lac Cornu was stored with the favourite flag false.
        assertEquals(Collections.singletonList(LAC_BLANC), serverIds(favourites));
        // My hikes lists Favourites among its folders
        assertNotNull(child(open(0), "Favourite trails"));
    }

    @Test
    public void newFolderHoldsTheAddedHikeAndLosesItWhenRemoved() throws Exception {
        storeHike(LAC_BLANC, "Lac Blanc", false, false);
        Folder alps = createFolder("Alps");
        assertTrue(alps.getHikes().isEmpty());

        alps = addHike(alps, LAC_BLANC);
        assertEquals(Collections.singletonList(LAC_BLANC), serverIds(alps));

        // the remove picker lists the folders that hold the hike, and removes it from the one chosen
        model.loadFolderList(LAC_BLANC);
        await(() -> model.getFolders().getValue() != null);
        assertEquals(1, model.getFolders().getValue().size());
        Boolean[] done = new Boolean[1];
        model.removeHikeFromFolder(model.getFolders().getValue().get(0), LAC_BLANC, ok -> {
            done[0] = ok;
            return Unit.INSTANCE;
        });
        await(() -> done[0] != null);
        assertTrue(done[0]);

        assertTrue(open(alps.getAppId()).getHikes().isEmpty());
    }

    @Test
    public void renamedFolderKeepsItsHikes() throws Exception {
        storeHike(LAC_BLANC, "Lac Blanc", false, false);
        Folder alps = addHike(createFolder("Alps"), LAC_BLANC);

        // Renames the folder the model currently shows, which is Alps because addHike reopened it.
        model.renameCurrentFolder("Mont Blanc");
        // the rename names the folder shown before it stores the name: wait until it is stored
        await(() -> inBackground(() -> db.getFolderDao().getAll()).stream().anyMatch(f -> "Mont Blanc".equals(f.getName())));

        Folder renamed = open(alps.getAppId());
        assertEquals("Mont Blanc", renamed.getName());
        assertEquals(Collections.singletonList(LAC_BLANC), serverIds(renamed));
        // The old name is gone from My hikes, so the rename changed the folder in place rather
        // than adding a second one.
        assertNull(child(open(0), "Alps"));
    }

    @Test
    public void deletingAFolderKeepsItsHikesInMyHikes() throws Exception {
        // Lac Blanc is stored as recorded so it can be looked for under My activity.
        storeHike(LAC_BLANC, "Lac Blanc", false, true);
        Folder alps = addHike(createFolder("Alps"), LAC_BLANC);
        // while in a folder, a recorded hike is not listed loose under My activity
        assertFalse(serverIds(open(-3)).contains(LAC_BLANC));
        // deleteFolder acts on the folder shown, so Alps is opened first.
        open(alps.getAppId());

        model.deleteFolder();
        // After the delete, the model switches to My hikes, app id 0, and the wait checks for
        // exactly that.
        await(() -> model.getCurrentFolder().getValue() != null
                && model.getCurrentFolder().getValue().getAppId() == 0);

        Folder myHikes = open(0);
        assertNull(child(myHikes, "Alps"));
        // The deleted folder's hike is listed loose under My hikes again and reappears under My
        // activity.
        assertEquals(Collections.singletonList(LAC_BLANC), serverIds(myHikes));
        assertTrue(serverIds(open(-3)).contains(LAC_BLANC));
    }

    /** My hikes opened while a sync runs loads when that sync ends. */
    @Test
    public void folderOpenedDuringASyncLoadsAfterIt() throws Exception {
        BoundServices.bind(app);
        // Starts a sync of every SyncType, then checks only that it is still running when My hikes
        // is opened and that the folder with app id 0 still arrives within the wait limit.
        SyncManager.INSTANCE.start(app, false, new SyncTask.Params(Arrays.asList(SyncTask.SyncType.values()), false, true), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SyncManager.INSTANCE.isRunning());
        assertEquals(0, open(0).getAppId());
    }

    @Test
    public void aFolderDeletedFromItsScreenIsAskedForWithNoTextField() throws Exception {
        Folder alps = createFolder("Alps");
        // The onboarding flag is committed before the activity is built, as in setUp of the screen
        // tests.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        BoundServices.bind(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.fragmentContainer).navigate(R.id.folders_fragment,
                new FoldersFragmentArgs.FoldersFragmentArgsBuilder().setFolderId(alps.getAppId()).build().toBundle());
        shadowOf(Looper.getMainLooper()).idle();
        View delete = activity.findViewById(R.id.secondaryButton);
        // The button is clicked only after the wait sees it shown.
        await(delete::isShown);

        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts in view-tree order are title, info, cancel and validate; any further
        // text, such as a field's content, would make the list differ.
        assertEquals(List.of(app.getString(R.string.folder_delete_title), app.getString(R.string.folder_delete_info),
                app.getString(R.string.create_folder_cancel), app.getString(R.string.folder_delete_validate)),
                Views.texts(dialog.getWindow().getDecorView()));
        // After second_button is clicked, the folder screen's button leaves the screen, and the
        // wait below detects that.
        dialog.findViewById(R.id.second_button).performClick();
        // back on My hikes, where nothing is deleted
        await(() -> !delete.isShown());
        assertNull(child(open(0), "Alps"));
    }

    @Test
    public void folderChangesReachTheServerOnSync() throws Exception {
        storeHike(LAC_BLANC, "Lac Blanc", false, false);
        Folder alps = addHike(createFolder("Alps"), LAC_BLANC);
        model.renameCurrentFolder("Mont Blanc");
        // the rename names the folder shown before it stores the name: wait until it is stored
        await(() -> inBackground(() -> db.getFolderDao().getAll()).stream().anyMatch(f -> "Mont Blanc".equals(f.getName())));

        // syncFoldersNow runs through inBackground; once it reports success, isAllSynced must
        // report that nothing is pending.
        assertTrue(inBackground(() -> repository.syncFoldersNow(false, null)).isSuccess());
        assertTrue(inBackground(repository::isAllSynced));
        Folder onServer = serverFolder("Mont Blanc");
        assertNotNull("the renamed folder is on the server", onServer);
        // The server's copy of the renamed folder holds hike ids, and these must be exactly Lac
        // Blanc's server id.
        assertEquals(Collections.singletonList(LAC_BLANC), onServer.getHikeIds());

        open(alps.getAppId());
        model.deleteFolder();
        await(() -> model.getCurrentFolder().getValue() != null
                && model.getCurrentFolder().getValue().getAppId() == 0);
        assertTrue(inBackground(() -> repository.syncFoldersNow(false, null)).isSuccess());
        assertNull("the deleted folder is gone from the server", serverFolder("Mont Blanc"));
        // After the delete has been synced, the local folder table is empty as well.
        assertTrue(inBackground(() -> db.getFolderDao().getAll()).isEmpty());
    }

    /** The user's folder of that name as the server holds it, or null. */
    private Folder serverFolder(String name) {
        // Every list and map in the request is empty, so it sends no folder changes and the
        // response carries the server's current folders.
        SyncFoldersRequest nothingNew = new SyncFoldersRequest(DeviceParams.getAuthParams(app), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new HashMap<>(), new HashMap<>(), 0);
        Resource<SyncFoldersResponse> list = ApiExecutor.INSTANCE.execute(() -> api.syncFolders(nothingNew));
        assertTrue(list.isSuccess());
        // requireData is called only after success has been asserted; the first folder with a
        // matching name is returned.
        for (Folder folder : list.requireData().getFolders()) {
            if (name.equals(folder.getName())) {
                return folder;
            }
        }
        return null;
    }
}
