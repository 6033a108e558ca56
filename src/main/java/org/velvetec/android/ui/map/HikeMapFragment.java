package org.velvetec.android.ui.map;

import location.LocationViewModel;

import app.export.AppPreferences;
import app.export.AppUtils;
import app.export.BoundingBox;

import app.extensions.ClubPromotionKt;

import Z5.b_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.d_2;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.o_2;
import com.mapbox.mapboxsdk.maps.t_2;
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

/**
 * Shows a single hike on the map. The hike selected through the shared MainViewModel is drawn,
 * framed once by its bounding box, and given a map layer chosen from the hike's own layers.
 */
public class HikeMapFragment extends Hilt_HikeMapFragment implements t_2, o_2.o_3, o_2.p_2 {

    /**
     * Holds the selected id so that l() can fetch it when the selection arrives before the map is
     * ready.
     */
    private Integer pendingHikeId;
    private HikeMapViewModel hikeViewModel;
    private Menu menu;
    private MainViewModel mapActionsViewModel;
    private LocationViewModel locationViewModel;
    private BoundingBox boundingBox;
    /**
     * Set once the results overlay has been shown and never cleared here, so afterwards
     * onHikeLocationLoaded stops updating the play button.
     */
    private boolean overlayHidden = false;
    private OfflineManager offlineManager;

    public HikeMapFragment() {
        // the hike map does not use these base map defaults
        initialTarget = null;
        showUserPosition = false;
    }

    @Override
    public void A2(Bundle outState) {
        super.A2(outState);
        // e2 compares this value after recreation so that a rotation does not re-zoom to the hike
        // bounds.
        outState.putInt("orientation", u1().getConfiguration().orientation);
    }

    @Override
    public void D2(View view, Bundle savedInstanceState) {
        super.D2(view, savedInstanceState);

        binding.playButton.setOnClickListener(this::onPlayClicked);

        // hikeViewModel is assigned before the observers below because setPendingHikeId calls into
        // it.
        hikeViewModel = new androidx.lifecycle.b0_2(this).a(HikeMapViewModel.class);

        // Scoped to g3() rather than this fragment, so selection, loading and results are shared
        // beyond this screen.
        mapActionsViewModel = new androidx.lifecycle.b0_2(g3()).a(MainViewModel.class);
        mapActionsViewModel.getSelectedIndex().j(H1(), this::setPendingHikeId);
        mapActionsViewModel.getIsLoading().j(H1(), this::onOfflineRequested);
        mapActionsViewModel.getHasResults().j(H1(), this::updateOverlayVisibility);

        hikeViewModel.getHikeLive().j(H1(), this::onHikeLoaded);

        locationViewModel = new androidx.lifecycle.b0_2(this).a(LocationViewModel.class);

        hikeViewModel.createHikeLocation().j(H1(), this::onHikeLocationLoaded);
    }

    private void onHikeLoaded(Hike hike) {
        // A null hike or one without points gives an empty list, and backToStart then keeps its
        // previous value.
        if (hike != null && hike.getPoints() != null && !hike.getPoints().isEmpty()) {
            hikePoints = hike.getPoints();
            backToStart = hike.getBackToStart() == 1;
        } else {
            hikePoints = new ArrayList<>();
        }
        // Drawing and fetching wait for the map; l() fetches the pending id itself once the map
        // arrives.
        if (mapboxMap != null) {
            mapboxMap.C(this::drawHikeLayers);

            if (hike != null) {
                fetchHike(hike.getId());
            }
        }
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

    private void onHikeLocationLoaded(d_2<Hike, LatLng> response) {
        boolean isServiceRunning = AppUtils.isServiceRunning(
                i3(),
                RecordingService.class
        );

        // The button is updated only with both hike and location present, no RecordingService
        // running and the overlay never shown. Only the first point is compared.
        if (response.a != null && response.b != null && !isServiceRunning && !overlayHidden) {
            final List<HikePoint> points = response.a.getPoints();
            if (points != null && !points.isEmpty()) {
                updateButtonVisibility(
                        points.get(0),
                        response.b,
                        binding.playButton,
                        500
                );
            }
        }
    }

    private void updateOverlayVisibility(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            overlayHidden = true;
            binding.playButton.setVisibility(View.GONE);
        }
        // Null is treated as false, which hides the overlay.
        binding.overlayView.setVisibility(
                aBoolean != null && aBoolean ? View.VISIBLE : View.GONE
        );
    }

    private void onPlayClicked(View view) {
        mapActionsViewModel.setFilter("PLAY");
    }

    private void setPendingHikeId(Integer integer) {
        pendingHikeId = integer;
        hikeViewModel.selectHike(integer);
    }

