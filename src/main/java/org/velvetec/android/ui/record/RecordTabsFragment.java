/*
 * Drives the screen for recording a track: a pager starting with a summary tab, an action menu
 * whose callbacks start, pause and stop the recording or add waypoints, and observers on
 * RecordViewModel and the activity-wide SharedViewModel. Starting goes from startTrace, which
 * checks that GPS is on, through the generated permission dispatcher to startTrackingService,
 * which either resumes a paused record or stores a new Hike and starts RecordingService in the
 * foreground. When the recorded points drop to none after there were more than one, the evaluation
 * dialog is shown, hikes are synced and the app moves to the hike tabs. A linked hike adds details
 * and reviews tabs, and clearing the link removes them.
 */
package org.velvetec.android.ui.record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.hike.HikePagerAdapter;
import org.velvetec.android.ui.views.EvaluationDialogFragment;
import org.velvetec.android.ui.views.HikeActionsMenuView;
import org.velvetec.android.utils.AppUtils;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.IntentUtils;
import org.velvetec.android.utils.NetworkUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

/**
 * The PermissionsDispatcher annotation processor generates RecordTabsFragmentPermissionsDispatcher
 * from the annotated methods below, and startTrace and onRequestPermissionsResult both go through
 * it.
 */
@RuntimePermissions
public class RecordTabsFragment extends Fragment implements HikeActionsMenuView.HikeActionsMenuListener {
    /**
     * Set by injection in onAttach, which must come before onViewCreated builds RecordViewModel
     * with it.
     */
    @Inject ViewModelFactory viewModelFactory;

    private RecordViewModel model;
    private SharedViewModel sharedViewModel;
    private HikePagerAdapter adapter;
    private ViewPager viewPager;
    private HikeActionsMenuView hikeActionsMenuView;
    private TabLayout tabs;
    private Dialog locationDialog;
    private Dialog gpsDialog;
    private NavController navController;
    private FirebaseAnalytics firebaseAnalytics;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Id of the last recorded point, or -1 when there is none; onHikeActionAddPOI refuses
     * waypoints while it is -1.
     */
    public int lastPointId = -1;
    /**
     * Becomes true once more than one point is recorded; an empty point list arriving while it is
     * true is treated as the end of the recording.
     */
    public boolean hasPoints = false;
    /**
     * Saved in the instance state so that the club dialog is not offered again after the fragment
     * is recreated.
     */
    protected boolean showClubPopup = true;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, as dagger-android expects, so injected fields are
        // ready for every later lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // Without saved state the flag keeps its default of true.
            showClubPopup = (savedInstanceState.getBoolean("showClubPopup"));
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putBoolean("showClubPopup", showClubPopup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_hike, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.pager_hike);
        tabs = view.findViewById(R.id.tabs_hike);

        // The pager starts with the summary page only; updateHikeUI inserts pages at positions 1
        // and 2 for a linked hike.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_summary));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RecordDataFragment());

        adapter = new HikePagerAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        hikeActionsMenuView = view.findViewById(R.id.hikeActionsMenuView);
        hikeActionsMenuView.setHikeDetailsActionsMenuListener(this);
        hikeActionsMenuView.refreshUI();

