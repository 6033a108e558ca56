/*
 * Each test opens MainActivity from a link the way the system delivers a tapped one, then polls
 * until the app reaches the expected state: a destination in the navigation graph, its arguments,
 * a stored hike, an error text or a signed-in flag. Setup gives every test emptied database tables
 * and a stub server, so no test sees data left by another.
 */
package org.velvetec.android.misc;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.export.AppPreferences;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;

import java.util.Map;
import java.util.function.BooleanSupplier;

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
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;

/** Opening the app from a link: a hike's, one the server does not know, the web site's sign-in link, which signs in. */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * StubServers rule instance.
     */
    @Rule
    public final StubServers server = new StubServers();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // Emptying every table means a hike stored by an earlier test cannot make a later check
        // pass.
        inBackground(() -> {
            AppDatabase.getInstance(app).clearAllTables();
            return null;
        });
        BoundServices.bind(app);
    }

    /** Opens the link as the system delivers a tapped one: to the activity the manifest's VIEW filters name. */
    private MainActivity open(String uri) {
        // BROWSABLE is the category a link tapped in a browser carries, so resolution goes through
        // the same manifest filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        // A filter change that sends the link to another activity fails here, before any screen is
        // checked.
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, link).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling the main looper plus a 50 ms real sleep, roughly ten
        // seconds. The sleep lets network and database work on other threads finish, and the idle
        // runs the results they post to the main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition that never became true fails the test.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void tripLinkOpensThatHikesDetails() throws Exception {
        MainActivity activity = open("hikeapp://trip/101");
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        await(() -> nav.getCurrentDestination().getId() == R.id.hikeDetailsTabsFragment);
        HikeDetailsTabsFragmentArgs args = HikeDetailsTabsFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments());
        assertEquals(101, args.getHikeServerId());
        // the hike was fetched from the server on the way
        assertTrue("the hike is stored", inBackground(() ->
                AppDatabase.getInstance(app).getHikeDao().getHikeByServerId(101) != null));
    }

    @Test
    public void aLinkToAHikeTheServerDoesNotKnowShowsTheError() throws Exception {
        MainActivity activity = open("hikeapp://trip/99999");
        await(() -> Views.texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.internal_error)));
        // the screen has its own title, not the first screen's
        assertEquals(app.getString(R.string.app_link_title), String.valueOf(activity.getSupportActionBar().getTitle()));
    }

    @Test
    public void aSiteLoginLinkWithoutATokenOpensTheSignIn() throws Exception {
        MainActivity activity = open("https://www.hikeapp.example/login");
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        // With no token in the path, the link lands on the sign-in screen.
        await(() -> nav.getCurrentDestination().getId() == R.id.in_fragment_2);
    }

    @Test
    public void aSiteLoginLinkSignsInWithItsToken() throws Exception {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "anna@example.org");
        params.put("U_password", "secret-1");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        // The same map, still holding the device fields, gets the login keys added, so the login
        // call reuses the registration's device info.
        params.put("login", "anna@example.org");
        params.put("pass", "secret-1");
        String token = ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).login2(params)).getData().U_token;

        // the link opens the sign-in, which signs in with the link's token
        open("https://www.hikeapp.example/login/" + token);
        // Signing in with the token happens asynchronously, so the test polls until the
        // preferences report a signed-in user.
        await(() -> AppPreferences.isLoggedIn(app));
    }
}
