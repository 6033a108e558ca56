package org.velvetec.android.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.velvetec.android.R;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.services.sync.SyncManager;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.export.AppPreferences;
import app.export.UserSession;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.resource.Resource;
import com.android.billingclient.api.StandInStore;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.Club;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import app.net.ApiClient;
import stubserver.StubServer;

/**
 * The main map, opened from the drawer: it follows the device's position, switches to a free map
 * layer, offers the club for a paid one, shows the position in its grid sheet, and adds the slope
 * overlay for a club member only.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static StubServer server;
    private Application app;
    private org.robolectric.android.controller.ActivityController<? extends Activity> controller;
    private Activity activity;
    private MapboxMap map;

    @BeforeClass
    public static void startServer() throws Exception {
        // one server for the class: the app's API clients are process-wide, like its sync manager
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
        // a new process: the sync manager, a process-wide object, holds no service of an earlier test
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        // the manager is a process-wide object: no position from an earlier test
        LocationClientManager.lastLocation = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("onboarding_passed", true)
                .putString("preference_advanced_location_client", "android")
                .putBoolean("preference_map_show_reports", false)
                .putInt("last_ign_popup_position_map_shown", (int) (System.currentTimeMillis() / 1000))
                .putString("default_geo_unit", "2")
                .commit();
        BoundServices.bind(app);
        // the location component drops fixes closer than its update interval to the clock's start
        idle(Duration.ofSeconds(5));
    }

    @After
    public void tearDown() {
        // the map stops listening, so the location manager lets its client go
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UserSession.INSTANCE.clearUser();
        StandInStore.clear();
    }

    @Test
    public void mapOpensOnTheLastPositionAndFollowsANewOne() {
        openMap();
        fix(45.9237, 6.8694, 1035);
        assertCameraAt(45.9237, 6.8694);
        // at street level, not the whole world
        assertTrue(String.valueOf(map.getCameraPosition().zoom), map.getCameraPosition().zoom >= 14);
        // the position button names its state with a drawn icon (the north-up arrow), not a plain square
        View locate = activity.findViewById(R.id.locate_button);
        assertTrue(((com.google.android.material.button.MaterialButton) locate.findViewById(R.id.singleButton)).getIcon() instanceof android.graphics.drawable.VectorDrawable);

        // a new map screen opens where the device last was
        leaveAndReopenMap();
        assertCameraAt(45.9237, 6.8694);
        fix(45.9300, 6.8800, 1100);
        assertCameraAt(45.9300, 6.8800);

        // the position button offers the four modes: each row's words read on its card, the
        // chosen one (following, north up) on a card of its own colour
        locate.findViewById(R.id.singleButton).performClick();
        idle(Duration.ofSeconds(1));
        android.app.Dialog modes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int[] cards = new int[4];
        int i = 0;
        for (int id : new int[] {R.id.line_one, R.id.line_two, R.id.line_three, R.id.line_four}) {
            app.databinding.MaterialCardTextBinding row = ((org.velvetec.android.ui.views.PositionMapLineView) modes.findViewById(id)).getBinding();
            cards[i++] = row.card.getCardBackgroundColor().getDefaultColor();
            for (TextView text : new TextView[] {row.title, row.subtitle}) {
                double contrast = androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), cards[i - 1]);
                assertTrue(text.getText() + " " + contrast, contrast >= 4.5);
            }
        }
        assertTrue(cards[2] != cards[0] && cards[0] == cards[1] && cards[1] == cards[3]);
    }

    @Test
    public void positionsComeAgainAfterTheGpsIsTurnedOffAndOn() {
        openMap();
        fix(45.9237, 6.8694, 1035);
        // turned off, the GPS engine stops; turned on again, it starts only for a request
        LocationManager gps = app.getSystemService(LocationManager.class);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(gps).simulateGnssStatusStopped();
        idle(Duration.ofSeconds(1));
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(45.9300, 6.8800, 1100);
        assertEquals(45.9300, LocationClientManager.INSTANCE.getLastLocation().getLatitude(), 1e-6);
    }

    @Test
    public void freeLayerAppliesItsStyleAndIsRemembered() {
        openMap();
        chooseLayer("OpenStreetMap");
        assertEquals(layerStyle("MAPNIK"), map.getStyle().getJson());

        // the screen is rebuilt (a configuration change) on the chosen layer
        controller.recreate();
        activity = controller.get();
        idle(Duration.ofSeconds(3));
        map = mapOf(activity);
        assertEquals(layerStyle("MAPNIK"), map.getStyle().getJson());
    }

    @Test
    public void paidLayerForNonClubUserShowsTheClubOffer() {
        openMap();
        // the default (paid) layer is not shown to a user who is not club: the free one is
        assertEquals(layerStyle("MAPNIK"), map.getStyle().getJson());
        chooseLayer("Topographic (club)");
        assertEquals(layerStyle("MAPNIK"), map.getStyle().getJson());
        assertNotNull("club offer shown", findShown(activity.getWindow().getDecorView(), "ClubPromotionFullSheet"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridShowsAltitudeAndCoordinatesInChosenUnits() {
        // the user's units win over the device language (English, which would give feet)
        User user = new User();
        user.unitDistance = "km";
        user.unitElevation = "m";
        UserSession.INSTANCE.setUser(user);
        // Settings -> Altitude correction: added to the altitude shown
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("altitude_fix", "25").commit();
        openMap();
        fix(45.5, 6.25, 1000);
        List<String> texts = Views.texts(activity.findViewById(R.id.info_container));
        // degrees, minutes and seconds: the coordinate format chosen in the settings
        assertTrue(texts.toString(), texts.contains("N 45°30'0\""));
        assertTrue(texts.toString(), texts.contains("E 6°15'0\""));
        // the altitude of the fix with the user's correction, in metres
        int altitude = (int) LocationClientManager.INSTANCE.getLastLocation().getAltitude() + 25;
        assertTrue(texts.toString(), texts.contains(altitude + " m"));
        // the collapsed sheet's peek holds its first row: the longitude and both captions lie on screen
        int screenBottom = activity.getWindow().getDecorView().getHeight();
        for (String text : List.of("E 6°15'0\"", app.getString(R.string.tile_coordinates), app.getString(R.string.tile_altitude))) {
            assertTrue(text, bottomOf(activity.findViewById(R.id.info_container), text) <= screenBottom);
        }
    }

    @Test
    public void gridShowsAWesternPositionInDecimalDegreesWithItsLetterAlone() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("default_geo_unit", "0").commit();
        openMap();
        fix(42.5, -1.25, 1000);
        List<String> texts = Views.texts(activity.findViewById(R.id.info_container));
        assertTrue(texts.toString(), texts.contains("W 1.250000°"));
    }

    @Test
    public void layerSheetsRowsLandOnTheirSettings() {
        openMap();
        // Reports on the map, then Slopes: the settings page shown holds the row's setting
        for (String key : new String[] {"preference_map_show_reports", "slope_layer_opacity"}) {
            androidx.preference.PreferenceFragmentCompat settings = layerSheetRow(key.startsWith("slope") ? R.id.lineButtonThird : R.id.lineButtonSecond);
            assertTrue(key, Views.texts(settings.getListView()).contains(String.valueOf(settings.findPreference(key).getTitle())));
            back(Navigation.findNavController(activity, R.id.fragmentContainer));
        }
        assertEquals("screen_preference_style", layerSheetRow(R.id.lineButtonFirst).getPreferenceScreen().getKey());
    }

    /** A cancelable layer sheet at rest collapsed takes a tap on its backdrop, which collapses it; hidden, its dimmed backdrop is clear. */
    @Test
    public void cancelableLayerSheetCollapsedTakesTheBackdropTap() {
        openMap();
        activity.findViewById(R.id.zoom_in_button).performClick();
        idle(Duration.ofSeconds(1));
        org.velvetec.android.ui.report.create.BaseBottomSheetView sheet =
                (org.velvetec.android.ui.report.create.BaseBottomSheetView) findShown(activity.getWindow().getDecorView(), "LayerSelectionSheet");
        sheet.setCancelable(true);
        sheet.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
        idle(Duration.ofSeconds(1));
        assertTrue(sheet.isCollapsed() && sheet.hasOnClickListeners());
        // slid on toward hidden (the behaviour's slide offsets run from 0 to -1), a dimmed backdrop is clear
        sheet.setDimmedBackgroundEnabled(true);
        org.velvetec.android.ui.report.create.BaseBottomSheetView.forwardSlideOffset(sheet, -0.5f);
        assertEquals(0, android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) sheet.getBackground()).getColor()));
    }

    /** Taps a row of the map's layer sheet; the settings page it opens. */
    private androidx.preference.PreferenceFragmentCompat layerSheetRow(int row) {
        activity.findViewById(R.id.zoom_in_button).performClick();
        idle(Duration.ofSeconds(1));
        findShown(activity.getWindow().getDecorView(), "LayerSelectionSheet").findViewById(row).performClick();
        idle(Duration.ofSeconds(2));
        return (androidx.preference.PreferenceFragmentCompat) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void mapMenuOpensWeatherPlacesAndOfflineMaps() {
        openMap();
        fix(45.5, 6.25, 1000);
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);

        // the weather where the map is
        menuItem(R.id.action_weather);
        assertEquals(R.id.navigation_weather, nav.getCurrentDestination().getId());
        Bundle weather = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(45.5f, weather.getFloat("latitude"), 1e-4);
        assertEquals(6.25f, weather.getFloat("longitude"), 1e-4);
        back(nav);

        // the places search
        activity.findViewById(R.id.places_button).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(R.id.placesFragment, nav.getCurrentDestination().getId());
        back(nav);

        // the download of the area on screen
        menuItem(R.id.action_download_map);
        assertEquals(R.id.downloadMapStep1Fragment, nav.getCurrentDestination().getId());
        assertNotNull(nav.getCurrentBackStackEntry().getArguments().get("latLngBounds"));
        back(nav);

        // the maps already downloaded
        menuItem(R.id.action_choose_map);
        assertEquals(R.id.offlineMapsTabsFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aPlacePickedThroughThePlacesButtonIsShown() {
        openMap();
        fix(45.5, 6.25, 1000);
        // the map opened again and left for Places before its layers came: they come after, and
        // on the way back its style loads twice
        java.util.concurrent.CountDownLatch layers = new java.util.concurrent.CountDownLatch(1);
        ((app.di.components.AppComponents) ((dagger.hilt.internal.GeneratedComponentManager<?>) app).generatedComponent())
                .get(app.executor.ThreadPools.class).getSingleExecutor().submit(() -> {
                    layers.await();
                    return null;
                });
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_search, 0);
        idle(Duration.ofSeconds(1));
        drawer.getMenu().performIdentifierAction(R.id.nav_map, 0);
        idle(Duration.ofSeconds(1));
        activity.findViewById(R.id.places_button).performClick();
        idle(Duration.ofSeconds(1));
        layers.countDown();
        RecyclerView places = activity.findViewById(R.id.list_2);
        ((TextView) activity.findViewById(R.id.search_input_3)).setText("Greno");
        for (int i = 0; i < 100 && places.getChildCount() == 0; i++) {
            sleep(50);
            idle(Duration.ofMillis(100));
        }
        places.getChildAt(0).performClick();
        idle(Duration.ofSeconds(3));
        map = mapOf(activity);
        assertCameraAt(45.1885, 5.7245);
        // the map's title again, not the places screen's
        assertEquals(app.getString(R.string.menu_map), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void aMapOpenedBeforeItsLayersWereStoredShowsThemOnTheWayBack() throws Exception {
        openMap();
        // a first start: the map screen opens before the start's sync has stored the layers
        app.data.dao.MapLayerDao dao = ((app.di.components.AppComponents) ((dagger.hilt.internal.GeneratedComponentManager<?>) app).generatedComponent())
                .get(org.velvetec.android.data.AppDatabase.class).getMapLayerDao();
        List<org.velvetec.android.data.entities.MapLayer> layers = Executors.newSingleThreadExecutor().submit(dao::getAllLayers).get();
        Executors.newSingleThreadExecutor().submit(() -> dao.deleteAll()).get();
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_search, 0));
        idle(Duration.ofSeconds(1));
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_map, 0));
        idle(Duration.ofSeconds(3));
        // the layers come, while the user is on Places: back on the map, it shows them
        Executors.newSingleThreadExecutor().submit(() -> dao.insertAll(layers)).get();
        activity.findViewById(R.id.places_button).performClick();
        idle(Duration.ofSeconds(1));
        back(Navigation.findNavController(activity, R.id.fragmentContainer));
        map = mapOf(activity);
    }

    @Test
    public void slopeOverlayShowsOnlyForAClubMember() throws Exception {
        signIn();
        openMap();
        assertNull("no slopes for a user who is not club", map.getStyle().getLayer("SLOPE_LAYER_ID"));

        // the user pays in the store: the order makes them club, and the map now has the slopes
        Club.buy((MainActivity) activity, "pack_velvetec_annee");
        leaveAndReopenMap();
        assertNotNull("slopes for a club member", map.getStyle().getLayer("SLOPE_LAYER_ID"));
        assertNotNull(map.getStyle().getSource("SLOPE_SOURCE_ID"));
    }

    // ---- helpers

    private void openMap() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            activity = controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle(Duration.ofSeconds(1));
        // the map reads its layers once, as it opens, and on a first start they come with the
        // start's sync: opened before they were stored, the map stayed without a style
        for (int i = 0; i < 200 && (SyncManager.getRunning().get() || SyncManager.INSTANCE.isRunning()); i++) {
            sleep(100);
            idle(Duration.ZERO);
        }
        assertTrue("the start's sync never ended", !SyncManager.getRunning().get() && !SyncManager.INSTANCE.isRunning());
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.nav_map, 0));
        idle(Duration.ofSeconds(3));
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        assertEquals(R.id.map_fragment, nav.getCurrentDestination().getId());
        map = mapOf(activity);
    }

    /** A new account on the server, signed in through the app's login. */
    private void signIn() throws Exception {
        String email = "mapper" + System.nanoTime() + "@mail.example";
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", email);
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        Resource<User> login = Executors.newSingleThreadExecutor().submit(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                email, "s3cret", null, null, null).executeSync()).get();
        assertTrue(login.isSuccessWithContent());
    }

    /** Chooses an item of the screen's menu in the toolbar, as a tap on it does. */
    private void menuItem(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.showOverflowMenu();
        idle(Duration.ofMillis(500));
        // the weather item navigates and still reports itself unhandled: the screen that opens tells
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle(Duration.ofSeconds(2));
    }

    private void back(NavController nav) {
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofSeconds(2));
        assertEquals(R.id.map_fragment, nav.getCurrentDestination().getId());
    }

    private static MapboxMap mapOf(Activity activity) {
        AtomicReference<MapboxMap> ready = new AtomicReference<>();
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(ready::set);
        idle(Duration.ofSeconds(3));
        // the layers come from the stand-in server on a worker thread: wait for them a little
        for (int i = 0; i < 100 && (ready.get() == null || ready.get().getStyle() == null); i++) {
            sleep(100);
            idle(Duration.ofMillis(100));
        }
        assertNotNull("map ready", ready.get());
        assertNotNull("style loaded", ready.get().getStyle());
        return ready.get();
    }

    private void leaveAndReopenMap() {
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_search, 0));
        idle(Duration.ofSeconds(1));
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_map, 0));
        idle(Duration.ofSeconds(3));
        map = mapOf(activity);
    }

    private void fix(double lat, double lng, double altitude) {
        // the location component takes at most one position a second (of the looper's clock): the
        // last known one it took when the map got its style may be under a second old, as that style
        // comes from a worker thread while mapOf idles the looper
        idle(Duration.ofMillis(1500));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(altitude);
        location.setAccuracy(4);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle(Duration.ofSeconds(3));
    }

    private void chooseLayer(String title) {
        activity.findViewById(R.id.zoom_in_button).performClick();
        idle(Duration.ofSeconds(1));
        View sheet = findShown(activity.getWindow().getDecorView(), "LayerSelectionSheet");
        assertNotNull("layer sheet shown", sheet);
        // the sheet draws over the map's buttons (the CLUB button covered its entries' titles)
        assertTrue("layer sheet above the map buttons", ((View) sheet.getParent()).getZ() > activity.findViewById(R.id.recenter_button).getZ());
        RecyclerView list = sheet.findViewById(R.id.lineButtonsRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View item = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.texts(list.getChildAt(i)).contains(title)) {
                item = list.getChildAt(i);
            }
        }
        assertNotNull("layer " + title + " in the sheet", item);
        // the entry's picture is a square with its title under it, no gap between them
        View photo = item.findViewById(R.id.photo_2);
        assertEquals("layer picture square", photo.getWidth(), photo.getHeight());
        item.performClick();
        idle(Duration.ofSeconds(3));
    }

    private String layerStyle(String label) {
        com.google.gson.JsonObject seed;
        try {
            seed = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(Paths.get("stubs/server/data/seed.json")))).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        for (com.google.gson.JsonElement layer : seed.getAsJsonArray("mapLayers")) {
            if (label.equals(layer.getAsJsonObject().get("label").getAsString())) {
                return layer.getAsJsonObject().get("styleJson").getAsString();
            }
        }
        throw new AssertionError(label);
    }

    private void assertCameraAt(double lat, double lng) {
        CameraPosition camera = map.getCameraPosition();
        assertEquals(lat, camera.target.getLatitude(), 1e-4);
        assertEquals(lng, camera.target.getLongitude(), 1e-4);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The bottom on screen of the shown text view of that text (none: the largest int). */
    private static int bottomOf(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return at[1] + view.getHeight();
        }
        int bottom = Integer.MAX_VALUE;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            bottom = Math.min(bottom, bottomOf(((ViewGroup) view).getChildAt(i), text));
        }
        return bottom;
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
