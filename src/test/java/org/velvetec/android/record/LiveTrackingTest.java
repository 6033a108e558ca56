/*
 * Checks that live tracking started on a bound TrackingService publishes a shared session that
 * follows the service: running after start, holding one point after a simulated GPS fix, and no
 * longer running after stop. The session's state is fetched afresh over HTTP from the URL the
 * service reports. Service work and fetches complete asynchronously, so each step polls with
 * await, which drains the main looper between checks. setUp prepares WorkManager, location
 * permissions, the GPS provider and a validated network before the test builds the service, and
 * tearDown destroys it.
 */
package org.velvetec.android.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.velvetec.android.data.entities.Tracking;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.testsupport.StubServers;

/**
 * Live tracking as the tracking screen drives it (TrackingService.startTracking / stopTracking),
 * with the device's GPS played by Robolectric's location manager and the stand-in server holding
 * the shared session.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private LocationManager locationManager;
    /**
     * Assigned inside the test, so it is still null if the test fails before building the service;
     * tearDown checks for that.
     */
    private ServiceController<TrackingService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // WorkManager keeps its instance in a static: this test's application gets its own, made
        // from the application's configuration as WorkManager would
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // setDelegate replaces the static instance, so WorkManager.getInstance returns this one
        // for the rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // Without these grants, the app's location permission checks report denial.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Fixes are simulated on the GPS provider, so that is the provider switched on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the device is online: the stop is sent once a validated network is there
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attached to whatever network is currently active, so capability queries for it report
        // both INTERNET and VALIDATED.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms sleep, about 10 s in all, with the main looper drained each
        // round so posted callbacks and LiveData updates can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Evaluated once more after the loop, so a condition first met on the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The session as the shared link shows it. */
    private JsonObject session(Tracking tracking) {
        // Each call opens a new connection, so polling through await always sees the server's
        // current state.
        try (InputStream in = new URL(tracking.getUrl()).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("content");
        } catch (Exception e) {
            // An I/O or JSON parse failure surfaces as an AssertionError, which escapes await at
            // once instead of being retried.
            throw new AssertionError(e);
        }
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(1000);
        location.setAccuracy(5f);
        // Both the wall-clock and elapsed-realtime stamps are set to now, so the fix carries a
        // current time.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
    }

    @Test
    public void positionsReachTheSharedSessionUntilStopped() throws Exception {
        // the tracking screen binds the service, then asks it to start
        service = Robolectric.buildService(TrackingService.class).create().bind();
        TrackingService tracking = service.get();
        tracking.startTracking(null);
        // trackingLiveData is filled asynchronously, and the session is only read once it is
        // non-null.
        await(() -> tracking.trackingLiveData.getValue() != null);
        Tracking session = tracking.trackingLiveData.getValue();
        assertTrue(session(session).get("running").getAsBoolean());

        fix(45.0, 6.0);
        // A single fix at 45.0, 6.0 should add exactly one point.
        await(() -> session(session).getAsJsonArray("points").size() == 1);
        assertEquals(TrackingService.TrackingState.RUNNING, tracking.stateLiveData.getValue());

        tracking.stopTracking(true);
        // This relies on the validated network set up in setUp.
        await(() -> !session(session).get("running").getAsBoolean());
        assertEquals(TrackingService.TrackingState.STOPPED, tracking.stateLiveData.getValue());
    }
}
