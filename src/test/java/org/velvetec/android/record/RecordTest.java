package org.velvetec.android.record;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.di.components.AppComponents;
import app.chart.HikeHelper;
import app.export.AppPreferences;
import app.export.UnitFormatter;
import app.nearby.CheckReportsTask;
import app.offlinemaps2.HikeLinkedHikeTask;
import app.resource.Resource;
import app.track.task.FixTrackAltitudesTask;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.record3.tabs.RecordTabsViewModel;

/**
 * Recording a hike from the program's start with default settings: the drawer's record screen and
 * its actions menu, the recording service (started and told of a waypoint as Android does, which
 * Robolectric leaves to the test) and the device's GPS played by Robolectric's location manager.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private AppDatabase db;
    private Activity activity;
    private LocationManager locationManager;
    private ServiceController<RecordingService> service;
    private int commands;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = ((AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent()).get(AppDatabase.class);
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A new process: the location client manager, a process-wide object, holds no listener or
        // client of an earlier test's screens.
        java.lang.reflect.Field listeners = LocationClientManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        java.lang.reflect.Field client = LocationClientManager.class.getDeclaredField("activeClient");
        client.setAccessible(true);
        client.set(null, null);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BoundServices.bind(app);
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idle();
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_record, 0);
        idle();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Opens the actions menu and taps its button of that title, once shown: the menu shows the
     * buttons of the track's state when the screen has the stored track, which comes after the store.
     */
    private void tap(int title) throws InterruptedException {
        FloatingActionsMenu menu = activity.findViewById(R.id.floatingActionsMenu);
        menu.expand();
        idle();
        await(() -> find(menu, FloatingActionButton.class, app.getString(title)) != null, app.getString(title) + " is shown");
        find(menu, FloatingActionButton.class, app.getString(title)).performClick();
        idle();
    }

    /** The shown view of the type whose text or title is the one given. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE && (text == null
                || view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view instanceof FloatingActionButton && text.equals(((FloatingActionButton) view).getTitle()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the service the app's start requests, as Android does; the first one creates it. */
    private void deliverStart() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (RecordingService.class.getName().equals(intent.getComponent().getClassName())) {
                if (service == null) {
                    service = Robolectric.buildService(RecordingService.class, intent).create();
                    ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                    running.service = new ComponentName(app, RecordingService.class);
                    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
                }
                service.withIntent(intent).startCommand(0, ++commands);
            }
        }
        idle();
    }

    /** One GPS fix, and the wait until the service has stored it and has the stored track back. */
    private void fix(double lat, double lng, double alt) throws Exception {
        int before = points().size();
        // the app asks the GPS for a fix every 3 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // the track the service holds, which its handling of the fix extends in place
        Object held = field("currentHike");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(alt);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        await(() -> points().size() > before);
        // the service takes the next fix once the last one is fully handled
        await(() -> field("trackTask") == null);
        // and the store comes back from the database to the service (and the screen) as a new track;
        // come after a tap on Pause, this track, still recording, would make the service end the pause
        Hike stored = current();
        await(() -> {
            Hike handed = (Hike) field("currentHike");
            return handed != held && handed.getTrackDistance() == stored.getTrackDistance() && handed.getPosElevation() == stored.getPosElevation();
        });
    }

    private Object field(String name) {
        try {
            java.lang.reflect.Field f = RecordingService.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(service.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Hike current() {
        try {
            return inBackground(() -> db.getHikeDao().getCurrentRecord());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<HikePoint> points() {
        // a recorded track keeps its points in the hike row
        Hike hike = current();
        return hike == null || hike.getPoints() == null ? new ArrayList<>() : hike.getPoints();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        await(done, "timed out");
    }

    private void await(BooleanSupplier done, String failure) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(failure, done.getAsBoolean());
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.fragmentContainer).getCurrentDestination().getId();
    }

    private void start() throws Exception {
        tap(R.string.hike_action_start);
        await(() -> current() != null);
        deliverStart();
        await(() -> Boolean.TRUE.equals(field("gpsEnabled")));
    }

    private void stop() throws Exception {
        tap(R.string.hike_action_stop);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aWalkRecordedFromTheRecordScreenIsStoredShownAndListed() throws Exception {
        // Settings -> Altitude correction: added to the altitude shown
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("altitude_fix", "25").commit();
        start();
        // six fixes 100 m apart northwards, climbing 10 m each
        for (int i = 0; i < 6; i++) {
            fix(45.0 + i * 0.0009, 6.0, 1000 + i * 10);
        }
        // the record sheet's tiles say what each figure is, and its altitude is the last fix's with the correction
        String altitude = UnitFormatter.Companion.formatElevationIntWithUnit(app, 1075);
        await(() -> Views.texts(activity.findViewById(R.id.info_container)).contains(altitude));
        List<String> tiles = Views.texts(activity.findViewById(R.id.info_container));
        assertTrue(tiles.toString(), tiles.containsAll(List.of(app.getString(R.string.tile_distance_speed),
                app.getString(R.string.tile_elevation_gain), app.getString(R.string.tile_elevation_loss), app.getString(R.string.tile_altitude))));
        tap(R.string.hike_action_pause);
        await(() -> current().getTrackStatus() == 2);
        // as if the walk had begun 20 minutes ago and the pause had lasted 5 of them
        Hike paused = current();
        paused.setCreationTimestamp(paused.getCreationTimestamp() - 1200);
        inBackground(() -> {
            db.getHikeDao().update(paused);
            return null;
        });
        AppPreferences.setPauseTimestamp(app, AppPreferences.getPauseTimestamp(app) - 300);
        tap(R.string.hike_action_resume);
        await(() -> current().getTrackStatus() == 1 && Boolean.TRUE.equals(field("gpsEnabled")));

        tap(R.string.hike_action_waypoint);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText("Col du Lac");
        find(dialog, TextView.class, app.getString(R.string.warning_cancel)).performClick();
        deliverStart();
        await(() -> points().size() == 7);

        int id = current().getId();
        stop();
        await(() -> destination() == R.id.hikeDetailsTabsFragment);
        // the rating dialog then asked lays out at a dialog's width, not at its close image's
        View rating = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.imageView_evaluationDialogDismiss) != null)
                .findFirst().orElseThrow().getWindow().getDecorView();
        assertTrue("rating dialog " + rating.getWidth(), rating.getWidth() > activity.getWindow().getDecorView().getWidth() / 2);
        // the details open once the track is finalized, which does not wait for the service's save of the stopped track
        await(() -> inBackground(() -> db.getHikeDao().getHikeByAppId(id)).getTrackStatus() == 3);
        Hike saved = inBackground(() -> db.getHikeDao().getHikeByAppId(id));
        assertEquals(3, saved.getTrackStatus());
        float[] d = new float[1];
        Location.distanceBetween(45.0, 6.0, 45.0045, 6.0, d);
        assertEquals(d[0], saved.getTrackDistance(), d[0] * 0.01);
        assertEquals(50, saved.getPosElevation());
        assertTrue("duration " + saved.getDuration(), saved.getDuration() >= 900 && saved.getDuration() < 1000);
        HikePoint waypoint = saved.getPoints().get(6);
        assertEquals(1, waypoint.getIsWpt());
        assertEquals("Col du Lac", waypoint.getLabel());

        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_my_hikes, 0);
        await(() -> Views.texts(activity.getWindow().getDecorView()).contains(HikeHelper.getDisplayTitle(app, saved)));
    }

    @Test
    public void reportsFetchedAtOneFixAreNotLoadedAgainAtTheNext() throws Exception {
        // the record screen's view model, handed each fix by its map: the map's bounds, the fix, zoom 12
        Fragment screen = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecordTabsViewModel model = new ViewModelProvider(screen).get(RecordTabsViewModel.class);
        LatLngBounds bounds = LatLngBounds.from(45.01, 6.01, 44.99, 5.99);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.0);
        fix.setLongitude(6.0);
        List<Resource<CheckReportsTask.ResultData>> results = new ArrayList<>();
        model.getReportsResult().observeForever(results::add);
        results.clear();
        model.loadReportsInLatLngBounds(bounds, fix, 12, false, false);
        await(() -> !results.isEmpty() && results.get(results.size() - 1).isSuccess());
        assertEquals(Resource.Status.SUCCESS, results.get(results.size() - 1).getData().getApiReportsResultStatus());
        int loads = results.size();
        // the next fix, seconds later: reports fetched less than 15 minutes ago and checked less than 1 ago are left
        model.loadReportsInLatLngBounds(bounds, fix, 12, false, false);
        for (int i = 0; i < 100 && results.size() == loads; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(loads, results.size());
    }

    @Test
    public void aOnePointTrackIsRefusedWithTheAppsMessage() throws Exception {
        start();
        fix(45.0, 6.0, 1000);
        stop();
        await(() -> current() == null);
        assertEquals(app.getString(R.string.recording_dialog_invalid_track), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.folders_fragment, destination());
    }

    /** The stored record and the hike it follows, by the hike's local id, as the linked hike task gives them. */
    @Test
    public void theLinkedHikeTaskGivesTheRecordAndTheHikeItFollows() throws Exception {
        int followed = inBackground(() -> (int) db.getHikeDao().insert(new Hike("Lac Blanc", new ArrayList<>())));
        Hike record = new Hike("Morning walk", new ArrayList<>());
        record.setTrackStatus(1);
        record.setLinkedHikeId(followed);
        inBackground(() -> db.getHikeDao().insert(record));
        Resource<Pair<Hike, Hike>> linked = inBackground(() -> new HikeLinkedHikeTask(app).executeSync());
        assertEquals("Morning walk", linked.getSuccessContent().getFirst().getTitle());
        assertEquals("Lac Blanc", linked.getSuccessContent().getSecond().getTitle());
    }

    /** The altitude fix stores each point's altitude of the chosen source, by default the GPS's. */
    @Test
    public void fixingAltitudesStoresThePointsGpsAltitude() throws Exception {
        HikePoint point = new HikePoint();
        point.setAltGps(350);
        int id = inBackground(() -> (int) db.getHikeDao().insert(new Hike("Morning walk", new ArrayList<>(List.of(point)))));
        Hike track = inBackground(() -> db.getHikeDao().getHikeByAppId(id));
        assertTrue(inBackground(() -> new FixTrackAltitudesTask(app, track).executeSync()).isSuccess());
        assertEquals(350, inBackground(() -> db.getHikeDao().getHikeByAppId(id)).getPoints().get(0).getAlt());
    }
}