        // The action menu is made visible in portrait or on tablets; on a phone in landscape it
        // keeps the visibility set by the layout.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isLandscape || isTablet) {
            hikeActionsMenuView.setVisibility(View.VISIBLE);
        }

        model = new ViewModelProvider(this, viewModelFactory).get(RecordViewModel.class);
        // Observers use the view lifecycle, so they stop when the view is destroyed even if the
        // fragment lives on.
        model.getRecord().observe(getViewLifecycleOwner(), this::updateRecordUI);
        model.getLinkedHike().observe(getViewLifecycleOwner(), hike -> updateHikeUI(hike));
        // With five points, hasPoints becomes true and lastPointId takes the fifth point's id; a
        // later empty list then triggers the end-of-record steps. Since hasPoints is updated after
        // the check, an empty first emission or a record with one point never triggers them.
        model.getRecordPoints().observe(getViewLifecycleOwner(), points -> {
            if ((points == null || points.isEmpty()) && hasPoints) {
                showEvaluationDialog();
                model.syncHikes();
                navController.navigate(R.id.action_recordTabsFragment_to_hikeTabsFragment);
            }
            lastPointId = points!=null && !points.isEmpty() ? points.get(points.size()-1).getId() : -1;
            hasPoints = points!=null && points.size() > 1;
        });

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Forwards the activity-wide linked hike id to the record model.
        sharedViewModel.getLinkedHikeId().observe(getViewLifecycleOwner(), integer -> model.setLinkedHikeId(integer));
        // A non-club user is sent to the club dialog at most once, and only while this fragment is
        // the current destination, because the navigation action starts from this destination.
        if (!SharedPrefsHelper.isClub(getContext()) && showClubPopup) {
            showClubPopup = false;
            if (navController.getCurrentDestination().getId() == R.id.recordTabsFragment) {
                navController.navigate(R.id.action_recordTabsFragment_to_clubDialogFragment);
            }
        }

        sharedViewModel.getShopLabel().observe(getViewLifecycleOwner(), label -> {
            if (label != null && !label.isEmpty()) {
                // The label is cleared before it is handled, so a recreated view observing again
                // does not replay the same shop request.
                sharedViewModel.setShopLabel(null);
                if (navController.getCurrentDestination().getId()==R.id.recordTabsFragment) {
                    String path = SharedPrefsHelper.getSubPath(getContext().getApplicationContext());
                    // The stored sub path doubles as the analytics event name, with "Record_Map"
                    // used when none is stored.
                    if (path.isEmpty()) path = "Record_Map";
                    firebaseAnalytics.logEvent(path, new Bundle());
                    if (!ConnectivityUtils.isOnline(requireContext())) {
                        Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("label", label);
                        // A path with an underscore is passed as is, so "Record_Map" stays
                        // unchanged, while one without gets an underscore added, so "Shop" becomes
                        // "Shop_".
                        bundle.putString("path", path.contains("_") ? path : path + "_");
                        navController.navigate(R.id.action_recordTabsFragment_to_shopFragment, bundle);
                    }
                }
            }
        });

        // "PLAY" and "STOP" requests from the map are one-shot: any non-null action is reset to
        // null after it is handled, whether or not it matched.
        sharedViewModel.getMapAction().observe(getViewLifecycleOwner(), action -> {
            if (action!=null) {
                if (action.equals("PLAY")) {
                    startTrace();
                } else if (action.equals("STOP")) {
                    onHikeActionStopTrace();
                }
                sharedViewModel.setMapAction(null);
            }
        });
    }

    /**
     * A non-null record sets the ongoing title and shares its id. Null means no record: a running
     * RecordingService is stopped, the link is cleared, fullscreen is set and the menu mask
     * hidden. Both cases then hand the record to the action menu.
     */
    public void updateRecordUI(Hike hike) {
        ((MainActivity)(requireActivity())).getSupportActionBar().setTitle(hike != null ? R.string.record_ongoing : R.string.record_a_track);

        if (hike != null) {
            sharedViewModel.setHikeId(hike.getId());
        } else {
            if (AppUtils.isServiceRunning(requireActivity(), RecordingService.class)) {
                requireActivity().stopService(new Intent(getActivity(), RecordingService.class));
            }
            sharedViewModel.setLinkedHikeId(null);
            sharedViewModel.setRecordFullscreen(true);
            hikeActionsMenuView.hideMask();
        }
        hikeActionsMenuView.setHike(hike);
    }

    /**
     * A linked hike adds the details page, and the reviews page only if the hike has reviews. Null
     * removes both.
     */
    private void updateHikeUI(Hike hike) {
        if (hike != null) {
            adapter.add(1, new RecordDetailsFragment(), getString(R.string.tab_details));
            if (!hike.getReviews().isEmpty()) {
                adapter.add(2, new RecordReviewsFragment(), getString(R.string.tab_reviews));
            }
        } else {
            // The link is cleared: the reviews then the details tab go, as only the last page can
            // be removed.
            adapter.remove(2);
            adapter.remove(1);
        }
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Tabs are hidden when no hike is linked, or on a phone in landscape.
        tabs.setVisibility((hike==null || (isLandscape && !isTablet)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher maps the result to startGPSTrackingService or to one of the
        // denial callbacks below.
        RecordTabsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only through the dispatcher, once both fine location and notification permissions are
     * granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS})
    public void startGPSTrackingService() {
        startTrackingService();
    }

    public void startTrackingService() {
        // A stored pause timestamp other than zero marks a paused record, which is resumed with
        // status 1 instead of creating a new one.
        if (SharedPrefsHelper.getPauseTimestamp(getContext())!=0L) {
            // resume the paused record
            model.setRecordStatus(1);
        } else {
            // A new record has track status 1, a zero duration and no linked hike; its creation
            // timestamp is also kept in preferences, where -1 marks the missing link.
            Hike hike = new Hike();
            hike.setTrackStatus(1);
            hike.setCreationTimestamp(DeviceUtils.getTimestamp());
            hike.setDuration(0L);
            SharedPrefsHelper.setCreationTimestamp(requireContext(), hike.getCreationTimestamp());
            hike.setLinkedHikeId(null);
            SharedPrefsHelper.setLinkedId(requireContext().getApplicationContext(), -1);
            model.upsert(hike);
            sharedViewModel.setLinkedHikeId(null);
            Intent intent = new Intent(getActivity(), RecordingService.class);
            intent.putExtra("linkedHikeId", -1);
            // The service must run in the foreground; its "linkedHikeId" extra of -1 tells it no
            // hike is linked.
            ContextCompat.startForegroundService(requireActivity(), intent);
            sharedViewModel.setRecordFullscreen(true);
            // Only for club users who asked for automatic tracking prompts and have a network
            // connection; the linked hike's server id is passed when there is one.
            if (SharedPrefsHelper.isClub(requireContext()) && SharedPrefsHelper.isTrackingAutoAskAtRecordind(requireContext()) && NetworkUtils.isNetworkConnected(requireContext())) {
                Hike linkedHike = model.getLinkedHike().getValue();
                Bundle bundle = new Bundle();
                if (linkedHike != null && linkedHike.getServerId() != null) {
                    bundle.putInt("hikeServerId", linkedHike.getServerId());
                }
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_recordTabsFragment_to_trackingDialogFragment, bundle);
            }
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS})
    void showRationaleForLocation(PermissionRequest request) {
        // A new rationale dialog is built only when none is showing, so repeated requests do not
        // stack dialogs.
        if (locationDialog == null || !locationDialog.isShowing()) {
            locationDialog = AppUtils.getLocationDialog(requireContext(), request);
        }
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS})
    void onLocationDenied() {
        Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS})
    void onLocationNeverAskAgain() {
        Toast.makeText(getContext(), R.string.permission_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Clearing disposes a pending first-point lookup so its callbacks cannot reach a destroyed
        // fragment.
        disposables.clear();
        ((MainActivity)(requireActivity())).getSupportActionBar().setSubtitle(null);
        super.onDestroy();
    }

    @Override
    public void onHikeActionRoute() {
        hikeActionsMenuView.hideMask();
        // The first point is loaded on the io thread and delivered on the main thread; if found,
        // it is handed to the navigation app intent, and an empty result or an error is only
        // logged.
        disposables.add(model.getRecordFirstPoint()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableMaybeObserver<HikePoint>() {
                    @Override
                    public void onSuccess(HikePoint hikePoint) {
                        IntentUtils.createNavigationAppIntent(requireContext(), hikePoint);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Error: %s", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Completed. No item.");
                    }
                }));
    }

    @Override
    public void onHikeActionStartTrace() {
        startTrace();
        // Analytics
        firebaseAnalytics.logEvent("Record_Play", new Bundle());
    }

    @Override
    public void onTrackingPosition() {
        // This local controller, taken from the activity's nav host, hides the field of the same
        // name.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        // Club users get the tracking dialog, with the linked hike's server id when known; others
        // are sent to the club dialog.
        if (SharedPrefsHelper.isClub(requireContext())) {
            Hike linkedHike = model.getLinkedHike().getValue();
            Bundle bundle = new Bundle();
            if (linkedHike != null && linkedHike.getServerId() != null) {
                bundle.putInt("hikeServerId", linkedHike.getServerId());
            }
            navController.navigate(R.id.action_recordTabsFragment_to_trackingDialogFragment, bundle);
        } else {
            navController.navigate(R.id.action_recordTabsFragment_to_clubDialogFragment);
        }
    }

    private void startTrace() {
        // If GPS is off, a GPS alert is shown, again only when none is showing; otherwise,
        // including when no LocationManager is returned, the permission-checked start runs.
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (gpsDialog == null || !gpsDialog.isShowing()) {
                gpsDialog = AppUtils.getGpsAlertDialog(getContext());
            }
        } else {
            RecordTabsFragmentPermissionsDispatcher.startGPSTrackingServiceWithPermissionCheck(RecordTabsFragment.this);
        }
    }

    @Override
    public void onHikeActionPauseTrace() {
        // The pause timestamp saved here is what startTrackingService later checks to resume
        // instead of starting anew.
        SharedPrefsHelper.setPauseTimestamp(getContext(), DeviceUtils.getTimestamp());
        model.setRecordStatus(2);
        // Analytics
        firebaseAnalytics.logEvent("Record_Pause", new Bundle());
    }

    private void showEvaluationDialog() {
        // The evaluation dialog is shown only while the stored evaluation status is false.
        if (!SharedPrefsHelper.getEvaluationStatus(getContext())) {
            AppUtils.showDialogFragment((MainActivity) requireActivity(), EvaluationDialogFragment.newInstance(), "evaluation");
        }
    }

    @Override
    public void onHikeActionStopTrace() {
        // The dialog cannot be dismissed by tapping outside it. Stop sets status 4 and stops the
        // standalone TrackingService, Pause reuses onHikeActionPauseTrace, and Cancel only closes
        // it.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.end_track)
                .setMessage(R.string.end_track_info)
                .setPositiveButton(R.string.stop, (dialog, which) -> {
                    model.setRecordStatus(4);
                    TrackingService.stopStandalone(requireContext());
                    firebaseAnalytics.logEvent("Record_Stop", new Bundle());
                    dialog.cancel();
                })
                .setNegativeButton(R.string.pause, (dialog, which) -> {
                    onHikeActionPauseTrace();
                    dialog.cancel();
                })
                .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .setCancelable(false)
                .show();
    }

    /**
     * Asks for a free-text label and, on OK, stores it through the model as a waypoint on the
     * given point id; Cancel stores nothing.
     */
    public void showAddWptAlert(final int pointId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.wpt_label);

        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton(R.string.ok, (dialog, which) -> model.setWpt(pointId, input.getText().toString()));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.show();
    }

    @Override
    public void onHikeActionAddPOI() {
        // At least one recorded point is needed, since the waypoint is attached to the latest one.
        if (lastPointId != -1) {
            showAddWptAlert(lastPointId);
            // Analytics
            firebaseAnalytics.logEvent("Record_Wpt", new Bundle());
        } else {
            Toast.makeText(getContext(), R.string.not_enough_pts, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This and the following menu callbacks do nothing on the recording screen.
     */
    @Override
    public void onHikeActionAddToFavorite() {}

    @Override
    public void onHikeActionDownloadGPX() {}

    @Override
    public void onHikeActionManageCache() {}

    @Override
    public void onHikeActionRemoveFromFavorite() {}

    @Override
    public void onHikeActionShare() {}
}
