/*
 * Robolectric tests that drive the app's search flows through its real screens and check
 * navigation destinations, back-stack arguments, results, views and returned data. Most tests call
 * launch(), which starts the manifest's launcher activity, keeps its controller for tearDown and
 * asserts the search destination. They then fill forms through view bindings and read the results
 * screen's view model. setUp marks onboarding done, grants location and camera permissions and
 * binds services before any activity exists. Background work posts back to the paused main looper,
 * so the helpers idle it repeatedly until a condition holds.
 */
package org.velvetec.android.search;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.lifecycle.LiveData;

import app.di.components.AppComponents;
import app.executor.ThreadPools;
import app.folders.PlaceSearchRepository;
import app.hikes.search.HikeListLoader;
import app.net.VelvetecApi;
import app.resource.Resource;

import org.robolectric.annotation.Config;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.places.SearchViewModel;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.databinding.FilterFormBinding;
import app.databinding.FragmentTabsSearchBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.SearchBinding;
import app.net.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.places.PlacesFragment;
import org.velvetec.android.ui.search.SearchFormFragment;
import org.velvetec.android.ui.search.SearchFragment;
import org.velvetec.android.ui.search.results.SearchResultsTabsViewModel;

/**
 * The search jobs, from the app's start screen, against the stand-in API server (its seed hikes:
 * 101 and 102 near Chamonix, 103 in the Vercors, 104 in Brittany; its places include Grenoble).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** Chamonix town centre: 102 starts about 2 km away, 101 about 4 km; 103 and 104 are far. */
    private static final double LAT = 45.9237, LNG = 6.8694;

    /**
     * JUnit applies this rule around every test; the expected server ids, titles and coordinates
     * below, such as Grenoble at 45.1885, 5.7245, come from what it serves.
     */
    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    /**
     * Assigned only by launch(). The QR test also pauses and resumes through it, and it stays null
     * in tests that never launch an activity.
     */
    private org.robolectric.android.controller.ActivityController<? extends Activity> controller;

    /**
     * The test's screen ends as Android would end it, so that no answer coming late from the app's
     * background work reaches its views when the next test starts.
     */
    @After
    public void tearDown() {
        // Tests that never call launch() leave nothing to end.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a fresh application, so these preferences and permissions
        // never carry over from an earlier test.
        app = RuntimeEnvironment.getApplication();
        // past the onboarding
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // Granted before any activity starts, so the position lookup in searchAround and the
        // camera in the QR test find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Runs after the preferences and permissions are in place and before any activity of the
        // test exists.
        BoundServices.bind(app);
    }

    @Test
    public void searchAroundThePositionListsTheHikesInRangeNearestFirst() {
        // From LAT, LNG only 102 and 101 are in range, and 102 is nearer, so it comes first.
        FragmentActivity activity = searchAround(LAT, LNG);
        assertEquals(List.of(102, 101), serverIds(results(activity)));
        RecyclerView list = resultsView(activity).findViewById(R.id.coordinator_recycler_view);
        // The adapter is set and filled after the results arrive, so the test waits for both rows
        // rather than checking once.
        waitFor("the list rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // a tap on the first row opens that hike
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // RecyclerView creates its rows only during layout; measuring and laying it out at
        // 1080×1920 makes getChildAt(0) return the first row.
        list.layout(0, 0, 1080, 1920);
        // Stays null if no text of the row has the prefix, and the assertEquals below then fails.
        String rowDifficulty = null;
        for (String text : Views.texts(list.getChildAt(0))) {
            // Keeps the text after the 8-character prefix "LOC DIF " from the last matching text
            // of the row, so "LOC DIF X" gives "X".
            rowDifficulty = text.startsWith("LOC DIF ") ? text.substring(8) : rowDifficulty;
        }
        // The click goes to the hike_item view inside the row, not to the row itself.
        list.getChildAt(0).findViewById(R.id.hike_item).performClick();
        // Runs the navigation's fragment transaction so the destination below is the details
        // screen.
        idle();
        assertEquals(R.id.hikeDetailsTabsFragment, nav(activity).getCurrentDestination().getId());
        // The details screen receives the hike as the "hikeServerId" argument.
        assertEquals(102, nav(activity).getCurrentBackStackEntry().getArguments().getInt("hikeServerId"));
        // its details' difficulty tile says the row's word
        String word = rowDifficulty;
        // The first row's hike, 102, is expected to show the very-easy difficulty word.
        assertEquals(app.getString(R.string.difficulty_very_easy), word);
        // The details screen is now current, so resultsView returns its view and not the results
        // list.
        waitFor("the difficulty tile", () -> Views.texts(resultsView(activity).findViewById(R.id.grid_bottom_info_view)).contains(word));
    }

    @Test
    public void aSearchWithNoHikeInRangeShowsTheEmptyState() {
        // A position with none of the seed hikes in range, so the search answers with an empty
        // list.
        FragmentActivity activity = searchAround(0.5, -30.0);
        assertTrue(results(activity).isEmpty());
        View empty = resultsView(activity).findViewById(R.id.loading_error_view);
        // The empty view is shown only after the answer reaches the main thread, so the test waits
        // for it.
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        // isShown is false if the list or any of its ancestors is hidden.
        assertFalse(resultsView(activity).findViewById(R.id.coordinator_recycler_view).isShown());
    }

    /** A typed place: the hikes around it, here only the Vercors one (103), 43 km from Grenoble. */
    @Test
    public void aSearchAroundATypedPlaceListsTheHikesNearIt() {
        FragmentActivity activity = launch();
        // The filter form is a child fragment of the current destination, the search tabs, and not
        // the destination itself.
        FilterFormBinding binding = FilterFormBinding.bind(child(current(activity), SearchFragment.class).requireView());
        binding.suggestionInput.setText("Grenoble");
        binding.applyButton.performClick();
        // The results screen appears only after the search work posts back, so a single idle()
        // would not reach it.
        waitFor("the results screen", () -> nav(activity).getCurrentDestination().getId() != R.id.search_fragment);
        assertEquals(List.of(103), serverIds(results(activity)));
    }

    /** The search screen's code tab: a title word lists the hikes so named, a number opens that hike. */
    @Test
    public void aTextSearchListsTheHikesNamedSoAndAnIdSearchOpensThatHike() {
        FragmentActivity activity = launch();
        // codeTab switches the pager to its second page, so the form's view exists before binding.
        ScrollFormBinding binding = ScrollFormBinding.bind(codeTab(activity).requireView());
        binding.inputText.setText("Cascade");
        binding.submitButton.performClick();
        // results() waits for the search to finish, so no explicit wait is needed after the click.
        assertEquals(List.of(102), serverIds(results(activity)));

        // Pops back to the search destination and keeps it (inclusive false), so the tabs screen
        // returns.
        nav(activity).popBackStack(R.id.search_fragment, false);
        idle();
        // Popping recreates the tabs' views, so the earlier binding refers to a view that is no
        // longer shown and must be bound again.
        binding = ScrollFormBinding.bind(codeTab(activity).requireView());
        binding.inputText.setText("103");
        binding.submitButton.performClick();
        // A numeric entry navigates straight to the hike's details, which this idle lets the
        // transaction complete.
        idle();
        assertEquals(R.id.hikeDetailsTabsFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(103, nav(activity).getCurrentBackStackEntry().getArguments().getInt("hikeServerId"));
    }

    /** The hike list loader fetches the hike it is given by server id. */
    @Test
    public void theHikeListLoaderLoadsTheHikeItIsGiven() throws Exception {
        // executeSync blocks until the hike is fetched, so it runs through inBackground rather
        // than on the main thread.
        Resource<Hike> loaded = inBackground(() -> new HikeListLoader(app, 103).executeSync());
        assertEquals(103, (int) loaded.getData().getServerId());
    }

    @Test
    public void anIdTheServerDoesNotKnowGoesBackToTheSearch() {
        FragmentActivity activity = launch();
        ScrollFormBinding binding = ScrollFormBinding.bind(codeTab(activity).requireView());
        // Records the ids of every destination reached from here on.
        List<Integer> shown = new ArrayList<>();
        // NavController calls a newly added listener at once with the current destination, so the
        // list starts with search_fragment.
        nav(activity).addOnDestinationChangedListener((controller, destination, args) -> shown.add(destination.getId()));
        binding.inputText.setText("99999");
        binding.submitButton.performClick();
        // Three entries are expected: the start screen, the details screen it opens, and the
        // search screen it returns to.
        waitFor("the way back", () -> shown.size() > 2);
        // The details screen opens first and only then goes back when the server has no hike with
        // that id.
        assertEquals(List.of(R.id.search_fragment, R.id.hikeDetailsTabsFragment, R.id.search_fragment), shown);
    }

    @Test
    public void theResultsMapTabTurnsToTheMap() {
        FragmentActivity activity = searchAround(LAT, LNG);
        idle();
        // The second tab of the results screen is the map; selecting it should move the pager to
        // page 1.
        TabLayout tabs = resultsView(activity).findViewById(R.id.layout_tabs_tablayout);
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) resultsView(activity).findViewById(R.id.layout_tabs_viewpager)).getCurrentItem());

        // a hike opened from there; meanwhile the map layers are written again (as a layer sync
        // does), so Back sets the results map's style twice: it shows with its position layer
        int results = nav(activity).getCurrentDestination().getId();
        // Opens hike 102's details on top of the results, as a tap from the map would.
        nav(activity).navigate(R.id.hikeDetailsTabsFragment, new HikeDetailsTabsFragmentArgs.HikeDetailsTabsFragmentArgsBuilder()
                .setHikeServerId(102).build().toBundle());
        idle();
        // Takes the app's own database from its Hilt component, so the layer writes reach the
        // tables the results map reads.
        AppDatabase db = ((AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent()).get(AppDatabase.class);
        // Writes every map layer back unchanged, which is enough to notify observers of the layer
        // table.
        inBackground(() -> db.getMapLayerDao().updateAll(db.getMapLayerDao().getAllLayers()));
        // Back returns to the results screen, whose map view is created again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the results", () -> nav(activity).getCurrentDestination().getId() == results);
        // A one-element array lets the callback store the map while the lambda captures only an
        // effectively final local.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) resultsView(activity).findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        // A style is ready only once its location source exists, so the test waits for that source
        // and not just for any style.
        waitFor("the results map's style", () -> map[0] != null && map[0].getStyle() != null
                && map[0].getStyle().getSource("mapbox-location-source") != null);
        MapView mapView = resultsView(activity).findViewById(R.id.mapView);
        // The scale bar is added asynchronously once the map is drawn.
        waitFor("the scale bar", () -> Views.scaleBar(mapView) != null);
        // Returning from the details screen keeps the pager on the map tab.
        assertEquals(1, ((ViewPager) resultsView(activity).findViewById(R.id.layout_tabs_viewpager)).getCurrentItem());
        // titled as the results, not as the hike left
        assertEquals(app.getString(R.string.search_results), ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle().toString());
    }

    /** At 360 dp the results map's club maps label covers neither a hike card's button nor the scale bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theResultsMapsClubLabelCoversNeitherTheHikeCardNorTheScaleBar() {
        // With the xhdpi qualifier each dp is 2 px, so the 360×640 dp screen is 720×1280 px.
        FragmentActivity activity = searchAround(LAT, LNG);
        // The nearest hike, 102, supplies the card's content.
        Hike first = results(activity).get(0);
        ((TabLayout) resultsView(activity).findViewById(R.id.layout_tabs_tablayout)).getTabAt(1).select();
        idle();
        // The map tab's fragment is a child of the results tabs fragment.
        View map = child(current(activity), org.velvetec.android.ui.search.results.SearchResultsMapFragment.class).requireView();
        // the hike's card, as a tap on its marker shows it (the stand-in map finds no marker under a tap)
        View open = map.findViewById(R.id.button);
        // The card is the button's grandparent in the layout, which is why two getParent() calls
        // reach it.
        org.velvetec.android.ui.views.HikeCardView card = (org.velvetec.android.ui.views.HikeCardView) open.getParent().getParent();
        // The card is bound and shown directly, since no marker is found under a tap.
        card.bindHike(first);
        card.setVisibility(View.VISIBLE);
        MapView mapView = map.findViewById(R.id.mapView);
        // The scale bar's area is compared below, so the test waits until it exists.
        waitFor("the scale bar", () -> Views.scaleBar(mapView) != null);
        idle();
        // onScreen gives the view's rectangle in screen coordinates, so rectangles from different
        // parents can be compared.
        android.graphics.Rect label = Views.onScreen(map.findViewById(R.id.textView_subs));
        // An empty rectangle would intersect nothing and make the two checks below pass without
        // meaning.
        assertFalse(label.isEmpty());
        assertFalse(android.graphics.Rect.intersects(label, Views.onScreen(open)));
        android.graphics.Rect scale = Views.scaleBarArea(mapView);
        // The failure message shows both rectangles, so an overlap can be measured from the
        // report.
        assertFalse(label + " " + scale, android.graphics.Rect.intersects(label, scale));
    }

    @Test
    public void aPlaceTypedInTheFilterFormIsSuggested() {
        FragmentActivity activity = launch();
        FilterFormBinding binding = FilterFormBinding.bind(child(current(activity), SearchFragment.class).requireView());
        // A prefix is typed; the suggestion list is filled from the server's places that match it.
        binding.suggestionInput.setText("Greno");
        // after "my position", the place found
        waitFor("the suggestion", () -> binding.suggestionInput.getAdapter().getCount() > 1);
        assertEquals("Grenoble", ((Place) binding.suggestionInput.getAdapter().getItem(1)).getTitle());
    }

    /** The locomotion and return fields keep their captions; the place field clears with a cross. */
    @Test
    public void theFilterFieldsShowTheirCaptionsAndThePlaceClearsWithACross() {
        // launch() is called inline because this test only reads the form.
        FilterFormBinding binding = FilterFormBinding.bind(child(current(launch()), SearchFragment.class).requireView());
        // The hint sits on the TextInputLayout, two parents above the input; here notesInput
        // carries the locomotion caption.
        assertEquals(app.getString(R.string.search_locomotion_title),
                ((com.google.android.material.textfield.TextInputLayout) binding.notesInput.getParent().getParent()).getHint());
        // searchInput carries the return caption.
        assertEquals(app.getString(R.string.search_return_title),
                ((com.google.android.material.textfield.TextInputLayout) binding.searchInput.getParent().getParent()).getHint());
        // The place field's end icon, the clearing cross, is a vector drawable.
        assertTrue(binding.notesLayout.getEndIconDrawable() instanceof android.graphics.drawable.VectorDrawable);
    }

    @Test
    public void aQrCodeOfAHikeLinkOpensThatHike() throws Exception {
        FragmentActivity activity = launch();
        // A click on the code tab's card opens the camera destination.
        ScrollFormBinding.bind(codeTab(activity).requireView()).card.performClick();
        idle();
        assertEquals(R.id.fullscreenCameraActivity, nav(activity).getCurrentDestination().getId());
        // The current fragment's view is the scanner view itself, so it can be cast directly.
        ZXingScannerView scanner = (ZXingScannerView) current(activity).requireView();
        waitFor("the camera", scanner::isCameraStarted);
        // paused without being stopped (a dialog or another window taking the focus): still scanning
        controller.pause().resume();
        idle();
        assertTrue("camera scanning again", scanner.isCameraStarted());

        // qrImage encodes the hike link as a 240×240 image, fed straight to the scanner instead of
        // a camera frame.
        assertNotNull(scanner.scanImage(qrImage("https://www.hikes.example/randonnee-101.html")));
        waitFor("the hike", () -> nav(activity).getCurrentDestination().getId() == R.id.hikeDetailsTabsFragment);
    }

    @Test
    public void aPlaceSearchReturnsPlacesAndTheChosenOneGoesBackToTheCaller() {
        FragmentActivity activity = launch();
        // Holds the bundle the listener receives, so the lambda captures only an effectively final
        // array.
        Bundle[] result = new Bundle[1];
        Fragment caller = current(activity);
        // Registered on the caller's parent fragment manager with the caller as lifecycle owner,
        // so the places screen's result under this key reaches it once the caller is started
        // again.
        caller.getParentFragmentManager().setFragmentResultListener("PlacesFragmentResult", caller,
                (key, bundle) -> result[0] = bundle);
        // The places screen opens on top of the search screen.
        nav(activity).navigate(R.id.placesFragment);
        idle();
        PlacesFragment places = (PlacesFragment) current(activity);
        SearchBinding binding = SearchBinding.bind(places.requireView());
        binding.searchInput.setText("Greno");
        // The places list is filled asynchronously, so the test waits for at least one row before
        // laying it out.
        waitFor("the places found", () -> binding.list.getAdapter().getItemCount() > 0);
        binding.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout creates the rows so getChildAt(0) returns the first place.
        binding.list.layout(0, 0, 1080, 1920);
        View row = binding.list.getChildAt(0);
        assertEquals("Grenoble", ((TextView) row.findViewById(R.id.label_text)).getText().toString());

        // The tap on the row chooses that place and sends it back to the caller.
        row.performClick();
        // the screen goes back 100 ms after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("the place to go back", () -> result[0] != null);
        assertEquals("Grenoble", result[0].getString("title"));
        // Coordinates are compared within 1e-6, since doubles cannot be compared exactly.
        assertEquals(45.1885, result[0].getDouble("latitude"), 1e-6);
        assertEquals(5.7245, result[0].getDouble("longitude"), 1e-6);
        // The result also carries the zoom level of the map, 11 for this place.
        assertEquals(11, result[0].getInt("zoomMap"));
    }

    /** The filter form's place suggestions: fetched, kept as search places, served from there. */
    @Test
    public void placeSuggestionsComeFromTheServerThroughTheDatabase() {
        // A separate database built here, with main-thread queries allowed so the DAO lookup at
        // the end can run on the test thread; finally closes it even when an assertion fails.
        AppDatabase db = AppDatabase.builder(app).allowMainThreadQueries().build();
        try {
            // The view model is assembled by hand from the repository, the API client and this
            // database's place DAO, without Hilt.
            VelvetecApi api = ApiClient.create(app);
            SearchViewModel viewModel = new SearchViewModel(
                    new PlaceSearchRepository(app, new ThreadPools(), api, db.getPlaceDao()));
            LiveData<Resource<List<Place>>> results = viewModel.getResults();
            List<Resource<List<Place>>> seen = new ArrayList<>();
            // observeForever needs no lifecycle owner and records every emission, including early
            // loading states.
            results.observeForever(seen::add);
            viewModel.setQuery("chamonix");
            // Only the last emission is checked, and it must be a success with data, since earlier
            // ones may still be loading.
            waitFor("the suggestions", () -> !seen.isEmpty() && seen.get(seen.size() - 1).isSuccess()
                    && seen.get(seen.size() - 1).getData() != null && !seen.get(seen.size() - 1).getData().isEmpty());
            List<String> titles = new ArrayList<>();
            for (Place place : seen.get(seen.size() - 1).getData()) {
                titles.add(place.getTitle());
            }
            assertEquals(List.of("Chamonix-Mont-Blanc"), titles);
            // The fetched place must also be stored in the database the repository was given.
            assertTrue(db.getPlaceDao().findPlaceByTitle("Chamonix-Mont-Blanc") != null);
        } finally {
            db.close();
        }
    }

    // ----- helpers

    /** Starts the launcher activity of the manifest, as the system does. */
    private FragmentActivity launch() {
        // The launch intent is read from the package manager, so the test follows whatever
        // activity the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // Loaded by name from the intent's component, then checked to be an Activity subclass.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() moves the activity through create, start, resume and visible, like a real
            // start.
            controller = Robolectric.buildActivity(launcher, launch).setup();
            FragmentActivity activity = (FragmentActivity) controller.get();
            idle();
            // Every test that launches expects the search screen as the start destination.
            assertEquals(R.id.search_fragment, nav(activity).getCurrentDestination().getId());
            return activity;
        } catch (ClassNotFoundException e) {
            // A launcher class missing from the classpath fails the test rather than being
            // swallowed.
            throw new AssertionError(e);
        }
    }

    /** Runs the filter tab's search around the device's position, as it stands on the start screen. */
    private FragmentActivity searchAround(double lat, double lng) {
        // The position is given before launch, so the form finds it when it starts.
        givePosition(lat, lng);
        FragmentActivity activity = launch();
        SearchFragment filters = child(current(activity), SearchFragment.class);
        FilterFormBinding binding = FilterFormBinding.bind(filters.requireView());
        // The place field must show the current-location text, proving the search runs around the
        // given position.
        assertEquals(app.getString(R.string.CurrentLocationText), binding.suggestionInput.getText().toString());
        binding.applyButton.performClick();
        waitFor("the results screen", () -> nav(activity).getCurrentDestination().getId() != R.id.search_fragment);
        return activity;
    }

    /**
     * Makes the GPS provider report the given point, both as the last known location and as a
     * fresh update to listeners.
     */
    private void givePosition(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        // The fix is stamped with the current time and 5 m accuracy.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Switches the search tabs to their second page, the code tab, without animation, then runs
     * the page's creation before looking up its fragment.
     */
    private SearchFormFragment codeTab(FragmentActivity activity) {
        Fragment tabs = current(activity);
        FragmentTabsSearchBinding.bind(tabs.requireView()).viewPager.setCurrentItem(1, false);
        idle();
        return child(tabs, SearchFormFragment.class);
    }

    /** The hikes of the results screen once its search has answered. */
    private static List<Hike> results(FragmentActivity activity) {
        // results() is called right after a click, so the pending navigation transaction must run
        // before the results fragment can be found.
        idle(); // the navigation's fragment transaction
        // The view model is scoped to the current destination fragment, the same instance the
        // results screen uses.
        SearchResultsTabsViewModel viewModel = new ViewModelProvider(current(activity)).get(SearchResultsTabsViewModel.class);
        // Waits until the search has answered; a null or loading value means it has not.
        waitFor("the search results", () -> viewModel.getSearchResults().getValue() != null
                && !viewModel.getSearchResults().getValue().isLoading());
        assertTrue(viewModel.getSearchResults().getValue().isSuccess());
        return viewModel.getHikes();
    }

    /**
     * Returns the view of whatever destination is current, which after a navigation is no longer
     * the results screen.
     */
    private static View resultsView(FragmentActivity activity) {
        return current(activity).requireView();
    }

    /**
     * Keeps the list's order, so the assertions also check the nearest-first sorting.
     */
    private static List<Integer> serverIds(List<Hike> hikes) {
        List<Integer> ids = new ArrayList<>();
        for (Hike hike : hikes) {
            ids.add(hike.getServerId());
        }
        return ids;
    }

    /**
     * Draws the QR code of the text into a 240×240 bitmap, one pixel per matrix cell: black where
     * set, white elsewhere.
     */
    private static Bitmap qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * The nav controller of the activity's fragmentContainer host.
     */
    private static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    private static Fragment current(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Returns the first child of the requested type; failing with its name shows which
        // fragment was missing.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent);
    }

    /**
     * Runs every task now due on the paused main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (background work posts back to it). */
    private static void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked before any sleep, so one that already holds returns at once;
        // otherwise it checks about every 20 ms, idling the main looper each time, for up to 20 s.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Sleeping gives background threads time to finish and post their answers to the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
