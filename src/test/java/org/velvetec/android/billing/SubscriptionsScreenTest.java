/*
 * Registers and signs in an account against StubServers, starts MainActivity and waits until the
 * startup has stored at least two products. It then opens the nav_abonnement entry of the drawer
 * menu and checks that navigation lands on abonnement_fragment, shown as
 * SubscriptionsTabsFragment. It switches that screen's pager to its second tab and polls
 * recap_products until it holds two texts, which must name the yearly and monthly club products.
 * Unlike the dialog test, it keeps no activity controller, so tearDown only clears the store.
 */
package org.velvetec.android.billing;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;

import com.android.billingclient.api.StandInStore;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.subscription.SubscriptionsTabsFragment;

/** The subscriptions screen, opened from the drawer by a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsScreenTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Emptied before and after each test, so nothing the store kept carries over.
        StandInStore.clear();
        app = RuntimeEnvironment.getApplication();
        // clearAllTables must run off the main thread, so it runs through inBackground, whose task
        // returns null.
        inBackground(() -> {
            AppDatabase.getInstance(app).clearAllTables();
            return null;
        });
        // commit rather than apply, so the flag is on disk before the activity reads preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // Resets SyncManager's static service and running flag so this test's startup begins with
        // neither.
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        // Called with no service class, unlike the dialog test, which binds TrackingService.
        BoundServices.bind(app);
    }

    @After
    public void tearDown() {
        StandInStore.clear();
    }

    @Test
    public void drawerOpensTheSubscriptionsWithTheServersProducts() throws Exception {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "reader@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        // Registration must succeed before the login that follows, which must return content so
        // the account is signed in when the activity starts.
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        assertTrue(inBackground(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                "reader@mail.example", "s3cret", null, null, null).executeSync()).isSuccessWithContent());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Six seconds of looper time so delayed startup work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // the start syncs the products from the server
        AppDatabase db = AppDatabase.getInstance(app);
        // Polls up to 200 times, 50 ms apart, idling the main looper each round so main-thread
        // callbacks run. It stops once the product table holds two rows. A timeout is not asserted
        // here; it shows up later as missing texts.
        for (int i = 0; i < 200 && inBackground(() -> db.getProductDao().getAllProducts().size()) < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // performIdentifierAction returns true only when the menu performed the item's action, so
        // this also checks the entry exists and acts.
        assertTrue(menu.performIdentifierAction(R.id.nav_abonnement, 0));
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        assertEquals(R.id.abonnement_fragment, nav.getCurrentDestination().getId());

        // the recap tab lists the club's products, synced from the server
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof SubscriptionsTabsFragment);
        ((ViewPager2) screen.requireView().findViewById(R.id.pager_subscriptions)).setCurrentItem(1, false);
        List<String> texts = new ArrayList<>();
        // Same polling as above: products is null until the recap page's view exists, and the loop
        // ends at exactly two texts.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout products = screen.requireView().findViewById(R.id.recap_products);
            texts = products == null ? new ArrayList<>() : Views.texts(products);
            if (texts.size() == 2) {
                break;
            }
            Thread.sleep(50);
        }
        // The joined texts serve as the failure message, so a missing name shows what was listed
        // instead.
        String all = String.join("\n", texts);
        assertTrue(all, all.contains("Club, one year"));
        assertTrue(all, all.contains("Club, one month"));
    }
}
