package org.velvetec.android.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.export.GpxExporter;
import app.hike2.HikeSyncViewModel;
import app.net.ApiClient;
import app.resource.Resource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.ui.details.HikeDetailsTabsFragment;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.details.gallery.GalleryFragment;
import org.velvetec.android.ui.hike.edit2.HikeEdit2ViewModel;
import org.w3c.dom.NodeList;

import stubserver.StubServer;

/**
 * PENDING (src/test/pending): the hike details jobs from the program's start, against the stub
 * server's seed hike 101. Move to src/test/java once MainActivity, HikeDetailsTabsFragment,
 * HikeSyncViewModel, HikeEdit2ViewModel, GalleryFragment and GpxExporter are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {
    private StubServer server;
    private Activity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        idle();
        nav = Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.URL_PROPERTY);
        server.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the details of server hike 101 and returns the loaded hike. */
    private Hike openSeedHike() {
        nav.navigate(R.id.hikeDetailsTabsFragment, new HikeDetailsTabsFragmentArgs.Builder().setHikeServerId(101).build().toBundle());
        idle();
        HikeSyncViewModel model = new androidx.lifecycle.ViewModelProvider(current()).get(HikeSyncViewModel.class);
        waitFor(() -> model.getHikeLive().getValue() != null && model.getHikeLive().getValue().isSuccess());
        return model.getHikeLive().getValue().getData();
    }

    @Test
    public void detailsOfAStubHikeShowTitleFiguresAndDescription() {
        Hike hike = openSeedHike();
        assertTrue(current() instanceof HikeDetailsTabsFragment);
        assertEquals("Lac Blanc from La Fl\u00e9g\u00e8re", activity.getTitle().toString());
        assertTrue(hike.getDistance() > 0);
        assertTrue(hike.getPosElevation() > 0);
        ViewPager2 pager = current().requireView().findViewById(R.id.fragmentsViewPager2);
        pager.setCurrentItem(1, false);
        idle();
        android.webkit.WebView description = findWebView(current().requireView());
        waitFor(() -> shadowOf(description).getLastLoadedData() != null);
        assertTrue(shadowOf(description).getLastLoadedData().data.contains("balcony path"));
    }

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
        AppDatabase db = AppDatabase.getInstance(activity);
        waitFor(() -> db.hikeDao().getHikeById(hike.getId()).isFavorite());
    }

    @Test
    public void anEditIsSavedAndShown() {
        Hike hike = openSeedHike();
        HikeEdit2ViewModel edit = new androidx.lifecycle.ViewModelProvider(current()).get(HikeEdit2ViewModel.class);
        edit.loadHike(hike.getId());
        waitFor(() -> edit.getHikeLiveData().getValue() != null);
        Resource<?>[] result = new Resource<?>[1];
        edit.saveHike("Lac Blanc, by the balcony", false, r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> result[0] != null && !result[0].isLoading());
        AppDatabase db = AppDatabase.getInstance(activity);
        assertEquals("Lac Blanc, by the balcony", db.hikeDao().getHikeById(hike.getId()).getTitle());
    }

    @Test
    public void deleteRemovesIt() {
        Hike hike = openSeedHike();
        new androidx.lifecycle.ViewModelProvider(current()).get(HikeSyncViewModel.class).deleteHike(hike.getId());
        AppDatabase db = AppDatabase.getInstance(activity);
        waitFor(() -> db.hikeDao().getHikeById(hike.getId()) == null || db.hikeDao().getHikeById(hike.getId()).isDeleted());
    }

    @Test
    public void gpxExportOfAHikeWithPointsWritesThosePoints() throws Exception {
        Hike hike = openSeedHike();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GpxExporter.Companion.writeGpx(hike, out);
        NodeList points = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray())).getElementsByTagName("trkpt");
        assertEquals(hike.getPoints().size(), points.getLength());
        HikePoint first = hike.getPoints().get(0);
        assertEquals(first.getLat(), Double.parseDouble(((org.w3c.dom.Element) points.item(0)).getAttribute("lat")), 1e-6);
    }

    @Test
    public void galleryPagesThroughThePictures() {
        Hike hike = openSeedHike();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("hikeAppId", hike.getId());
        nav.navigate(R.id.galleryFragment, args);
        idle();
        assertTrue(current() instanceof GalleryFragment);
        ViewPager2 pager = current().requireView().findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        android.widget.TextView title = current().requireView().findViewById(R.id.title_text_9);
        assertEquals("1 / 2", title.getText().toString());
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("2 / 2", title.getText().toString());
    }
}
