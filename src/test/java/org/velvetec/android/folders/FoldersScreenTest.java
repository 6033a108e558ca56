/*
 * Robolectric tests that start the app through its launcher intent, open a drawer item, then poll
 * the main looper until the expected texts appear in the window's view tree. Before each test,
 * setUp marks onboarding as passed and leaves a single favourite hike, server id 101, in the Hike
 * table, working on a worker thread. openFromDrawer builds the activity and fires the drawer item,
 * and awaitText and find then inspect the views it produced. The favourites test also goes from a
 * clicked row to the hike screen and clicks its button. It then polls the database until the
 * hike's favourite flag is cleared, and goes back.
 */
package org.velvetec.android.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.di.components.AppComponents;

import com.google.android.material.navigation.NavigationView;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.folders.picker.AddHikeToFolderFragment;
import org.velvetec.android.ui.views.HikeItemView;

/**
 * The drawer's My hikes and Favourites screens (FoldersFragment) from the program's start: the
 * launcher activity, then the drawer item.
 */
@RunWith(RobolectricTestRunner.class)
public class FoldersScreenTest {

    private Application app;
    /**
     * As a JUnit rule this object wraps each test method, so every test runs inside it.
     */
    @Rule
    public final StubServers server = new StubServers();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, unlike apply(), so the flag is stored before any activity
        // is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // The database is taken from the application's Hilt-generated component rather than built
        // here, so the rows written below are in the database the screens read.
        AppDatabase db = ((AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent()).get(AppDatabase.class);
        Hike hike = new Hike("Lac Blanc", new ArrayList<>());
        hike.setServerId(101);
        // The hike is a favourite so the Favourites list has one entry, and 101 is the server id
        // the favourites test reads back with getHikeByServerId.
        hike.setIsFavorite(true);
        // the app's one database outlives a test, and is not used on the main thread
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // get() blocks until the delete and insert have both run, so the row exists before any
        // test starts; a failure on the worker is rethrown as ExecutionException and fails setUp.
        worker.submit(() -> {
            // the other tables, such as the map layers loaded at the program's start, stay
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Hike");
            return db.getHikeDao().insert(hike);
        }).get();
        worker.shutdown();
    }

    /**
     * Resolves the launcher activity's class from the package's launch intent instead of naming
     * it, and runs it through setup(). It then idles the main looper and fires the drawer item,
     * and the assertion fails if the menu has no item with that id.
     */
    private Activity openFromDrawer(int item) throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BoundServices.bind(app);
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            // A launch intent naming a class that cannot be loaded becomes a test failure rather
            // than a checked exception.
            throw new AssertionError(e);
        }
        // Running the main looper's pending tasks lets work the activity posted during startup
        // finish before the drawer is used.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        assertTrue(drawer.getMenu().performIdentifierAction(item, 0));
        return activity;
    }

    /** Waits for the folder list to show the text. */
    private static void awaitText(Activity activity, String text) throws InterruptedException {
        // Up to 400 rounds of 20 ms, about 8 seconds, idling the main looper each round so updates
        // posted to it reach the views.
        for (int i = 0; i < 400 && !Views.texts(activity.getWindow().getDecorView()).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On failure the message lists every text actually on screen at that moment.
        assertTrue(text + " is shown in " + Views.texts(activity.getWindow().getDecorView()), Views.texts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void myHikesListsTheFolders() throws Exception {
        Activity activity = openFromDrawer(R.id.nav_my_hikes);
        // The folder names are read from string resources, so the check follows whatever texts the
        // app's resources hold.
        awaitText(activity, app.getString(R.string.menu_favorite_trails));
        awaitText(activity, app.getString(R.string.menu_my_activity));
        awaitText(activity, app.getString(R.string.menu_local_gpx));
    }

    /** Back from a hike taken out of the favourites, the list no longer holds it. */
    @Test
    public void favouritesListTheFavouriteHikeWhichOpens() throws Exception {
        Activity activity = openFromDrawer(R.id.nav_favorites);
        awaitText(activity, "Lac Blanc");

        // find returns the TextView holding the title, and the loop climbs its parents to the
        // enclosing HikeItemView, because the click is sent to that row rather than to the text.
        View row = find(activity.getWindow().getDecorView(), "Lac Blanc");
        while (!(row instanceof HikeItemView)) {
            row = (View) row.getParent();
        }
        // performClick returns true only when a click listener ran, so this also checks that the
        // row is wired.
        assertTrue(row.performClick());
        assertEquals(R.id.hikeDetailsTabsFragment,
                Navigation.findNavController(activity, R.id.fragmentContainer).getCurrentDestination().getId());

        // once the hike is loaded (its title shown), its action Remove from favourites
        for (int i = 0; i < 1000 && !"Lac Blanc".contentEquals(((AppCompatActivity) activity).getSupportActionBar().getTitle()); i++) {
            // The wait allows up to 1000 rounds of 20 ms, about 20 seconds, and does not assert on
            // timeout, so the click below runs either way.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The test relies on this click to take the hike out of favourites, and the database poll
        // below confirms the change before going back.
        activity.findViewById(R.id.fab_send_track).performClick();
        AppDatabase db = ((AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent()).get(AppDatabase.class);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // Each read is a fresh task on one worker thread, since the DAO is kept off the main
        // thread. The loop idles the looper until the stored flag for server id 101 is false, and
        // it has no upper bound.
        while (worker.submit(() -> db.getHikeDao().getHikeByServerId(101).isFavorite()).get()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        worker.shutdown();
        // Back on Favourites, the list must now show the no-favourites message instead of Lac
        // Blanc.
        activity.onBackPressed();
        awaitText(activity, app.getString(R.string.no_favorite));
    }

    /** Remove from a folder (the hike menu's action for a club member) for a hike in no folder: no New folder button, which that picker never wires. */
    @Test
    public void removeFromAFolderForAHikeInNoFolderHasNoNewFolderButton() throws Exception {
        Activity activity = openFromDrawer(R.id.nav_favorites);
        // Navigates straight to the picker destination with arguments for hike 101, bypassing the
        // hike menu.
        Navigation.findNavController(activity, R.id.fragmentContainer).navigate(R.id.navigation_tag_hike,
                AddHikeToFolderFragment.Companion.createArguments(101));
        awaitText(activity, app.getString(R.string.folder_hike_in_no_folder));
        // isShown is false when the view or any ancestor is not visible, so this checks the retry
        // button is not on screen.
        assertFalse(activity.findViewById(R.id.retry_button).isShown());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when no view in the tree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
