/*
 * Shows one stored offline map area: it reads an area id from the fragment arguments, observes the
 * view model's result for that id, and on success sets the title, adds the area's map layer and
 * outline, and fits the camera to the area's bounds. The view model is attached to the main
 * activity from start until stop. Mapbox is told it is connected from resume until pause. A
 * missing id, an error or an empty result shows a toast and goes back.
 */
package org.velvetec.android.ui.offline.list.map

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.getArgumentsOrEmpty
import app.extensions.showToast
import kotlinx.coroutines.launch
import app.map.LocationModule
import app.map.OfflineRegionOutline
import offlinemap.OfflineMapViewModel
import org.velvetec.android.R
import app.util.DimensionUtils

@AndroidEntryPoint
class OfflineMapFragment : Hilt_OfflineMapFragment() {

  private val viewModel: OfflineMapViewModel by viewModels()

  private fun showMessage(@StringRes resId: Int) {
    context.showToast(resId)
  }

  override fun onStart() {
    super.onStart()
    viewModel.attach(requireMainActivity())
  }

  override fun onStop() {
    // Detaching before super.onStop mirrors attaching after super.onStart.
    viewModel.detach()
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val offlineMapId = OfflineMapFragmentArgs
        .fromBundle(getArgumentsOrEmpty())
        .offlineMapId

    // -1 means no offline map id was passed in the arguments
    if (offlineMapId == -1L) {
      showMessage(R.string.no_offline_map_found)
      activity?.onBackPressed()
      return
    }

    // Results may arrive while the fragment is below STARTED; whenStarted holds the toast, back
    // navigation and map changes until the fragment is started again.
    viewModel.observeResult(offlineMapId) { result ->
      if (result.isError) {
        lifecycleScope.launch {
          whenStarted {
            (result.error ?: Throwable(result.message ?: "Unknown error")).run {
              showMessage(R.string.no_offline_map_found)
              activity?.onBackPressed()
            }
          }
        }
      }

      if (result.isSuccess) {
        lifecycleScope.launch {
          whenStarted {
            result.data.apply {
              if (this == null) {
                showMessage(R.string.no_offline_map_found)
                activity?.onBackPressed()
                return@whenStarted
              }

              requireMainActivity().updateTitle(label(), null)

              // Without a map layer only the title changes; nothing is drawn and the camera stays
              // where it is.
              if (mapLayer != null) {
                mainMapLayerMapModule.apply {
                  setMapLayers(listOf(mapLayer!!))
                  moduleDispatcher.addModuleThrottled(this)
                }

                moduleDispatcher.addModuleThrottled(
                    OfflineRegionOutline(
                        offlineRegion,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brand_primary_chlorophyll
                        ),
                    )
                )
                // The region definition must carry bounds, or this throws a NullPointerException.
                val bounds = offlineRegion.definition.bounds!!
                // The padding is 60 dp on every side, so at a density of 2 the outline stays 120
                // px clear of each screen edge.
                mapboxMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        DimensionUtils.dpToPx(requireContext(), 60)
                    )
                )
              }
            }
          }
        }
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.shouldLoadStyle = false
    this.showLayersButton = false
    // The area's own bounds place the camera, not the last map's saved position
    cameraController.setActive(false)
    mapOrientationMapModule
        .setMode(LocationModule.RenderMode.FIXED)
    moduleDispatcher
        .addModuleThrottled(mapOrientationMapModule)
  }

  override fun onResume() {
    // The connected flag is set before super.onResume, so the map resumes with it in place.
    Mapbox.setConnected(true)
    super.onResume()
  }

  override fun onPause() {
    super.onPause()
    Mapbox.setConnected(false)
  }
}
