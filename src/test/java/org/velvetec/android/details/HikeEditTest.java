/*
 * Drives the application's own launch activity under Robolectric, with stub servers behind a JUnit
 * rule. Before each test, setUp waits out any sync left running, empties the Hike table, resets
 * the process-wide sync manager, binds services, registers and signs in a user, starts the
 * activity and settles the main looper. The tests insert hikes through the DAO off the main
 * thread, navigate to the details destination, open the editor from the Edit menu item, change
 * fields and save. They then poll with waitFor for the screen, the database and the server to
 * agree. The polling is needed because the saves, the syncs and the navigation all finish
 * asynchronously.
 */
package org.velvetec.android.details;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.di.components.AppComponents;
import app.hike2.HikeSyncViewModel;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.offlinemaps2.LoginTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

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
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.details.HikeDescriptionFragment;
import org.velvetec.android.ui.details.HikeDetailsTabsFragment;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.hike.edit2.HikeEdit2Fragment;
import org.velvetec.android.ui.hike.edit2.WysiwygFragment;
import org.velvetec.android.ui.hike.edit2.WysiwygWebView;
import org.velvetec.android.ui.views.EditToActionView;

/**
 * Editing a hike the user recorded, from the program's start: its details screen's Edit action
 * opens the editor, whose introduction is written in the editor page (the test answers for the
 * page through its "Android" bridge, as Robolectric runs no JavaScript); Save stores the hike and
 * sends it to the server, and the details show the new title and introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class HikeEditTest {
    /**
     * As a JUnit rule it is set up before setUp runs and torn down after each test.
     */
    @Rule
    public final StubServers server = new StubServers();
    /**
     * JUnit creates a new instance for each test method, so setUp refills these four fields every
     * time.
     */
    private Application app;
    private AppDatabase db;
    private Activity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity is built below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // The database comes from the component the Hilt application exposes, so rows inserted
        // here are the ones the app's screens read.
        db = ((AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent()).get(AppDatabase.class);
        // a sync an earlier test left running (its save's walks sync) still stores that test's
        // hikes from the server: it ends before the hikes are cleared
        waitFor("the earlier test's sync", () -> !SyncManager.INSTANCE.isRunning());
        // Raw SQL through the open helper empties the table, run through inBackground so it stays
        // off the main thread.
        inBackground(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Hike");
            return null;
        });
        // a new process: the sync manager, a process-wide object, holds no service of an earlier test
        SyncManager.setService(null);
        // The running flag is cleared as well as the service, or a start could be treated as
        // already running.
        SyncManager.getRunning().set(false);
        // The order matters: services are bound and the user is signed in before the activity
        // starts, so the activity starts with an account.
        BoundServices.bind(app);
        signIn();
        // Starts the same activity a launcher would, loading its class by the name in the launch
        // intent; setup() takes it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        idle();
        // This controller is used to navigate straight to the details destination with arguments.
        nav = Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    /**
     * Registers the account and then logs in with the same credentials. Both results are asserted,
     * so a failing server answer stops the test in setUp.
     */
    private void signIn() {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "editor@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params)).isSuccess());
        assertTrue(inBackground(() -> new LoginTask(app, SignInDialog.SignInProvider.VELVETEC,
                "editor@mail.example", "s3cret", null, null, null).executeSync()).isSuccessWithContent());
    }

    /**
     * Runs the tasks already posted to the main looper, such as fragment transactions and
     * live-data deliveries from background work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for at most 10 s, idling the main looper between checks so that results
     * posted by background threads reach the screen. A condition that is already true returns
     * without any idling. When time runs out, the failure message reads "timed out: " followed by
     * what was awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The hike's details, then its editor from the Edit menu item. */
    private void openEditor(int id, String title) {
        // The hike is passed by its app id, the row id returned by the DAO's insert.
        nav.navigate(R.id.hikeDetailsTabsFragment, new HikeDetailsTabsFragmentArgs.Builder().setHikeAppId(id).build().toBundle());
        idle();
        // The details are taken as loaded once the action bar title shows the hike's title.
        waitFor("the details", () -> title.equals(shownTitle()));
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        idle();
        // The editor is ready only when it is the fragment on screen and its scroll view is shown,
        // that is, once it has loaded the hike.
        waitFor("the editor", () -> current() instanceof HikeEdit2Fragment
                && current().requireView().findViewById(R.id.content_nested_scroll_view).isShown());
    }

    /**
     * The nav host's primary navigation fragment is the destination currently on screen, so this
     * changes with each navigate, click and back step.
     */
    private Fragment current() {
        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String shownTitle() {
        CharSequence title = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle();
        // Null when no title has been set yet, so the comparisons in waitFor simply keep polling.
        return title == null ? null : title.toString();
    }

    @Test
    public void anEditFromTheDetailsIsSavedSentAndShown() {
        // the start's sync is over: the walks sync that first sends the hike recorded now is its save's
        waitFor("the start's sync", () -> !SyncManager.getRunning().get() && !SyncManager.INSTANCE.isRunning());
        // a hike this user recorded here
        Hike recorded = new Hike("Morning walk", new ArrayList<>());
        recorded.setTrackStatus(3);
        recorded.setParsedIntro("<p>First draft.</p>");
        // insert returns the new row id as a long; it is cast to int for the navigation argument.
        int id = inBackground(() -> (int) db.getHikeDao().insert(recorded));

        nav.navigate(R.id.hikeDetailsTabsFragment, new HikeDetailsTabsFragmentArgs.Builder().setHikeAppId(id).build().toBundle());
        idle();
        // With the details fragment as the store owner, the provider returns the instance kept in
        // that fragment's store for this class.
        HikeSyncViewModel details = new androidx.lifecycle.ViewModelProvider(current()).get(HikeSyncViewModel.class);
        // Waits until the live data holds a successful result, after which the action bar title
        // can be compared.
        waitFor("the details", () -> details.getHikeLive().getValue() != null && details.getHikeLive().getValue().isSuccess());
        assertEquals("Morning walk", shownTitle());

        // Edit
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        idle();
        assertTrue(current() instanceof HikeEdit2Fragment);
        waitFor("the editor shows the hike", () -> current().requireView().findViewById(R.id.content_nested_scroll_view).isShown());
        // the activity row shows the activity, the publication label its status
        assertEquals(app.getString(R.string.hike_locomotion_undefined),
                ((EditToActionView) current().requireView().findViewById(R.id.action_one)).getStartPrimaryText().toString());
        assertTrue(Views.texts(current().requireView()).contains(app.getString(R.string.publication_status_unknown)));
        EditText title = current().requireView().findViewById(R.id.title_view).findViewById(R.id.input_field);
        assertEquals("Morning walk", title.getText().toString());
        // The title is changed before going to the introduction page; the assertions after Save
        // check that it survived the round trip.
        title.setText("Lac Blanc by the balcony path");

        // the introduction, in the editor page
        current().requireView().findViewById(R.id.primary_button).performClick();
        idle();
        assertTrue(current() instanceof WysiwygFragment);
        WysiwygWebView page = current().requireView().findViewById(R.id.webView);
        assertEquals("file:///android_asset/wysiwyg/wysiwyg.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric loads no page, so the test reports the page as finished itself. Idling the
        // looper for one second then runs the delayed posts, after which the view has sent
        // updateContent with the current introduction.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("updateContent('"));
        WysiwygWebView.JavascriptBridge bridge = (WysiwygWebView.JavascriptBridge) shadowOf(page).getJavascriptInterface("Android");
        // Calls on the bridge stand in for what the page's script would send; here the page
        // reports a content length of 34.
        bridge.onContentLength(34);
        // The secondary button makes the view ask the page for its content with askContent(). The
        // reply through onContentChange brings the new HTML, after which the view returns to the
        // editor.
        current().requireView().findViewById(R.id.secondaryButton).performClick();
        assertEquals("askContent();", shadowOf(page).getLastEvaluatedJavascript());
        bridge.onContentChange("<p>Along the balcony path to the lake.</p>");
        idle();
        assertTrue(current() instanceof HikeEdit2Fragment);

        // Save
        current().requireView().findViewById(R.id.confirm_button).performClick();
        waitFor("back on the details", () -> current() instanceof HikeDetailsTabsFragment);
        waitFor("the details show the new title", () -> "Lac Blanc by the balcony path".equals(shownTitle()));
        // The database row holds both edits: the title typed in the field and the HTML from the
        // page.
        Hike stored = inBackground(() -> db.getHikeDao().getHikeById(id));
        assertEquals("Lac Blanc by the balcony path", stored.getTitle());
        assertEquals("<p>Along the balcony path to the lake.</p>", stored.getParsedIntro());

        // The test treats tab 1 as the description tab, which it then finds by its fragment class.
        // false switches tabs without a scroll animation.
        ViewPager2 tabs = current().requireView().findViewById(R.id.fragmentsViewPager2);
        tabs.setCurrentItem(1, false);
        idle();
        // The description fragment's view may not exist yet, and its WebView is only filled once
        // loadDataWithBaseURL has been called.
        waitFor("the description tab", () -> descriptionWebView() != null
                && shadowOf(descriptionWebView()).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(descriptionWebView()).getLastLoadDataWithBaseURL().data.contains("Along the balcony path to the lake."));

        // the save's walks sync sent it: the server holds the edited hike
        waitFor("the hike is on the server", () -> {
            Integer serverId = inBackground(() -> db.getHikeDao().getHikeById(id)).getServerId();
            return serverId != null && serverId > 0;
        });
        int serverId = inBackground(() -> db.getHikeDao().getHikeById(id)).getServerId();
        // Reads the hike back from the server by that id, so the check covers what was sent, not
        // only what was stored locally.
        Hike onServer = onServer(serverId);
        assertNotNull(onServer);
        assertEquals("Lac Blanc by the balcony path", onServer.getTitle());
        assertEquals("<p>Along the balcony path to the lake.</p>", onServer.getParsedIntro());

        // edited again a while later, the synced hike is saved and sent again
        sleep(1100);
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        idle();
        waitFor("the editor", () -> current() instanceof HikeEdit2Fragment
                && current().requireView().findViewById(R.id.content_nested_scroll_view).isShown());
        ((EditText) current().requireView().findViewById(R.id.title_view).findViewById(R.id.input_field)).setText("Lac Blanc and back");
        current().requireView().findViewById(R.id.confirm_button).performClick();
        waitFor("back on the details", () -> current() instanceof HikeDetailsTabsFragment);
        // Polls the server itself, so this second save's sync must also reach it.
        waitFor("the server has the second edit", () -> "Lac Blanc and back".equals(onServer(serverId).getTitle()));
    }

    /**
     * A hike of the account sent by another of the user's devices comes with the walks sync and
     * opens in the editor with the duration the server holds (3 h 30: "3 to 4 hours").
     */
    @Test
    public void aHikeFromAnotherDeviceOpensInTheEditorWithItsDuration() {
        // 12600 s is 12600 / 3600 = 3.5 hours, which the editor's duration row is expected to show
        // as "3 to 4 hours".
        Hike walk = new Hike("Evening loop", new ArrayList<>());
        walk.setTrackStatus(3);
        walk.setDuration(12600);
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        // Sent as a different device with no earlier sync date, so the walk arrives in the account
        // as another device's hike.
        params.put("android_id", "another-device");
        params.put("lastSyncWalksDate", 0);
        params.put("appCreatedWalks", java.util.List.of(walk));
        assertTrue(ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).syncWalks2(params)).isSuccess());

        // a walks sync of this device (asked again until the service, busy at the start, takes it)
        waitFor("the synced hike", () -> {
            // Each poll asks for a walks-only sync and then counts the stored tracks. setUp's
            // DELETE left none, so a count of exactly one means this walk has arrived.
            SyncManager.INSTANCE.start(app, true, new SyncTask.Params(java.util.List.of(SyncTask.SyncType.WALKS), true, true), null);
            return inBackground(() -> db.getHikeDao().getTracks()).size() == 1;
        });
        // The single stored track's app id, used to open it.
        int id = inBackground(() -> db.getHikeDao().getTracks()).get(0).getId();
        openEditor(id, "Evening loop");
        // Reads every text under the duration row, not only its primary text.
        assertTrue(Views.texts(current().requireView().findViewById(R.id.action_three)).contains("3 to 4 hours"));
    }

    /** "Very difficult" picked in the editor is what the details' difficulty tile then says. */
    @Test
    public void theDifficultyPickedInTheEditorIsTheOneTheDetailsShow() {
        Hike recorded = new Hike("Ridge walk", new ArrayList<>());
        recorded.setTrackStatus(3);
        int id = inBackground(() -> (int) db.getHikeDao().insert(recorded));
        openEditor(id, "Ridge walk");
        // The expected word is the app's own resource string, so the check holds in any locale.
        String word = app.getString(R.string.difficulty_5);
        pick(R.id.action_two, word);
        current().requireView().findViewById(R.id.confirm_button).performClick();
        waitFor("back on the details", () -> current() instanceof HikeDetailsTabsFragment);
        // The bottom grid of the details is polled until one of its texts is the picked word.
        waitFor("the difficulty tile", () -> Views.texts(current().requireView().findViewById(R.id.grid_bottom_info_view)).contains(word));
    }

    /** Walking picked for a hike of no difficulty: no walking estimate, the duration row keeps its first entry. */
    @Test
    public void walkingPickedWithoutADifficultyKeepsTheFirstDuration() {
        Hike recorded = new Hike("Lake loop", new ArrayList<>());
        recorded.setTrackStatus(3);
        int id = inBackground(() -> (int) db.getHikeDao().insert(recorded));
        openEditor(id, "Lake loop");
        pick(R.id.action_one, app.getString(R.string.hike_locomotion_walking));
        idle();
        // The first entry of the duration array is what the row keeps when walking is picked with
        // no difficulty set.
        assertEquals(app.getResources().getStringArray(R.array.hike_duration)[0],
                ((EditToActionView) current().requireView().findViewById(R.id.action_three)).getStartPrimaryText().toString());
    }

    /** Taps the editor's row, then the word in the list dialog it opens. */
    private void pick(int row, String word) {
        // The tap opens a list dialog, which is found as Robolectric's most recently shown dialog.
        current().requireView().findViewById(row).performClick();
        idle();
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // The position of the first item equal to the word; getAsInt throws NoSuchElementException
        // if the list lacks it.
        int position = java.util.stream.IntStream.range(0, list.getCount()).filter(i -> word.equals(list.getItemAtPosition(i))).findFirst().getAsInt();
        // A click with no item view, passing the position as both position and id, is enough for
        // the dialog's click listener.
        list.performItemClick(null, position, position);
    }

    /** The hike as the server holds it. */
    private Hike onServer(int serverId) {
        // A synchronous Retrofit call, run by inBackground off the main thread; the server id is
        // sent as a string under R_id.
        return inBackground(() -> {
            Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
            params.put("R_id", String.valueOf(serverId));
            return ApiClient.create(app).getHikeLegacy(params).execute().body().getContent();
        });
    }

    /**
     * An interrupt becomes an AssertionError, so the test fails instead of going on early.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks among the details' child fragments for a description fragment whose view exists. It
     * returns null until that tab has been created, which keeps the waitFor in the test polling.
     */
    private android.webkit.WebView descriptionWebView() {
        for (Fragment tab : current().getChildFragmentManager().getFragments()) {
            if (tab instanceof HikeDescriptionFragment && tab.getView() != null) {
                return find(tab.getView());
            }
        }
        return null;
    }

    /**
     * Depth first in child order, returning the first WebView found; the view itself is checked
     * before its children.
     */
    private static android.webkit.WebView find(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
