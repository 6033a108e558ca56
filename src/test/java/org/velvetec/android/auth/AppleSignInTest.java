package org.velvetec.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.auth.apple.FormInterceptor;
import app.export.AppPreferences;
import app.export.UserSession;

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
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;

/**
 * Sign in with Apple from the program's start: the sign-in sheet's Apple choice opens the app's
 * own WebView form; the form page's reply (what its injected script hands to the JavaScript
 * bridge) signs the user in at the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppleSignInTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;

    @Before
    public void setUp() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        UserSession.INSTANCE.clearUser();
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
    }

    @Test
    public void appleFormReplySignsTheUserIn() throws Exception {
        Activity activity = launch();
        activity.getClass().getMethod("showLoginDialog").invoke(activity);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        idle();

        // The Apple form shows in a dialog's WebView, asking for a token with a fresh state.
        Dialog formDialog = ShadowDialog.getLatestDialog();
        assertTrue(formDialog.isShowing());
        WebView webView = find(formDialog.getWindow().getDecorView(), WebView.class);
        assertNotNull(webView);
        String state = Uri.parse(shadowOf(webView).getLastLoadedUrl()).getQueryParameter("state");
        FormInterceptor bridge = (FormInterceptor) shadowOf(webView).getJavascriptInterface("FormInterceptorInterface");

        // The redirect page's script posts the form fields to the bridge, off the main thread.
        Thread page = new Thread(() -> bridge.processFormData("state=" + state + "|code=c-1|id_token=apple-token-1|"
                + "user={\"email\":\"cleo@example.org\",\"name\":{\"firstName\":\"Cleo\",\"lastName\":\"Hill\"}}|"));
        page.start();
        page.join();

        waitFor(() -> Navigation.findNavController(activity, R.id.fragmentContainer).getCurrentDestination().getId()
                == R.id.search_fragment);
        assertTrue(AppPreferences.isLoggedIn(app));
        assertEquals("cleo@example.org", UserSession.INSTANCE.getUser().getEmail());
    }

    /** Starts the launcher activity of the manifest, as the system does. */
    private Activity launch() throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BoundServices.bind(app);
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        idle();
        return activity;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the sign-in works on background threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
