package org.velvetec.android.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.di.components.AppComponents;
import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.folders.HikeRepository;
import app.folders.MapLayerRepository;
import app.folders.RecordRepository;
import app.folders.ReportRepository;
import app.executor.ThreadPools;
import app.resource.Resource;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.Executors;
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
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.ui.record3.tabs.RecordTabsViewModel;

/**
 * Recording a hike as the record screen drives it (RecordTabsViewModel, RecordingService) with the
 * device's GPS played by Robolectric's location manager, against the program's own component,
 * database and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private AppComponents component;
    private AppDatabase db;
    private RecordTabsViewModel model;
    private LocationManager locationManager;
    private ServiceController<RecordingService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        offMain(() -> {
            db.clearAllTables();
            return null;
        });
        // the platform GPS, not Play services, feeds the recording
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("preference_advanced_location_client", "android").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A new process: the location client manager, a process-wide object, holds no listener or
        // client of an earlier test's screens.
        ((List<?>) staticField("listeners")).clear();
        setStaticField("activeClient", null);
        model = new RecordTabsViewModel(app, component.get(ThreadPools.class), component.get(HikeRepository.class),
                component.get(RecordRepository.class), component.get(MapLayerRepository.class),
                component.get(ReportRepository.class), db.getHikeDao());
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** What the record screen does on "start": a new track, then the recording service. */
    private void startRecording() throws Exception {
        Hike track = new Hike();
        track.setTrackStatus(1);
        track.setCreationTimestamp(DeviceUtils.getUnixTimeSeconds());
        track.setDuration(0L);
        AppPreferences.setCreationTimestamp(app, track.getCreationTimestamp());
        AppPreferences.setLinkedId(app, -1);
        model.saveTrack(track);
        await(() -> current() != null);
        Intent intent = new Intent(app, RecordingService.class).putExtra("linkedHikeId", -1);
        service = Robolectric.buildService(RecordingService.class, intent).create().startCommand(0, 1);
        // the service reads the new track from the database, then listens to the GPS
        await(() -> Boolean.TRUE.equals(field(service.get(), "gpsEnabled")));
    }

    /** One GPS fix, and the wait until the service has stored it. */
    private void fix(double lat, double lng, double alt) throws Exception {
        int before = points().size();
        // the app asks the GPS for a fix every 3 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(alt);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        await(() -> points().size() > before);
        // the service takes the next fix once the last one is fully handled
        await(() -> !isTaskRunning());
    }

    private static Object field(RecordingService target, String name) {
        try {
            java.lang.reflect.Field f = RecordingService.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object staticField(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = LocationClientManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void setStaticField(String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = LocationClientManager.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private boolean isTaskRunning() {
        return field(service.get(), "trackTask") != null;
    }

    private Hike current() {
        try {
            return offMain(() -> db.getHikeDao().getLastHike());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A hike by its id on the device, whatever its status. */
    private Hike saved(int id) {
        try {
            return offMain(() -> db.getHikeDao().getHikeByAppId(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<HikePoint> points() {
        // a recorded track keeps its points in the hike row
        Hike hike = current();
        return hike == null || hike.getPoints() == null ? new ArrayList<>() : hike.getPoints();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    /** Five fixes 100 m apart northwards, climbing 10 m each. */
    private void walkFivePoints() throws Exception {
        for (int i = 0; i < 5; i++) {
            fix(45.0 + i * 0.0009, 6.0, 1000 + i * 10);
        }
    }

    @Test
    public void fivePointsAreStoredMeasuredAndSavedAsAHikeOnStop() throws Exception {
        startRecording();
        walkFivePoints();

        List<HikePoint> stored = points();
        assertEquals(5, stored.size());
        double expected = 0;
        for (int i = 1; i < stored.size(); i++) {
            float[] d = new float[1];
            Location.distanceBetween(stored.get(i - 1).getLat(), stored.get(i - 1).getLng(), stored.get(i).getLat(), stored.get(i).getLng(), d);
            expected += d[0];
        }
        // the user stops once the service holds the track as last measured
        await(() -> ((Hike) field(service.get(), "currentHike")).getTrackDistance() == current().getTrackDistance());
        int id = current().getId();
        model.stopRecording();
        await(() -> saved(id).getTrackStatus() == 3);
        Hike saved = saved(id);
        assertEquals(expected, saved.getTrackDistance(), expected * 0.01);
        assertEquals((int) Math.floor(saved.getTrackDistance()), saved.getDistance());
        int gain = 0;
        List<HikePoint> kept = saved.getPoints();
        for (int i = 1; i < kept.size(); i++) {
            gain += Math.max(0, kept.get(i).getAlt() - kept.get(i - 1).getAlt());
        }
        assertEquals(gain, saved.getPosElevation());
    }

    @Test
    public void aStoppedTrackIsFinalizedWithItsMeasures() throws Exception {
        startRecording();
        walkFivePoints();
        await(() -> ((Hike) field(service.get(), "currentHike")).getTrackDistance() == current().getTrackDistance());
        int id = current().getId();
        model.stopRecording();
        await(() -> saved(id).getTrackStatus() == 3);

        // what the record screen does once the track is stopped
        AtomicReference<Resource<Hike>> result = new AtomicReference<>();
        model.finalizeTrack(saved(id), r -> {
            result.set(r);
            return Unit.INSTANCE;
        });
        await(() -> result.get() != null && !result.get().isLoading());
        assertTrue(result.get().isSuccess());
        assertEquals(id, result.get().getData().getId());
        assertEquals(40, saved(id).getPosElevation());
    }

    @Test
    public void aPauseIsLeftOutOfTheDuration() throws Exception {
        startRecording();
        fix(45.0, 6.0, 1000);
        fix(45.0009, 6.0, 1000);
        // the track began 20 minutes ago; the user paused, and resumes 5 minutes later
        Hike track = current();
        int now = DeviceUtils.getUnixTimeSeconds();
        track.setCreationTimestamp(now - 1200);
        AppPreferences.setCreationTimestamp(app, now - 1200);
        offMain(() -> {
            db.getHikeDao().update(track);
            return null;
        });
        // the running service holds the track as stored before the user pauses
        await(() -> ((Hike) field(service.get(), "currentHike")).getCreationTimestamp() == now - 1200);
        model.startRecording();
        await(() -> current().getTrackStatus() == 2);
        AppPreferences.setPauseTimestamp(app, AppPreferences.getPauseTimestamp(app) - 300);
        model.pauseRecording();
        await(() -> current().getTrackStatus() == 1);
        await(() -> ((Hike) field(service.get(), "currentHike")).getCreationTimestamp() == now - 1200);

        int id = current().getId();
        model.stopRecording();
        await(() -> saved(id).getTrackStatus() == 3);
        long duration = saved(id).getDuration();
        assertTrue("duration " + duration, duration >= 899 && duration <= 905);
    }

    @Test
    public void aWaypointIsStoredWithItsLabel() throws Exception {
        startRecording();
        fix(45.0, 6.0, 1000);
        int before = points().size();

        // what RecordTabsViewModel.addWaypoint sends to the running service
        Intent waypoint = new Intent(app, RecordingService.class).setAction("ACTION_ADD_WAYPOINT").putExtra("LABEL", "Col du Lac");
        service.withIntent(waypoint).startCommand(0, 2);
        await(() -> points().size() > before);

        HikePoint stored = points().get(points().size() - 1);
        assertEquals(1, stored.getIsWpt());
        assertEquals("Col du Lac", stored.getLabel());
    }
}
