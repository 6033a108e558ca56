/*
 * Starts the activity named by the package's launch intent, then navigates to the hike details for
 * server hike 101 and drives the details through their tabs, buttons, menus and view models. It
 * checks the title, figure tiles, elevation chart, description, favourites, sharing, folders,
 * edits, deletion, GPX export, the picture pager and restored state. setUp empties the Hike table
 * of the database the Hilt component provides, clears the store and SyncManager's static state,
 * then builds the activity; tearDown destroys whichever controller is current. openSeedHike
 * navigates, then loadedHike waits on HikeSyncViewModel for a successful hike. Most checks poll
 * with waitFor, which sleeps and idles the main looper until the condition holds or ten seconds
 * pass.
 */
package org.velvetec.android.details;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.di.components.AppComponents;
import app.folders.FoldersRepository;
import app.folders.HikeRepository2;
import app.export.GpxExporter;
import app.export.UnitFormatter;
import app.hike2.HikeSyncViewModel;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.resource.Resource;

import com.android.billingclient.api.StandInStore;
import com.github.mikephil.charting.data.LineDataSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Folder;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.Club;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.details.HikeDescriptionFragment;
import org.velvetec.android.ui.details.HikeDetailsTabsFragment;
import org.velvetec.android.ui.map.grid.ChartBottomInfoView;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.components.dialogs.HikePicturesDialog;
import org.velvetec.android.ui.folders.FoldersViewModel;
import org.velvetec.android.ui.folders.picker.AddHikeToFolderFragment;
import org.velvetec.android.ui.folders.picker.RemoveHikeFromFolderFragment;
import org.velvetec.android.ui.hike.edit2.HikeEdit2ViewModel;
import org.w3c.dom.NodeList;

