/*
 * Drives the app's real start under Robolectric and checks where it lands. launch resolves the
 * launcher activity from the manifest's launch intent, runs it through its lifecycle, drains the
 * main looper and returns the fragment container's NavController. It hands the activity back
 * through a one-element array. Each test picks its start by whether the onboarding_passed
 * preference is set: unset gives onboarding, set gives search. The drawer test opens each mapped
 * menu item in turn and skips destinations that landed reports as absent from the build.
 */
package org.velvetec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.velvetec.android.testsupport.BoundServices;

/**
 * The program's start: the manifest's Application, then its launcher activity, to the first screen;
 * and the drawer's top-level destinations.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity of the manifest, as the system does, and returns its nav controller. */
    static NavController launch(Activity[] started) {
        // Robolectric builds a fresh Application from the manifest for each test, so preferences
        // written in one test are not seen by the next.
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the MAIN/LAUNCHER activity, so the test follows whatever
        // activity the manifest declares rather than a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher;
        try {
            // A missing class becomes an AssertionError because launch declares no checked
            // exception; a launcher that is not an Activity fails in asSubclass with a
            // ClassCastException.
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        BoundServices.bind(app);
        // setup() drives create, start, postCreate, resume and makes the activity visible, as a
        // real launch would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the work posted during setup, such as the graph's first navigation, so the
        // current destination is settled before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity goes out through the array because the return value is already taken by the
        // controller.
        started[0] = activity;
        return Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    /** The Application's start sets analytics up, which reports it to Matomo. */
    @Test
    public void startIsReportedToAnalytics() {
        RuntimeEnvironment.getApplication();
        // The Application is created before the test body runs, so its startup log lines are
        // already in ShadowLog when this looks for the initialized event.
        assertTrue(ShadowLog.getLogsForTag("Matomo").stream().anyMatch(log -> log.msg.endsWith(": App/Initialized")));
    }

    /**
     * With no onboarding_passed flag the start chooses onboarding; its picture arrives later, so
     * the drawable is polled.
     */
    @Test
    public void freshInstallStartsOnOnboardingWhosePageShowsItsPicture() throws InterruptedException {
        Activity[] started = new Activity[1];
        NavController nav = launch(started);
        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
        ImageView picture = started[0].findViewById(R.id.onboarding_background_image);
        // Up to 200 rounds of 20 ms, about 4 s, each idling the looper so a finished load can post
        // its drawable; the loop stops at the first non-null drawable.
        for (int i = 0; i < 200 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
    }

    /** Back on the onboarding's first page ends it: the search screen, with no crash. */
    @Test
    public void freshInstallStartsOnOnboardingWhichBackOnItsFirstPageEnds() {
        Activity[] activity = new Activity[1];
        NavController nav = launch(activity);
        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
        // second_button_3 is the control that leaves the first page; after idling, the start's
        // flow must have moved on to search.
        activity[0].findViewById(R.id.second_button_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.search_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void passedOnboardingStartsOnSearch() {
        // commit() writes synchronously, so the flag is stored before launch reads it; apply()
        // could still be pending.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("onboarding_passed", true).commit();
        NavController nav = launch(new Activity[1]);
        assertEquals(R.id.search_fragment, nav.getCurrentDestination().getId());
    }

    /**
     * Each item is opened from the same launched activity, one after another, so each navigation
     * starts from the previous item's screen.
     */
    @Test
    public void drawerOpensEachLandedTopLevelDestination() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("onboarding_passed", true).commit();
        Activity[] activity = new Activity[1];
        NavController nav = launch(activity);
        Menu menu = ((NavigationView) activity[0].findViewById(R.id.navigation_view)).getMenu();
        // items open their destination without sign-in or club (the others show those prompts)
        int[][] items = {
                {R.id.nav_record, R.id.tracking_fragment},
                {R.id.nav_map, R.id.map_fragment},
                {R.id.nav_my_hikes, R.id.folders_fragment},
                {R.id.nav_favorites, R.id.folders_fragment},
                {R.id.nav_settings, R.id.preference_account_fragment},
                {R.id.nav_help, R.id.preference_help_fragment},
                {R.id.nav_search, R.id.search_fragment},
                {R.id.nav_communes, R.id.list_communes_city_fragment},
        };
        // Counts the items actually exercised, so the test cannot pass with every destination
        // skipped.
        int opened = 0;
        for (int[] item : items) {
            // Destinations whose fragment class is not in the build are skipped rather than
            // failed.
            if (!landed(nav, item[1])) {
                continue;
            }
            // performIdentifierAction returns true only when the menu item was handled.
            assertTrue(menu.performIdentifierAction(item[0], 0));
            shadowOf(Looper.getMainLooper()).idle();
            // The item's resource entry name is the failure message, naming which menu item opened
            // the wrong screen.
            assertEquals(activity[0].getResources().getResourceEntryName(item[0]),
                    item[1], nav.getCurrentDestination().getId());
            opened++;
        }
        // Search is expected to land always, so at least one item is counted.
        assertTrue("the search screen at least has landed", opened > 0);
        // the last one, Towns, is titled so
        assertEquals(activity[0].getString(R.string.menu_communes),
                ((AppCompatActivity) activity[0]).getSupportActionBar().getTitle().toString());
    }

    /** A destination whose screen class is in the build. */
    private static boolean landed(NavController nav, int destinationId) {
        // findNode returns null for an id not in the graph, which the instanceof check below
        // treats as not landed.
        NavDestination destination = nav.getGraph().findNode(destinationId);
        // Only fragment destinations carry a class name; activity, dialog and nested-graph
        // destinations, and null, count as not landed.
        if (!(destination instanceof FragmentNavigator.Destination)) {
            return false;
        }
        try {
            // getClassName throws IllegalStateException when the destination has no class set, so
            // that case also reports false.
            Class.forName(((FragmentNavigator.Destination) destination).getClassName());
            return true;
        } catch (ClassNotFoundException | IllegalStateException e) {
            return false;
        }
    }
}
