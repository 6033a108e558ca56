package org.velvetec.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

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
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;

/** Opening the app from a link: a hikeapp://trip/&lt;id&gt; link opens that hike's details. */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).clearAllTables()).get();
        BoundServices.bind(app);
    }

    @Test
    public void tripLinkOpensThatHikesDetails() throws Exception {
        // as the system delivers a tapped hikeapp:// link to the app (the manifest's VIEW filter)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hikeapp://trip/101"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);

        for (int i = 0; i < 200 && nav.getCurrentDestination().getId() != R.id.hikeDetailsTabsFragment; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(R.id.hikeDetailsTabsFragment, nav.getCurrentDestination().getId());
        HikeDetailsTabsFragmentArgs args = HikeDetailsTabsFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments());
        assertEquals(101, args.getHikeServerId());
        // the hike was fetched from the server on the way
        assertTrue("the hike is stored", Executors.newSingleThreadExecutor().submit(() ->
                AppDatabase.getInstance(app).getHikeDao().getHikeByServerId(101) != null).get());
    }
}