/**
 * The hike details jobs from the program's start (the launcher activity, then the details
 * destination as a search result or a favourite opens it), against the stub server's seed hike 101.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {
    @Rule
    public final StubServers server = new StubServers();
    /**
     * Replaced by the state-restoration test, so tearDown destroys the latest controller.
     */
    private ActivityController<? extends Activity> screen;
    private Activity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // the app's one database outlives a test: each test starts from the server's hike (the
        // other tables, such as the map layers loaded at the program's start, stay)
        AppDatabase db = ((AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent()).get(AppDatabase.class);
        inBackground(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Hike");
            return null;
        });
        // a new process: no store connection, and a sync manager with no service of an earlier test
        StandInStore.clear();
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        // Builds whichever activity class the launcher intent names, passing that intent as the
        // launch intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BoundServices.bind(app);
        screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();
        activity = screen.get();
        idle();
        nav = Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    @After
    public void tearDown() {
        // closing the screen stops its maps and ends its view models' work
        screen.pause().stop().destroy();
    }

    /**
     * Runs every task already queued on the main looper, without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * While the condition is false, asserts the ten-second deadline has not passed, sleeps 20 ms,
     * then idles the main looper so posted callbacks and LiveData updates can run. An interrupt
     * fails the test as an AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Reads the row off the main thread through the component's database; deleteRemovesIt accepts
     * a null from it.
     */
    private Hike stored(int hikeId) {
        AppDatabase db = ((AppComponents) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent()).get(AppDatabase.class);
        return inBackground(() -> db.getHikeDao().getHikeById(hikeId));
    }

    /**
     * The primary fragment of the NavHostFragment, that is, the destination currently shown.
     */
    private Fragment current() {
        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the details of server hike 101 and returns the loaded hike. */
    private Hike openSeedHike() {
        nav.navigate(R.id.hikeDetailsTabsFragment, new HikeDetailsTabsFragmentArgs.Builder().setHikeServerId(101).build().toBundle());
        idle();
        return loadedHike();
    }

    /** Waits until the details shown have loaded their hike (they load it anew on each opening), and returns it. */
    private Hike loadedHike() {
        // ViewModelProvider on the current fragment returns the instance kept in that fragment's
        // ViewModelStore, so it sees the load the details started.
        HikeSyncViewModel model = new androidx.lifecycle.ViewModelProvider(current()).get(HikeSyncViewModel.class);
        waitFor(() -> model.getHikeLive().getValue() != null && model.getHikeLive().getValue().isSuccess());
        return model.getHikeLive().getValue().getData();
    }

    @Test
    public void detailsOfAStubHikeShowTitleFiguresAndDescription() {
        Hike hike = openSeedHike();
        assertTrue(current() instanceof HikeDetailsTabsFragment);
        // The title bar must show the seed hike's title.
        assertEquals("Lac Blanc from La Fl\u00e9g\u00e8re",
                ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle().toString());
        assertTrue(hike.getDistance() > 0);
        assertTrue(hike.getPosElevation() > 0);
        // the figure tiles of the map tab: each with its caption, the difficulty with its value
        java.util.List<String> tiles = org.velvetec.android.testsupport.Views.texts(current().requireView().findViewById(R.id.grid_bottom_info_view));
        assertTrue(tiles.toString(), tiles.containsAll(java.util.List.of("Distance", "Duration", "Elevation gain / loss",
                "Elevation profile", "Medium", "Difficulty", "Go to the start", "Download the map")));
        // its profile tile shows the chart, laid out with a height, drawing the hike's altitudes as one line in the hike's colour
        android.view.View profileTile = current().requireView().findViewById(R.id.tile_four);
        assertTrue(org.velvetec.android.testsupport.Views.texts(profileTile).contains("Elevation profile"));
        // Tapping the tile's content must show the chart in the details view.
        profileTile.findViewById(R.id.content_layout).performClick();
        idle();
        com.github.mikephil.charting.charts.LineChart chart = current().requireView().findViewById(R.id.chart);
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        java.util.List<Integer> lines = new java.util.ArrayList<>();
        // Draws the chart onto a bitmap-backed Canvas whose drawPath only records each paint's
        // colour, so lines gets one entry per path drawn.
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(android.graphics.Path path, android.graphics.Paint paint) {
                lines.add(paint.getColor());
            }
        });
        // The list must be exactly one entry, the colour AppPreferences gives for hike lines.
        assertEquals(java.util.List.of(app.export.AppPreferences.getHikeLineColor(activity)), lines);
        // closed by its cross and opened again, it shows the profile again
        current().requireView().findViewById(R.id.icon_one).performClick();
        idle();
        profileTile.findViewById(R.id.content_layout).performClick();
        idle();
        assertTrue(chart.isShown() && chart.getData() != null);
        ViewPager2 pager = current().requireView().findViewById(R.id.fragmentsViewPager2);
        // Page 1 is the description tab; its web view may be created and filled later, hence the
        // two waits.
        pager.setCurrentItem(1, false);
        idle();
        waitFor(() -> findWebView(descriptionTab().requireView()) != null);
        android.webkit.WebView description = findWebView(descriptionTab().requireView());
        waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        // The data last passed to loadDataWithBaseURL must contain the description's words.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("balcony path"));
    }

    /** At 360 dp each tab's label shows whole, not cut with an ellipsis. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTabLabelsShowWhole() {
        openSeedHike();
        assertLabelsWhole(current().requireView().findViewById(R.id.fragmentsTabLayout));
        // Start: the recording screen that follows the hike shows its tabs whole too
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // The click on fab_remove_favorite must lead to the tracking_fragment destination.
        current().requireView().findViewById(R.id.fab_remove_favorite).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.tracking_fragment);
        assertLabelsWhole(current().requireView().findViewById(R.id.tab_layout));
    }

    private static void assertLabelsWhole(com.google.android.material.tabs.TabLayout tabs) {
        // Waits until the second tab has a laid-out width, so every label has been measured; the
        // layout needs at least two tabs.
        waitFor(() -> tabs.isShown() && tabs.getTabAt(1).view.getWidth() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.widget.TextView label = findView(tabs.getTabAt(i).view, android.widget.TextView.class);
            // getEllipsisCount(0) is the number of characters cut from the first line, so zero
            // means that line shows whole; the label's text is the failure message.
            assertEquals(label.getText().toString(), 0, label.getLayout().getEllipsisCount(0));
        }
    }

    /** Near the hike's start the map tab shows a button that starts a recording of the hike (as the Start action does): its words say so. */
    @Test
    public void theButtonNearTheStartSaysItStartsARecording() {
        HikePoint start = openSeedHike().getPoints().get(0);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(start.getLat());
        fix.setLongitude(start.getLng());
        // Feeds a fix at the hike's first point straight to each HikeMapFragment child, without
        // going through the location manager.
        for (Fragment tab : current().getChildFragmentManager().getFragments()) {
            if (tab instanceof org.velvetec.android.ui.details.HikeMapFragment) {
                ((org.velvetec.android.ui.details.HikeMapFragment) tab).onLocationChanged(fix);
            }
        }
        idle();
        assertTrue(org.velvetec.android.testsupport.Views.texts(current().requireView()).contains("Start recording"));
    }

    /** The altitude profile of hike 101 runs from 0 at its start to its distance at its end (km or mi). */
    @Test
    public void altitudeProfileRunsOverTheHikesDistance() {
        Hike hike = openSeedHike();
        // A separate ChartBottomInfoView built here, so the chart data is checked apart from the
        // screen's layout.
        ChartBottomInfoView profile = new ChartBottomInfoView(activity, null);
        profile.showHikes(hike, null);
        LineDataSet altitudes = (LineDataSet) profile.getBinding().chart.getData().getDataSets().get(0);
        assertEquals(hike.getPoints().size(), altitudes.getEntryCount());
        // The first entry must sit at x = 0, and the second must lie beyond it.
        assertEquals(0, altitudes.getEntryForIndex(0).getX(), 1e-6);
        assertTrue(altitudes.getEntryForIndex(1).getX() > 0);
        // Metres per mile or per kilometre. For example, a 5000 m hike must end at x = 5 in km, or
        // about 3.107 in mi.
        double unit = UnitFormatter.Companion.isImperialDistance(activity) ? 1609.344 : 1000;
        // The last x must equal the hike's distance in the chosen unit, to within 0.01.
        assertEquals(hike.getDistance() / unit, altitudes.getXMax(), 0.01);
    }

    /**
     * Returns null while the description tab's fragment is not yet created; callers wait on that.
     */
    private Fragment descriptionTab() {
        for (Fragment tab : current().getChildFragmentManager().getFragments()) {
            if (tab instanceof HikeDescriptionFragment) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first WebView found, the view itself included, or null.
     */
    private static android.webkit.WebView findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void favouritePersistsInTheDatabase() {
        Hike hike = openSeedHike();
        current().requireView().findViewById(R.id.fab_share_hike).performClick();
        // The click on fab_share_hike must make the stored hike a favourite.
        waitFor(() -> stored(hike.getId()).isFavorite());
    }

    @Test
    public void favouriteOffPersistsInTheDatabase() {
        Hike hike = openSeedHike();
        current().requireView().findViewById(R.id.fab_share_hike).performClick();
        waitFor(() -> stored(hike.getId()).isFavorite());
        // The click on fab_send_track must then clear the stored favourite.
        current().requireView().findViewById(R.id.fab_send_track).performClick();
        waitFor(() -> !stored(hike.getId()).isFavorite());
    }

    @Test
    public void shareSendsTheHikesLink() {
        Hike hike = openSeedHike();
        current().requireView().findViewById(R.id.fab_show_on_map).performClick();
        // The share button must start a chooser; the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text must be both the fixed seed link and the hike's own getUrl.
        assertEquals("https://www.hikes.example/randonnee-101.html", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(hike.getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * A signed-in club member's Add to folder (the picker's new folder, opened, then its Add), then
     * Remove from a folder (the folders holding the hike, one tapped).
     */
    @Test
    public void addToAFolderPutsTheHikeInItAndRemoveTakesItOut() throws InterruptedException {
        signIn();
        // a club member: the subscription bought once the start's syncs are over (the purchase
        // brings the user back to the first screen)
        waitFor(() -> !SyncManager.getRunning().get());
        // Club.buy runs against this MainActivity only after the syncs have stopped, as the
        // comment above needs.
        Club.buy((MainActivity) activity, "pack_velvetec_annee");
        Hike hike = openSeedHike();
        shadowOf(activity).clickMenuItem(R.id.menu_add_to_folder);
        idle();
        assertTrue(current() instanceof AddHikeToFolderFragment);
        // The picker's own view model, taken from the picker fragment's store, with root as its
        // first folder.
        FoldersViewModel picker = new androidx.lifecycle.ViewModelProvider(current()).get(FoldersViewModel.class);
        waitFor(() -> picker.getCurrentFolder().getValue() != null);
        Folder root = picker.getCurrentFolder().getValue();
        // no folder yet: the empty state, with the New folder button
        waitFor(current().requireView().findViewById(R.id.container_frame)::isShown);
        assertTrue(current().requireView().findViewById(R.id.retry_button).isShown());
        picker.createFolder("Alps", root);
        // Waits until the current folder lists a subfolder named Alps, then keeps its app id for
        // the loads below.
        waitFor(() -> picker.getCurrentFolder().getValue() != null && child(picker.getCurrentFolder().getValue(), "Alps") != null);
        int alps = child(picker.getCurrentFolder().getValue(), "Alps").getAppId();
        // Opens Alps in the picker; its list's firstButton then adds the hike and returns to the
        // details.
        picker.loadFolder(alps, null, false, false, true);
        androidx.recyclerview.widget.RecyclerView list = findView(current().requireView(), androidx.recyclerview.widget.RecyclerView.class);
        waitFor(() -> picker.getCurrentFolder().getValue().getAppId() == alps && list.findViewById(R.id.firstButton) != null);
        list.findViewById(R.id.firstButton).performClick();
        waitFor(() -> current() instanceof HikeDetailsTabsFragment);

        AppComponents component = (AppComponents) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        // A FoldersViewModel built by hand from the component's repositories reads the folder
        // apart from any screen.
        FoldersViewModel folders = new FoldersViewModel(activity.getApplication(), component.get(FoldersRepository.class), component.get(HikeRepository2.class));
        folders.loadFolder(alps, null, false, false, true);
        waitFor(() -> folders.getCurrentFolder().getValue() != null);
        assertEquals(1, folders.getCurrentFolder().getValue().getHikes().size());
        // Alps must hold exactly one hike, with the seed hike's server id.
        assertEquals(hike.getServerId(), folders.getCurrentFolder().getValue().getHikes().get(0).getServerId());

        // back from the picker, the details load the hike again: until then their menu has no hike to act on
        loadedHike();
        shadowOf(activity).clickMenuItem(R.id.menu_tag);
        idle();
        assertTrue(current() instanceof RemoveHikeFromFolderFragment);
        // list() lays the RecyclerView out each time it is called, so rows get created; more than
        // one child means the folder's row is there.
        waitFor(() -> list(current()).getChildCount() > 1);
        // the folder's row, in its list frame
        ((android.view.ViewGroup) list(current()).getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> current() instanceof HikeDetailsTabsFragment);
        // Loads Alps again and waits until its hike list is empty.
        folders.loadFolder(alps, null, false, false, true);
        waitFor(() -> folders.getCurrentFolder().getValue().getHikes().isEmpty());
    }

    /**
     * Measures and lays out the list at an exact 720 by 1280 pixels so its rows are bound even
     * without a window layout pass.
     */
    private static androidx.recyclerview.widget.RecyclerView list(Fragment screen) {
        androidx.recyclerview.widget.RecyclerView list = findView(screen.requireView(), androidx.recyclerview.widget.RecyclerView.class);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Searches only the direct subfolders and returns the first folder with that name, or null.
     */
    private static Folder child(Folder parent, String name) {
        for (Folder folder : parent.getSubFolders()) {
            if (name.equals(folder.getName())) {
                return folder;
            }
        }
        return null;
    }

    private void signIn() {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(activity);
        params.put("U_mail", "walker@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        // The account must register, then sign in with content returned, before the purchase and
        // folder steps.
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(activity).register2(params)).isSuccess());
        assertTrue(inBackground(() -> new LoginTask(activity.getApplication(), SignInDialog.SignInProvider.VELVETEC,
                "walker@mail.example", "s3cret", null, null, null).executeSync()).isSuccessWithContent());
    }

    @Test
    public void anEditIsSavedAndShown() {
        Hike hike = openSeedHike();
        // The edit view model from the current fragment's store; loadHike must deliver the hike
        // before saveHike.
        HikeEdit2ViewModel edit = new androidx.lifecycle.ViewModelProvider(current()).get(HikeEdit2ViewModel.class);
        edit.loadHike(hike.getId());
        waitFor(() -> edit.getHikeLiveData().getValue() != null);
        // A one-slot array lets the callback hand its result out of the lambda; the Kotlin
        // callback returns Unit.INSTANCE.
        Resource<?>[] result = new Resource<?>[1];
        edit.saveHike("Lac Blanc, by the balcony", false, r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        // Waits for a result that is no longer loading, then the stored title must be the new one.
        waitFor(() -> result[0] != null && !result[0].isLoading());
        assertEquals("Lac Blanc, by the balcony", stored(hike.getId()).getTitle());
    }

    @Test
    public void deleteRemovesIt() {
        Hike hike = openSeedHike();
        new androidx.lifecycle.ViewModelProvider(current()).get(HikeSyncViewModel.class).deleteHike(hike.getId());
        // Either outcome passes: the row is gone, or it is kept and marked deleted.
        waitFor(() -> stored(hike.getId()) == null || stored(hike.getId()).isDeleted());
    }

    @Test
    public void gpxExportOfAHikeWithPointsWritesThosePoints() throws Exception {
        Hike hike = openSeedHike();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GpxExporter.Companion.writeGpx(hike, out);
        // Parses the written GPX and counts its trkpt elements, which must match the hike's points
        // one to one.
        NodeList points = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray())).getElementsByTagName("trkpt");
        assertEquals(hike.getPoints().size(), points.getLength());
        HikePoint first = hike.getPoints().get(0);
        // The first trackpoint's lat attribute must equal the first point's latitude, to within
        // 1e-6.
        assertEquals(first.getLat(), Double.parseDouble(((org.w3c.dom.Element) points.item(0)).getAttribute("lat")), 1e-6);
    }

    /** The description tab's pictures open the pictures pager, which pages through them. */
    @Test
    public void galleryPagesThroughThePictures() {
        openSeedHike();
        ViewPager2 tabs = current().requireView().findViewById(R.id.fragmentsViewPager2);
        tabs.setCurrentItem(1, false);
        idle();
        waitFor(() -> descriptionTab() != null && descriptionTab().getView() != null);
        androidx.recyclerview.widget.RecyclerView pictures = findView(descriptionTab().requireView(), androidx.recyclerview.widget.RecyclerView.class);
        // Waits for at least one picture row; clicking the first must open the dialog.
        waitFor(() -> pictures.getChildCount() > 0);
        assertTrue(pictures.getChildAt(0).performClick());
        idle();
        // getLatestDialog returns the dialog most recently shown, which must be the pictures
        // dialog.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof HikePicturesDialog);
        ViewPager2 pager = dialog.findViewById(R.id.pager);
        // Two pictures, so the title reads page number, then count: page 1 gives "2 / 2" and page
        // 0 gives "1 / 2".
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        android.widget.TextView title = dialog.findViewById(R.id.title_text_9);
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("2 / 2", title.getText().toString());
        pager.setCurrentItem(0, false);
        idle();
        assertEquals("1 / 2", title.getText().toString());
    }

    /** The open actions menu dims the screen; brought back from its parcelled saved state (its process killed in the background), it still does. */
    @Test
    public void theOpenActionsMenuStillDimsTheScreenAfterItsStateIsRestored() {
        openSeedHike();
        current().requireView().findViewById(R.id.fab_expand_menu_button).performClick();
        idle();
        assertEquals(android.view.View.VISIBLE, current().requireView().findViewById(R.id.hikeDetailsActionsMenuViewMask).getVisibility());
        Bundle saved = new Bundle();
        // The saved Bundle is written to a Parcel and read back so it goes through the same
        // marshalling as state kept across a killed process.
        screen.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(activity.getClassLoader());
        parcel.recycle();
        // The old activity is destroyed before the new one is built from the same class and
        // intent, with the restored bundle passed to setup.
        screen.pause().stop().destroy();
        screen = Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(restored);
        activity = screen.get();
        // The restored details load their hike again, so the check waits for that load first.
        loadedHike();
        assertEquals(android.view.View.VISIBLE, current().requireView().findViewById(R.id.hikeDetailsActionsMenuViewMask).getVisibility());
    }

    /**
     * Depth-first search for the first view of the given type, the view itself included, or null.
     */
    private static <V extends android.view.View> V findView(android.view.View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
