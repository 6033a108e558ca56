/*
 * Shows one hike as a tabbed pager (summary, details, and a reviews tab once the hike has reviews)
 * with an action menu, and turns user actions into navigation, sharing, GPX download and
 * recording. The hike id arrives through the activity-wide SharedViewModel and is forwarded to the
 * fragment's HikeViewModel. Each hike that model emits updates the title, tabs, menu and the
 * cached id. Actions that need the full hike go through getHikeMaybe, which reloads it on an IO
 * thread and acts on the main thread. Starting a recording checks in order that no recording
 * service runs, that GPS is enabled, and that fine location permission is granted.
 */
package org.velvetec.android.ui.hike;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.hike.data.HikeDataFragment;
import org.velvetec.android.ui.hike.details.HikeDetailsFragment;
import org.velvetec.android.ui.views.HikeActionsMenuView;
import org.velvetec.android.utils.AppUtils;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.IntentUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class HikeTabsFragment extends Fragment implements HikeActionsMenuView.HikeActionsMenuListener {


    /**
     * Built anew in onViewCreated with two pages; updateHikeUI may append a third.
     */
    public HikePagerAdapter adapter;
    @Inject
    ViewModelFactory viewModelFactory;
    private ViewPager viewPager;
    private TabLayout tabs;
    private HikeActionsMenuView hikeActionsMenuView;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Id of the last hike seen by updateHikeUI, and null before one loads or after a null
     * emission. getHikeMaybe and the favourite actions do nothing while it is null.
     */
    private Integer id;
    private HikeViewModel model;
    private SharedViewModel sharedViewModel;
    private NavController navController;


    /**
     * Kept, together with gpsDialog, so a repeated request does not open a second dialog while one
     * is still showing.
     */
    private Dialog locationDialog;
    private Dialog gpsDialog;
    /**
     * Holds the pending hike lookups so they stop delivering once the view is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Turned false once the popup has been handled. It is saved in onSaveInstanceState and
     * restored in onCreate, so a recreated fragment does not show the popup again.
     */
    protected boolean showIgnPopup = true;

    @Override
    public void onAttach(Context context) {
        // Fills viewModelFactory before the rest of the lifecycle runs; onViewCreated needs it to
        // build the HikeViewModel.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            showIgnPopup = savedInstanceState.getBoolean("showIgnPopup");
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("showIgnPopup", showIgnPopup);
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so lookups added after the view is
        // recreated still run.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ((MainActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.options_view, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_edit);
        MenuItem item1 = menu.findItem(R.id.action_delete);

        model.getHike().removeObservers(HikeTabsFragment.this);
        model.getHike().observe(HikeTabsFragment.this, hike -> {
            if(hike != null && hike.getTrackStatus() == 3) {
                if (item != null) {
                    item.setVisible(true);
                }
                if (item1 != null) {
                    item1.setVisible(true);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){
        int itemId = item.getItemId();
        if(itemId == R.id.action_edit){
            navController.navigate(R.id.action_hikeTabsFragment_to_hikeEditFragment);
            return true;
        } else if(itemId == R.id.action_delete){
            // On confirm, offline status is set to false and deletion waits on the observed
            // offline status: only when it reads null is the hike with the cached id deleted and
            // the screen popped. The message depends on whether the user is logged in.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.track_deletion)
                    .setMessage(SharedPrefsHelper.getLoggedInStatus(getContext()) ?
                            R.string.track_deletion_info_logged : R.string.track_deletion_info)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        sharedViewModel.setOfflineStatus(false);
                        sharedViewModel.getOfflineStatus().observe(HikeTabsFragment.this, r -> {
                            if (r == null) {
                                model.delete(id);
                                navController.popBackStack();
                            }
                        });
                        dialog.dismiss();})
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {dialog.cancel();})
                    .show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs_hike, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.pager_hike);
        tabs = view.findViewById(R.id.tabs_hike);
        // Titles and fragments must stay index-aligned, since the adapter reads both lists at the
        // same position.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_summary));
        titles.add(getString(R.string.tab_details));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HikeDataFragment());
        fragments.add(new HikeDetailsFragment());
        // Uses the child fragment manager so the pages belong to this fragment, not to the
        // activity.
        adapter = new HikePagerAdapter(getChildFragmentManager(),  fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabs));


        hikeActionsMenuView = view.findViewById(R.id.hikeActionsMenuView);
        hikeActionsMenuView.setHikeDetailsActionsMenuListener(this);
        hikeActionsMenuView.refreshUI();
        int orientation = this.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // The action menu is shown in portrait or on tablets; on a phone in landscape its
        // visibility is left as the layout sets it.
        if(!isLandscape || isTablet) {
            hikeActionsMenuView.setVisibility(View.VISIBLE);
        }

        // The HikeViewModel is scoped to this fragment, while the SharedViewModel below is scoped
        // to the activity and shared with other screens.
        model = new ViewModelProvider(this, viewModelFactory).get(HikeViewModel.class);
        model.getHike().observe(getViewLifecycleOwner() , this::updateHikeUI);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // A new id from the shared model is passed to the hike model, whose hike stream then
        // drives updateHikeUI.
        sharedViewModel.getHikeId().observe(getViewLifecycleOwner(), hikeId -> {model.setHikeId(hikeId);});
        // toShare reads false when the argument is absent.
        boolean toShare = HikeTabsFragmentArgs.fromBundle(requireArguments()).getToShare();
        sharedViewModel.setToShare(toShare);

        sharedViewModel.getIgnPopupLabel().observe(getViewLifecycleOwner(), label -> {model.setIgnPopupLabel(label);});

        // The popup needs a label, the ads preference on, and showIgnPopup still true. The flag is
        // cleared before the destination and count checks, so with countAds set and a stored count
        // of 3 no popup appears and none is attempted again.
        model.getIgnPopupLabel().observe(getViewLifecycleOwner(), label -> {
            if(label != null && SharedPrefsHelper.getShowAds(getContext()) && showIgnPopup) {
                showIgnPopup = false;
                // The popup is shown only when the ads counter is 1 (or when ads are not counted)
                int adsCount = 1;
                if (getArguments() != null && HikeTabsFragmentArgs.fromBundle(getArguments()).getCountAds()) {
                    adsCount = SharedPrefsHelper.getSearchAdsCount(getContext().getApplicationContext());
                }
                Bundle bundle;
                // navigate throws when the current destination has no such action, so it only runs
                // while this fragment is the current destination.
                if (navController.getCurrentDestination().getId() == R.id.hikeTabsFragment) {
                    if (adsCount == 1) {
                        bundle = new Bundle();
                        bundle.putString("label", label);
                        bundle.putString("path", "Walk_Popup");
                        navController.navigate(R.id.action_hikeTabsFragment_to_ignDialogFragment, bundle);
                    }
                }
            }
        });

        // The label is cleared in the shared model at once so it is handled one time; the null
        // emission that follows is skipped by the check.
        sharedViewModel.getShopLabel().observe(getViewLifecycleOwner(), label -> {
            if(label != null && !label.isEmpty()) {
                sharedViewModel.setShopLabel(null);
                Bundle bundle;
                if (navController.getCurrentDestination().getId() == R.id.hikeTabsFragment) {
                    String subPath = SharedPrefsHelper.getSubPath(getContext().getApplicationContext());
                    // An empty stored sub-path falls back to "Walk_Map". The analytics event is
                    // logged even when the offline check below then aborts.
                    if (subPath.isEmpty()) {
                        subPath = "Walk_Map";
                    }
                    firebaseAnalytics.logEvent(subPath, new Bundle());

                    if (!ConnectivityUtils.isOnline(requireContext())) {
                        Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    bundle = new Bundle();
                    bundle.putString("label", label);
                    // A path without an underscore gets one appended: "Walk" becomes "Walk_",
                    // while "Walk_Map" is left as is.
                    bundle.putString("path", !subPath.contains("_") ? subPath + "_" : subPath);
                    navController.navigate(R.id.action_hikeTabsFragment_to_shopFragment, bundle);
                }
            }
        });

        // Map actions are one-shot: "PLAY" starts recording, "SHARE" shares, and every non-null
        // value, known or not, is reset to null after handling.
        sharedViewModel.getMapAction().observe(getViewLifecycleOwner(), action -> {
            if(action != null) {
                if (action.equals("PLAY")) {
                    startTrace();
                }
                if (action.equals("SHARE")) {
                    onHikeActionShare();
                }
                sharedViewModel.setMapAction(null);
            }
        });
    }

    public void updateHikeUI(Hike hike) {
        // A null hike resets the cached id, which disables the id-based actions.
        id = hike != null ? hike.getId() : null;

        if(hike != null) {
            id = hike.getId();
            String title = HikeHelper.getHikeTitle(getContext(), hike);
            ((MainActivity) requireActivity()).getSupportActionBar().setTitle(null);
            ((MainActivity) requireActivity()).getSupportActionBar().setSubtitle(title);
            // The adapter accepts position 2 only while it holds exactly two pages, so later
            // emissions of a hike with reviews do not add a second reviews tab.
            if(!hike.getReviews().isEmpty())
                adapter.add(2, new HikeReviewsFragment(), getString(R.string.tab_reviews));


            hikeActionsMenuView.setHike(hike);
        }

        int orientation = this.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Tabs show only with a hike and not on a phone in landscape: a tablet in landscape shows
        // them, a phone in landscape hides them.
        tabs.setVisibility(hike != null && !(isLandscape && !isTablet) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        HikeTabsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached through the permissions dispatcher only after fine location is granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void startGPSTrackingService(){
        getHikeMaybe("START");
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(PermissionRequest request) {
        if(locationDialog == null || !locationDialog.isShowing()) {
            locationDialog = AppUtils.getLocationDialog(requireContext(), request);
        }
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied() {
        Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationNeverAskAgain() {
        Toast.makeText(getContext(), R.string.permission_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing without a cached id. The hike is loaded on an IO thread and handled on the main
     * thread, and the action string picks the reaction; an unknown action, an empty result or an
     * error does nothing beyond logging.
     */
    public void getHikeMaybe(String action) {
        if(id == null)
            return;
        disposables.add(model.getHikeById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableMaybeObserver<Hike>() {
                               @Override
                               public void onSuccess(@NonNull Hike hike) {
                                   switch(action) {
                                       case "GPX":
                                           FragmentActivity activity = getActivity();
                                           if (activity != null)
                                               IntentUtils.startWebIntent(activity, hike.getGpxUrl());
                                           break;
                                       case "START":
                                           // The new record has status 1, the current timestamp
                                           // and zero duration, and links to the viewed hike; that
                                           // linked id is also stored in preferences, in the
                                           // shared model and in the service intent.
                                           Hike hike1 = new Hike();
                                           hike1.setTrackStatus(1);
                                           hike1.setCreationTimestamp(DeviceUtils.getTimestamp());
                                           hike1.setDuration(0L);
                                           hike1.setLinkedHikeId(hike.getId());
                                           model.upsert(hike1);
                                           SharedPrefsHelper.setLinkedId(requireContext(), hike.getId());
                                           sharedViewModel.setLinkedHikeId(hike.getId());
                                           Intent i=new Intent(getActivity(), RecordingService.class);
                                           i.putExtra("linkedHikeId",hike.getId());
                                           ContextCompat.startForegroundService(requireActivity(),i);
                                           // When the hike has points, the first and last are
                                           // flagged; with a single point both flags land on it.
                                           // Flagging them makes the start and end part of the
                                           // copied waypoints.
                                           List<HikePoint> points = hike.getPoints();
                                           if (!points.isEmpty()) {
                                               points.get(0).setIsWpt(1);
                                               points.get(points.size() - 1).setIsWpt(1);
                                           }
                                           // Only flagged points are copied, each given the viewed
                                           // hike's id. For points A, B, C with only B flagged, A
                                           // and C are flagged above, so all three are inserted.
                                           List<HikePoint> offlinePoints = new ArrayList<>();
                                           for (HikePoint point : points) {
                                               if (point.getIsWpt() == 1) {
                                                   point.setHikeId(hike.getId());
                                                   offlinePoints.add(point);
                                               }
                                           }
                                           model.insertPoints(offlinePoints);
                                           // Sets both fullscreen flags and clears the popup label
                                           // before moving to the recording screen.
                                           sharedViewModel.setHikeFullscreen(true);
                                           sharedViewModel.setRecordFullscreen(true);
                                           sharedViewModel.setIgnPopupLabel(null);
                                           navController.navigate(R.id.action_hikeTabsFragment_to_recordFragment);
                                           break;
                                       case "ROUTE":
                                           // Routes to the first point, and does nothing for a
                                           // hike without points.
                                           if (!hike.getPoints().isEmpty())
                                               IntentUtils.createNavigationAppIntent(requireContext(),hike.getPoints().get(0));
                                           break;
                                       case "SHARE":
                                           HikeHelper.share(getContext(), hike.getUrl());
                                           break;
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   Timber.e("Error: %s", e.getMessage());
                               }

                               @Override
                               public void onComplete() {
                                   Timber.i("Completed. No item.");
                               }
                           }));
    }

    /**
     * This and the next four callbacks do nothing on this screen.
     */
    @Override
    public void onHikeActionRoute() {
    }

    @Override
    public void onHikeActionAddPOI() {

    }

    @Override
    public void onHikeActionManageCache() {
    }

    @Override
    public void onHikeActionPauseTrace() {
    }

    @Override
    public void onHikeActionStopTrace() {
    }

    @Override
    public void onHikeActionDownloadGPX() {
        // Hides the menu mask before starting the GPX lookup, as onHikeActionShare does for
        // sharing.
        hikeActionsMenuView.hideMask();
        getHikeMaybe("GPX");
        firebaseAnalytics.logEvent("Walk_Gpx", new Bundle());
    }

    @Override
    public void onHikeActionAddToFavorite() {
        // Favourite changes need a cached id; refreshUI is called after the model call.
        if(id != null) {
            model.setFavouriteState(id, true);
            hikeActionsMenuView.refreshUI();
            firebaseAnalytics.logEvent("Walk_Favs", new Bundle());
        }
    }

    @Override
    public void onHikeActionRemoveFromFavorite() {
        if(id != null) {
            model.setFavouriteState(id, false);
            hikeActionsMenuView.refreshUI();
        }
    }

    @Override
    public void onHikeActionShare() {
        hikeActionsMenuView.hideMask();
        getHikeMaybe("SHARE");
    }

    @Override
    public void onHikeActionStartTrace() {
        firebaseAnalytics.logEvent("Walk_StartPlus", new Bundle());
        startTrace();
    }

    /**
     * Checks run in order: a running recording service only shows a toast, a disabled GPS provider
     * only opens the GPS dialog, and otherwise the dispatcher checks the permission, which leads
     * to getHikeMaybe("START"). A null LocationManager skips the GPS check.
     */
    public void startTrace() {
        if (AppUtils.isServiceRunning(requireContext(), RecordingService.class)) {
            Toast.makeText(getContext(), R.string.already_ongoing, Toast.LENGTH_SHORT).show();
            return;
        }

        LocationManager manager = (LocationManager) requireContext().getSystemService( Context.LOCATION_SERVICE );
        if(manager != null && !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
            if(gpsDialog == null || !gpsDialog.isShowing()) {
                gpsDialog = AppUtils.getGpsAlertDialog(getContext());
            }
            return;
        }
        HikeTabsFragmentPermissionsDispatcher.startGPSTrackingServiceWithPermissionCheck(HikeTabsFragment.this);
    }

    @Override
    public void onTrackingPosition() {
        // This local controller, taken from the activity's host, shadows the field; the club
        // preference picks which dialog opens.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        if (SharedPrefsHelper.isClub(requireContext())) {
            navController.navigate(R.id.action_hikeTabsFragment_to_trackingDialogFragment);
        } else {
            navController.navigate(R.id.action_hikeTabsFragment_to_clubDialogFragment);
        }
    }
}
