/*
 * Main screen of the app: a left-drawer activity that switches between section fragments and
 * routes incoming links, notification extras and GPX files to the matching screen. readIntent and
 * readIntentUri take each incoming intent through a fixed order: custom-scheme and web links first
 * (catchVelvetecUri), then GPX import (importGPX), then a browser chooser. The lifecycle callbacks
 * pair registrations. onResume adds listeners, receivers and position updates, and onPause removes
 * them; the battery receiver and synchronizer listener span onCreate to onDestroy. Sync runs as a
 * chain: UserManager.sync leads to onUserSync, which calls synchronizeHikes, and the synchronizer
 * reports back through onHikesSyncStart and onHikesSyncFinish. mIsOnPause and mOnWaiterSync decide
 * whether the sync waiter is shown.
 */
package org.velvetec.android;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fr.obderia.nxcore.AbsGeneralFragment;
import fr.obderia.nxcore.AbsLeftDrawer;
import fr.obderia.nxcore.AbsMainActivityLeftDrawer;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.BuildHelper;
import fr.obderia.nxcore.helper.IntentHelper;
import fr.obderia.nxgeo.PositionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.helpers.ConnectivityHelper;
import org.velvetec.android.managers.GPXReader;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikePointWrapper;
import org.velvetec.android.managers.HikeSynchronizer;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.managers.InAppPayManager;
import org.velvetec.android.managers.LayerManager;
import org.velvetec.android.managers.UserManager;
import org.velvetec.android.managers.VelvetecStatsManager;
import org.velvetec.android.push.AppRegistrationIntentService;
import org.velvetec.android.services.TraceService;
import org.velvetec.android.views.LeftDrawerView;

