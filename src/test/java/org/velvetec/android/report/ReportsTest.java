package org.velvetec.android.report;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.di.components.AppComponents;
import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.folders.ReportRepository;
import app.nearby.CheckReportsInLatLngBoundsTask;
import app.nearby.ReportDeleteTask;
import app.nearby.ReportSeenCheckTask;
import app.net.ApiClient;
import app.net.ApiExecutor;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.offlinemaps2.FetchPolicy;
import app.resource.Resource;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.api.responses.ApiReportsResponse;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.repositories.resources.TaskAsWorker;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.StubServers;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.map.grid.ReportsMapFragment;
import org.velvetec.android.ui.position.ReportsViewModel;
import org.velvetec.android.ui.report.create.CreateReportView;
import org.velvetec.android.ui.report.create.CreateReportViewModel;
import org.velvetec.android.ui.report.create.TitleReportView;
import org.velvetec.android.ui.report.create.category.sub.CreateReportSubCategoryView;
import org.velvetec.android.ui.report.details.DetailsReportView;
import org.velvetec.android.ui.report.details.ReportDetailsViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Community reports as the map's create sheet (CreateReportView) and the details sheet
 * (DetailsReportView) drive them: their view models, the program's component, database and work
 * queue (TaskAsWorker), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private static final double LAT = 45.9237;
    private static final double LNG = 6.8694;

    @Rule
    public final StubServers server = new StubServers();
    private Application app;
    private AppDatabase db;
    private AppComponents component;
    private VelvetecApi api;
    private boolean online;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a new process: the sync manager, a process-wide object, holds no service of an earlier test
        SyncManager.setService(null);
        SyncManager.getRunning().set(false);
        // WorkManager keeps its instance in a static: each test's application gets its own, made
        // from the application's configuration as WorkManager would
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        component = (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
        db = component.get(AppDatabase.class);
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        api = ApiClient.create(app);
        Location here = new Location("gps");
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        LocationClientManager.lastLocation = here;
        setOnline(true);
    }

    /**
     * The device's network as Android reports it to the app's work queue (which sends reports only
     * with a network): Robolectric starts with none connected.
     */
    private void setOnline(boolean online) {
        this.online = online;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(connectivity);
        NetworkInfo info = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadow.setActiveNetworkInfo(info);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        Network network = connectivity.getActiveNetwork();
        shadow.setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            if (online) {
                callback.onCapabilitiesChanged(network, capabilities);
            } else {
                callback.onLost(network);
            }
        }
    }

    @After
    public void tearDown() {
        LocationClientManager.lastLocation = null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The reports the server lists around the position. */
    private List<Report> serverReports() {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("lat", LAT);
        params.put("lng", LNG);
        params.put("radius", 1000);
        Resource<ApiReportsResponse> found = ApiExecutor.INSTANCE.execute(() -> api.getReports(params));
        assertTrue(found.isSuccess());
        List<Report> reports = new ArrayList<>();
        for (ApiReportsResponse.Item item : found.requireData().getReports().values()) {
            reports.add(item.getReport());
        }
        return reports;
    }

    private List<Report> storedReports() throws Exception {
        return inBackground(() -> db.getReportDao().getAll());
    }

    /** The draft being created, as stored. */
    private Report draft() {
        try {
            List<Report> drafts = inBackground(() -> db.getReportDao().getDrafts());
            return drafts.isEmpty() ? null : drafts.get(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The create sheet's steps: categories from the server, a category, a sub-category, send. */
    private Report createReport(CreateReportViewModel model, String comment) throws Exception {
        List<List<Category>> categories = new ArrayList<>();
        model.fetchCategories(result -> {
            if (result.isSuccess()) {
                categories.add(result.getData());
            }
            return Unit.INSTANCE;
        });
        await(() -> !categories.isEmpty());
        Category path = categories.get(0).get(0);
        assertEquals("Path", path.getName());
        // each step is saved before the next one, at a person's pace
        model.startDraft(path);
        await(() -> model.getReportLiveData().getValue() != null && draft() != null);
        model.selectSubCategory(path.getSubCategories().get(0));
        await(() -> draft().getSubCategoryServerId() != null);
        // online, the syncs that the earlier saves queued have ended by then (two syncs at once
        // both send the reports waiting)
        if (online) {
            await(this::allWorkDone);
        }
        return model.sendReport(comment);
    }

    private CreateReportViewModel createModel() {
        return new CreateReportViewModel(app, component.get(ThreadPools.class), component.get(ReportRepository.class));
    }

    private void signIn() {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(app);
        params.put("U_mail", "walker@mail.example");
        params.put("U_password", "s3cret");
        params.put("U_sendNewsletter", "false");
        assertTrue(ApiExecutor.INSTANCE.execute(() -> api.register2(params)).isSuccess());
        Map<String, Object> login = DeviceParams.collectDeviceInfo(app);
        login.put("login", "walker@mail.example");
        login.put("pass", "s3cret");
        login.put("typeSignIn", 0);
        Resource<User> user = ApiExecutor.INSTANCE.execute(() -> api.login2(login));
        AppPreferences.saveLoggedInUser(app, user.getSuccessContent());
    }

    private Report stored(long appId) {
        try {
            return inBackground(() -> db.getReportDao().findById(appId));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A report created on the sheet and sent: its stored copy once the server has it. */
    private Report sentReport() throws Exception {
        long appId = createReport(createModel(), null).getAppId();
        await(() -> stored(appId).getServerId() != null);
        return stored(appId);
    }

    /** Whether every task queued through TaskAsWorker has ended well. */
    private boolean allWorkDone() {
        try {
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(TaskAsWorker.class.getName()).get()) {
                if (info.getState() != WorkInfo.State.SUCCEEDED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The details sheet's view model with the report loaded, as DetailsReportView.initialize does. */
    private ReportDetailsViewModel openDetails(long appId) throws InterruptedException {
        ReportDetailsViewModel details = new ReportDetailsViewModel(app, component.get(ReportRepository.class));
        details.loadReport(appId);
        await(() -> details.getReportState().getValue() != null && details.getReportState().getValue().isSuccess());
        return details;
    }

    @Test
    public void newReportIsStoredAndReachesTheServer() throws Exception {
        long appId = createReport(createModel(), "Tree across the path").getAppId();

        await(() -> serverReports().size() == 1);
        Report sent = serverReports().get(0);
        assertEquals(Integer.valueOf(1), sent.getCategoryServerId());
        assertEquals(Integer.valueOf(11), sent.getSubCategoryServerId());
        assertEquals(LAT, sent.getLatitude(), 1e-6);
        assertEquals(LNG, sent.getLongitude(), 1e-6);
        assertEquals("Tree across the path", sent.getComments().get(0).getText());

        await(() -> stored(appId).getServerId() != null);
        assertEquals(sent.getServerId(), stored(appId).getServerId());
        assertEquals(Report.State.COMPLETED_FETCHED, stored(appId).getState());
        assertEquals(1, storedReports().size());
    }

    @Test
    public void reportCreatedOfflineIsSentOnceTheNetworkIsBack() throws Exception {
        setOnline(false);
        long appId = createReport(createModel(), "Bridge closed").getAppId();
        await(() -> stored(appId).getState() == Report.State.READY_TO_SEND);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(serverReports().isEmpty());
        assertEquals(Report.State.READY_TO_SEND, stored(appId).getState());

        setOnline(true);

        await(() -> serverReports().size() == 1);
        assertEquals("Bridge closed", serverReports().get(0).getComments().get(0).getText());
        await(() -> stored(appId).getServerId() != null);
    }

    @Test
    public void aVoteCountsOnce() throws Exception {
        signIn();
        Report report = sentReport();
        ReportDetailsViewModel details = openDetails(report.getAppId());

        assertTrue(details.voteReport(1));
        await(() -> serverReports().get(0).getUpVotes() == 1);
        await(() -> stored(report.getAppId()).getHasVoted());
        assertEquals(1, stored(report.getAppId()).getUpVotes());

        // the sheet opened again: the vote is refused, nothing more reaches the server
        ReportDetailsViewModel again = openDetails(report.getAppId());
        assertFalse(again.voteReport(1));
        assertFalse(again.voteReport(-1));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, serverReports().get(0).getUpVotes());
        assertEquals(0, serverReports().get(0).getDownVotes());
    }

    @Test
    public void commentShowsUnderTheReport() throws Exception {
        signIn();
        Report report = sentReport();
        ReportDetailsViewModel details = openDetails(report.getAppId());

        details.submitComment("Still blocked this morning");

        await(() -> stored(report.getAppId()).getComments().size() == 1);
        Report shown = openDetails(report.getAppId()).getReportState().getValue().getData();
        assertEquals("Still blocked this morning", shown.getComments().get(0).getText());
        await(() -> serverReports().get(0).getComments().size() == 1);
        assertEquals("Still blocked this morning", serverReports().get(0).getComments().get(0).getText());
        // sent once: its work is done, not queued to be sent again
        await(this::allWorkDone);
        assertEquals(1, serverReports().get(0).getComments().size());
    }

    /**
     * On the map, a tap on a report and its card's Details open the details sheet, which names the
     * report's sub-category; a comment sent by its comment dialog's Send is listed when the sheet
     * shows the report again.
     */
    @Test
    public void commentSentFromTheMapIsListedInTheDetails() throws Exception {
        signIn();
        Report report = sentReport();
        MainActivity activity = openMap();
        ReportsMapFragment map = zoomedInOn(activity, report);
        await(() -> map.onMapClick(new LatLng(LAT, LNG)));

        View sheet = detailsFromTheMap(activity);
        await(() -> "Fallen tree".contentEquals(((TextView) sheet.findViewById(R.id.value_text)).getText()));
        sheet.findViewById(R.id.material_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText("Still blocked this morning");
        find(dialog, Button.class, "Send").performClick();
        await(() -> stored(report.getAppId()).getComments().size() == 1);

        map.onMapClick(new LatLng(LAT, LNG));
        View again = detailsFromTheMap(activity);
        await(() -> Views.texts(again).contains("Still blocked this morning"));
    }

    /** Details opened before the device has a location, then again once it has one: the distance shows. */
    @Test
    public void distanceShowsOnceTheDeviceHasALocation() throws Exception {
        Report report = sentReport();
        MainActivity activity = openMap();
        ReportsMapFragment map = zoomedInOn(activity, report);
        Location here = LocationClientManager.lastLocation;
        LocationClientManager.lastLocation = null;
        await(() -> map.onMapClick(new LatLng(LAT, LNG)));
        View sheet = detailsFromTheMap(activity);
        await(() -> "Fallen tree".contentEquals(((TextView) sheet.findViewById(R.id.value_text)).getText()));
        assertEquals(View.GONE, sheet.findViewById(R.id.date_text).getVisibility());

        LocationClientManager.lastLocation = here;
        map.onMapClick(new LatLng(LAT, LNG));
        View again = detailsFromTheMap(activity);
        await(() -> again.findViewById(R.id.date_text).getVisibility() == View.VISIBLE);
    }

    /** The map's fragment, zoomed in on the report: it loads the reports around it as after the create sheet's save. */
    private static ReportsMapFragment zoomedInOn(MainActivity activity, Report report) {
        ReportsMapFragment map = (ReportsMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        map.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT, LNG), 14));
        map.onReportSaved(report);
        return map;
    }

    /**
     * On the map, Report, Path, Fallen tree and a photo from the picker: at 360x640 dp the sheet's
     * send button stays in the window (the photo is a thumbnail), the close disc shows a light cross
     * at its centre, and once sent the report's details sheet shows its photo in the card.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportWithAPhotoIsSentAndItsDetailsShowThePhoto() throws Exception {
        signIn();
        MainActivity activity = openMap();
        View window = activity.getWindow().getDecorView();
        activity.findViewById(R.id.image_button_report).performClick();
        for (String row : new String[] {"Path", "Fallen tree", "Choose a photo"}) {
            await(() -> find(window, TextView.class, row) != null);
            View tapped = find(window, TextView.class, row);
            while (!tapped.hasOnClickListeners()) {
                tapped = (View) tapped.getParent();
            }
            tapped.performClick();
        }
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GREEN);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View send = activity.findViewById(R.id.submit_button);
        ImageView thumbnail = activity.findViewById(R.id.second_button_2).findViewById(R.id.infoRowIcon);
        await(() -> thumbnail.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        send.getLocationInWindow(at);
        assertTrue("send ends at " + (at[1] + send.getHeight()), at[1] + send.getHeight() <= window.getHeight());

        View close = find(window, TitleReportView.class, null).findViewById(R.id.image);
        Bitmap drawn = Bitmap.createBitmap(close.getWidth(), close.getHeight(), Bitmap.Config.ARGB_8888);
        close.draw(new Canvas(drawn));
        assertEquals(Color.WHITE, drawn.getPixel(close.getWidth() / 2, close.getHeight() / 2));

        send.performClick();
        long appId = storedReports().get(0).getAppId();
        await(() -> stored(appId).getServerId() != null);
        ReportsMapFragment map = (ReportsMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // the sheet's save and its closing each reload the map's reports: the map is moved to the
        // report once the sheet has closed and the last of those reloads has come, as a person
        // lets the map settle (a reload asked for while another is under way has no earlier result
        // to compare with, and then leaves the drawn reports as they are)
        CreateReportView sheet = find(window, CreateReportView.class, null);
        ReportsViewModel reports = new ViewModelProvider(map).get(ReportsViewModel.class);
        await(() -> sheet.getBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED
                && reports.getReports().getValue() != null && !reports.getReports().getValue().isLoading());
        map.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT, LNG), 14));
        map.onReportSaved(stored(appId));
        await(() -> map.onMapClick(new LatLng(LAT, LNG)));
        detailsFromTheMap(activity);
        // the sheet as it stands once its report came (looked up again: it may be bound anew)
        await(() -> ((ImageView) find(window, org.velvetec.android.ui.report.details.DetailsReportView.class, null)
                .findViewById(R.id.card).findViewById(R.id.cardIcon)).getDrawable() != null);
    }

    /** The details sheet, opened by Details on the card of the report tapped on the map. */
    /** The main screen as the launcher starts it, with reports shown, and its map from the drawer. */
    private MainActivity openMap() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true)
                .putBoolean("preference_map_show_reports", true).commit();
        BoundServices.bind(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_map, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static View detailsFromTheMap(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(activity.getWindow().getDecorView(), app.alert.AlertReportView.class, null).findViewById(R.id.thirdButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return find(activity.getWindow().getDecorView(), org.velvetec.android.ui.report.details.DetailsReportView.class, null);
    }

    /** The first view of the type under the view (with this text, when one is given). */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void subCategoryStepShowsTheCategorysRows() throws Exception {
        CreateReportViewModel model = createModel();
        List<List<Category>> categories = new ArrayList<>();
        model.fetchCategories(result -> {
            if (result.isSuccess()) {
                categories.add(result.getData());
            }
            return Unit.INSTANCE;
        });
        await(() -> !categories.isEmpty());
        model.startDraft(categories.get(0).get(0));
        await(() -> model.getReportLiveData().getValue() != null);

        // the sheet's step, as tall as its content, as CreateReportView holds it
        CreateReportSubCategoryView step = new CreateReportSubCategoryView(new ContextThemeWrapper(app, R.style.AppTheme), null);
        step.setReport(model.getReportLiveData().getValue());
        step.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        step.layout(0, 0, 720, step.getMeasuredHeight());
        RecyclerView list = step.findViewById(R.id.list);
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void reportWithoutCategoryIsNotSent() throws Exception {
        Report report = new Report();
        report.setLatitude(LAT);
        report.setLongitude(LNG);
        report.setState(Report.State.READY_TO_SEND);
        Resource<?>[] saved = new Resource<?>[1];
        component.get(ReportRepository.class).saveReport(report, true, result -> {
            if (!result.isLoading()) {
                saved[0] = result;
            }
            return Unit.INSTANCE;
        });
        await(() -> saved[0] != null);
        assertTrue(saved[0].isSuccess());
        long appId = ((Report) saved[0].getData()).getAppId();

        // the sync runs (a report with a category saved after it is sent) and skips this one
        createReport(createModel(), "Fallen tree");
        await(() -> serverReports().size() == 1);
        assertEquals(Integer.valueOf(11), serverReports().get(0).getSubCategoryServerId());
        assertEquals(null, stored(appId).getServerId());
        assertEquals(Report.State.READY_TO_SEND, stored(appId).getState());
    }

    /** The report tasks on a stored report: found in its map box, marked seen, deleted. */
    @Test
    public void aStoredReportIsFoundInItsBoxMarkedSeenAndDeleted() throws Exception {
        Report report = new Report();
        report.setServerId(77);
        report.setLatitude(LAT);
        report.setLongitude(LNG);
        report.setState(Report.State.COMPLETED_CACHED);
        long appId = inBackground(() -> db.getReportDao().insert(report));
        LatLngBounds box = LatLngBounds.from(LAT + 0.01, LNG + 0.01, LAT - 0.01, LNG - 0.01);
        CheckReportsInLatLngBoundsTask.ResultData found = inBackground(() -> new CheckReportsInLatLngBoundsTask(
                app, box, null, null, FetchPolicy.NEVER).executeSync()).requireData();
        assertEquals(Long.valueOf(appId), found.getLatLngBoundsReports().get(0).getAppId());

        inBackground(() -> new ReportSeenCheckTask(app, appId, true).executeSync());
        assertTrue(stored(appId).getHasVoted());
        assertEquals(Integer.valueOf(77), stored(appId).getServerId());
        assertTrue(inBackground(() -> new ReportDeleteTask(app, null, appId).executeSync()).isSuccess());
        assertTrue(storedReports().isEmpty());
    }
}
