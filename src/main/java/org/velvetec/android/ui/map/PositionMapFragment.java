/*
 * Centers a map on the place held by a PositionViewModel shared with the parent fragment, and
 * sends each new device location back into that model. It also adds two menu actions for offline
 * map regions. The download action lists the map layers and has OfflineUtils download the visible
 * bounds at the current zoom for each chosen layer. The cached-list action queries OfflineManager
 * asynchronously, then lets the user jump to a stored region (switching to its matching style) or
 * delete it. Both actions do nothing until onViewCreated has created offlineManager.
 */
package org.velvetec.android.ui.map;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.offline.OfflineUtils;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.position.PositionViewModel;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import timber.log.Timber;

public class PositionMapFragment extends BaseMapFragment implements OnMapReadyCallback {
  @Inject public ViewModelFactory viewModelFactory;

  private OfflineManager offlineManager;
  public PositionViewModel model;
  /**
   * Index into filteredOfflineRegion of the row chosen in the cached-region dialog; it is reset to
   * 0 before each query to match that dialog's initially checked row.
   */
  int regionSelected;
  String nameSelected;
  /**
   * Regions shown in the cached-region dialog, in the same order as its rows, so a row index picks
   * the matching region; rebuilt on each query.
   */
  List<OfflineRegion> filteredOfflineRegion;

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so the injected factory fields are set before any
    // base-class attach logic can use them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
    // called.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.options_view, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Runs after the superclass has prepared the menu, so these two items end up visible each time
    // the menu is shown.
    menu.findItem(R.id.action_download).setVisible(true);
    menu.findItem(R.id.action_cacheList).setVisible(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_download) {
      downloadRegionDialog();
      firebaseAnalytics.logEvent("Map_Cloud", new Bundle());
      return true;
    }
    if (item.getItemId() == R.id.action_cacheList) {
      downloadedRegionList();return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.imageButtonAddPerimeter.setVisibility(View.VISIBLE);
    PositionMapFragment fragment = this;
    // Scoping the ViewModel to the parent fragment gives this fragment the same PositionViewModel
    // instance as other users of that parent.
    model = new ViewModelProvider(getParentFragment(), viewModelFactory).get(PositionViewModel.class);
    // Tied to the view lifecycle, so updates stop when the view is destroyed; each emitted place
    // recenters the map.
    model.getPlace().observe(getViewLifecycleOwner(), place -> fragment.updateUI(place));
    // Create offline manager
    offlineManager = OfflineManager.getInstance(getContext());
  }

  private void updateUI(Place place) {
    if (place != null) {
      // getStyle defers the camera move until the style has loaded; a null place leaves the camera
      // as it is.
      mapboxMap.getStyle(style -> mapboxMap.setCameraPosition(new CameraPosition.Builder()
          .target(new LatLng(place.getLatitude(), place.getLongitude()))
          .zoom(place.getZoomMap())
          .build()));
    }
  }
  @Override
  @SuppressWarnings({"MissingPermission"})
  public void enableLocationComponent() {
    super.enableLocationComponent();
    initLocationEngine();
  }
  @Override
  protected void updateUiWithLastLocation(Location location) {
    super.updateUiWithLastLocation(location);
    // Each last-known location is forwarded to the shared model in addition to the base-class
    // handling.
    model.setPosition(location);
  }

  @Override
  public boolean onMapClick(@NonNull LatLng point) {
    boolean click = super.onMapClick(point);
    // A map tap toggles fullscreen through the shared model, while the base class's return value
    // is passed through unchanged.
    sharedViewModel.invertPositionFullscreen();
    return click;
  }