public class MainActivity extends AbsMainActivityLeftDrawer implements GPXReader.GPXReaderListener, HikeSynchronizer.HikeSynchronizerListener,
        UserManager.UserManagerListener, TraceService.TraceServiceListener, LeftDrawerView.LeftDrawerListener {

    public final static String TAG = "MainActivity";

    /**
     * Extra keys that readIntent reads from notification intents and then removes, so the same
     * extra is not handled twice.
     */
    public static final String NOTIFICATION_ARG_INT_HIKE_R_ID = "NotifHikeRId";
    public static final String NOTIFICATION_ARG_CHECK_GPS = "NotifCheckGPS";
    public static final String NOTIFICATION_ARG_STRING_MESSAGE = "NotifMessage";

    /**
     * Request code handed to the Play services error dialog in checkPlayServices; nothing else in
     * this class reads it.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;


    /**
     * Saved-state key that onSaveInstanceState sets to true; onCreate reads it to skip
     * reprocessing the launch intent after a configuration change.
     */
    public static final String TAG_ROTATION = "Rotation";

    /**
     * File URI held while the external-storage read permission request is pending;
     * onReceivePermissions passes it back to readIntentUri once the permission arrives.
     */
    private Uri mIntentUri = null;
    /**
     * Request codes passed to requestPermissions and matched again in onReceivePermissions to
     * decide what to resume.
     */
    public final static int REQUEST_PERMISSIONS_LOCATION = 1;
    public final static int REQUEST_PERMISSIONS_READ = 2;

    private LeftDrawer mLeftDrawer;

    private InAppPayManager mInAppPayManager;

    /**
     * Section fragments cached by onFragmentAttach so that onLeftDrawerActionClick reuses an
     * attached instance instead of creating a new one each time.
     */
    private SearchFragment mSearchFragment;
    private FavoritesFragment mFavoritesFragment;
    private TracesFragment mTracesFragment;
    private AccountFragment mAccountFragment;
    private SettingsFragment mSettingsFragment;
    private PremiumFragment mPremiumFragment;
    private DisclaimerFragment mDisclaimerFragment;
    private HelpFragment mHelpFragment;

    /**
     * Starts true so that sync callbacks arriving before the first onResume show no waiter or
     * error alert; onResume clears it and onPause sets it again.
     */
    private boolean mIsOnPause = true;
    /**
     * True while this activity owns a visible sync waiter. onPause hides the waiter but keeps the
     * flag, so onResume can show it again.
     */
    private boolean mOnWaiterSync = false;

    /**
     * Stays true until the first-use account screen has been opened once, so the first-use check
     * in onFragmentAttach fires at most once per activity.
     */
    private boolean mIsFirstAttach = true;

    private boolean mIsRotate;

    /**
     * Time of the last send in synchronizeHikes. Starting at the epoch means the first call is
     * never throttled by the one-minute rule.
     */
    private Date mDateLastSynchronize = new Date(0L);

    /**
     * Lazily creates the search fragment as the default content and keeps it, so later calls and
     * the find-hike drawer entry reuse the same instance.
     */
    @Override
    protected AbsGeneralFragment getMainContent() {
        if(mSearchFragment == null)
            mSearchFragment = SearchFragment.createInstance();
        return mSearchFragment;
    }

    @Override
    protected AbsLeftDrawer getLeftDrawerContent() {
        // A new drawer is created on each call, and getLeftDrawer returns whichever instance was
        // built most recently.
        mLeftDrawer = new LeftDrawer();
        mLeftDrawer.setLeftDrawerListener(this);
        mLeftDrawer.setLeftDrawerListener(this);
        return mLeftDrawer;
    }

    public LeftDrawer getLeftDrawer() {
        return mLeftDrawer;
    }

    public InAppPayManager getInAppPayManager() {
        return mInAppPayManager;
    }

    /**
     * Fragments that force the menu icon hide the back arrow even when the base class would show
     * it; all other cases fall through to the default.
     */
    @Override
    protected void showBackArrow() {
        if(mCurrentFragment != null && mCurrentFragment instanceof AbsAppGeneralFragment
                && ((AbsAppGeneralFragment) mCurrentFragment).isMenuIconForced())
            super.hideBackArrow();
        else
            super.showBackArrow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInAppPayManager = new InAppPayManager(this);

        // Only saved state written by onSaveInstanceState carries the flag, so a fresh launch
        // leaves mIsRotate false.
        if(savedInstanceState != null)
            mIsRotate = savedInstanceState.getBoolean(TAG_ROTATION, false);

        // On a recreation the intent was already consumed before, so reading it again would reopen
        // the same hike or import the same file.
        if(!mIsRotate)
            readIntent(getIntent());

        // A launcher start into a task that already exists gives a second copy that is not the
        // task root. That copy closes through the overridden finish, which may select the search
        // drawer item instead of closing.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN))
            finish();
        else {
            // Shows the waiter only if a non-silent sync is already running when the activity is
            // created, so a sync started from another screen stays visible.
            mOnWaiterSync = HikeSynchronizer.getSingleton(this).getStatus() != 0 && !HikeSynchronizer.getSingleton(this).isSilent();
            HikeSynchronizer.addListener(this);

            // Registered on the application context here and removed in onDestroy, so battery
            // alerts reach the activity even while it is paused.
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                    mBatteryLocalBroadcastReceiver, new IntentFilter("intent_filter_battery"));

            LayerManager.getSingleton(this).loadLayers();
        }
    }


    @Override
    protected void onPause() {
        // Set before the waiter is hidden so any sync callback that arrives after this point skips
        // its UI work.
        mIsOnPause = true;

        if (mOnWaiterSync)
            mUIHelper.hideWaiter();

        // Wrapped in a try because registration in onResume is itself guarded and may not have
        // happened.
        try {
            unregisterReceiver(mBroadcastReceiverConnectivityChange);
        } catch (Exception e) {
        ALog.e(TAG, "unregisterReceiver mBroadcastReceiverConnectivityChange", e);
        }

        // One unregister call removes the receiver for both action filters added in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushBroadcastReceiver);

        PositionManager.getSingleton(this).stop();
        TraceService.removeListener(this);
        UserManager.getSingleton(this).removeListener(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same receiver is registered for two actions; its onReceive tells them apart by the
        // action string.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushBroadcastReceiver,
                new IntentFilter("AppPushLocalIntentActions.REGISTRATION_COMPLETE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushBroadcastReceiver,
                new IntentFilter("AppPushLocalIntentActions.RECEIVE_SILENT_NOTIFICATION"));

        TraceService.addListener(this);
        // The listener is added before the service start so that a status change reported during
        // startup reaches onTraceServiceStatusChange.
        TraceService.startIfNecessary(this);

        // Position updates start only with both location permissions; otherwise the request runs
        // and onReceivePermissions starts them once they are granted.
        if(BuildHelper.hasPermissions(this,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION))
            PositionManager.getSingleton(this).start();
        else
            requestPermissions(REQUEST_PERMISSIONS_LOCATION,
                    new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION },
                    R.string.ask_permissions_location);


        HikeManager.getSingleton(this).checkCachedHikes();
        UserManager.getSingleton(this).addListener(this);

        VelvetecStatsManager.getSingleton(this).sync();

        mIsOnPause = false;

        // If a non-silent sync is already running, only its waiter is shown again. Otherwise a
        // user sync starts, and its onUserSync callback leads to synchronizeHikes.
        if (mOnWaiterSync)
            mUIHelper.showWaiter(R.string.on_sync);
        else
            UserManager.getSingleton(this).sync();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        try {
            registerReceiver(mBroadcastReceiverConnectivityChange, filter);
        } catch (Exception e) {
        ALog.e(TAG, "registerReceiver mBroadcastReceiverConnectivityChange", e);
        }

        // The "later" button does nothing, so the preference stays set and the question comes back
        // on the next resume until askMyApp disables it.
        if (UserPreferences.getSingleton(this).isAskRateApp())
            mUIHelper.showQuestionAlert(R.string.ask_for_rate_message, R.string.ask_for_rate_ok,
                    R.string.ask_for_rate_later, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            askMyApp();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

        // The push registration service starts only when Play services reports success on this
        // device.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, AppRegistrationIntentService.class);
            startService(intent);
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For an error the user can fix it shows the
     * Play services dialog, for any other it just logs, and both cases return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                ALog.d(TAG, "This device hasn't Google Play Services.");
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the in-app payment manager created in onCreate; onActivityResult relies on it
        // being alive until this point.
        mInAppPayManager.dispose();

        HikeSynchronizer.removeListener(this);

        // onCreate skips registration when it finishes early for a duplicate launcher start, so
        // unregistering can throw IllegalArgumentException here.
        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mBatteryLocalBroadcastReceiver);
        }
        catch(IllegalArgumentException e)
        {
            ALog.e(TAG, "BatteryReceiver not registered");
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!mInAppPayManager.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs without the rotation check because a new intent always carries fresh data.
        readIntent(intent);
    }


    /**
     * Handles the data URI first, then each known extra in turn. Each value is removed from the
     * intent after it is read, so a later pass over the same intent finds nothing left to do.
     */
    private void readIntent(Intent intent) {
        // Called with the URI before setData(null) clears it from the intent.
        AdWordsConversionReporter.registerReferrer(getApplicationContext(), intent.getData());

        Uri uri = intent.getData();

        // Suppression du lien dans l'intent pour qu'il ne soit pas traité une seconde fois
        intent.setData(null);

        readIntentUri(uri);

        if (intent.hasExtra(NOTIFICATION_ARG_INT_HIKE_R_ID)) {
            // A value of 0 is also the default, and openHikeDetails ignores 0, so a missing or
            // zero id opens nothing.
            int hikeRId = intent.getIntExtra(NOTIFICATION_ARG_INT_HIKE_R_ID, 0);
            intent.removeExtra(NOTIFICATION_ARG_INT_HIKE_R_ID);
            openHikeDetails(hikeRId);
        }

        if (intent.hasExtra(NOTIFICATION_ARG_CHECK_GPS)) {
            if (intent.getBooleanExtra(NOTIFICATION_ARG_CHECK_GPS, false)) {
                intent.removeExtra(NOTIFICATION_ARG_CHECK_GPS);

                // The GPS alert depends on the trace service status; if either location permission
                // is missing, permissions are requested instead of showing the alert.
                if(PositionManager.getSingleton(this).hasNetworkLocationPermission() && PositionManager.getSingleton(this).hasGPSLocationPermission()) {
                    if (TraceService.getStatus() == 3)
                        PositionManager.getSingleton(this).showGPSTurnOnAlert(this);
                } else {
                    requestPermissions(REQUEST_PERMISSIONS_LOCATION,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            R.string.ask_permissions_location);
                }
            }
        }

        if (intent.hasExtra(NOTIFICATION_ARG_STRING_MESSAGE)) {
            String message = intent.getStringExtra(NOTIFICATION_ARG_STRING_MESSAGE);
            intent.removeExtra(NOTIFICATION_ARG_STRING_MESSAGE);
            mUIHelper.alert(message);
        }

        // A JSON payload under "data.data" opens a hike when it has a "trip" key and a search
        // otherwise, for example {"trip":42} opens hike 42. Parse errors and wrong types are
        // swallowed, so a bad payload does nothing.
        if (intent.hasExtra("data.data")) {
            String data = intent.getStringExtra("data.data");
            intent.removeExtra("data.data");
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("trip")) {
                    openHikeDetails(jsonObject.getInt("trip"));
                } else if (jsonObject.has("endroit")) {
                    openSearchHikes(jsonObject.getString("endroit"));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Public so that onReceivePermissions can replay a URI after a read permission is granted; a
     * null URI only logs.
     */
    public void readIntentUri(Uri uri) {
        if (uri != null) {
            boolean hasPermission = true;

            ALog.d(TAG, "readIntent: " + uri.toString());

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only file-scheme URIs need the storage permission here; content and http URIs
                // count as permitted.
                hasPermission = !uri.toString().startsWith(ContentResolver.SCHEME_FILE)
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                if(!hasPermission) {
                    requestPermissions(REQUEST_PERMISSIONS_READ,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            R.string.ask_permissions_gpx);

                    // Stored so onReceivePermissions can call this method again. Link handling and
                    // import still run now, and for a file URI without the permission the import
                    // is expected to fail the read checks.
                    mIntentUri = uri;
                }
            } else
                ALog.w(TAG, "hasPermissions: API version < M, returning true by default");

            if (!catchVelvetecUri(uri)) { // Import GPX
                // Tries a Velvetec link first, then a GPX import. The browser chooser is only a
                // last resort, and it is skipped while a read permission request is pending so the
                // two do not compete.
                if (importGPX(uri) == false && hasPermission) reopenUriWithIntent(uri);
            }
        } else
            ALog.d(TAG, "readIntent: no url");
    }

    /**
     * Opens nothing for id 0, or when the current fragment already shows that hike or trace, so a
     * repeated notification tap does not stack a second copy.
     */
    private void openHikeDetails(int r_id) {
        if (r_id != 0 && (mCurrentFragment == null || !(mCurrentFragment instanceof HikeDetailsFragment) || !((HikeDetailsFragment) mCurrentFragment).getHikeWrapper(this).isHikeOrTrace(r_id))) {
            ALog.d(TAG, "openHikeDetails : " + r_id);
            askOpenFragment(HikeDetailsFragment.createInstance(this, r_id));
        }
    }

    /**
     * Same duplicate guard as the id version, but it compares the URL shown by the current details
     * fragment.
     */
    private void openHikeDetails(String url) {
        if (!TextUtils.isEmpty(url) && (mCurrentFragment == null || !(mCurrentFragment instanceof HikeDetailsFragment) || !url.equals(((HikeDetailsFragment) mCurrentFragment).getUrl()))) {
            ALog.d(TAG, "openHikeDetails : " + url);
            askOpenFragment(HikeDetailsFragment.createInstance(url));
        }
    }

    private void openSearchHikes(String text) {
        ALog.d(TAG, "openSearchHikes: " + text);
        askOpenFragment(FindHikeResultFragment.createInstance(text));
    }

    /**
     * Marks the saved state so that the recreated activity skips readIntent. If the base call
     * throws IllegalStateException, the flag is not written.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            outState.putBoolean(TAG_ROTATION, true);
        } catch (IllegalStateException e) {
            ALog.e(TAG, "Derived class did not call super.onSaveInstanceState()");
        }
    }

    /**
     * Back out of any section other than search selects the search drawer item instead of closing.
     * The activity closes only from search, or when the drawer or its view is missing.
     */
    @Override
    public void finish() {
        if (mLeftDrawer == null || mLeftDrawer.getLeftDrawerView() == null || mLeftDrawer.getLeftDrawerView().getSelectedItem() == R.id.leftDrawerTextViewFindHike)
            super.finish();
        else {
            mLeftDrawer.getLeftDrawerView().selectItem(R.id.leftDrawerTextViewFindHike);
        }
    }

    @Override
    public void onFragmentAttach(AbsGeneralFragment fragment) {
        super.onFragmentAttach(fragment);

        // Only main fragments are cached; other fragments attach without replacing any cached
        // field.
        if (fragment.isMainFragment()) {
            if (fragment instanceof SearchFragment)
                mSearchFragment = (SearchFragment) fragment;
            else if (fragment instanceof FavoritesFragment)
                mFavoritesFragment = (FavoritesFragment) fragment;
            else if (fragment instanceof TracesFragment)
                mTracesFragment = (TracesFragment) fragment;
            else if (fragment instanceof AccountFragment)
                mAccountFragment = (AccountFragment) fragment;
            else if (fragment instanceof PremiumFragment)
                mPremiumFragment = (PremiumFragment) fragment;
            else if (fragment instanceof SettingsFragment)
                mSettingsFragment = (SettingsFragment) fragment;
            else if (fragment instanceof HelpFragment)
                mHelpFragment = (HelpFragment) fragment;
            else if (fragment instanceof DisclaimerFragment)
                mDisclaimerFragment = (DisclaimerFragment) fragment;

        }

        if (mIsFirstAttach) {
            // The flag is cleared only inside this branch, so the check repeats on each attach
            // until a first-time user who is not signed in is seen. After that, the account screen
            // opens once.
            if(UserPreferences.getSingleton(this).isFirstUse() && !UserManager.getSingleton(this).isConnected()) {
                mIsFirstAttach = false;

                UserPreferences.getSingleton(this).setIsFirstUse(false);
                askOpenFragment(AccountFragment.createInstance(true, true));

                // The welcome alert appears only when the default shared preferences already hold
                // a "BASEURL" value.
                if(PreferenceManager.getDefaultSharedPreferences(this).getString("BASEURL", null) != null)
                    mUIHelper.alert(R.string.welcome_on_new_version);
            }
        }
    }

    @Override
    public void onLeftDrawerActionClick(int actionID) {
        // The drawer is closed before the switch, so every action, including the trace alert, runs
        // with the drawer shut.
        closeDrawer();

        switch (actionID) {
            case R.id.leftDrawerTextViewAccount: {
                askOpenFragment(mAccountFragment != null ? mAccountFragment : AccountFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewDisclaimer: {
                askOpenFragment(mDisclaimerFragment != null ? mDisclaimerFragment : DisclaimerFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewFavorites: {
                askOpenFragment(mFavoritesFragment != null ? mFavoritesFragment : FavoritesFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewFindHike: {
                askOpenFragment(mSearchFragment != null ? mSearchFragment : SearchFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewHelp: {
                askOpenFragment(mHelpFragment != null ? mHelpFragment : HelpFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewPanel: {
                // Always a new instance; this section has no cached fragment field.
                askOpenFragment(PanelFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewPremium: {
                askOpenFragment(mPremiumFragment != null ? mPremiumFragment : PremiumFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewSettings: {
                askOpenFragment(mSettingsFragment != null ? mSettingsFragment : SettingsFragment.createInstance());
                break;
            }
            case R.id.leftDrawerTextViewTrace: {
                // A trace starts only on a compatible device; its new record id then opens in the
                // details screen, and other devices get the no-GPS alert.
                if(TraceService.isCompatible(this)) {
                    HikeModel trace = TraceService.startTrace(this, null);

                    askOpenFragment(HikeDetailsFragment.createInstance(this, trace.getR_id(), false));
                }
                else
                    mUIHelper.alert(R.string.trace_no_gps);

                break;
            }
            case R.id.leftDrawerTextViewTraces: {
                askOpenFragment(mTracesFragment != null ? mTracesFragment : TracesFragment.createInstance());
                break;
            }
        }
    }

    @Override
    public void onLeftDrawerActionClickIgnore() {
        closeDrawer();
    }

    /**
     * Returns true when the URI was handled as a link. Every URI with the custom scheme counts as
     * handled, even an unknown host or a failed parse, so it never reaches GPX import. Web URIs
     * return false unless one of the three patterns matches.
     */
    private boolean catchVelvetecUri(Uri uri) {
        String uristring = uri.toString();
        Pattern pattern;
        Matcher matcher;

        // liens du schéma velvetec://
        if ("velvetec".equals(uri.getScheme())) {
            if ("trip".equals(uri.getHost()) && uri.getPathSegments().size() > 0) {
                try {
                    openHikeDetails(Integer.parseInt(uri.getPathSegments().get(0)));
                } catch (Exception e) {
                    ALog.e(TAG, "catchVelvetecUri", e);
                }
            } else if ("endroit".equals(uri.getHost()) && uri.getPathSegments().size() > 0) {
                try {
                    openSearchHikes(uri.getPath());
                } catch (Exception e) {
                    ALog.e(TAG, "catchVelvetecUri", e);
                }
            } else {
                ALog.d(TAG, "catchVelvetecUri : Unknown URL : " + uri.toString());
            }
        } else {
            pattern = Pattern.compile("^https?://(www\\.)?visorando\\.com/trip/(\\d+)$");

            matcher = pattern.matcher(uristring);

            if (matcher.find()) {
                try {
                    openHikeDetails(Integer.parseInt(matcher.group(2)));
                } catch (Exception e) {
                    ALog.e(TAG, "catchVelvetecUri", e);
                    // An id too long for an int makes parseInt throw, and returning false lets the
                    // caller try a GPX import and then the browser instead.
                    return false;
                }

                return true;
            } else if (uristring.matches("^https?://(www\\.)?visorando\\.com/(randonnee-.+\\.html)$")) {
                openSearchHikes(uristring);
                return true;
            } else if (uristring.matches("^https?://(www\\.)?visorando\\.com/(randonnee-.+)$")) {
                openHikeDetails(uristring);
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when an import was started or the URI was handed to a download, and false when
     * no stream could be opened, which lets readIntentUri fall back to the browser chooser.
     */
    private boolean importGPX(Uri uri) {
        InputStream inputStream = null;

        if (uri.getScheme().startsWith(ContentResolver.SCHEME_FILE)) {
            ALog.d(TAG, "getInputStreamFromUri parse file");
            File f = new File(uri.getPath());
            ALog.d(TAG, "importGPX: " + f.getAbsolutePath());
            // A file inside the app's own data directory is never read, even when it exists and is
            // readable; this check goes through isInAppDataDir.
            if (f.exists() && f.canRead() && !isInAppDataDir(f)) {
                try {
                    inputStream = new FileInputStream(f);
                } catch (Exception e) {
                    ALog.e(TAG, "getInputStreamFromUri", e);
                }
            }
        } else if (uri.getScheme().startsWith(ContentResolver.SCHEME_CONTENT)) {
            ALog.d(TAG, "getInputStreamFromUri parse content");
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (Exception e) {
                ALog.e(TAG, "getInputStreamFromUri", e);
            }
        }

        // The "http" prefix covers https too. The download runs asynchronously, so true is
        // returned at once, and any failure is handled inside the callback.
        if (uri.getScheme().startsWith("http")) {
            ALog.d(TAG, "getInputStreamFromUri parse http");
            mUIHelper.showWaiter();
            AQuery aQuery = new AQuery(this);

            final Uri finalUri = uri;
            aQuery.ajax(uri.toString(), File.class, new AjaxCallback<File>() {
                @Override
                public void callback(String url, File object, AjaxStatus status) {
                    mUIHelper.hideWaiter();
                    // A missing download file shows the no-internet alert. A read or parse failure
                    // opens the URI in a browser chooser instead.
                    if (object != null && object.exists()) {
                        try {
                            FileInputStream file = new FileInputStream(object);
                            new GPXReader(MainActivity.this, MainActivity.this, true).executeImmediatly(file);
                        } catch (Exception e) {
                            ALog.e(TAG, "getInputStreamFromUri", e);
                            reopenUriWithIntent(finalUri);
                        }
                    } else {
                        mUIHelper.alert(fr.obderia.nxcore.R.string.obderia_lib_no_internet);
                    }
                }
            });

            return true;
        } else if (inputStream != null) {
            try {
                // The third argument is true here. onGPXReaderResult later runs the reader again
                // on the same stream with false after the user confirms.
                new GPXReader(this, this, true).executeImmediatly(inputStream);
                return true;
            } catch (Exception e) {
                ALog.e(TAG, "getInputStreamFromUri", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Compares canonical paths, which resolves links and ".." segments. With data dir /d/app,
     * /d/app/files/a.gpx is inside while /d/apple/a.gpx is not, because the separator is appended
     * before startsWith.
     */
    private boolean isInAppDataDir(File f) {
        try {
            String path = f.getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            ALog.e(TAG, "isInAppDataDir", e);
            // When a path cannot be resolved, the file is treated as inside the data directory, so
            // importGPX does not read it.
            return true;
        }
    }

    /**
     * Public so that other screens can open a URI that no handler here accepted. The chooser lets
     * the user pick a browser.
     */
    public void reopenUriWithIntent(Uri uri) {
        Intent myIntent = Intent.createChooser(IntentHelper.createIntentOpenWebPage(uri.toString()), getString(R.string.choose_browser));
        IntentHelper.startActivity(this, myIntent);
    }

    @Override
    public void onTraceServiceStatusChange(int status) {
        // The same status value also triggers the GPS alert in readIntent; this callback shows the
        // alert when the service reports it.
        if (status == 3)
            PositionManager.getSingleton(this).showGPSTurnOnAlert(this);
    }

    @Override
    public void onTraceServiceAskPermission() {
        requestPermissions(REQUEST_PERMISSIONS_LOCATION,
                new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION },
                R.string.ask_permissions_location);
    }

    @Override
    public void onTraceServiceNoGPS() {
        mUIHelper.alert(R.string.trace_no_gps);
    }

    @Override
    public void onGPXReaderBegin() {
        mUIHelper.showWaiter();
    }

    /**
     * Closes the stream in the first two branches, but keeps it open in the third until the user
     * answers, because a confirmed re-import reads that same stream. Other state values do
     * nothing.
     */
    @Override
    public void onGPXReaderResult(final InputStream inputStream, final int state, int r_id) {
        switch (state) {
            case 0: {
                try {
                    inputStream.close();
                } catch (Exception e) {

                }
                mUIHelper.alert(R.string.unable_to_import_gpx);
                break;
            }
            case 1: {
                try {
                    inputStream.close();
                } catch (Exception e) {

                }
                askOpenFragment(HikeDetailsFragment.createInstance(this, r_id));
                break;
            }
            case 2: {
                // Trace déjà existante : demande avant de réimporter
                mUIHelper.showQuestionAlert(R.string.trace_exist, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs again with the third argument false instead of true, on the stream
                        // left open by the outer branch.
                        new GPXReader(MainActivity.this, MainActivity.this, false).executeImmediatly(inputStream);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Declining closes the stream kept open for a possible re-import.
                            inputStream.close();
                        } catch (Exception e) {

                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onGPXReaderFinish() {
        mUIHelper.hideWaiter();
    }

    @Override
    public void onUserLogin() {
        ALog.d(TAG, "onUserLogin");
    }

    @Override
    public void onUserLogout() {
        ALog.d(TAG, "onUserLogout");
    }

    @Override
    public void onUserSync() {
        ALog.d(TAG, "onUserSync");

        // Each user sync leads here, and the checks below can still skip the hike sync.
        synchronizeHikes();
    }

    /**
     * Does nothing while a sync is running. A pending full-sync request runs syncAll; otherwise
     * sendAll runs, at most once per 60000 ms.
     */
    private void synchronizeHikes() {
        if (!HikeSynchronizer.getSingleton(this).isOnSync()) {
            if (UserPreferences.getSingleton(this).isRequestFullSyncOnNextResume()) {
                ALog.d(TAG, "synchronizeHikes: Full sync");
                HikeSynchronizer.getSingleton(this).syncAll(false);
            } else {
                Date now = new Date();

                // 1 * 60 * 1000 is 60000 ms. With a last send at 10:00:00, a call at 10:00:30 is
                // skipped and one at 10:01:01 sends and moves the mark.
                if (now.getTime() > (mDateLastSynchronize.getTime() + 1 * 60 * 1000)) {
                    mDateLastSynchronize = now;
                    ALog.d(TAG, "synchronizeHikes: Send all");
                    HikeSynchronizer.getSingleton(this).sendAll(true);
                } else {
                    ALog.d(TAG, "synchronizeHikes: Annulée, effectuée il y a moins d'une minute");
                }
            }
        } else {
            ALog.d(TAG, "synchronizeHikes: Annulée, déjà en cours");
        }
    }

    @Override
    public void onUserError(String error) {
        ALog.d(TAG, "onUserError : " + error);
    }

    /**
     * Disables the rate question before trying to open the store, so the prompt is not shown again
     * even if no store app opens. The market URI is tried first, then the web store URL, then a
     * toast.
     */
    public void askMyApp() {
        UserPreferences.getSingleton(this).disableAskRateApp();

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, R.string.enable_to_open_playstore, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onUserOrdersSyncBegin() {

    }

    @Override
    public void onUserOrdersSyncFinish(boolean isOnError, String errorMessage) {

    }

    @Override
    public void onHikesSyncStart(int state, boolean isSilent) {
        // Only non-silent syncs while the activity is in the foreground take over the waiter; the
        // flag lets onHikesSyncFinish hide it again.
        if (!isSilent && !mIsOnPause) {
            mOnWaiterSync = true;
            mUIHelper.showWaiter(R.string.on_sync);
        }
    }

    @Override
    public void onHikesSyncFinish(int state, boolean isSilent, boolean success) {
        if (mOnWaiterSync && !mIsOnPause) {
            mUIHelper.hideWaiter();
            mOnWaiterSync = false;
        }

        // For this sync state, the next full-sync request flag is set to the opposite of isSilent;
        // synchronizeHikes reads it on its next run.
        if (state == 1) {
            UserPreferences.getSingleton(this).setRequestFullSyncOnNextResume(!isSilent);
        }

        // Errors are shown only for non-silent syncs while the activity is in the foreground;
        // silent or background failures stay quiet.
        if (!mIsOnPause && !success && !isSilent) {
            mUIHelper.alert(R.string.on_sync_error);
        }
    }

    @Override
    public void onReceivePermissions(int requestCode, String[] permissions) {
        super.onReceivePermissions(requestCode, permissions);

        switch(requestCode) {
            // Mirrors onResume: with location granted, position updates and the trace service
            // start.
            case REQUEST_PERMISSIONS_LOCATION:
                PositionManager.getSingleton(this).start();
                TraceService.startIfNecessary(this);
                break;

            case REQUEST_PERMISSIONS_READ:
                ALog.d(TAG,"onReceivePermissions: REQUEST_PERMISSIONS_READ");

                // Replays the URI stored by readIntentUri when the read request was made.
                if(mIntentUri != null)
                    readIntentUri(mIntentUri);
                break;
        }
    }

    /**
     * Registered in onResume and removed in onPause. It syncs hikes only when ConnectivityHelper
     * reports a fast connection, still subject to the throttle in synchronizeHikes.
     */
    private BroadcastReceiver mBroadcastReceiverConnectivityChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ALog.d(TAG, "mBroadcastReceiverConnectivityChange");

            if (ConnectivityHelper.isConnectedFast(context)) {
                synchronizeHikes();
            }
        }
    };

    private BroadcastReceiver mPushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After push registration completes, a user sync runs; its onUserSync callback then
            // reaches synchronizeHikes.
            if (intent.getAction().equals("AppPushLocalIntentActions.REGISTRATION_COMPLETE")) {
                ALog.d(TAG, "onReceiveToken: " + AppRegistrationIntentService.getToken_2(MainActivity.this));
                UserManager.getSingleton(MainActivity.this).sync();

            } else if (intent.getAction().equals("AppPushLocalIntentActions.RECEIVE_SILENT_NOTIFICATION")) {
                // Nothing to do for silent notifications
            }
        }
    };

    /**
     * Kept so that repeated battery broadcasts reuse the guard in showAlertDialogBatterySaving
     * instead of stacking dialogs.
     */
    private AlertDialog batteryDialog;
    private BroadcastReceiver mBatteryLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ALog.d(TAG,  "battery level received");
            showAlertDialogBatterySaving(MainActivity.this);
        }
    };


    private void showAlertDialogBatterySaving(final Context context) {

        // A new dialog is built only when none exists or the last one is no longer showing.
        if (batteryDialog == null || !batteryDialog.isShowing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(R.string.dialog_energy_saving_title).
                    setMessage(R.string.dialog_message_saving_message).
                    setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.settings_battery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog is dismissed before the settings screen opens.
                    openBatterySettings(context);
                }
            });

            batteryDialog = builder.create();
            batteryDialog.show();
        }
    }

    private void openBatterySettings(Context context) {

        Intent intent = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        }

        // Pas d'écran d'économie d'énergie avant l'API 22
        if (intent != null)
            context.startActivity(intent);
    }

    /**
     * Assumes the current fragment is a HikeDetailsFragment; the cast fails otherwise. It prefers
     * the hike over the trace when both exist.
     */
    public void openGoToIntent(View view) {
        HikeWrapper hikeWrapper = ((HikeDetailsFragment) mCurrentFragment).getHikeWrapper(this);
        HikeModel hike;

        if (hikeWrapper.hasHike())
            hike = hikeWrapper.getHike();
        else
            hike = hikeWrapper.getTrace();

        // Fallback target when there is no valid hike with points and no known position. Otherwise
        // the start point is used, or else the current location.
        String uri = "0.0,0.0";

        if(hike != null && hike.isValid() && hike.getPoints().size() != 0) {
            // For a start at latitude 45.1 and longitude 5.7 this gives "45.1,5.7", which the code
            // below turns into "geo:45.1,5.7".
            uri = hike.getR_latitudeDepart() + "," + hike.getR_longitudeDepart();
        }
        else
        {
            Location myPosition = PositionManager.getSingleton(getApplicationContext()).getLocation();
            if(myPosition != null) {
                uri = myPosition.getLatitude() + "," + myPosition.getLongitude();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        PackageManager packageManager=getPackageManager();
        Intent baseIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + uri));
        Intent chooserIntent=Intent.createChooser(intent, getString(R.string.hike_resume_go_to));

        // The geo: intent is used only to find installed apps that can show a location; the
        // chooser itself is built from the other intents.
        List<ResolveInfo> activities=packageManager.queryIntentActivities(baseIntent,0);

        List<LabeledIntent> intentList=new ArrayList<>();

        for(int i = 0; i < activities.size(); i++){
            ResolveInfo ri=activities.get(i);
            String packageName=ri.activityInfo.packageName;

            // A package whose name contains "android.apps.maps" gets its package and a navigation
            // URI set on the intent the chooser was created from.
            if((packageName.contains("android.apps.maps"))){
                intent.setPackage(packageName);
                intent.setData(Uri.parse("google.navigation:q=" + uri));
            }
            else if((packageName.contains("waze"))){
                // This family of packages gets its own explicit labeled intent with a navigate
                // URL; it is added to the chooser as an extra first entry.
                Uri wazeUri = Uri.parse("https://waze.com/ul?ll=" + uri + "&navigate=yes");

                Intent wazeintent = new Intent(Intent.ACTION_VIEW, wazeUri);
                wazeintent.setComponent(new ComponentName(packageName, ri.activityInfo.name));

                intentList.add(new LabeledIntent(wazeintent, packageName, ri.loadLabel(packageManager), ri.icon));
            }
        }


        // convert intentList to array
        LabeledIntent[] extraIntents= intentList.toArray( new LabeledIntent[ intentList.size() ]);

        // The labeled intents appear as extra entries in the chooser beside its own target.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        startActivity(chooserIntent);
    }



    @Override
    public void onTraceServiceAsNewPoint(HikeModel trace, HikePointWrapper hikePoint, @Nullable TraceService.HikePointWithWaypointWrapper waypoint, @Nullable Location location) {

    }

    @Override
    public void onTraceServiceUpdateHikePoint(HikeModel trace, HikePointWrapper hikePoint) {
        
    }

    @Override
    public void onUserUseCodeBegin() {

    }

    @Override
    public void onUserUseCodeFinish(boolean isOnError, String errorMessage) {

    }

    @Override
    public boolean hasExitConfirmation() {
        return false;
    }

    @Override
    public void onPremiumChange() {

    }
}
