/*
 * Drives MainActivity under Robolectric through three club gates for an account that has not paid:
 * the tracking screen's subscription dialog, the drawer header's club promotion sheet and the
 * weather list's club row. Each runs against the StubServers rule and an emptied StandInStore.
 * setUp resets the shared database, the onboarding flag and SyncManager's static state, and binds
 * TrackingService before any activity exists. Each test then builds MainActivity and keeps its
 * controller in screen, which tearDown pauses, stops and destroys. Checks read the navigation
 * destination, the primary fragment of the NavHostFragment, the billing and order tables, and
 * AppPreferences.isClub.
 */
package org.velvetec.android.billing;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ProductOffer;
import app.export.AppPreferences;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;

import com.android.billingclient.api.StandInStore;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Map;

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
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.club.ClubPromotionFragment;
import org.velvetec.android.ui.subscription.SubscriptionButtonsView;
import org.velvetec.android.ui.subscription.SubscriptionsTabsFragment;
import org.velvetec.android.ui.subscription.dialog.SubscriptionDialogFragment;
import org.velvetec.android.ui.weather.WeatherFragmentArgs;

/**
 * The club offers that a non-club user meets at the gates: the subscription dialog of the tracking
 * screen, the offers page behind the club promotion sheet and the weather's club promotion, against the stand-in server and the
 * billing stand-in (which answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDialogTest {

    /**
     * JUnit applies the rule around each test, so the register and login calls made below run
     * while it is active.
     */
    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private AppDatabase db;
    /**
     * Stays null if a test fails before building the activity, which is why tearDown checks it.
     */
    private ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Cleared here and again in tearDown so nothing the store kept from an earlier test
        // reaches this one.
        StandInStore.clear();
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        // Room's clearAllTables rejects the main thread, so it runs through inBackground; the
        // lambda returns null because inBackground takes a task that yields a value.
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        // commit writes synchronously, so the flag is stored before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // SyncManager holds its service and running flag in static state that outlives a test in
        // the same JVM; both are reset so no test inherits them.
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        BoundServices.bind(app, TrackingService.class);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Ends the activity in lifecycle order so its fragments and observers stop before the
            // next test starts.
            screen.pause().stop().destroy();
        }
        StandInStore.clear();
    }

    /** A new (non-club) account, signed in, and the main screen as the launcher starts it. */
    private MainActivity signInAndStart(String email) throws Exception {
        // Starts from the device parameters and adds the account fields under the keys register2
        // reads.
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", email);
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        // ApiExecutor runs the registration call, and its result must report success before the
        // same account is signed in.
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        // LoginTask runs synchronously inside inBackground, off the main thread, and must return
        // content, so the session exists before MainActivity is built.
        assertTrue(inBackground(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                email, "s3cret", null, null, null).executeSync()).isSuccessWithContent());
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper's clock by six seconds so delayed work posted during startup
        // runs before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return screen.get();
    }

    /**
     * Returns the primary fragment of the NavHostFragment in fragmentContainer; the first test
     * relies on it returning the dialog destination's fragment as well.
     */
    private static Fragment currentScreen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void trackingGateOpensTheSubscriptionDialogAndTheStandInSellsNothing() throws Exception {
        MainActivity activity = signInAndStart("hiker@mail.example");
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);

        // the tracking screen, as its notification opens it; a non-club user's start asks for the club
        nav.navigate(R.id.tracking_pager_fragment);
        // Idling runs the navigation's fragment transaction, so the tracking screen's view exists
        // for the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // For this non-club account, the click on tertiaryButton must lead to the subscription
        // destination asserted below.
        currentScreen(activity).requireView().findViewById(R.id.tertiaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.subscriptionFragment, nav.getCurrentDestination().getId());
        Fragment dialog = currentScreen(activity);
        assertTrue(dialog instanceof SubscriptionDialogFragment);
        // the offer's features, and no plan buttons: the store stand-in lists no offers
        assertEquals(7, ((ViewGroup) dialog.requireView().findViewById(R.id.subscription_dialog_features)).getChildCount());
        SubscriptionButtonsView buttons = dialog.requireView().findViewById(R.id.subscription_dialog_buttons);
        assertEquals(View.GONE, buttons.getVisibility());

        // the yearly plan, as the store would list it, bought through the dialog: the stand-in sells nothing
        buttons.setPlans(offer("pack_velvetec_mois", ProductOffer.Plan.PlanType.MONTHLY),
                offer("pack_velvetec_annee", ProductOffer.Plan.PlanType.YEARLY));
        buttons.findViewById(R.id.footerLayout).performClick();
        // Three seconds of looper time let any purchase callback and the database writes it would
        // post run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // There must be no purchase details, no order and no club flag, so none of the three
        // places a purchase would show has changed.
        assertTrue(inBackground(() -> db.getBillingDao().findAllPurchaseDetails()).isEmpty());
        assertTrue(inBackground(() -> db.getUserOrderDao().getAll()).isEmpty());
        assertFalse(AppPreferences.isClub(app));
    }

    @Test
    public void clubPromotionSheetLeadsToTheOffersPage() throws Exception {
        MainActivity activity = signInAndStart("walker@mail.example");
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);

        // the drawer's "become a club member" button shows the club promotion sheet
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getHeaderView(0)
                .findViewById(R.id.header_become_club_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.progressDialog.isShowing());
        // its first button opens the offers page (the web page is for French users online)
        activity.progressDialog.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The offers page is the billingActivity destination, shown as a
        // SubscriptionsTabsFragment.
        assertEquals(R.id.billingActivity, nav.getCurrentDestination().getId());
        assertTrue(currentScreen(activity) instanceof SubscriptionsTabsFragment);
    }

    @Test
    public void weathersClubRowOpensTheClubPromotion() throws Exception {
        // No sign-in here, so this is the guest path: only a local hike with server id 101, which
        // the weather destination is given.
        Hike hike = new Hike();
        hike.setTitle("Lac Blanc");
        hike.setServerId(101);
        inBackground(() -> db.getHikeDao().insertOrIgnore(hike));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity activity = screen.get();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);

        // a guest's weather of the hike ends its list with the club's row
        nav.navigate(R.id.navigation_weather, new WeatherFragmentArgs.WeatherFragmentArgsBuilder()
                .hikeServerId(101).build().toBundle());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment weather = currentScreen(activity);
        RecyclerView.ViewHolder clubRow = null;
        // The weather pages load asynchronously, so this polls up to 200 times, 50 ms apart (about
        // ten seconds). It waits for the page tagged f0 (ViewPager2's FragmentStateAdapter tags
        // position 0 that way) to hold a list of four items.
        for (int i = 0; i < 200 && clubRow == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = weather.getChildFragmentManager().findFragmentByTag("f0");
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 4) {
                // Scrolling binds the fourth row, the club row; findViewHolderForAdapterPosition
                // returns null for a position that is not bound.
                list.scrollToPosition(3);
                shadowOf(Looper.getMainLooper()).idle();
                clubRow = list.findViewHolderForAdapterPosition(3);
            }
            Thread.sleep(50);
        }
        // If the loop ran out, clubRow is still null and this line throws, failing the test.
        clubRow.itemView.findViewById(R.id.action_button_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.subscriptionWelcomeFragment, nav.getCurrentDestination().getId());
        assertTrue(currentScreen(activity) instanceof ClubPromotionFragment);
        assertFalse(AppPreferences.isClub(app));

        // the store lists no offer: buying asks the user to check the connection
        activity.findViewById(R.id.club_promotion_buy_yearly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Views.texts gathers the texts under the decor view, so the message is found in any view
        // attached to the activity's window.
        assertTrue(Views.texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.check_internet)));
    }

    /**
     * Passes productId as the first and third arguments and a fixed price string; the other
     * arguments are empty, false or null.
     */
    private static ProductOffer offer(String productId, ProductOffer.Plan.PlanType type) {
        return new ProductOffer(productId, type, productId, "9,99 €", "", false, false, null, null, null);
    }
}