  public void downloadRegionDialog() {
    // offlineManager is null until onViewCreated runs, so the dialog cannot open before then.
    if (offlineManager == null) {
      return;
    }
    if (!ConnectivityUtils.isOnline(getContext())){
      Toast.makeText(getContext(),R.string.check_internet,Toast.LENGTH_SHORT).show();
      return;
    }
    // prepare array of names
    CharSequence[] names = new CharSequence[mapLayers.size()];
    for (int i = 0; i< names.length; i++) {
      names[i] = mapLayers.get(i).getTitle();
    }
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.dl_region_dialog_title)
        .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
    // Neither mode has a click listener; the checked rows are read from the list view only when
    // Download is pressed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // multiple selection of layers below R, single selection otherwise
      alertDialog.setMultiChoiceItems(names, null, null);
    } else {
      alertDialog.setSingleChoiceItems(names, -1, null);
    }
    alertDialog
      .setPositiveButton(R.string.download,(dialog, id) -> {
        AlertDialog actionDlg = (AlertDialog) dialog;
        if (mapboxMap != null) {
          // Bounds and zoom are read once, so every selected layer downloads the same visible
          // area.
          LatLngBounds bounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
          double zoom = mapboxMap.getCameraPosition().zoom;
          String prefix = UIHelper.formatDate(getContext(), DeviceUtils.getTimestamp());
          SparseBooleanArray list = actionDlg.getListView().getCheckedItemPositions();
          for (int i=0; i<list.size(); i++) {
            // The sparse array can also hold unchecked rows with value false; for example,
            // checking rows 0 and 2 and then unchecking 0 gives {0:false, 2:true}, so only row 2
            // is downloaded.
            if (list.valueAt(i)) {
              int pos = list.keyAt(i);
              String styleUrl = styleUrls.get(pos);
              // An empty style URL means the layer must be bought, so the shop label is shown
              // instead. The return also skips any later checked layers, although layers earlier
              // in the loop have already started downloading.
              if (styleUrl == null || styleUrl.isEmpty()) {
                // inform Shop layer must be bought
                SharedPrefsHelper.setSubPath(getContext().getApplicationContext(), "Map_Cloud");
                sharedViewModel.setShopLabel(mapLayers.get(pos).getLabel());
                return;
              }
              // region name: date and layer title
              String filePath = prefix + " - " + mapLayers.get(pos).getTitle();
              OfflineUtils.downloadRegionByLayer(getContext(), styleUrl, bounds, zoom, filePath);
            }
          }
          dialog.dismiss();
        }
      })
      .show();
  }

  public void downloadedRegionList() {
    if (offlineManager == null) {
      return;
    }
    // If the user presses a button without touching the list, the action applies to row 0.
    regionSelected = 0;
    // Query the DB asynchronously
    offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
      @Override
      public void onList(OfflineRegion[] offlineRegions) {
        // Check result. If no regions have been
        // downloaded yet, notify user and return
        if (offlineRegions == null || offlineRegions.length == 0) {
          Toast.makeText(getContext(), R.string.dl_region_list_no_results, Toast.LENGTH_SHORT).show();
          return;
        }
        // Add regions names to list, skipping those whose name contains an underscore
        filteredOfflineRegion = new ArrayList<>();
        List<CharSequence> offlineRegionsNames = new ArrayList<>();
        for (OfflineRegion offlineRegion : offlineRegions) {
          String regionName = OfflineUtils.convertRegionName(offlineRegion);
          // Regions and their names are added together, so both lists stay in step.
          if (!regionName.contains("_")) {
            filteredOfflineRegion.add(offlineRegion);
            offlineRegionsNames.add(regionName);
          }
        }
        // If every region was filtered out, the same message is shown as when none exist.
        if (filteredOfflineRegion.isEmpty()) {
          Toast.makeText(getContext(), R.string.dl_region_list_no_results, Toast.LENGTH_SHORT).show();
          return;
        }
        // Convert regions names to an array
        CharSequence[] items = offlineRegionsNames.toArray(new CharSequence[0]);
        // Display regions names in a list so user can select a region
        // for further actions
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.dl_region_list_title)
            .setSingleChoiceItems(items, 0, (dialog, which) -> regionSelected = which)
            .setPositiveButton(R.string.dl_region_list_navigate, (dialog, which) -> {
              OfflineRegionDefinition offlineDefinition = filteredOfflineRegion.get(regionSelected).getDefinition();
              String styleUrlOffline = offlineDefinition.getStyleURL(); // url of the downloaded layer
              // search for the matching key(name) among the style sources, ignoring "_rescue" in urls
              String key = "";
              for (Map.Entry<String, String> entry : styleSources.entrySet()) {
                String urlRescue = styleUrlOffline.replace("_rescue", "");
                String jsonRescue = entry.getValue().replace("_rescue", "");
                if (urlRescue.equals(jsonRescue)) {
                  key = entry.getKey();
                  break;
                }
              }
              // key starts as "", so an empty key means no source matched and a message is shown
              // instead.
              if (key != null && !key.isEmpty()) {
                mapboxMap.setStyle(new Style.Builder().fromJson(key));
                // Move map camera to region
                CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(offlineDefinition.getBounds().getCenter())
                    .zoom(offlineDefinition.getMinZoom())
                    .build();
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
              } else {
                Toast.makeText(getContext(), R.string.no_sub_position, Toast.LENGTH_LONG).show();
              }
            })
            .setNeutralButton(R.string.delete, (dialog,  which) -> {
              nameSelected = OfflineUtils.convertRegionName(filteredOfflineRegion.get(regionSelected));
              // Query the DB asynchronously
              filteredOfflineRegion.get(regionSelected).delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                @Override
                public void onDelete() {
                  // Notify user that the region was deleted
                  Toast.makeText(getContext(), R.string.cached_region_deleted, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(String error) {
                  Timber.e("Error: %s", error);
                }
              });
            })
            .setNegativeButton(R.string.cancel, (dialog, id) -> {
              // Close without action
            })
            .show();
      }

      @Override
      public void onError(String error) {
        // A failed region query is only logged, and the user sees no message.
        Timber.e("Error: %s", error);
      }
    });
  }
}
