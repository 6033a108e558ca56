/*
 * Shows one hike on the map and wires up the hike screen's toolbar actions. A selected index comes
 * from the activity-scoped MainViewModel and is passed to HikeMapViewModel. The loaded Hike then
 * fills hikePoints and draws its layers once the map style is ready. While centerOnBounds is set,
 * fetchHike zooms the camera to the hike's bounding box. pendingHikeId covers a selection that
 * arrives before onMapReady, and onHikeAndLayersLoaded picks the base layer by matching the hike's
 * layer labels against the server layers. Observed loading and results flags open the offline
 * download and hide the play button behind an overlay.
 */
package org.velvetec.android.ui.map;

import location.LocationViewModel;

import app.export.AppPreferences;
import app.export.AppUtils;
import app.export.BoundingBox;

import app.extensions.ClubPromotionKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.offline.OfflineManager;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView;
import org.velvetec.android.ui.folders.picker.AddHikeToFolderFragment;
import org.velvetec.android.ui.offline.download.DownloadMapStep2FragmentArgs;

import navigation.NavigationHelper;

import app.hike2.HikeMapViewModel;

public class HikeMapFragment extends Hilt_HikeMapFragment implements OnMapReadyCallback, MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener {

    /**
     * Last hike id selected through the activity-scoped model. onMapReady replays it through
     * fetchHike, so a selection made before the map existed still centers the camera.
     */
    private Integer pendingHikeId;
    private HikeMapViewModel hikeViewModel;
    /**
     * Captured in onPrepareOptionsMenu so onHikeLoaded can reveal items later; it stays null until
     * the menu is first prepared.
     */
    private Menu menu;
    private MainViewModel mapActionsViewModel;
    private LocationViewModel locationViewModel;
    /**
     * Bounds of the last loaded hike, assigned only when BoundingBox.isValid() passes.
     */
    private BoundingBox boundingBox;
    /**
     * Set once results are reported and never cleared in this class. After that the play button
     * stays hidden and onHikeLocationLoaded stops updating it.
     */
    private boolean overlayHidden = false;
    private OfflineManager offlineManager;
    /**
     * Holds hike loads started by fetchHike. It is cleared in onDestroyView so their callbacks do
     * not touch mapboxMap after the view is gone.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable hikeLoads =
            new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public HikeMapFragment() {
        // the hike map does not use these base map defaults
        initialTarget = null;
        showUserPosition = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved orientation is compared in onCreate to tell a rotation apart from a plain
        // recreation.
        outState.putInt("orientation", getResources().getConfiguration().orientation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.playButton.setOnClickListener(this::onPlayClicked);

        // Scoped to this fragment, so the hike model is dropped with it, unlike
        // mapActionsViewModel.
        hikeViewModel = new androidx.lifecycle.ViewModelProvider(this).get(HikeMapViewModel.class);

        // Scoped to requireActivity() rather than this fragment, so selection, loading and results are shared
        // beyond this screen.
        mapActionsViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Each new selection is stored as pendingHikeId and forwarded to hikeViewModel.selectHike.
        mapActionsViewModel.getSelectedIndex().observe(getViewLifecycleOwner(), this::setPendingHikeId);
        // A true loading flag acts as the request to open the offline map download for the current
        // hike.
        mapActionsViewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onOfflineRequested);
        mapActionsViewModel.getHasResults().observe(getViewLifecycleOwner(), this::updateOverlayVisibility);

        hikeViewModel.getHikeLive().observe(getViewLifecycleOwner(), this::onHikeLoaded);

        locationViewModel = new androidx.lifecycle.ViewModelProvider(this).get(LocationViewModel.class);

        // The pair of hike and position only decides whether the play button is shown.
        hikeViewModel.createHikeLocation().observe(getViewLifecycleOwner(), this::onHikeLocationLoaded);
    }

    /**
     * A null hike, or one without points, leaves hikePoints empty rather than null, and
     * backToStart keeps its previous value. Drawing and fetchHike wait for mapboxMap; if the map
     * is not ready yet, onMapReady does the fetch through pendingHikeId.
     */
    private void onHikeLoaded(Hike hike) {
        if (hike != null && hike.getPoints() != null && !hike.getPoints().isEmpty()) {
            hikePoints = hike.getPoints();
            // backToStart is stored as an int flag in which only 1 means true.
            backToStart = hike.getBackToStart() == 1;
        } else {
            hikePoints = new ArrayList<>();
        }
        if (mapboxMap != null) {
            // getStyle defers drawHikeLayers until the style is loaded.
            mapboxMap.getStyle(this::drawHikeLayers);

            if (hike != null) {
                fetchHike(hike.getId());
            }
        }
        // Items are revealed only after the menu has been prepared and captured. Each lookup is
        // null-checked before use.
        if (menu != null && menu.size() > 0) {
            if (menu.findItem(R.id.favorite) != null) {
                menu.findItem(R.id.favorite).setVisible(true);
            }
            if (menu.findItem(R.id.add_folder) != null) {
                menu.findItem(R.id.add_folder).setVisible(true);
            }
            if (menu.findItem(R.id.add_to_crew_budge) != null) {
                menu.findItem(R.id.add_to_crew_budge).setVisible(true);
            }
        }
    }

