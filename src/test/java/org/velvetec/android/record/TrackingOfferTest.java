/*
 * Checks that, for a user who is not a club member, the drawer's live tracking item opens
 * MainActivity's club promotion view instead of navigating to the tracking pager. setUp marks
 * onboarding as passed, clears SyncManager's process-wide service and running flag, and binds
 * TrackingService through BoundServices. The test then builds the activity, lets six seconds of
 * main-looper time pass, and drives the drawer menu. tearDown walks the activity through pause,
 * stop and destroy.
 */
package org.velvetec.android.record;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.export.AppPreferences;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velvetec.android.R;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.ui.activities.MainActivity;

/** The drawer's live tracking item, as a user who is not a club member meets it. */
@RunWith(RobolectricTestRunner.class)
public class TrackingOfferTest {

    @Rule
    public final StubServers server = new StubServers();
    private ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is already stored when the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // SyncManager's state is static and survives between tests in one process, so it is reset
        // here.
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        BoundServices.bind(app, TrackingService.class);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // The lifecycle calls run in order, so the activity's teardown callbacks all fire.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aUserWhoIsNotClubGetsTheClubOfferInsteadOfLiveTracking() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper's clock by six seconds, so delayed posts due within that time
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity activity = screen.get();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        // The test only holds if the club flag is unset.
        assertFalse(AppPreferences.isClub(activity));

        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_tracking, 0);
        // Runs the work the menu action posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.clubPromotionView);
        assertTrue(activity.clubPromotionView.isOpen());
        // Only the tracking pager is ruled out; any other destination passes.
        assertNotEquals(R.id.tracking_pager_fragment, nav.getCurrentDestination().getId());
    }
}
