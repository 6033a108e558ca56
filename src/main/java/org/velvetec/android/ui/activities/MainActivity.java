/*
 * Hosts the navigation drawer, toolbar and navigation host, and coordinates recording, sync,
 * offline maps and sign-in around them. onCreate inflates the binding, sets up navigation,
 * attaches LiveData observers, records any incoming link and runs startup checks. onResume binds
 * the offline service, syncs, may show a battery dialog and navigates to whatever
 * pendingFragmentClass holds before clearing it, while onPause undoes the binding. Callbacks that
 * ask for the offline service while it is unbound wait in pendingOfflineCallbacks until
 * onConnected. The current hike's LiveData drives RecordingService startup and the start/stop
 * title of the record menu item.
 */
package org.velvetec.android.ui.activities;

import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.AppUtils;
import app.export.AppVersionTracker;
import app.export.DeviceUtils;
import app.export.InstallReferrer;
import app.export.NetworkUtils;
import app.export.PermissionUtils;
import app.export.TopoTilesCounterHelper;
import app.export.UpdateChecker;
import app.extensions.ClubPromotionKt;
import app.extensions.ToastKt;
import app.folders.AltitudeRepository;
import app.folders.FoldersRepository;
import app.folders.HikePlannerRepository;
import app.folders.HikeRepository;
import app.folders.HikeRepository2;
import app.folders.MapLayerRepository;
import app.folders.OfflineMapRepository;
import app.folders.OrderSynchronizer;
import app.folders.RecordRepository;
import app.folders.TrackingRepository;
import app.folders.UserRepository;
import app.billing2.BillingRepository;
import app.databinding.MainBinding;
import app.chart.DateFormatter;
import app.chart.StorageHelper;
import app.offlinemaps2.OfflineMapsTask;
import M8.OrdersViewModel;
import app.resource.Resource;
import app.logging.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.BaseBottomSheet;
import org.velvetec.android.components.dialogs.BatteryOptimizationDialog;
import org.velvetec.android.components.dialogs.ClubPromotionDialog;
import org.velvetec.android.components.dialogs.DialogDismissDispatcher;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.components.dialogs.OfflineDownloadDialog;
import org.velvetec.android.components.dialogs.OnboardingDialog;
import org.velvetec.android.components.dialogs.SignInDialog;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.services.offline.OfflineServiceConnection;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;
import org.velvetec.android.ui.applinks.AppLinksFragment;
import org.velvetec.android.ui.applinks.AppLinksFragmentArgs;
import org.velvetec.android.ui.auth.login.SignInFragmentArgs;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullSheet;
import org.velvetec.android.ui.folders.FoldersFragmentArgs;
import org.velvetec.android.ui.misc.HelpFragment;
import org.velvetec.android.ui.record3.tabs.RecordTabsFragment3;
import org.velvetec.android.ui.subscription.SubscriptionsViewModel;
import org.velvetec.android.ui.views.MainNavigationView;