    /**
     * The play button is updated only when both the hike and the position are present, no
     * RecordingService is running and the overlay has not hidden the button. An empty point list
     * skips the update.
     */
    private void onHikeLocationLoaded(Pair<Hike, LatLng> response) {
        boolean isServiceRunning = AppUtils.isServiceRunning(
                requireContext(),
                RecordingService.class
        );

        if (response.first != null && response.second != null && !isServiceRunning && !overlayHidden) {
            final List<HikePoint> points = response.first.getPoints();
            if (points != null && !points.isEmpty()) {
                // Passes the hike's first point and the current position to the inherited helper,
                // together with the play button and the value 500.
                updateButtonVisibility(
                        points.get(0),
                        response.second,
                        binding.playButton,
                        500
                );
            }
        }
    }

    /**
     * Null is treated as false: the overlay is hidden and the play button is left as it is. True
     * hides the play button for good through overlayHidden and shows the overlay.
     */
    private void updateOverlayVisibility(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            overlayHidden = true;
            binding.playButton.setVisibility(View.GONE);
        }
        binding.overlayView.setVisibility(
                aBoolean != null && aBoolean ? View.VISIBLE : View.GONE
        );
    }

    /**
     * Sends the PLAY filter through the activity-scoped model instead of acting here, so the
     * observers of that filter handle the tap.
     */
    private void onPlayClicked(View view) {
        mapActionsViewModel.setFilter("PLAY");
    }

    private void setPendingHikeId(Integer integer) {
        pendingHikeId = integer;
        hikeViewModel.selectHike(integer);
    }

    /**
     * Acts only on true. When a hike is loaded it navigates to the download step with the hike's
     * app id. It then resets the flag to false, so the same request is not handled twice. If no
     * hike is loaded, the request is still reset and so dropped.
     */
    private void onOfflineRequested(Boolean state) {
        if (state) {
            if (hikeViewModel != null && hikeViewModel.getHikeLive().getValue() != null) {
                final Hike hike = hikeViewModel.getHikeLive().getValue();
                NavigationHelper.navigate(
                        this,
                        R.id.featureNineCacheHelper2,
                        new DownloadMapStep2FragmentArgs.Builder()
                                .setHikeAppId(hike.getId())
                                .setSubscriptionEvent("Walk_Cache")
                                .build()
                                .toBundle()
                );
            }
            mapActionsViewModel.setIsLoading(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // After a rotation the saved and current orientations differ, so centerOnBounds is cleared
        // and the camera is not re-zoomed to the hike. For example, saved 1 (portrait) against
        // current 2 (landscape) disables centering, while saved 1 against current 1 leaves it
        // untouched.
        if (savedInstanceState != null) {
            final int newOrientation = getResources().getConfiguration().orientation;
            if (savedInstanceState.getInt("orientation") != newOrientation) {
                centerOnBounds = false;
            }
        }

        // requireContext works here because onCreate runs after the fragment is attached.
        offlineManager = OfflineManager.getInstance(requireContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.hike_map_menu, menu);
    }

    @Override
    public void onMapReady(MapboxMap map) {
        super.onMapReady(map);

        // Observed here rather than in onViewCreated, so switchLayer only runs once a map exists.
        hikeViewModel.markerState.observe(getViewLifecycleOwner(), this::onHikeAndLayersLoaded);

        // check if center on bounds
        final LatLng center = map.getCameraPosition().target;
        // A camera target rounding to 46.29, 2.36 forces centerOnBounds on, even if onCreate
        // cleared it for a rotation. Any other target keeps the current value.
        if (MapHelper.roundToHundredths(center.getLatitude()) == 46.29 &&
                MapHelper.roundToHundredths(center.getLongitude()) == 2.36) {
            centerOnBounds = true;
        }

        // Replays a selection that arrived before the map was ready.
        if (pendingHikeId != null) {
            fetchHike(pendingHikeId);
        }
    }

    /**
     * Chooses the layer label for the hike and hands it to switchLayer. Example: hike labels [A,
     * B], and the server has usable A with an order type and usable B without one. A club user
     * gets A and other users get B. If C is already the current layer, C is kept instead.
     */
    private void onHikeAndLayersLoaded(Pair<Hike, List<MapLayer>> response) {
        if (response.first != null && response.second != null) {
            final List<MapLayer> availableUserLayers = new ArrayList<>();
            final Hike hike = response.first;
            final List<MapLayer> availableServerLayers = response.second;
            String layerToLoad = null;
            MapLayer firstUserLayer = null;
            MapLayer firstServerLayer = null;

            // For each hike label, the last server layer with an equal label wins, because the
            // inner loop does not stop at the first match. Labels with no server layer are
            // dropped.
            for (String userLayerLabel : hike.getMapLayers()) {
                MapLayer serveLayer = null;
                for (MapLayer serverLayer : availableServerLayers) {
                    if (serverLayer.getLabel().equals(userLayerLabel)) {
                        serveLayer = serverLayer;
                    }
                }
                if (serveLayer != null) {
                    availableUserLayers.add(serveLayer);
                }
            }

            // firstUserLayer needs an empty order type and isUsable. firstServerLayer only needs
            // isUsable, so it may be a layer that has an order type.
            if (!availableUserLayers.isEmpty()) {
                for (MapLayer availableUserLayer : availableUserLayers) {
                    if (firstUserLayer == null &&
                            availableUserLayer.getOrderType().isEmpty() &&
                            availableUserLayer.isUsable()) {
                        firstUserLayer = availableUserLayer;
                    }
                    if (firstServerLayer == null &&
                            availableUserLayer.isUsable()) {
                        firstServerLayer = availableUserLayer;
                    }
                }
            }

            if (AppPreferences.isClub(requireContext()) && firstServerLayer != null) {
                layerToLoad = firstServerLayer.getLabel();
            } else if (firstUserLayer != null) {
                layerToLoad = firstUserLayer.getLabel();
            }

            // Falls back to the hike's first label even when no server layer matched it or none is
            // usable.
            if (layerToLoad == null && !hike.getMapLayers().isEmpty()) {
                layerToLoad = hike.getMapLayers().get(0);
            }

            // A layer already shown takes precedence over the computed one whenever both exist.
            if (currentLayerLabel != null && layerToLoad != null && !currentLayerLabel.equals(layerToLoad)) {
                layerToLoad = currentLayerLabel;
            }

            // When no hike label matched, the full server list is passed instead of the empty
            // matched list.
            switchLayer(availableUserLayers.isEmpty() ? availableServerLayers : availableUserLayers, layerToLoad);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.favorite) {
            NavigationHelper.navigate(this, R.id.hike_favorites, null);
            return true;
        } else if (id == R.id.add_folder || id == R.id.add_to_crew_budge) {
            if (!AppPreferences.isClub(requireContext())) {
                MainActivity activity = (MainActivity) getActivity();
                ClubPromotionFullFeatureView.Feature feature = ClubPromotionFullFeatureView.Feature.FOLDERS;
                ClubPromotionKt.showClubPromoFeature(activity, feature, feature.getEvents());
            } else if (id == R.id.add_folder) {
                if (hikeViewModel.getHikeLive() != null && hikeViewModel.getHikeLive().getValue() != null) {
                    // A hike without a server id cannot be added to a folder, so the user gets a
                    // toast. The crew branch below skips silently in the same case.
                    if (hikeViewModel.getHikeLive().getValue().getServerId() == null) {
                        Toast.makeText(requireContext(), R.string.hike_fav_err_id, Toast.LENGTH_SHORT).show();
                    } else {
                        NavigationHelper.navigate(
                                this,
                                R.id.addHikeToFolderFragmentTwo,
                                AddHikeToFolderFragment.Companion.newInstance(hikeViewModel.getHikeLive().getValue().getServerId())
                        );
                    }
                }
            } else {
                if (hikeViewModel.getHikeLive() != null
                        && hikeViewModel.getHikeLive().getValue() != null
                        && hikeViewModel.getHikeLive().getValue().getServerId() != null) {
                    NavigationHelper.navigate(
                            this,
                            R.id.addHikeToCrewBudgeFragmentTwo,
                            AddHikeToFolderFragment.Companion.newInstance(hikeViewModel.getHikeLive().getValue().getServerId())
                    );
                }
            }
            // Folder and crew taps are consumed even when nothing was opened.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing unless centerOnBounds is set. The hike is loaded on the io scheduler and
     * handled on the main thread. A valid bounding box zooms the camera and clears centerOnBounds,
     * so later calls stop zooming until the flag is set again. An empty result or an error only
     * logs and leaves the flag set, so a later call tries again.
     */
    public void fetchHike(int id) {
        if (centerOnBounds) {
            hikeLoads.add(hikeViewModel.loadHike(id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .subscribeWith(new io.reactivex.rxjava3.observers.DisposableMaybeObserver<Hike>() {
                        @Override
                        public void onComplete() {
                            timber.log.Timber.i("Completed. No item.");
                        }

                        @Override
                        public void onSuccess(Hike item) {
                            final BoundingBox box = new BoundingBox();
                            box.majorLatitude = item.getMajorLatitude();
                            box.minorLatitude = item.getMinorLatitude();
                            box.majorLongitude = item.getMajorLongitude();
                            box.minorLongitude = item.getMinorLongitude();
                            if (box.isValid()) {
                                boundingBox = box;
                                MapHelper.zoomToBounds(getContext(), mapboxMap, boundingBox.toLatLngBounds());
                                centerOnBounds = false;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e("Error: %s", e.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes pending loads before the view goes away. clear, unlike dispose, keeps hikeLoads
        // usable for the next view.
        hikeLoads.clear();
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Captured for onHikeLoaded. All three items are made visible whenever a non-empty menu is
        // prepared.
        this.menu = menu;
        if (menu.size() > 0) {
            menu.findItem(R.id.favorite).setVisible(true);
            menu.findItem(R.id.add_folder).setVisible(true);
            menu.findItem(R.id.add_to_crew_budge).setVisible(true);
        }
    }
}
