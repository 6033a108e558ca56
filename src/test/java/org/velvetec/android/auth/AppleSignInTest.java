package org.velvetec.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import app.auth.apple.FormInterceptor;
import app.export.AppPreferences;
import app.export.UserSession;
import app.net.ApiClient;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.services.sync.SyncService;

import stubserver.StubServer;

/**
 * Sign in with Apple from the program's start: the sign-in sheet's Apple choice opens the app's
 * own WebView form; the form page's reply (what its injected script hands to the JavaScript
 * bridge) signs the user in at the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppleSignInTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws IOException, InterruptedException {
        app = RuntimeEnvironment.getApplication();
        UserSession.INSTANCE.clearUser();
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        server = StubServer.start(0, Paths.get("stubs/server/data"));
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.URL_PROPERTY);
        if (server != null) {
            server.close();
        }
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
        // Robolectric creates no service on bindService: the services the screens bind to are made here.
        for (Class<? extends Service> type : List.of(OfflineService.class, SyncService.class)) {
            Service service = Robolectric.buildService(type).create().get();
            IBinder binder = service.onBind(new Intent(app, type));
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type), binder);
        }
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
