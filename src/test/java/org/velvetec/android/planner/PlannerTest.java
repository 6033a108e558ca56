package org.velvetec.android.planner;

import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.resource.Resource;

import com.android.billingclient.api.StandInStore;

import java.util.Map;

import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.entities.User;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.di.components.AppComponents;
import app.export.AppPreferences;
import app.export.UnitFormatter;
import app.net.ApiClient;

import com.google.android.material.navigation.NavigationView;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import dagger.hilt.internal.GeneratedComponentManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikeBasic;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.Club;
import org.velvetec.android.testsupport.OnSyncFinish;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.hike.edit2.HikeEdit2Fragment;
import org.velvetec.android.ui.planner.PlannerFragment;
import org.velvetec.android.ui.planner.PlannerViewModel;

import stubserver.StubServer;

/**
 * The route planner, opened from the drawer: a club member plans a route and saves it as a hike;
 * the club gate keeps it shut to anyone else. Against the stand-in API server (altitudes).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

    private static StubServer server;
    private static int accounts;
    private Application app;
    private ActivityController<MainActivity> screen;
    private AppDatabase db;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServers.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServers.stop(server);
    }

    @Before
    public void setUp() throws Exception {
        StandInStore.clear();
        app = RuntimeEnvironment.getApplication();
        AppComponents component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        AppPreferences.setPlannerTutorialPassed(app, true);
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        BoundServices.bind(app, TrackingService.class);
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        StandInStore.clear();
        // the database is the process's one instance: the next test class finds it empty
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // up to a minute: the saves and server calls run on real threads, slow on a loaded machine
        for (int i = 0; i < 1200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, condition.call());
    }

    private MainActivity start() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // its start syncs every kind of data; 5 s later it reads a signed-in user's store purchases
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return screen.get();
    }

    private static void openDrawerItem(MainActivity activity, int itemId) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownScreen(Activity activity) {
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Great-circle distance in metres, on a sphere of 6371 km. */
    private static double legMeters(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        return Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)) * 6371000.0;
    }

    /** A new account on the server, signed in through the app's login. */
    private void signIn() throws Exception {
        String email = "walker" + (++accounts) + "@mail.example";
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", email);
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        Resource<User> login = inBackground(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                email, "s3cret", null, null, null).executeSync());
        assertTrue(login.isSuccessWithContent());
    }

    /**
     * The signed-in user buys the club in the store (the billing stand-in, by this test's call) once
     * the main screen's first sync is over; the order sync makes the user club. The purchase's
     * handling syncs the orders and map layers again two seconds later (SubscriptionsViewModel):
     * that is waited for too, as its new map layers make the shown map load its style anew, and the
     * planner, which keeps the style it was given, throws on a camera move while the new one loads.
     */
    private void buyClub(MainActivity activity) throws Exception {
        // the first sync under way (its products stored), Club.buy waits for its end
        waitFor("the first sync's products", () -> inBackground(() -> db.getProductDao().getAllProducts()).size() == 2);
        // the syncs of the map layers that end once the user is club: the purchase's two
        int[] clubSyncs = {0};
        SyncManager.SyncManagerListener listener = new OnSyncFinish() {
            @Override
            public void onSyncFinished(SyncTask.Result result) {
                if (result.getMapLayersSyncResult() && AppPreferences.isClub(app)) {
                    clubSyncs[0]++;
                }
            }
        };
        SyncManager.INSTANCE.addListener(listener);
        try {
            Club.buy(activity, "pack_velvetec_annee");
            waitFor("the purchase's second sync", () -> clubSyncs[0] >= 2);
        } finally {
            SyncManager.INSTANCE.removeListener(listener);
        }
    }

    @Test
    public void routeOfThreePointsHasTheDistanceOfItsLegsAndIsSavedAsAHike() throws Exception {
        signIn();
        MainActivity activity = start();
        buyClub(activity);
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);

        // the first opening shows the tutorial over the command bar's add and auto buttons
        AppPreferences.setPlannerTutorialPassed(app, false);
        openDrawerItem(activity, R.id.nav_planner);
        assertEquals(R.id.planner_fragment, nav.getCurrentDestination().getId());
        PlannerFragment planner = (PlannerFragment) shownScreen(activity);
        PlannerViewModel model = planner.getModel();
        waitFor("the planner holds its draft route", () -> model.getHike().getValue() != null);
        // the map opens at street level, not on the whole world
        assertEquals(16, planner.mapboxMap.getCameraPosition().zoom, 0.01);

        LatLng[] route = {new LatLng(45.9312, 6.8725), new LatLng(45.9380, 6.8660), new LatLng(45.9463, 6.8591)};
        for (int i = 0; i < route.length; i++) {
            model.addPoint(route[i], null, false);
            int count = i + 1;
            waitFor("point " + count + " is added", () -> model.getHike().getValue().getPoints().size() == count);
        }
        waitFor("the server gives each point its altitude", () -> {
            for (HikePoint point : model.getHike().getValue().getPoints()) {
                if (point.getAlt() <= 0) {
                    return false;
                }
            }
            return true;
        });
        // a point moved to a new place (map touch with it selected) gets the altitude of that place
        route[1] = new LatLng(45.9385, 6.8655);
        model.replacePoint(route[1], 1, false);
        waitFor("the moved point gets its altitude", () -> model.getHike().getValue().getPoints().get(1).getAlt() > 0);
        // with no point selected the delete button reverses the route (PlannerViewModel.removeSelectedPoint): its words say both
        assertEquals("Delete point / reverse route", ((android.widget.TextView) planner.requireView().findViewById(R.id.delButton)).getText().toString());
        double legs = legMeters(route[0], route[1]) + legMeters(route[1], route[2]);
        Hike planned = model.getHike().getValue();
        assertEquals(legs, planned.getTrackDistance(), 0.05);
        assertEquals(Math.round(legs), planned.getDistance());
        // the command bar shows the route's climb under "Ascent", its drop under "Descent"
        // (the bar is updated by the route's observer, which may come after the points' altitudes)
        String ascent = UnitFormatter.instance.formatElevationIntWithUnit(app, planned.getPosElevation());
        waitFor("the bar's ascent", () -> {
            java.util.List<String> shown = Views.texts(planner.requireView().findViewById(R.id.plannerInfoView));
            return ascent.equals(shown.get(shown.indexOf("Ascent") + 1));
        });
        java.util.List<String> info = Views.texts(planner.requireView().findViewById(R.id.plannerInfoView));
        assertEquals(UnitFormatter.instance.formatElevationIntWithUnit(app, planned.getNegElevation()), info.get(info.indexOf("Descent") + 1));
        // the crosshair over the map's centre shows the centre's distance from the last point, with its unit
        // (both centres near enough that the last point stays in view, so a late route update
        // does not bring the camera back to it)
        LatLng centre = new LatLng(45.9473, 6.8591);
        planner.mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(centre));
        waitFor("the centre's distance", () -> Views.texts(planner.requireView()).contains(UnitFormatter.instance.formatDistanceWithUnit(app, legMeters(route[2], centre))));
        // its arrow turns toward a centre north-east of the last point (compass bearing 45 degrees)
        planner.mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(45.9473, 6.8591 + 0.001 / Math.cos(Math.toRadians(45.9468)))));
        android.view.View arrow = null;
        for (int i = 0; i < planner.mapView.getChildCount(); i++) {
            if (planner.mapView.getChildAt(i) instanceof common.DistanceView) {
                arrow = ((common.DistanceView) planner.mapView.getChildAt(i)).getChildAt(0);
            }
        }
        android.view.View turned = arrow;
        waitFor("the arrow at 45 degrees", () -> Math.abs(turned.getRotation() - 45) <= 1);

        // Save: the planner's save button opens the hike form on its draft; the form's Save
        // answers OK to the planner, which saves the route as a new hike.
        planner.requireView().findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownScreen(activity) instanceof HikeEdit2Fragment);
        waitFor("the form shows the draft", () -> shownScreen(activity).requireView().findViewById(R.id.content_nested_scroll_view).isShown());
        shownScreen(activity).requireView().findViewById(R.id.confirm_button).performClick();

        waitFor("the route is saved as a hike", () -> savedHike() != null);
        Hike saved = savedHike();
        assertNotNull(saved);
        assertNotEquals(-2, saved.getId());
        assertEquals(3, saved.getPoints().size());
        for (int i = 0; i < route.length; i++) {
            HikePoint point = saved.getPoints().get(i);
            assertEquals(route[i].getLatitude(), point.getLat(), 1e-9);
            assertEquals(route[i].getLongitude(), point.getLng(), 1e-9);
        }
        assertEquals(Math.round(legs), saved.getDistance());
        // the planner shows the saved hike's details (once the save, draft removal included, is over), and the draft is gone
        waitFor("the saved hike's details open", () -> nav.getCurrentDestination().getId() == R.id.hikeDetailsTabsFragment);
        assertNull(inBackground(() -> db.getHikeDao().getHikeById(-2)));
    }

    /**
     * The hike the planner saved: one that is not its draft (app id -2), whether or not the walks
     * sync the save starts has already sent it to the server (getUnsentTracks lists only the tracks not
     * yet there, so a saved hike that got its server id dropped out of it).
     */
    private Hike savedHike() throws Exception {
        return inBackground(() -> {
            for (HikeBasic hike : db.getHikeDao().selectAllBasicsNotDeleted()) {
                if (hike.getId() != -2) {
                    return db.getHikeDao().getHikeById(hike.getId());
                }
            }
            return null;
        });
    }

    @Test
    public void plannerIsRefusedToAUserWhoIsNotClub() throws Exception {
        MainActivity activity = start();
        assertFalse(AppPreferences.isClub(app));
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        int before = nav.getCurrentDestination().getId();

        openDrawerItem(activity, R.id.nav_planner);

        assertEquals(before, nav.getCurrentDestination().getId());
        assertNotEquals(R.id.planner_fragment, nav.getCurrentDestination().getId());
        assertNotNull(activity.clubPromotionView);
        assertTrue(activity.clubPromotionView.isOpen());
    }
}
