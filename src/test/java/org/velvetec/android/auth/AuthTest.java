/*
 * Exercises e-mail sign-in, sign-up, sign-out and the Google and Facebook replies end to end under
 * Robolectric. Most tests start the same way: an account is registered straight through ApiClient,
 * the manifest's launcher activity is started, and the sign-in sheet is driven to a screen.
 * Results come back on background threads, so waitFor polls navigation, dialogs and the
 * UserSession singleton while idling the main looper. setUp empties the process-wide session and
 * database and marks onboarding done, so every launch starts on search with no one signed in.
 * emptyEmailIsRefusedBeforeAnyCall points the API at its own counting socket instead of the rule's
 * server.
 */
package org.velvetec.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.export.AppPreferences;
import app.export.UserSession;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.resource.Resource;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.Club;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;

/**
 * Signing in with e-mail and password, and signing out, from the program's start against the
 * stand-in API server: the sign-in sheet, the sign-in screen, the drawer header, the account
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * The credentials registered and then typed; the wrong-password and sign-up-conflict tests
     * depend on reusing EMAIL with a different password.
     */
    private static final String EMAIL = "anna@example.org";
    private static final String PASSWORD = "secret-pass";

    @Rule
    public final StubServers server = new StubServers();
    private Application app;

    @Before
    public void setUp() {
        // The screens are reached by name, so this test compiles before they are in the build.
        app = RuntimeEnvironment.getApplication();
        // The session and the database are process-wide: no user is left from an earlier test.
        UserSession.INSTANCE.clearUser();
        // Room refuses clearAllTables on the main thread, which is the test thread here, so it
        // runs on its own thread and join waits for it before anything launches.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            // setUp declares no checked exception, so an interrupted join fails the test instead.
            throw new AssertionError(e);
        }
        // Synchronous commit, so the flag is stored before launch reads it and the start goes to
        // search.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
    }

    @Test
    public void registeredUserSignsInAndTheDrawerShowsTheName() {
        // The account must exist on the server before the screen submits the same credentials.
        register(EMAIL, PASSWORD);
        Activity activity = launch();

        signIn(activity, EMAIL, PASSWORD);

        // Signed in, the app goes back to its first screen and welcomes the user.
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.search_fragment);
        assertTrue(AppPreferences.isLoggedIn(app));
        assertEquals(EMAIL, sessionEmail());
        TextView headerName = activity.findViewById(R.id.navigation_view).findViewById(R.id.header_username);
        // The header text changes after the sign-in finishes, so it is polled rather than asserted
        // once.
        waitFor(() -> "anna".contentEquals(headerName.getText()));
        assertEquals(View.VISIBLE, headerName.getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysSignedOut() {
        register(EMAIL, PASSWORD);
        Activity activity = launch();

        signIn(activity, EMAIL, "not-the-password");

        // A rejected password is expected to surface as this generic network error text.
        String message = app.getString(R.string.generic_network_error);
        // getLatestDialog is null until some dialog has been shown, hence the null check before
        // reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        assertFalse(AppPreferences.isLoggedIn(app));
        assertNull(sessionEmail());
        // A failed sign-in leaves the sign-in screen current.
        assertEquals(R.id.in_fragment_2, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void emptyEmailIsRefusedBeforeAnyCall() throws Exception {
        // The API goes to a socket that counts the sign-in requests it gets (and answers none).
        try (ServerSocket api = new ServerSocket(0)) {
            // Incremented on the listener thread and read on the test thread, hence atomic.
            AtomicInteger loginCalls = new AtomicInteger();
            Thread listener = new Thread(() -> {
                // The loop ends when try-with-resources closes the socket: accept then throws, the
                // exception is swallowed, and isClosed is true.
                while (!api.isClosed()) {
                    try (Socket socket = api.accept()) {
                        // Only the request line is read and nothing is written back, so any
                        // request gets no answer.
                        String requestLine = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                                StandardCharsets.UTF_8)).readLine();
                        // A request line containing login2 counts as a sign-in call.
                        if (requestLine != null && requestLine.contains("login2")) {
                            loginCalls.incrementAndGet();
                        }
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
            listener.start();
            // ServerSocket(0) took a free port; this property sends the app's API calls to it, set
            // before launch.
            System.setProperty(ApiClient.URL_PROPERTY, "http://127.0.0.1:" + api.getLocalPort() + "/");
            Activity activity = launch();

            signIn(activity, "", PASSWORD);
            // 300 ms lets any request the app might send reach the listener before the count is
            // checked.
            Thread.sleep(300);
            idle();

            TextInputLayout emailLayout = activity.findViewById(R.id.text_input_layout);
            // getError may be null; String.valueOf turns that into "null", so a missing error
            // fails the equality instead of throwing.
            assertEquals(app.getString(R.string.connect_email_missing), String.valueOf(emailLayout.getError()));
            assertEquals(0, loginCalls.get());
            assertFalse(AppPreferences.isLoggedIn(app));
        }
    }

    @Test
    public void signOutClearsTheUserAndTheClubFlag() throws InterruptedException {
        register(EMAIL, PASSWORD);
        Activity activity = launch();
        signIn(activity, EMAIL, PASSWORD);
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.search_fragment);
        // Club.buy takes a MainActivity, so the launched activity is cast.
        Club.buy((MainActivity) activity, "pack_velvetec_annee");
        // the club flag comes from the purchase's sync, whose profile step still stores the user
        waitFor(() -> !SyncManager.INSTANCE.isRunning());

        // The account screen is reached directly by navigation, not through the drawer.
        nav(activity).navigate(R.id.account_fragment);
        idle();
        // start_button on the account screen is the sign-out control; sign-out is checked right
        // after one idle.
        activity.findViewById(R.id.start_button).performClick();
        idle();

        assertFalse(AppPreferences.isLoggedIn(app));
        assertFalse(AppPreferences.isClub(app));
        assertNull(sessionEmail());
        TextView headerName = activity.findViewById(R.id.navigation_view).findViewById(R.id.header_username);
        // The header hides after sign-out, so its visibility is polled.
        waitFor(() -> headerName.getVisibility() == View.GONE);
    }

    @Test
    public void googleAccountSignsInThroughTheProvidersReply() {
        Activity activity = launch();
        ((MainActivity) activity).showLoginDialog();
        idle();
        // delete_button in the sheet is the Google choice, as the picker's action asserted below
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        idle();

        // The account picker of Google Play services answers the sign-in intent.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The action identifies the Google sign-in intent the choice must start.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.getAction());
        // The reply carries the token and profile fields the app reads from the picker's result.
        Intent reply = new Intent().putExtra("idToken", "google-token-1").putExtra("email", "ben@example.org")
                .putExtra("givenName", "Ben").putExtra("familyName", "Walker");
        // receiveResult hands the reply to the activity's result callback as if the picker had
        // returned.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, reply);

        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.search_fragment);
        assertTrue(AppPreferences.isLoggedIn(app));
        assertEquals("ben@example.org", sessionEmail());
    }

    @Test
    public void facebookAccountWithoutAnEmailIsToldWhy() {
        Activity activity = launch();
        ((MainActivity) activity).showLoginDialog();
        idle();
        // saveButton in the sheet is the Facebook choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        idle();

        // The Facebook app's login screen answers with a token but no e-mail.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The reply holds an access token but no e-mail extra, the case under test.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token-1"));

        // The expected text is the authentication error formatted with the no-email reason.
        String message = app.getString(R.string.error_authentication_error, app.getString(R.string.facebook_no_email));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        assertFalse(AppPreferences.isLoggedIn(app));
    }

    @Test
    public void signUpShowsTheServersError() {
        register(EMAIL, PASSWORD);
        Activity activity = launch();
        openSignIn(activity);
        // button_fifth on the sign-in screen leads to the sign-up form.
        activity.findViewById(R.id.button_fifth).performClick();
        idle();
        // goToConnectToSignUp is used here as the sign-up screen's destination id.
        assertEquals(R.id.goToConnectToSignUp, nav(activity).getCurrentDestination().getId());

        ((EditText) activity.findViewById(R.id.text_input)).setText(EMAIL);
        ((EditText) activity.findViewById(R.id.text_input_two)).setText("another-pass");
        // EMAIL was registered above, so the server refuses this second sign-up.
        activity.findViewById(R.id.button_2).performClick();

        // The server's own message text is compared literally, not a string resource.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This e-mail is already registered"));
    }

    /** The drawer's Profile shows the signed-in account: its name and e-mail, with its picture. */
    @Test
    public void profileShowsTheNameAndEmail() {
        register(EMAIL, PASSWORD);
        Activity activity = launch();
        signIn(activity, EMAIL, PASSWORD);
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.search_fragment);
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        ((MainActivity) activity).onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_profile));
        idle();
        assertEquals(R.id.account_fragment, nav(activity).getCurrentDestination().getId());
        // The account screen's texts must include both the expected name and the e-mail;
        // containsAll ignores order.
        waitFor(() -> Views.texts(activity.findViewById(R.id.fragmentContainer)).containsAll(List.of("anna", EMAIL)));
    }

    /** A new account: the success dialog's button takes the user back from the sign-up form. */
    @Test
    public void signUpSucceedsAndItsDialogLeadsBack() {
        Activity activity = launch();
        openSignIn(activity);
        activity.findViewById(R.id.button_fifth).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.text_input)).setText(EMAIL);
        ((EditText) activity.findViewById(R.id.text_input_two)).setText(PASSWORD);
        activity.findViewById(R.id.button_2).performClick();

        // No account was registered in this test, so the sign-up succeeds and the link-sent dialog
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.text_signup_link_sent)));
        // second_button is the success dialog's action, expected visible and labelled Continue.
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.second_button);
        assertTrue(button.isShown());
        assertEquals("Continue", ((TextView) button).getText().toString());
        button.performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Continuing closes the dialog and returns to the sign-in screen.
        assertEquals(R.id.in_fragment_2, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void closingTheSignInSheetGoesBackToTheFirstScreen() {
        Activity activity = launch();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // The map is opened first so the sheet is closed from a screen other than search; closing
        // must still go to search.
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.nav_map, 0));
        idle();
        // header_sign_in_button is the drawer header's control for a signed-out user.
        drawer.findViewById(R.id.header_sign_in_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        idle();
        assertEquals(R.id.search_fragment, nav(activity).getCurrentDestination().getId());
        assertFalse(AppPreferences.isLoggedIn(app));
    }

    // ----- helpers

    private void register(String email, String password) {
        // The device fields plus the account fields make up the registration request.
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", email);
        params.put("U_password", password);
        params.put("U_sendNewsletter", "false");
        // Runs on the test thread; the Resource is the message of the assertion, so a failed
        // registration shows its content.
        Resource<Object> result = ApiExecutor.INSTANCE.execute(() -> ApiClient.create(app).register2(params));
        assertTrue(String.valueOf(result), result.isSuccess());
    }

    /** Starts the launcher activity of the manifest, as the system does. */
    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BoundServices.bind(app);
        // load turns a missing class into an AssertionError, since launch declares no checked
        // exception.
        Activity activity = Robolectric.buildActivity(load(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Idling runs the work posted during setup, so the start's first screen is settled before
        // the caller acts.
        idle();
        return activity;
    }

    /** The sign-in sheet's e-mail choice, to the sign-in screen. */
    private void openSignIn(Activity activity) {
        ((MainActivity) activity).showLoginDialog();
        idle();
        // edit_button in the sheet is the e-mail choice, leading to the sign-in screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_button).performClick();
        idle();
    }

    /** The drawer's way in: the sign-in sheet, its e-mail choice, then the sign-in screen. */
    private void signIn(Activity activity, String email, String password) {
        openSignIn(activity);
        // The screen is checked before typing, so a wrong path fails here rather than on a missing
        // field.
        assertEquals(R.id.in_fragment_2, nav(activity).getCurrentDestination().getId());
        ((EditText) activity.findViewById(R.id.text_input)).setText(email);
        ((EditText) activity.findViewById(R.id.text_input_two)).setText(password);
        // button_sixth submits the sign-in form.
        activity.findViewById(R.id.button_sixth).performClick();
        // Only one idle; the outcome comes later from background work, so callers follow with
        // waitFor.
        idle();
    }

    /** The e-mail of the session's user (UserSession), or null when no one is signed in. */
    private static String sessionEmail() {
        User user = UserSession.INSTANCE.getUser();
        // Null when no user is set, as after clearUser in setUp.
        return user == null ? null : user.getEmail();
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The fragment container's controller; each call looks it up again from the activity.
     */
    private static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    private static void idle() {
        // Runs the main looper's tasks due now; it does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the sign-in works on background threads). */
    private static void waitFor(BooleanSupplier condition) {
        // 10 s deadline; the condition is checked after each idle, so one already true returns
        // after a single idle, and one never true fails after about 500 rounds of 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives background threads time to post their results before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
