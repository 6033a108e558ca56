package org.velvetec.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.shadows.map.ShadowOfflineManager;
import org.velvetec.android.shadows.map.ShadowOfflineRegion;
import org.velvetec.android.testsupport.StubServers;

/**
 * A download shows its progress, then reports its area to the server. In a class (so a JVM) of its
 * own: offline services of earlier tests, which live on in the process, would poll the same regions
 * and report to their own, closed, servers.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {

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
        ShadowOfflineManager.reset();
        ShadowOfflineRegion.reset();
    }

    @After
    public void tearDown() {
        StubServers.stop(server);
    }

    @Test
    public void downloadShowsItsProgressThenReportsItsAreaToTheServer() throws Exception {
        ShadowOfflineRegion.holdDownloads();
        OfflineService service = Robolectric.buildService(OfflineService.class).create().get();
        service.downloadRegion(AREA, "Lac Blanc", Collections.singletonList(MapLayer.createSlope(app)));

        // the service's next list sees the download running: a progress notification with its name
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        for (int i = 0; i < 200 && notifications.getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, notifications.getAllNotifications().size());
        Notification progress = notifications.getAllNotifications().get(0);
        assertEquals("Lac Blanc", progress.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        // once complete, the notification goes and the area's statistics reach the server
        ShadowOfflineRegion.finishHeldDownloads();
        for (int i = 0; i < 600 && server.mapStats().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, server.mapStats().size());
        assertEquals(AREA.getLatNorth(), server.mapStats().get(0).get("ne_lat").getAsDouble(), 1e-6);
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}
