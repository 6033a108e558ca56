package org.velvetec.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.chart.StorageHelper;
import app.databinding.HikeItemBinding;
import app.export.AppPreferences;
import app.offlinemaps.OfflineMapsAdapter;
import app.offlinemaps2.OfflineMapsTask;
import app.resource.Resource;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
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
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.cache.CacheDirectory;

/**
 * Offline maps: an area downloaded through the offline service becomes an offline region that the
 * offline maps list shows with its name and size, and that delete removes; offline maps past the
 * size limit make the main screen ask before anything is removed; the chosen cache directory is
 * stored and used by the map renderer's file source.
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
        server = stubserver.StubServer.start(0, new File("stubs/server/data").toPath());
        System.setProperty("velvetec.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static OfflineMapsTask.OfflineMapsContent listOfflineMaps(Application app) {
        Resource<OfflineMapsTask.OfflineMapsContent> result = new OfflineMapsTask(app).executeSync();
        assertTrue(result.getMessage(), result.isSuccess());
        return result.getData();
    }

    @Test
    public void downloadedAreaIsListedWithNameAndSizeThenDeleted() {
        OfflineService service = Robolectric.buildService(OfflineService.class).create().get();
        service.downloadRegion(AREA, "Lac Blanc", Collections.singletonList(MapLayer.createSlope(app)));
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
        assertEquals(Boolean.TRUE, deleted.get());
        assertTrue(ShadowOfflineManager.getRegions().isEmpty());
        assertTrue(listOfflineMaps(app).getOfflineMapGroups().isEmpty());
    }

    @Test
    public void offlineMapsPastTheSizeLimitAskFirst() {
        OfflineService service = Robolectric.buildService(OfflineService.class).create().get();
        service.downloadRegion(AREA, "Aiguilles Rouges", Collections.singletonList(MapLayer.createSlope(app)));
        OfflineMapsTask.OfflineMapsContent listed = listOfflineMaps(app);
        // past the 4000 MiB the main screen allows
        OfflineMapsTask.OfflineMapsContent big = new OfflineMapsTask.OfflineMapsContent(
                listed.getOfflineMaps(), listed.getOfflineMapGroups(), new HashMap<MapLayer, List<OfflineMap>>(), 4194304001L);
        AppPreferences.setLastOfflineMapsSizeLimitCheckTime(app, 0L);

        // MainActivity binds the service in onResume
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OfflineService.class),
                service.onBind(new Intent(app, OfflineService.class)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onOfflineMapsChanged(big);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof OfflineDownloadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // nothing is removed before the user answers
        assertEquals(1, ShadowOfflineManager.getRegions().size());
    }

    @Test
    public void chosenCacheDirectoryIsStoredAndUsed() throws Exception {
        File chosen = new File(app.getFilesDir(), "sd-card");
        assertTrue(chosen.mkdirs() || chosen.isDirectory());
        CacheDirectory directory = StorageHelper.Companion.createStorageLocation(app, chosen);

        AtomicReference<Resource<String>> moved = new AtomicReference<>();
        StorageHelper.Companion.changeCachePath(app, directory, result -> {
            moved.set(result);
            return kotlin.Unit.INSTANCE;
        });
        // the writability check runs in the background, the change is reported on the main thread
        for (int i = 0; i < 100 && moved.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(moved.get());
        assertTrue(moved.get().isSuccess());
        assertEquals(chosen.getAbsolutePath(), AppPreferences.getMapStoragePath(app));
        assertEquals(chosen.getAbsolutePath(), FileSource.getResourcesCachePath(app));
        assertTrue(StorageHelper.Companion.createStorageLocation(app, chosen).isSelected());
    }
}
