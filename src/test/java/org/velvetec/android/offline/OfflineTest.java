package org.velvetec.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import java.time.Duration;

import app.chart.StorageHelper;
import app.databinding.HikeItemBinding;
import app.export.AppPreferences;
import app.offlinemaps.OfflineMapsAdapter;
import app.offlinemaps2.OfflineMapsTask;
import app.resource.Resource;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.storage.FileSource;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.OfflineDownloadDialog;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.shadows.map.ShadowOfflineManager;
import org.velvetec.android.shadows.map.ShadowOfflineRegion;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;

/**
 * Offline maps: an area chosen on the map downloads with the layers the user may have (a paid one
 * stays locked for a user who is not club); the offline maps list shows it with its name and size, opens it on a map and deletes
 * it; offline maps past the size limit make the main screen ask before old regions are removed; the
 * cache directory chosen on its screen is stored and used by the map renderer's file source.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private static final LatLngBounds AREA = new LatLngBounds.Builder()
            .include(new LatLng(45.95, 6.85))
            .include(new LatLng(45.90, 6.80))
            .build();

    private stubserver.StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServers.start();
        app = RuntimeEnvironment.getApplication();
        // the renderer's offline database lives for the process: start each test without regions
        ShadowOfflineManager.reset();
        ShadowOfflineRegion.reset();
    }

    @After
    public void tearDown() {
        StubServers.stop(server);
    }

    /** Lists the offline maps as the offline service's repeat task does: in the background. */
    private static OfflineMapsTask.OfflineMapsContent listOfflineMaps(Application app) throws InterruptedException {
        AtomicReference<Resource<OfflineMapsTask.OfflineMapsContent>> listed = new AtomicReference<>();
        new OfflineMapsTask(app).executeAsync(result -> {
            if (!result.isLoading()) {
                listed.set(result);
            }
            return kotlin.Unit.INSTANCE;
        });
        // the renderer answers region and status requests on the main thread
        for (int i = 0; i < 250 && listed.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Resource<OfflineMapsTask.OfflineMapsContent> result = listed.get();
        assertNotNull(result);
        assertTrue(result.getMessage(), result.isSuccess());
        return result.getData();
    }

    @Test
    public void downloadedAreaIsListedWithNameAndSizeThenDeleted() throws Exception {
        OfflineService service = Robolectric.buildService(OfflineService.class).create().get();
        service.downloadRegion(AREA, "Lac Blanc", Collections.singletonList(MapLayer.createSlope(app)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowOfflineManager.getRegions().size());

        OfflineMapsTask.OfflineMapsContent content = listOfflineMaps(app);
        assertEquals(1, content.getOfflineMapGroups().size());
        OfflineMapsAdapter.OfflineMapGroup group = content.getOfflineMapGroups().get(0);
        assertEquals("Lac Blanc", group.getLabel(app));
        assertTrue(group.getTotalSize() > 0);

        // the list row of the offline maps tab
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
        OfflineMapsAdapter rows = new OfflineMapsAdapter(null);
        HikeItemBinding row = rows.createItemBinding(LayoutInflater.from(themed), null);
        rows.bindItem(themed, row, group, Collections.emptyList());
        assertEquals("Lac Blanc", row.distanceText.getText().toString());
        assertTrue(row.titleText.getText().toString().endsWith(StorageHelper.Companion.formatSize(group.getTotalSize())));

        AtomicReference<Boolean> deleted = new AtomicReference<>();
        service.deleteMap(group.getFirstMap(), (map, ok) -> {
            deleted.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, deleted.get());
        assertTrue(ShadowOfflineManager.getRegions().isEmpty());
        assertTrue(listOfflineMaps(app).getOfflineMapGroups().isEmpty());
    }

    @Test
    public void offlineMapsPastTheSizeLimitAskFirst() throws Exception {
        OfflineService service = Robolectric.buildService(OfflineService.class).create().get();
        service.downloadRegion(AREA, "Aiguilles Rouges", Collections.singletonList(MapLayer.createSlope(app)));
        // a region that an older version of the app left, its metadata no offline map
        OfflineManager.getInstance(app).createOfflineRegion(
                new OfflineTilePyramidRegionDefinition("asset://old-style.json", AREA, 1, 12, 1),
                "zone-v1".getBytes(), new OfflineManager.CreateOfflineRegionCallback() {
                    @Override
                    public void onCreate(OfflineRegion offlineRegion) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        OfflineMapsTask.OfflineMapsContent listed = listOfflineMaps(app);
        // past the 4000 MiB the main screen allows
        OfflineMapsTask.OfflineMapsContent big = new OfflineMapsTask.OfflineMapsContent(
                listed.getOfflineMaps(), listed.getOfflineMapGroups(), new HashMap<MapLayer, List<OfflineMap>>(), 4194304001L);

        // MainActivity binds the service in onResume
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OfflineService.class),
                service.onBind(new Intent(app, OfflineService.class)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the check runs once in three hours: the service's own report of the small real size, from
        // its worker, may have used it up already, or may use it up next, so it reports no more here
        service.removeListener(activity);
        AppPreferences.setLastOfflineMapsSizeLimitCheckTime(app, 0L);
        activity.onOfflineMapsChanged(big);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof OfflineDownloadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // nothing is removed before the user answers
        assertEquals(2, ShadowOfflineManager.getRegions().size());

        // the user agrees: the region an older version left is deleted, the offline map stays
        ((OfflineDownloadDialog) ShadowDialog.getLatestDialog()).confirmDialog();
        for (int i = 0; i < 250 && ShadowOfflineManager.getRegions().size() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, ShadowOfflineManager.getRegions().size());
        assertEquals("Aiguilles Rouges", listOfflineMaps(app).getOfflineMaps().get(0).getLabel());
    }

    @Test
    public void cacheDirectoryChosenOnItsScreenIsStoredAndUsed() throws Exception {
        MainActivity activity = startMainScreen();
        File external = app.getExternalFilesDir(null);
        assertTrue(!external.getAbsolutePath().equals(AppPreferences.getMapStoragePath(app)));

        // the settings' storage entry: the places the map cache can go, each on a card
        Navigation.findNavController(activity, R.id.fragmentContainer).navigate(R.id.dialog_cache_directories);
        idle(Duration.ofSeconds(1));
        waitForRow(activity, external.getAbsolutePath()).findViewById(R.id.card).performClick();

        // the writability check runs in the background, the change is reported on the main thread
        for (int i = 0; i < 100 && !external.getAbsolutePath().equals(AppPreferences.getMapStoragePath(app)); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
        assertEquals(external.getAbsolutePath(), AppPreferences.getMapStoragePath(app));
        assertEquals(external.getAbsolutePath(), FileSource.getResourcesCachePath(app));
        assertTrue(StorageHelper.Companion.createStorageLocation(app, external).isSelected());
    }

    @Test
    public void paidLayerStaysLockedAndTheAreaDownloadsWithTheFreeOne() throws Exception {
        MainActivity activity = startOnTheMap();
        RecyclerView layers = openDownloadStep2(activity);

        // the paid layer stays unchecked for a user who is not club: the club offer shows instead
        View paid = row(layers, "Topographic (club)");
        paid.performClick();
        idle(Duration.ofSeconds(1));
        assertFalse(((CheckBox) paid.findViewById(R.id.check_box)).isChecked());
        assertNotNull("club offer shown", findShown(activity.getWindow().getDecorView(), "ClubPromotionFullSheet"));

        downloadWithFreeLayer(activity, layers, "Brévent");
        assertEquals(1, ShadowOfflineManager.getRegions().size());
        OfflineMapsTask.OfflineMapsContent content = listOfflineMaps(app);
        assertEquals("Brévent", content.getOfflineMaps().get(0).getLabel());
        assertEquals("MAPNIK", content.getOfflineMaps().get(0).getMapLayer().getLabel());
    }

    @Test
    public void downloadedAreaOpensFromTheOfflineMapsListAndIsDeletedThere() throws Exception {
        MainActivity activity = startOnTheMap();
        downloadWithFreeLayer(activity, openDownloadStep2(activity), "Brévent");
        // the launch message, then back from the download screens to the map
        ((ConfirmationDialog<?>) ShadowDialog.getLatestDialog()).confirmDialog();
        idle(Duration.ofSeconds(1));
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        while (nav.getCurrentDestination().getId() != R.id.map_fragment) {
            assertTrue(nav.popBackStack());
            idle(Duration.ofSeconds(1));
        }
        // the map is moved elsewhere before the area is opened
        mapOf(activity).moveCamera(CameraUpdateFactory.newLatLng(new LatLng(48.85, 2.35)));

        // the map's menu: the offline maps, on the tab of areas
        shadowOf(activity).clickMenuItem(R.id.action_choose_map);
        idle(Duration.ofSeconds(2));
        assertEquals(R.id.offlineMapsTabsFragment, nav.getCurrentDestination().getId());
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View area = waitForRow(activity, "Brévent");
        // the row shows through its foreground, with its rename and delete words, on a card a tap can reach
        View row = area.findViewById(R.id.card_view);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotEquals(PixelFormat.OPAQUE, row.getForeground().getOpacity());
        assertTrue(Views.texts(row).containsAll(List.of(app.getString(R.string.offline_rename_action),
                app.getString(R.string.offline_delete_action))));
        assertTrue(row.findViewById(R.id.card_view).getHeight() > 0);

        // a tap opens it on a map, with the area's outline
        area.findViewById(R.id.card_view).performClick();
        idle(Duration.ofSeconds(3));
        assertEquals(R.id.offlineMapFragment, nav.getCurrentDestination().getId());
        long regionId = ShadowOfflineManager.getRegions().get(0).getID();
        MapboxMap map = mapOf(activity);
        for (int i = 0; i < 100 && (map.getStyle() == null || map.getStyle().getLayer("LINE_SOURCE_ID_" + regionId) == null); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
        assertNotNull("outline shown", map.getStyle().getLayer("LINE_SOURCE_ID_" + regionId));
        // on the area, not where the map was left
        assertEquals(ShadowOfflineManager.getRegions().get(0).getDefinition().getBounds().getCenter().getLongitude(),
                map.getCameraPosition().target.getLongitude(), 1e-3);

        // back on the list, delete asks first, then removes it
        assertTrue(nav.popBackStack());
        idle(Duration.ofSeconds(1));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitForRow(activity, "Brévent").findViewById(R.id.share_button).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(1, ShadowOfflineManager.getRegions().size());
        ((ConfirmationDialog<?>) ShadowDialog.getLatestDialog()).confirmDialog();
        for (int i = 0; i < 100 && !ShadowOfflineManager.getRegions().isEmpty(); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
        assertTrue(ShadowOfflineManager.getRegions().isEmpty());
    }

    @Test
    public void confirmingTheLaunchedDownloadLeavesTheDownloadScreensForTheMap() throws Exception {
        MainActivity activity = startOnTheMap();
        downloadWithFreeLayer(activity, openDownloadStep2(activity), "Brévent");
        ((ConfirmationDialog<?>) ShadowDialog.getLatestDialog()).confirmDialog();
        idle(Duration.ofSeconds(1));
        assertEquals(R.id.map_fragment, Navigation.findNavController(activity, R.id.fragmentContainer).getCurrentDestination().getId());
    }

    /** The app's main screen with the map open from the drawer. */
    private MainActivity startOnTheMap() {
        MainActivity activity = startMainScreen();
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_map, 0));
        idle(Duration.ofSeconds(3));
        return activity;
    }

    private MainActivity startMainScreen() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("onboarding_passed", true)
                .putBoolean("preference_map_show_reports", false)
                .putInt("last_ign_popup_position_map_shown", (int) (System.currentTimeMillis() / 1000))
                .commit();
        BoundServices.bind(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }

    /** The map's menu: download this area (step 1), then its download button: the layers (step 2). */
    private RecyclerView openDownloadStep2(MainActivity activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.action_download_map);
        idle(Duration.ofSeconds(3));
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        assertEquals(R.id.downloadMapStep1Fragment, nav.getCurrentDestination().getId());
        // the controls leave the map's scale bar (the plug-in's last child, drawn from its top margin down) in sight
        MapView mapView = activity.findViewById(R.id.map_view);
        // the plug-in adds its bar once the map has loaded its style, which may come late
        for (int i = 0; i < 100 && Views.scaleBar(mapView) == null; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
        android.graphics.Rect scale = Views.scaleBarArea(mapView);
        android.graphics.Rect controls = Views.onScreen((View) activity.findViewById(R.id.downloadButton).getParent());
        assertFalse(controls + " " + scale, android.graphics.Rect.intersects(controls, scale));
        activity.findViewById(R.id.downloadButton).performClick();
        idle(Duration.ofSeconds(3));
        assertEquals(R.id.offlineMapDownloadStep2Fragment, nav.getCurrentDestination().getId());
        RecyclerView layers = activity.findViewById(R.id.itemList);
        // the layers come with the offline service's first list, made on a worker thread
        for (int i = 0; i < 100 && (layers.getAdapter() == null || layers.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
        layers.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layers.layout(0, 0, 1000, 2000);
        return layers;
    }

    private void downloadWithFreeLayer(MainActivity activity, RecyclerView layers, String label) {
        row(layers, "OpenStreetMap").performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(((CheckBox) row(layers, "OpenStreetMap").findViewById(R.id.check_box)).isChecked());
        ((EditText) activity.findViewById(R.id.searchInput)).setText(label);
        activity.findViewById(R.id.secondaryButton).performClick();
        idle(Duration.ofSeconds(3));
    }

    /** The shown list row with this text, once the offline service has listed it. */
    private static View waitForRow(MainActivity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            idle(Duration.ofMillis(50));
            View found = findRow(root, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no row " + text + " in " + Views.texts(root));
    }

    private static View findRow(View view, String text) {
        if (view.getParent() instanceof RecyclerView && Views.texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MapboxMap mapOf(MainActivity activity) {
        AtomicReference<MapboxMap> ready = new AtomicReference<>();
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(ready::set);
        idle(Duration.ofSeconds(1));
        assertNotNull("map ready", ready.get());
        return ready.get();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Views.texts(list.getRootView()));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static View findShown(View view, String simpleClassName) {
        if (view.getClass().getSimpleName().equals(simpleClassName) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), simpleClassName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
