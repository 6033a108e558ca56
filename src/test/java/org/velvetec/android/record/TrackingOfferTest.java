package org.velvetec.android.record;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.export.AppPreferences;
import app.net.ApiClient;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velvetec.android.R;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncService;
import org.velvetec.android.ui.activities.MainActivity;

import stubserver.StubServer;

/** The drawer's live tracking item, as a user who is not a club member meets it. */
@RunWith(RobolectricTestRunner.class)
public class TrackingOfferTest {

    private StubServer server;
    private ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        // Robolectric creates no service on bindService: the bound services are made as Android would.
        for (Class<? extends Service> type : List.of(OfflineService.class, SyncService.class, TrackingService.class)) {
            Service service = Robolectric.buildService(type).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                    new ComponentName(app, type), service.onBind(new Intent(app, type)));
        }
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        System.clearProperty(ApiClient.URL_PROPERTY);
        server.close();
    }

    @Test
    public void aUserWhoIsNotClubGetsTheClubOfferInsteadOfLiveTracking() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity activity = screen.get();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        assertFalse(AppPreferences.isClub(activity));

        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_tracking, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.clubPromotionView);
        assertTrue(activity.clubPromotionView.isOpen());
        assertNotEquals(R.id.tracking_pager_fragment, nav.getCurrentDestination().getId());
    }
}
