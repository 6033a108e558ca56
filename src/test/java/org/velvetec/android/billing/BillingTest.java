package org.velvetec.android.billing;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.billing.SubscriptionsState;
import app.billing2.BillingRepository;
import app.di.components.AppComponents;
import app.export.AppPreferences;
import app.folders.OrderSynchronizer;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.resource.Resource;

import com.android.billingclient.api.StandInStore;
import com.google.android.material.navigation.NavigationView;

import dagger.hilt.internal.GeneratedComponentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.data.entities.UserOrder;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.Club;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.ui.activities.MainActivity;

import stubserver.StubServer;

/**
 * Subscriptions and the club flag, through the program's own Application, component and main
 * screen, against the stand-in API server (stubs/server, in-process) and the billing stand-in,
 * which answers unpaid: only this test's call to StandInStore.recordPurchase makes a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    // One server for the class: the sync manager is a process-wide object that keeps its service,
    // and so the API address, from one test to the next.
    private static StubServer server;
    private static int accounts;
    private Application app;
    private ActivityController<MainActivity> screen;
    private AppComponents component;
    private AppDatabase db;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServers.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServers.stop(server);
    }

    @Before
    public void setUp() throws Exception {
        StandInStore.clear();
        app = RuntimeEnvironment.getApplication();
        component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        // the database is the process's one instance: each test starts from empty tables
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // A new process: the sync manager, a process-wide object, holds no service of an earlier test.
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        // the bound services: sync, offline maps, live tracking
        BoundServices.bind(app, TrackingService.class);
    }

    @After
    public void tearDown() {
        // closing the screen ends its view models' work (a purchase's second sync, 2 s later)
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        StandInStore.clear();
    }

    /** A new account on the server, signed in through the app's login. */
    private void signIn() throws Exception {
        String email = "walker" + (++accounts) + "@mail.example";
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", email);
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        Resource<User> login = inBackground(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                email, "s3cret", null, null, null).executeSync());
        assertTrue(login.isSuccessWithContent());
    }

    /**
     * The main screen, as the launcher starts it; its start syncs every kind of data, and 5 s later
     * it refreshes the store purchases of a signed-in user (the store connection is made then).
     */
    private MainActivity start() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return screen.get();
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !inBackground(condition); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, inBackground(condition));
    }

    private SubscriptionsState purchasedSubscriptions() throws Exception {
        BillingRepository billing = component.get(BillingRepository.class);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> billing.fetchProducts(continuation));
    }

    /** Opens a drawer item of the main screen. */
    private static void openDrawerItem(MainActivity activity, int itemId) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // the result tells whether a screen was opened; a club gate that says no opens none
        menu.performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newUserGetsTheServersProductsAndIsNotClub() throws Exception {
        signIn();
        start();

        waitFor("the products are synced", () -> db.getProductDao().getAllProducts().size() == 2);
        List<String> titles = new ArrayList<>();
        for (Product product : inBackground(() -> db.getProductDao().getAllProducts())) {
            titles.add(product.getTitle());
        }
        assertTrue(titles.contains("Club, one year"));
        assertTrue(titles.contains("Club, one month"));
        assertFalse(AppPreferences.isClub(app));
        assertTrue(inBackground(() -> db.getUserOrderDao().getAll()).isEmpty());
    }

    @Test
    public void billingStandInLeftAloneReportsNoPurchase() throws Exception {
        signIn();
        MainActivity activity = start();

        // the purchase flow of the store cannot run here: nothing is bought
        activity.subscriptionViewModel.subscribeYearly(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(purchasedSubscriptions().getOffers().isEmpty());
        assertTrue(inBackground(() -> db.getBillingDao().findAllPurchaseDetails()).isEmpty());
        assertFalse(AppPreferences.isClub(app));
        // the club gate keeps the planner shut and shows the club offer
        openDrawerItem(activity, R.id.nav_planner);
        assertNotNull(activity.clubPromotionView);
        assertTrue(activity.clubPromotionView.isOpen());
    }

    @Test
    public void recordedPurchaseReachesTheServerAndMakesTheUserClub() throws Exception {
        signIn();
        MainActivity activity = start();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        waitFor("the first sync is over", () -> db.getProductDao().getAllProducts().size() == 2 && !SyncManager.INSTANCE.isRunning());

        StandInStore.recordPurchase("pack_velvetec_annee");

        waitFor("the order makes the user club", () -> AppPreferences.isClub(app));
        List<UserOrder> orders = inBackground(() -> db.getUserOrderDao().getAll());
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).getProductId());
        // the server holds the order: asked again with no purchase, it still lists it
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("orders", new ArrayList<>());
        Resource<List<UserOrder>> again = inBackground(() -> ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).syncOrders2(params)));
        assertEquals(1, again.getSuccessContent().size());
        // the purchase details sent to the server are cleared
        assertTrue(inBackground(() -> db.getBillingDao().findAllPurchaseDetails()).isEmpty());
        // the club gate now opens live tracking
        openDrawerItem(activity, R.id.nav_tracking);
        assertNull(activity.clubPromotionView);
        assertEquals(R.id.tracking_pager_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void expiredOrderRemovesTheClubFlag() throws Exception {
        signIn();
        MainActivity activity = start();
        // the first sync under way (its products stored), Club.buy waits for its end
        waitFor("the first sync's products", () -> db.getProductDao().getAllProducts().size() == 2);
        Club.buy(activity, "pack_velvetec_annee");
        waitFor("the purchase's sync is over", () -> !SyncManager.INSTANCE.isRunning());
        // the stored order ran out 35 days ago
        UserOrder order = inBackground(() -> db.getUserOrderDao().getAll()).get(0);
        order.setEndDate(System.currentTimeMillis() / 1000 - 35 * 86400L);
        inBackground(() -> db.getUserOrderDao().update(order));

        // as the main screen does when it starts offline
        component.get(OrderSynchronizer.class).loadOffline();

        waitFor("the expired order clears the flag", () -> !AppPreferences.isClub(app));
        assertTrue(inBackground(() -> db.getUserOrderDao().getAll()).isEmpty());
    }
}