    private void onOfflineRequested(Boolean state) {
        // The flag is reset to false even when no hike is loaded, so each request is handled once.
        if (state) {
            if (hikeViewModel != null && hikeViewModel.getHikeLive().f() != null) {
                final Hike hike = hikeViewModel.getHikeLive().f();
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
    public void e2(Bundle savedInstanceState) {
        super.e2(savedInstanceState);
        r3(true);

        if (savedInstanceState != null) {
            final int newOrientation = u1().getConfiguration().orientation;
            if (savedInstanceState.getInt("orientation") != newOrientation) {
                // After a rotation the saved camera is kept instead of zooming to the hike.
                centerOnBounds = false;
            }
        }

        offlineManager = OfflineManager.g(i3());
    }

    @Override
    public void h2(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.hike_map_menu, menu);
    }

    @Override
    public void l(o_2 map) {
        super.l(map);

        // Registered only once the map exists, so layer switching never runs without a map.
        hikeViewModel.markerState.j(H1(), this::onHikeAndLayersLoaded);

        // check if center on bounds
        final LatLng center = map.q().target;
        // Exact equality on the rounded target: only a camera left at this point forces centering
        // on the hike bounds.
        if (MapHelper.roundToHundredths(center.c()) == 46.29 &&
                MapHelper.roundToHundredths(center.d()) == 2.36) {
            centerOnBounds = true;
        }

        if (pendingHikeId != null) {
            fetchHike(pendingHikeId);
        }
    }

    private void onHikeAndLayersLoaded(d_2<Hike, List<MapLayer>> response) {
        if (response.a != null && response.b != null) {
            final List<MapLayer> availableUserLayers = new ArrayList<>();
            final Hike hike = response.a;
            final List<MapLayer> availableServerLayers = response.b;
            String layerToLoad = null;
            MapLayer firstUserLayer = null;
            MapLayer firstServerLayer = null;

            // Keeps only the hike's layer labels that the server lists. When several server layers
            // share a label, the last one wins.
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

            if (!availableUserLayers.isEmpty()) {
                for (MapLayer availableUserLayer : availableUserLayers) {
                    // For non-club users a layer counts only if it is usable and has an empty
                    // order type. For club users any usable layer counts.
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

            if (AppPreferences.isClub(i3()) && firstServerLayer != null) {
                layerToLoad = firstServerLayer.getLabel();
            } else if (firstUserLayer != null) {
                layerToLoad = firstUserLayer.getLabel();
            }

            // Falls back to the hike's first label even when the server does not list it.
            if (layerToLoad == null && !hike.getMapLayers().isEmpty()) {
                layerToLoad = hike.getMapLayers().get(0);
            }

            // A layer the user is already on takes precedence over the computed choice.
            if (currentLayerLabel != null && layerToLoad != null && !currentLayerLabel.equals(layerToLoad)) {
                layerToLoad = currentLayerLabel;
            }

            // Without any matched hike layer, the whole server list is offered.
            switchLayer(availableUserLayers.isEmpty() ? availableServerLayers : availableUserLayers, layerToLoad);
        }
    }

    @Override
    public boolean s2(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.favorite) {
            NavigationHelper.navigate(this, R.id.hike_favorites, null);
            return true;
        } else if (id == R.id.add_folder || id == R.id.add_to_crew_budge) {
            // Non-club users get the folders promotion for both items.
            if (!AppPreferences.isClub(i3())) {
                MainActivity activity = (MainActivity) S0();
                ClubPromotionFullFeatureView.Feature feature = ClubPromotionFullFeatureView.Feature.FOLDERS;
                ClubPromotionKt.showClubPromoFeature(activity, feature, feature.getEvents());
            } else if (id == R.id.add_folder) {
                if (hikeViewModel.getHikeLive() != null && hikeViewModel.getHikeLive().f() != null) {
                    // Without a server id the folder item only shows a message, while the crew
                    // item below does nothing.
                    if (hikeViewModel.getHikeLive().f().getServerId() == null) {
                        Toast.makeText(i3(), R.string.hike_fav_err_id, Toast.LENGTH_SHORT).show();
                    } else {
                        NavigationHelper.navigate(
                                this,
                                R.id.addHikeToFolderFragmentTwo,
                                AddHikeToFolderFragment.Companion.newInstance(hikeViewModel.getHikeLive().f().getServerId())
                        );
                    }
                }
            } else {
                if (hikeViewModel.getHikeLive() != null
                        && hikeViewModel.getHikeLive().f() != null
                        && hikeViewModel.getHikeLive().f().getServerId() != null) {
                    NavigationHelper.navigate(
                            this,
                            R.id.addHikeToCrewBudgeFragmentTwo,
                            AddHikeToFolderFragment.Companion.newInstance(hikeViewModel.getHikeLive().f().getServerId())
                    );
                }
            }
            return true;
        } else {
            return super.s2(item);
        }
    }

    public void fetchHike(int id) {
        // Does nothing unless centering is pending. A successful zoom clears the flag, so later
        // loads keep the camera. An invalid box leaves it set, so the next fetch retries.
        if (centerOnBounds) {
            hikeViewModel.loadHike(id)
                    .c(b_2.c())
                    .e(l6.a_2.a())
                    .a(new j6.a_2<Hike>() {
                        @Override
                        public void c() {
                            h9.a_2.i("Completed. No item.");
                        }

                        @Override
                        public void a(Hike item) {
                            final BoundingBox box = new BoundingBox();
                            box.majorLatitude = item.getMajorLatitude();
                            box.minorLatitude = item.getMinorLatitude();
                            box.majorLongitude = item.getMajorLongitude();
                            box.minorLongitude = item.getMinorLongitude();
                            if (box.isValid()) {
                                boundingBox = box;
                                MapHelper.zoomToBounds(Y0(), mapboxMap, boundingBox.toLatLngBounds());
                                centerOnBounds = false;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            h9.a_2.f("Error: %s", e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void w2(Menu menu) {
        super.w2(menu);
        // Kept so that onHikeLoaded can reveal the items once a hike arrives.
        this.menu = menu;
        if (menu.size() > 0) {
            menu.findItem(R.id.favorite).setVisible(true);
            menu.findItem(R.id.add_folder).setVisible(true);
            menu.findItem(R.id.add_to_crew_budge).setVisible(true);
        }
    }
}
