package org.velvetec.android.weather;

import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;
import app.resource.Resource;

import com.android.billingclient.api.StandInStore;

import java.util.Map;

import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.entities.User;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.components.AppComponents;
import app.export.AppPreferences;
import app.fastitem.FastItemAdapter;
import app.net.ApiClient;

import com.mikepenz.fastadapter.FastAdapter;

import dagger.hilt.internal.GeneratedComponentManager;

import fastitem.MultipleFastItemViewBinding;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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
import org.robolectric.shadows.ShadowDialog;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.weather.WeatherFragment;
import org.velvetec.android.ui.weather.WeatherFragmentArgs;

import stubserver.StubServer;

import weather.AvalancheRiskBulletin;
import weather.WeatherDay;
import weather.WeatherDayHourly;
import weather.WeatherHike;
import weather2.SubscriptionClubDelegate;
import weather2.WeatherInfoDelegate;

/**
 * The weather of a hike, opened as the hike details open it (navigation_weather with the hike's
 * server id), against the stand-in API server: the screen's pager shows WeatherFragment2 pages, and
 * the first page lists what the server computed for the hike. The club tier decides the list.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFragment2Test {

    /** Lac Blanc in the server's seed data, high enough for an avalanche bulletin. */
    private static final int HIKE_SERVER_ID = 101;

    private static StubServer server;
    private static int accounts;
    private Application app;
    private ActivityController<MainActivity> screen;
    private AppDatabase db;
    /** The first weather page's list. */
    private RecyclerView firstPage;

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
        AppComponents component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        BoundServices.bind(app, TrackingService.class);
        // the hike the details screen shows is in the database
        Hike hike = new Hike();
        hike.setTitle("Lac Blanc");
        hike.setServerId(HIKE_SERVER_ID);
        inBackground(() -> db.getHikeDao().insertOrIgnore(hike));
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        StandInStore.clear();
        // the database is the process's one instance: the next test class finds it empty
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, condition.call());
    }

    /**
     * Opens the hike's weather from the main screen (a club member's, who signs in and buys the club
     * first, or a guest's) and returns what its first page lists.
     */
    private List<Object> openWeatherOfHike(boolean club) throws Exception {
        if (club) {
            signIn();
        }
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // its start syncs every kind of data; 5 s later it reads a signed-in user's store purchases
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        if (club) {
            buyClub();
        }
        MainActivity activity = screen.get();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainer);
        nav.navigate(R.id.navigation_weather, new WeatherFragmentArgs.WeatherFragmentArgsBuilder()
                .hikeServerId(HIKE_SERVER_ID).build().toBundle());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(host instanceof WeatherFragment);
        List<Object> items = new ArrayList<>();
        waitFor("the first weather page lists the forecast", () -> {
            Fragment page = host.getChildFragmentManager().findFragmentByTag("f0");
            if (page == null || page.getView() == null) {
                return false;
            }
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            firstPage = list;
            FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
            items.clear();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                items.add(((MultipleFastItemViewBinding.Item) ((FastItemAdapter.FastItemWrapper<?, ?>) adapter.getItem(i)).getItem()).getValue());
            }
            return !items.isEmpty();
        });
        return items;
    }

    /** The hike's weather as the server computes it, asked through the app's API. */
    private WeatherHike serverWeather() throws Exception {
        Resource<WeatherHike> answer = inBackground(() -> ApiExecutor.INSTANCE.execute(
                () -> ApiClient.create(app).getWeatherHike(DeviceParams.collectDeviceInfo(app), HIKE_SERVER_ID)));
        assertTrue(answer.isSuccess());
        return answer.getData();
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
     * The signed-in user buys the club in the store (the billing stand-in, by this test's call) once
     * the main screen's first sync is over; the order sync makes the user club.
     */
    private void buyClub() throws Exception {
        waitFor("the first sync is over", () -> inBackground(() -> db.getProductDao().getAllProducts()).size() == 2);
        StandInStore.recordPurchase("pack_velvetec_annee");
        waitFor("the order makes the user club", () -> AppPreferences.isClub(app));
    }

    @Test
    public void clubUserSeesTodayWithItsBulletinAndEachHourTheServerComputed() throws Exception {
        List<Object> items = openWeatherOfHike(true);

        WeatherDay today = serverWeather().getWeatherDay(0);
        assertNotNull(today);
        WeatherDay shown = (WeatherDay) items.get(0);
        assertEquals(today.getDateTime(), shown.getDateTime());
        assertEquals(today.getStartDaily().getDateTime(), shown.getStartDaily().getDateTime());
        assertTrue(String.valueOf(items), items.get(1) instanceof AvalancheRiskBulletin.BulletinContainer);
        assertTrue(items.get(2) instanceof WeatherInfoDelegate.WeatherInfo);
        List<Object> hours = items.subList(3, items.size());
        assertEquals(today.getStartHourlies().size(), hours.size());
        assertTrue(hours.size() > 0);
        for (Object hour : hours) {
            assertTrue(hour instanceof WeatherDayHourly);
        }

        // a tap on the bulletin row, then on today's bulletin, opens its document, which is served
        firstPage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        firstPage.layout(0, 0, 1080, 4000);
        // an hour's row shows each figure under its caption, the pressure under "Pressure"
        List<String> hour = Views.texts(firstPage.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(hour.toString(), hour.containsAll(List.of("Temperature (feels like)", "Cloud cover", "Rain", "Wind (gusts)", "Pressure")));
        assertEquals(today.getStartHourlies().get(0).getPressure() + "\nhPa", hour.get(hour.indexOf("Pressure") + 1));
        // the bulletin row shows its risk under its caption; the row its code fills with nothing takes no room
        assertEquals(List.of("Highest avalanche risk of the day's bulletins, out of 5", today.getAvalancheRiskBulletins().getBulletins().get(0).getRisk() + "/5"),
                Views.texts(firstPage.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(0, firstPage.findViewHolderForAdapterPosition(2).itemView.getHeight());
        clickable(firstPage.findViewHolderForAdapterPosition(1).itemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bulletins = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        bulletins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bulletins.layout(0, 0, 1080, 1920);
        clickable(bulletins.getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String link = shadowOf(screen.get()).getNextStartedActivity().getDataString();
        assertEquals(today.getAvalancheRiskBulletins().getBulletins().get(0).getPdfLink(), link);
        HttpURLConnection document = (HttpURLConnection) new URL(link).openConnection();
        assertEquals(200, document.getResponseCode());
        assertEquals("application/pdf", document.getContentType());
        String text = new String(document.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF") && text.contains("Risk: 2 / 5"));
    }

    /** The innermost view under the row that answers a tap (the row's card, not the list's own). */
    private static View clickable(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void userWhoIsNotClubSeesThreeDaysAndTheClubOffer() throws Exception {
        List<Object> items = openWeatherOfHike(false);
        assertFalse(AppPreferences.isClub(app));

        WeatherHike weather = serverWeather();
        assertEquals(4, items.size());
        for (int day = 0; day < 3; day++) {
            assertEquals(weather.getWeatherDay(day).getDateTime(), ((WeatherDay) items.get(day)).getDateTime());
        }
        assertTrue(items.get(3) instanceof SubscriptionClubDelegate.SubscriptionClubItem);

        // a day's card shows each figure under its caption, the sunrise's time before the sunset's
        firstPage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        firstPage.layout(0, 0, 1080, 4000);
        List<String> card = Views.texts(firstPage.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(card.toString(), card.containsAll(List.of("Temperature", "Cloud cover", "Rain", "Wind (gusts)",
                "Pressure", "UV index", "Sunrise", "Sunset")));
        assertTrue(card.toString(), card.get(card.indexOf("Sunrise") + 1).compareTo(card.get(card.indexOf("Sunset") + 1)) < 0);
    }
}
