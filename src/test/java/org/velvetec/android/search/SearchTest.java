package org.velvetec.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.executor.ThreadPools;
import app.folders.PlaceSearchRepository;
import app.folders.RemotePlaceSearch;
import app.net.ApiClient;
import app.net.VelvetecApi;
import app.resource.Resource;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.ui.places.PlacesViewModel;
import org.velvetec.android.ui.places.SearchViewModel;

import stubserver.StubServer;

/**
 * The search jobs against the stand-in API server (its places include Chamonix-Mont-Blanc and
 * Grenoble). The screens' tests (src/test/pending/.../SearchTest.java) join these once the search
 * screens compile; here the place search runs through its view models, wired as the app's
 * component wires them (by their constructors).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {

    private StubServer server;
    private Application app;
    private AppDatabase db;
    private VelvetecApi api;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.builder(app).allowMainThreadQueries().build();
        api = ApiClient.create(app);
    }

    @After
    public void tearDown() {
        db.close();
        System.clearProperty(ApiClient.URL_PROPERTY);
        server.close();
    }

    /** The place search screen's view model: the places whose name holds the text. */
    @Test
    public void aPlaceSearchReturnsThePlacesNamedSo() {
        PlacesViewModel viewModel = new PlacesViewModel(app,
                new RemotePlaceSearch(app, new ThreadPools(), api, db.getPlaceDao()));
        viewModel.search("greno");
        waitFor("the places", () -> viewModel.getPlaces().getValue() != null);
        List<Place> places = viewModel.getPlaces().getValue();
        assertEquals(List.of("Grenoble"), titles(places));
        assertEquals(45.1885, places.get(0).getLatitude(), 1e-6);
        assertEquals(5.7245, places.get(0).getLongitude(), 1e-6);
        assertEquals(11, places.get(0).getZoomMap());
    }

    /** The filter form's place suggestions: fetched, kept as search places, served from there. */
    @Test
    public void placeSuggestionsComeFromTheServerThroughTheDatabase() {
        SearchViewModel viewModel = new SearchViewModel(
                new PlaceSearchRepository(app, new ThreadPools(), api, db.getPlaceDao()));
        LiveData<Resource<List<Place>>> results = viewModel.getResults();
        List<Resource<List<Place>>> seen = new ArrayList<>();
        results.observeForever(seen::add);
        viewModel.setQuery("chamonix");
        waitFor("the suggestions", () -> !seen.isEmpty() && seen.get(seen.size() - 1).isSuccess()
                && seen.get(seen.size() - 1).getData() != null && !seen.get(seen.size() - 1).getData().isEmpty());
        assertEquals(List.of("Chamonix-Mont-Blanc"), titles(seen.get(seen.size() - 1).getData()));
        assertTrue(db.getPlaceDao().findPlaceByTitle("Chamonix-Mont-Blanc") != null);
    }

    private static List<String> titles(List<Place> places) {
        List<String> titles = new ArrayList<>();
        for (Place place : places) {
            titles.add(place.getTitle());
        }
        return titles;
    }

    /** Lets the main thread run until the condition holds (background work posts back to it). */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