public class MainActivity extends HiltInjectableActivity
        implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener, PreferenceFragmentCompat.OnPreferenceStartScreenCallback,
        OfflineServiceConnection.OfflineServiceListener, OfflineService.Listener {

    AppDatabase database;
    HikeRepository userManager;

    HikeRepository2 settingsRepository;
    RecordRepository hikeRepository;

    UserRepository userRepository;
    MapLayerRepository dataSyncManager;
    OrderSynchronizer mapDownloadScheduler;
    /**
     * Checked in observeViewModels so the tracking service is refreshed when a tracking exists.
     */
    TrackingRepository trackingRepository;
    HikePlannerRepository preferenceStore;
    FoldersRepository featureFlags;
    AltitudeRepository appUpdateHelper;
    BillingRepository locationProvider;
    public MainViewModel mainViewModel;
    public SubscriptionsViewModel subscriptionViewModel;
    public OrdersViewModel clubViewModel;
    public MainBinding mainBinding;
    public androidx.navigation.ui.AppBarConfiguration appBarConfiguration;
    public androidx.navigation.NavController navController;
    private Dialog locationDialog;
    private Dialog batteryDialog;
    private com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics;
    private boolean splashShown = false;
    private boolean loginPending = false;
    /**
     * When true, onResume runs the full syncIfOnline; when false it only refreshes the user.
     */
    public boolean syncOnResume = true;
    /** Cleared by ExportDataFragment while it shows (this layout has no bottom bar to hide). */
    public boolean bottomBarVisible = true;
    private LocationClientManager locationTracker = null;
    /**
     * Target chosen by handleSplashIntent or onResume and consumed at the end of onResume, which
     * resets it to null; only AppLinksFragment and RecordTabsFragment3 lead to navigation.
     */
    private Class pendingFragmentClass = null;
    private boolean tutorialShown = false;
    private UpdateChecker permissionGate = null;
    /**
     * Filled by whenOfflineReady while the service is unbound and drained, in insertion order, by
     * onConnected.
     */
    private final ArrayList<OfflineServiceCallback> pendingOfflineCallbacks = new ArrayList<>();
    /**
     * Bound in onResume and unbound in onPause, so getService() can return null and callers check
     * it before use.
     */
    private OfflineServiceConnection offlineConnection = new OfflineServiceConnection(this);
    public ClubPromotionDialog progressDialog = null;
    private SignInDialog signInDialog = null;
    private UserViewModel userViewModel = null;
    public final DialogDismissDispatcher requestQueue = new DialogDismissDispatcher();
    /**
     * Mirrors the title currently on the nav_record item, so updateRecordingState touches the menu
     * only when the recording state flips.
     */
    private int menuTitleRes = R.string.menu_abstract_start_tracking;
    public ClubPromotionFullSheet clubPromotionView = null;
    private OfflineDownloadDialog offlineDialog = null;
    /**
     * Set to false by a successful login so the next onResume does not redirect to the recording
     * tabs; onResume sets it back to true after reading it.
     */
    private boolean showRecordTabs = true;

    /**
     * Destinations handed to the app bar configuration. Every destination that onNavigationItemSelected navigates to
     * from the drawer is in this set.
     */
    private Set<Integer> getNavigationItemIds() {
        // With the drawer layout attached, these destinations show the drawer icon instead of Up
        // in the toolbar, and onSupportNavigateUp reads the same set back from
        // appBarConfiguration.
        Set<Integer> topLevelIds = new HashSet<>();
        topLevelIds.add(R.id.search_fragment);
        topLevelIds.add(R.id.tracking_fragment);
        topLevelIds.add(R.id.map_fragment);
        topLevelIds.add(R.id.tracking_pager_fragment);
        topLevelIds.add(R.id.planner_fragment);
        topLevelIds.add(R.id.folders_fragment);
        topLevelIds.add(R.id.account_fragment);
        topLevelIds.add(R.id.abonnement_fragment);
        topLevelIds.add(R.id.preference_account_fragment);
        topLevelIds.add(R.id.preference_help_fragment);
        topLevelIds.add(R.id.list_communes_city_fragment);
        return topLevelIds;
    }

    private void handleSplashIntent(Intent intent) {
        Intent splashIntent = null;
        // The extra is used only when it holds an Intent; an absent or differently typed extra
        // falls back to the received intent.
        if (intent.getExtras() != null && intent.getExtras().get("SplashscreenIntent") != null
                && intent.getExtras().get("SplashscreenIntent") instanceof Intent) {
            splashIntent = (Intent) intent.getExtras().get("SplashscreenIntent");
        } else {
            // A link the manifest delivers to this activity itself (no splash relayed it)
            splashIntent = intent;
        }
        if (splashIntent != null) {
            String action = splashIntent.getAction();
            Uri data = splashIntent.getData();
            // Any action other than MAIN that carries data counts as a link, for example a VIEW
            // intent with a URI, while a plain launcher start changes nothing. onResume later
            // passes getIntent() to AppLinksFragment, which is why onNewIntent calls setIntent
            // first.
            if (!Intent.ACTION_MAIN.equals(action) && data != null) {
                this.pendingFragmentClass = AppLinksFragment.class;
            }
        }
    }

    private void refreshClubs() {
        clubViewModel.refresh();
    }

    private void updateNavHeader(User user) {
        mainBinding.navigationView.updateHeader(user);
    }

    private void showOnboardingDialog() {
        OnboardingDialog.Factory.show(this);
    }

    private void onLogout(Boolean loggedOut) {
        // Acts only on an explicit TRUE; null and false are ignored.
        if (loggedOut != null && loggedOut) {
            userRepository.resetIfNeeded();
            mainViewModel.setHasError(false);
        }
    }

    /**
     * Observer of the current hike: a non-null hike means a recording is in progress, null means
     * none.
     */
    private void updateRecordingState(Hike hike) {
        if (hike != null) {
            // The service is started only when it is not already running, so repeated emissions of
            // the same hike do not restart it.
            if (!AppUtils.isServiceRunning(this, RecordingService.class)) {
                Intent recordIntent = new Intent(this, RecordingService.class);
                // A hike without a linked id passes -1 to the service.
                recordIntent.putExtra("linkedHikeId",
                        Integer.valueOf(hike.getLinkedHikeId() != null ? hike.getLinkedHikeId() : -1));
                startRecordingIfPermitted(recordIntent);
            }
            mainViewModel.setMaxIndex(hike.getLinkedHikeId());
            // Comparing against menuTitleRes skips the menu lookup when the title is already
            // correct.
            if (menuTitleRes != R.string.menu_abstract_stop_tracking) {
                menuTitleRes = R.string.menu_abstract_stop_tracking;
                mainBinding.navigationView.getMenu().findItem(R.id.nav_record)
                        .setTitle(R.string.menu_abstract_stop_tracking);
            }
        } else {
            mainViewModel.setEnabled(Boolean.TRUE);
            if (menuTitleRes != R.string.menu_abstract_start_tracking) {
                menuTitleRes = R.string.menu_abstract_start_tracking;
                mainBinding.navigationView.getMenu().findItem(R.id.nav_record)
                        .setTitle(R.string.menu_abstract_start_tracking);
            }
        }
    }

    private void onLoginResult(Resource status) {
        // On success, closes any open promotion dialog or sheet, suppresses the next record-tabs
        // redirect, shows a confirmation and goes to search. Among failures only a
        // SubscriptionException reopens the login dialog; any other error is ignored.
        if (status.isSuccessful()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (clubPromotionView != null) {
                clubPromotionView.close();
            }
            showRecordTabs = false;
            MessageDialog.Factory.createConfirm(this);
            DateFormatter.navigateTo(this, R.id.search_fragment, null, false);
        } else if (status.getError() instanceof SubscriptionsViewModel.SubscriptionException) {
            showLoginDialog();
        }
    }

    private void onNavigationAction(MainNavigationView view,
                                    MainNavigationView.Action target) {
        if (target == MainNavigationView.Action.USER_INFO) {
            // Routed through onNavigationItemSelected so the profile item's sign-in check applies
            // here too.
            onNavigationItemSelected(mainBinding.navigationView.findMenuItem(R.id.nav_profile));
        } else if (target == MainNavigationView.Action.SIGN_IN
                || target == MainNavigationView.Action.SIGN_UP) {
            showLoginDialog();
        } else if (target == MainNavigationView.Action.BECOME_CLUB) {
            ClubPromotionKt.showClubPromotionDialog(this, null, null);
        }
    }

    private void syncIfOnline() {
        // The user is refreshed whether or not the device is online.
        userRepository.refreshUser();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // Online, a sync over every SyncType value is started; offline, the two repositories'
            // loadOffline calls run instead.
            SyncTask.Params params = new SyncTask.Params(
                    Arrays.asList(SyncTask.SyncType.values()),
                    false, false);
            SyncManager.INSTANCE.start(getApplicationContext(), false, params, null);
        } else {
            dataSyncManager.loadOffline();
            mapDownloadScheduler.loadOffline();
        }
    }

    private void observeViewModels() {
        // View models are created only while the public fields are still null, so instances set
        // from outside are kept.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        // LiveData observers bound to this activity deliver only once it is started, so the menu
        // and controller built in onCreate already exist when these callbacks run.
        mainViewModel.getHasError().observe(this, this::onLogout);

        mainViewModel.setShowEmpty(Boolean.TRUE);

        hikeRepository.getCurrentHike().observe(this, this::updateRecordingState);

        if (subscriptionViewModel == null) {
            subscriptionViewModel = new ViewModelProvider(this).get(SubscriptionsViewModel.class);
        }
        if (clubViewModel == null) {
            clubViewModel = new ViewModelProvider(this).get(OrdersViewModel.class);
        }
        subscriptionViewModel.getLiveEvents().observe(this, this::onLoginResult);

        if (trackingRepository.hasTracking()) {
            TrackingService.refreshIfRecent(getApplicationContext());
        }
    }

    private void setupNavigation() {
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // navController is assigned only when the container holds a NavHostFragment; every later
        // navigate call in this class goes through it.
        if (navHost instanceof final NavHostFragment hostFragment) {
            navController = hostFragment.getNavController();
        }
        setSupportActionBar(mainBinding.toolbar);
        // getSupportActionBar() is non-null here because the toolbar was installed just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        appBarConfiguration = new androidx.navigation.ui.AppBarConfiguration.Builder(getNavigationItemIds())
                .setDrawerLayout(mainBinding.drawerLayout)
                .build();
        androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        mainBinding.navigationView.setDrawerLayout(mainBinding.drawerLayout);
        mainBinding.navigationView.setListener((view, target) -> onNavigationAction(view, target));
        // The header starts empty; updateNavHeader fills it once the user LiveData emits.
        mainBinding.navigationView.updateHeader(null);
        mainBinding.navigationView.getMenu().getItem(0).setChecked(true);
        // Drawer item clicks arrive at onNavigationItemSelected.
        mainBinding.navigationView.setNavigationItemSelectedListener(this);
    }

    private void runStartupChecks() {
        AppVersionTracker.instance.trackVersion(this);
        AppDatabase.setCursorWindowSize();
        crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();

        if (AppPreferences.isLoggedIn(this)) {
            // The delayed task refreshes clubs 5 000 ms later, and runs on the main thread because
            // Handler() binds to the calling thread's looper.
            Runnable openLoginDialog = () -> refreshClubs();
            new Handler().postDelayed(openLoginDialog, 5_000);
        }
        if (!AppPreferences.isOnboardingPassed(this)) {
            // An install that is not fresh is marked as past onboarding, so only fresh installs
            // keep the flag unset.
            if (!DeviceUtils.isFreshInstall(this)) {
                AppPreferences.setOnboardingPassed(this, true);
            }
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.warning_no_network, Toast.LENGTH_SHORT).show();
        }
        if (!DeviceUtils.hasGpsFeature(this)) {
            Toast.makeText(this, R.string.warning_tracking_no_gps, Toast.LENGTH_SHORT).show();
        } else if (AppUtils.isServiceRunning(this, RecordingService.class)) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && (locationDialog == null || !locationDialog.isShowing())) {
                locationDialog = AppUtils.createLocationDialog(this);
            }
        }
        OfflineMapRepository.companion.init(this);
        if (userViewModel == null) {
            userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        }
        // Keeps the drawer header in step with the current user.
        userViewModel.getUser().observe(this, this::updateNavHeader);
    }

    public void whenOfflineReady(OfflineServiceCallback offlineServiceCallback) {
        // Runs the callback at once when connected; otherwise it waits for onConnected, which may
        // come only after the next onResume binds again.
        if (offlineConnection.getService() != null) {
            offlineServiceCallback.onServiceAvailable(offlineConnection.getService());
        } else {
            pendingOfflineCallbacks.add(offlineServiceCallback);
        }
    }

    public interface OfflineServiceCallback {
        void onServiceAvailable(OfflineService offlineService);
    }

    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public void hideNavHeader() {
        if (mainBinding.toolbar != null) {
            mainBinding.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnected(final OfflineService offlineService) {
        offlineService.requestRefresh();
        Iterator<OfflineServiceCallback> iterator = pendingOfflineCallbacks.iterator();
        // Removing through the iterator empties the queue as it goes, so each queued callback runs
        // once.
        while (iterator.hasNext()) {
            iterator.next().onServiceAvailable(offlineService);
            iterator.remove();
        }
        // 10800000 ms is 3 hours: the activity listens for offline map changes only when the last
        // size-limit check is older than that, so a check made 2 hours ago means no listener.
        if (System.currentTimeMillis()
                - AppPreferences.getLastOfflineMapsSizeLimitCheckTime(this) > 10800000L) {
            offlineService.addListener(this);
        }
    }

    public void showLoginDialog() {
        // Prevents a second sign-in dialog from stacking over one that is showing.
        if (signInDialog != null && signInDialog.isShowing()) {
            return;
        }
        signInDialog = SignInDialog.Factory.show(this, new SignInDialog.SignInListener() {
            @Override
            public void onProviderSelected(SignInDialog dialog,
                                           SignInDialog.SignInProvider provider) {
                // The chosen provider's enum name goes to the sign-in fragment as its origin
                // argument.
                navController.navigate(R.id.in_fragment_2,
                        new SignInFragmentArgs.SignInFragmentArgsBuilder()
                                .setLoginOrigineName(provider.name())
                                .build().toBundle());
            }

            @Override
            public void onDismissed(SignInDialog dialog) {
                // Dismissing without choosing a provider navigates to the planner placeholder.
                navController.navigate(R.id.planner_placeholder_fragment);
            }

            @Override
            public void onDialogClosed(BaseBottomSheet<?> dialog) {
            }
        });
        signInDialog.show();
    }

    public boolean showOfflineDialog() {
        // Releases the previous dialog's references before it is replaced.
        if (offlineDialog != null) {
            offlineDialog.clearReferences();
        }
        if (offlineConnection.getService() != null) {
            offlineDialog = OfflineDownloadDialog.Companion.create(this, offlineConnection.getService(), this, null);
            return true;
        }
        // Returns false, creating no dialog, while the offline service is not connected.
        return false;
    }

    boolean locationDialogCancelled = false;

    public void showFusedLocationDialog(com.google.android.gms.common.api.ResolvableApiException locationSettingsRequest) {
        // After one non-OK result from the resolution screen, further requests are dropped for the
        // life of this activity instance.
        if (locationDialogCancelled) {
            return;
        }
        try {
            // Request code 90865 is matched in onActivityResult; a failure to send is only logged.
            locationSettingsRequest.startResolutionForResult(this, 90865);
        } catch (IntentSender.SendIntentException e) {
            Logger.logError(e, "Visolog - MainActivity.showFusedLocationDialog: ");
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // Handle navigation view item clicks here.
        mainBinding.drawerLayout.closeDrawers();
        // fragmentId stays 0 when the item is gated or unknown, and 0 means no navigation.
        int itemId = menuItem.getItemId();
        int fragmentId = 0;
        boolean topLevel = false;
        String eventName = null;
        Bundle args = null;

        if (itemId == R.id.nav_search) {
            fragmentId = R.id.search_fragment;
            eventName = "Search_Menu";

        } else if (itemId == R.id.nav_record) {
            fragmentId = R.id.tracking_fragment;
            eventName = "Record_Menu";

        } else if (itemId == R.id.nav_map) {
            fragmentId = R.id.map_fragment;
            eventName = "Map_Menu";

        } else if (itemId == R.id.nav_tracking) {
            // Three outcomes: a logged-in club member opens the tracking pager; a non-member,
            // signed in or not, sees the promotion; a member who is signed out gets a toast.
            boolean isClub = AppPreferences.isClub(this);
            if (AppPreferences.isLoggedIn(this) && isClub) {
                fragmentId = R.id.tracking_pager_fragment;
            } else {
                if (!isClub) {
                    ClubPromotionFullFeatureView.ClubPromotionFullFeature feature = ClubPromotionFullFeatureView.ClubPromotionFullFeature.TRACKING;
                    ClubPromotionKt.showClubPromotionFullFeature(this, feature, feature.getEvents());
                } else {
                    // show a kind of alert saying to login and become a member to have access at tracking
                    ToastKt.showShortToast(this, R.string.feature_not_sign_in, null);
                }
            }
            eventName = "Tracking_Menu";
        } else if (itemId == R.id.nav_planner) {
            // Logged here directly, so the planner event is recorded even when the promotion is
            // shown instead.
            AnalyticsHelper.INSTANCE.logEvent("Logiciel_Menu");
            if (AppPreferences.isClub(this)) {
                fragmentId = R.id.planner_fragment;
            } else {
                ClubPromotionFullFeatureView.ClubPromotionFullFeature feature = ClubPromotionFullFeatureView.ClubPromotionFullFeature.PLANNER;
                ClubPromotionKt.showClubPromotionFullFeature(this, feature, feature.getEvents());
            }
        } else if (itemId == R.id.nav_my_hikes) {
            eventName = "MyHikes_Menu";
            fragmentId = R.id.folders_fragment;
            // Only My hikes and Favorites pass topLevel as true to navigateTo.
            topLevel = true;
        } else if (itemId == R.id.nav_favorites) {
            eventName = "Favs_Menu";
            // Favorites reuses the folders destination with folder id -1 and navigation disabled.
            args = new FoldersFragmentArgs.FoldersFragmentArgsBuilder()
                    .setNavigationEnabled(false)
                    .setFolderId(-1)
                    .build()
                    .toBundle();
            fragmentId = R.id.folders_fragment;
            topLevel = true;
        } else if (itemId == R.id.nav_profile) {
            if (AppPreferences.isLoggedIn(this)) {
                fragmentId = R.id.account_fragment;
            } else {
                showLoginDialog();
            }
        } else if (itemId == R.id.nav_abonnement) {
            eventName = "Abo_Menu";
            if (AppPreferences.isLoggedIn(this)) {
                fragmentId = R.id.abonnement_fragment;
            } else {
                showLoginDialog();
            }
        } else if (itemId == R.id.nav_settings) {
            fragmentId = R.id.preference_account_fragment;
        } else if (itemId == R.id.nav_help) {
            fragmentId = R.id.preference_help_fragment;
        } else if (itemId == R.id.nav_communes) {
            fragmentId = R.id.list_communes_city_fragment;
        }
        // Events are logged even when the item ended in a promotion or the login dialog, as
        // Tracking_Menu is for a non-member.
        if (eventName != null) {
            AnalyticsHelper.INSTANCE.logEvent(eventName);
        }
        if (fragmentId > 0) {
            menuItem.setChecked(true);
            DateFormatter.navigateTo(this, fragmentId, args, topLevel);
        }
        // Returning false leaves the item unchecked when nothing opened, for example Profile while
        // signed out.
        return fragmentId > 0;
    }

    public void showNavHeader() {
        if (mainBinding.toolbar != null) {
            mainBinding.toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void startRecordingService(Intent service) {
        try {
            androidx.core.content.ContextCompat.startForegroundService(this, service);
        } catch (RuntimeException e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void startRecordingIfPermitted(Intent service) {
        if (PermissionUtils.helpers.hasLocationPermissions(this)) {
            startRecordingService(service);
        } else {
            AnalyticsHelper.INSTANCE.logEvent("zDevAnd_NoLocPermToStartTrackingServ");
        }
    }

    public void updateTitle(String title, String description) {
        // The title check compares references, so an equal but distinct string still reaches
        // setTitle.
        if (getSupportActionBar() != null && getSupportActionBar().getTitle() != title) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setKeepScreenOn(boolean shouldStayOn) {
        if (shouldStayOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result for the location resolution request, cancel included, turns off later
        // prompts from showFusedLocationDialog.
        if (requestCode == 90865
                && resultCode != Activity.RESULT_OK) {
            locationDialogCancelled = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the promotion sheet first, then the drawer, and only then falls through to
        // normal back navigation.
        if (clubPromotionView != null && clubPromotionView.isOpen()) {
            clubPromotionView.close();
        } else if (mainBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            mainBinding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One-time preference migration: below version 4, two stored map settings are cleared and
        // the version is set to 4, so it does not run again.
        if (AppPreferences.getNewMapVersion(this) < 4) {
            AppPreferences.clearAdvancedPositionMapV2(this);
            AppPreferences.clearSwitchBike(this);
            AppPreferences.setNewMapVersion(this, 4);
        }
        // A launcher start on top of an existing task finishes at once and returns before the
        // binding and permissionGate are created.
        if (!isTaskRoot()) {
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        mainBinding = MainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // setupNavigation assigns navController, which onResume and the observer callbacks
        // navigate with.
        setupNavigation();
        observeViewModels();
        // The target recorded here is acted on in the onResume that follows.
        handleSplashIntent(getIntent());
        runStartupChecks();
        TopoTilesCounterHelper.INSTANCE.syncPendingCounters(this, appUpdateHelper);
        InstallReferrer.helpers.requestInstallReferrer(this);
        permissionGate = new UpdateChecker();
        // showOnboardingDialog is handed to the update checker as its callback; onDestroy clears
        // that listener.
        permissionGate.checkForUpdate(this, this::showOnboardingDialog);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished early for a duplicate launcher start
        if (permissionGate != null) {
            permissionGate.clearListener();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one onResume passes to AppLinksFragment, since
        // onResume runs after onNewIntent.
        setIntent(intent);
        handleSplashIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        View focusedChild = getCurrentFocus();
        if (focusedChild != null) {
            // Hides the soft keyboard before a toolbar action changes the screen.
            DateFormatter.hideKeyboard(focusedChild);
        }
        // If the nav controller has recognised the item, mark it as handled
        // Else call Activity.onOptionsItemSelected() for further handling
        return androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, navController)
                || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (offlineDialog != null) {
            offlineDialog.clearReferences();
        }
        offlineDialog = null;
        // The listener is removed before unbinding, while the service reference is still
        // available.
        if (offlineConnection.getService() != null) {
            offlineConnection.getService().removeListener(this);
        }
        offlineConnection.unbind(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding leads to onConnected, which drains the queued offline callbacks.
        offlineConnection.bind(this);

        StorageHelper.Companion.checkCacheLocation(this);
        if (syncOnResume) {
            syncIfOnline();
        } else {
            userRepository.refreshUser();
        }
        long creationTime = AppPreferences.getCreationTimestamp(this);
        // A creation timestamp of 0 or less skips this; otherwise stale hikes are cleared once the
        // difference reaches 72000, so 72001 clears them and 71999 does not.
        if (creationTime > 0 && DeviceUtils.getUnixTimeSecondsLong() - creationTime >= 72000L) {
            hikeRepository.clearStaleHikes(4);
        }

        // The battery dialog needs API 23 or later, more than 3600000 ms (1 hour) since the last
        // one, a running recording, no such dialog showing, and either battery optimization still
        // applied or background restriction on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && AppPreferences.getBatteryOptimizationsDialogElapsed(this) > 3600000L
                && AppUtils.isServiceRunning(this, RecordingService.class)
                && (batteryDialog == null || !batteryDialog.isShowing())
                && (!DeviceUtils.isBatteryOptimizationIgnored(getApplicationContext())
                || DeviceUtils.isBackgroundRestricted(getApplicationContext()))) {
            // Optimization still applied takes precedence; the restriction warning appears only
            // when optimization is already ignored but the app is background-restricted.
            if (!DeviceUtils.isBatteryOptimizationIgnored(getApplicationContext())) {
                batteryDialog = BatteryOptimizationDialog.show(this);
            } else {
                batteryDialog = BatteryOptimizationDialog.showRestrictionWarning(this);
            }
        }

        if (AppUtils.isServiceRunning(this, RecordingService.class)) {
            // While recording, landing on search or on no destination yet redirects to the
            // recording tabs, and this overwrites an app-link target recorded by
            // handleSplashIntent.
            if (navController.getCurrentDestination() == null
                    || navController.getCurrentDestination().getId() == R.id.search_fragment) {
                if (showRecordTabs) {
                    pendingFragmentClass = RecordTabsFragment3.class;
                }
            }
        }
        showRecordTabs = true;
        if (pendingFragmentClass != null) {
            if (pendingFragmentClass == AppLinksFragment.class) {
                navController.navigate(R.id.in_fragment,
                        new AppLinksFragmentArgs.Builder().setAppLinkIntent(getIntent()).build().toBundle());
            } else if (pendingFragmentClass == RecordTabsFragment3.class) {
                DateFormatter.navigateTo(this, R.id.tracking_fragment, null, false);
            }
            // Cleared after use so the same target is not navigated to again on the next resume.
            pendingFragmentClass = null;
        }
    }

    @Override
    protected void onStop() {
        // Persists the current tile counter each time the activity stops being visible.
        TopoTilesCounterHelper.INSTANCE.saveCurrentCounter(this);
        super.onStop();
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        Bundle args = new Bundle();
        // PreferenceFragmentCompat reads this key as its root screen, so the nested screen opens
        // as a new destination; screens from HelpFragment stay on the help destination.
        args.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", pref.getKey());
        int fragmentId = (caller instanceof HelpFragment)
                ? R.id.preference_help_fragment
                : R.id.preference_account_fragment;
        navController.navigate(fragmentId, args);
        return true;
    }

    @Override
    public void onOfflineMapsChanged(OfflineMapsTask.OfflineMapsContent offlineMapsContent) {
        // For one try per 3 hours.
        if (System.currentTimeMillis()
                - AppPreferences.getLastOfflineMapsSizeLimitCheckTime(this) > 10800000L
                && !isDestroyed()) {
            // The timestamp is stored before the dialog checks, so any change inside the window
            // uses up the 3-hour slot even when no dialog appears.
            AppPreferences.setLastOfflineMapsSizeLimitCheckTime(this,
                    System.currentTimeMillis());
            if (offlineDialog != null) {
                return;
            }
            // The dialog is shown only above 4194304000 completed, that is 4000 × 1024 × 1024;
            // runOnUiThread creates it on the main thread whichever thread reports the change.
            if (offlineMapsContent.getCompletedSize() > 4194304000L) {
                runOnUiThread(this::showOfflineDialog);
            }
        } else if (offlineDialog == null && offlineConnection.getService() != null) {
            // Stop listening for downloads content changes.
            offlineConnection.getService().removeListener(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // These are the ids getNavigationItemIds supplied in setupNavigation.
        final Set<Integer> ids = appBarConfiguration.getTopLevelDestinations();
        // When the current destination is in ids, androidx.navigation.ui.NavigationUI.navigateUp handles it. Otherwise onBackPressed
        // runs, which also closes the promotion sheet or the drawer.
        if (navController.getCurrentDestination() != null && ids.contains(navController.getCurrentDestination().getId())) {
            return androidx.navigation.ui.NavigationUI.navigateUp(navController, appBarConfiguration);
        } else {
            // Using the on back pressed will handle the drawer menu as well
            onBackPressed();
            return true;
        }
    }
}
