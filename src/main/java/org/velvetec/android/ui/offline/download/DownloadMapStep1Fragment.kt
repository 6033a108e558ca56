/*
 * Lets the user frame a map area for offline download and shows how many map images that area
 * would take before moving to the second download step. Once the map is ready, each time the
 * camera comes to rest the download frame's screen rectangle is turned into geographic bounds,
 * which drive the image count, its colour and whether downloading is allowed. After the main style
 * loads, overlays are drawn for regions already saved, and the settings switch can add overlays
 * for the selected layer's maps. The download button passes the bounds, the layer label and the
 * incoming subscription event to step two.
 */
package org.velvetec.android.ui.offline.download

import android.annotation.SuppressLint
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.google.android.material.button.MaterialButton
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import dagger.hilt.android.AndroidEntryPoint
import app.util.DimensionUtils
import app.export.AppPreferences
import app.export.NetworkUtils
import app.extensions.hide
import app.extensions.getArgumentsOrEmpty
import app.resource.Resource
import app.map.CameraBoundsModule
import app.map.MapModuleBase
import app.map.LocationModule
import app.map.OfflineRegionOverlay
import app.chart.DateFormatter
import app.offlinemaps2.OfflineMapsTask
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.components.dialogs.SwitchDialog
import org.velvetec.android.ui.cache.CacheDirectory
import org.velvetec.android.ui.offline.list.tabs.OfflineMapsTabsViewModel

@AndroidEntryPoint
class DownloadMapStep1Fragment : Hilt_DownloadMapStep1Fragment() {

    private var menu: Menu? = null
    /**
     * Holds the container that the download controls were inflated into, so every findViewById on
     * it searches only the overlay controls; it is set in onCreateView and must not be read before
     * that.
     */
    private lateinit var downloadControlsView: View

    // Map area under the download frame, taken from its four corners with a small margin
    private fun getDownloadBounds(): LatLngBounds {
        // Position and size come from the laid-out frame, so before layout these are zero and the
        // bounds shrink to the padding around the origin.
        val downloadFrame = downloadControlsView.findViewById<View?>(R.id.downloadFrame)
        val padding = DimensionUtils.dpToPx(requireContext(), 3)
        val x = downloadFrame.x.toInt()
        val y = downloadFrame.y.toInt()
        val left = PointF((x - padding).toFloat(), (y - padding).toFloat())
        val right = PointF((x + downloadFrame.width + padding).toFloat(), (y - padding).toFloat())
        val bottomLeft =
            PointF((x + padding).toFloat(), (y + downloadFrame.height + padding).toFloat())
        val bottomRight =
            PointF(
                (x + downloadFrame.width - padding).toFloat(),
                (y + downloadFrame.height - padding).toFloat()
            )
        // Screen pixels become map coordinates through the current projection, so the result
        // follows the present zoom and rotation.
        val leftLatLng = mapboxMap.projection.fromScreenLocation(left)
        val rightLatLng = mapboxMap.projection.fromScreenLocation(right)
        val bottomLeftLatLng = mapboxMap.projection.fromScreenLocation(bottomLeft)
        val bottomRightLatLng = mapboxMap.projection.fromScreenLocation(bottomRight)

        // The builder takes the smallest box that covers all four points, so a rotated map still
        // gives a north-aligned box that covers the whole frame.
        return LatLngBounds.Builder()
            .include(leftLatLng)
            .include(rightLatLng)
            .include(bottomLeftLatLng)
            .include(bottomRightLatLng)
            .build()
    }

    /**
     * Overlays are added only for a successful result, and whenStarted holds the work until the
     * fragment is at least started, so no overlays are added while it is stopped.
     */
    private fun manageDownloadedOfflineMapsVisibility() = viewModel.observeContent { result ->
        if (result.isSuccess()) {
            lifecycleScope.launch {
                whenStarted {
                    val data = result.data

                    // Every saved region across all layers gets an overlay created with the extra
                    // true flag.
                    data?.offlineMapsByMapLayer?.values
                        ?.flatten()
                        ?.forEach { map ->
                            moduleDispatcher.addModuleThrottled(OfflineRegionOverlay(map.offlineRegion, true))
                        }

                    // With the filter on, the regions of the selected layer are added again
                    // without that flag; matching is by label, and only the first matching layer's
                    // list is used.
                    if (filterEnabled ) {
                        val layerLabel = layerState.selectedLayer?.label
                        val maps = data?.offlineMapsByMapLayer
                            ?.filterKeys { it.label == layerLabel }
                            ?.values
                            ?.firstOrNull()

                        maps?.forEach { map ->
                            moduleDispatcher.addModuleThrottled(OfflineRegionOverlay(map.offlineRegion))
                        }
                }
                }
            }
        }
    }


    /**
     * Runs after each camera stop and recomputes the image count for the framed area at the cache
     * zoom level from preferences.
     */
    private fun updateDownloadCount() {
        val bounds = getDownloadBounds()
        val count = OfflineMapsTask.countTotalDownloadSize(bounds.northEast, bounds.southWest, AppPreferences.getCacheZoomLevel(requireContext()))
        val downloadCount = downloadControlsView.findViewById<TextView>(R.id.downloadCount)
        downloadCount.text = requireContext().resources.getQuantityString(R.plurals.pictures_will_be_downloaded, count, count)
        // For example, 800 images show in the accent colour, 2500 in warning_high, and 4200 in
        // warning_mid while the button stays enabled.
        val colorId = when {
            count < 1000 -> R.color.accent_700
            count < 3000 -> R.color.warning_high
            else -> R.color.warning_mid
        }
        downloadCount.setTextColor(ContextCompat.getColor(requireContext(), colorId))


        // From 5000 images up the download is blocked and the alert appears; at 4999 the button is
        // enabled and the alert is invisible but still takes its space.
        downloadControlsView.findViewById<View>(R.id.downloadButton).isEnabled = count < 5000
        downloadControlsView.findViewById<View>(R.id.countAlertMessage).visibility = if (count < 5000) View.INVISIBLE else View.VISIBLE

    }

    /**
     * A null result hides the label, and a non-null result shows it; the text changes only when
     * data is present, so a result without data keeps the previous text.
     */
    private fun updateRegionLabel(result: Resource<CacheDirectory>?) {
        val regionLabel = downloadControlsView.findViewById<TextView?>(R.id.regionLabel)
        regionLabel?.apply {
            visibility = if (result != null) View.VISIBLE else View.GONE
            result?.data?.let { region ->
                val label = requireContext().getString(R.string.typeDirectoryLabel, getString(region.type.nameRes))
                text = label
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh is requested before the observer is attached, and the observer also receives
        // any value the LiveData already holds.
        viewModel.refreshCacheInfo()
        viewModel.cacheInfo.observe(viewLifecycleOwner) {
            updateRegionLabel(it)
        }
    }

    private val viewModel: OfflineMapsTabsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The orientation module is set to fixed render mode before it is handed to the
        // dispatcher.
        mapOrientationMapModule.setMode(LocationModule.RenderMode.FIXED)
        moduleDispatcher.addModuleThrottled(mapOrientationMapModule)
        if (arguments != null) {
            val args = DownloadMapStep1FragmentArgs.fromBundle(requireArguments())
            // A layer label passed in the arguments becomes the preferred layer choice.
            args.mapLayerLabel?.let {
                layerState.setPreferredLabel(it)
            }
        }
    }

    override fun onMainStyleLoaded(mainStyleMapModule: MapModuleBase) {
        super.onMainStyleLoaded(mainStyleMapModule)
        if (arguments != null) {
            val args = DownloadMapStep1FragmentArgs.fromBundle(requireArguments())
            args.latLngBounds?.let {
                // The camera is fitted to the passed bounds only on the initial style load, so a
                // later style reload leaves the user's framing alone.
                if (mainStyleMapModule.isInitial()) {
                    moduleDispatcher.addModuleThrottled(CameraBoundsModule(it, null, 200, null, null, null, null, true))
                }
            }
        }
        // Overlays are set up here because they need a loaded style.
        manageDownloadedOfflineMapsVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_step_1_download, menu)
        menu.also {
            this.menu = it
        }
    }

    private var filterEnabled: Boolean = false
    /**
     * The switch dialog opens with the current filter state, and each toggle stores the new state
     * and rebuilds the overlays; the result always comes from the superclass, even for the
     * settings item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            SwitchDialog.Companion.show(requireContext(), filterEnabled, object : SwitchDialog.Listener {
                override fun onSwitchChanged(isChecked: Boolean) {
                    filterEnabled = isChecked
                    manageDownloadedOfflineMapsVisibility()
                }

            })
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass builds the view and binding, so binding and overlayContainer can be used
        // only after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.recenterButton.hide()

        // With a root given, inflate attaches the layout to overlayContainer and returns that
        // container, not the layout's own root.
        downloadControlsView = LayoutInflater.from(requireContext()).inflate(R.layout.download_controls, binding.overlayContainer)

        downloadControlsView.findViewById<View>(R.id.downloadCount).setOnClickListener {
            MessageDialog.Factory.showDialog(
                requireContext(), null, null, null, null,
                R.string.download_count_info_title,
                R.string.download_count_info_text,
                R.string.understood,
                null, null, null
            )
        }

        downloadControlsView.findViewById<MaterialButton>(R.id.downloadButton).setOnClickListener {
            // Without a network only a toast is shown and the user stays on this step.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                Toast.makeText(context, R.string.no_internet_no_download, Toast.LENGTH_SHORT).show()
            } else {
                val latLngBounds = getDownloadBounds()
                // The subscription event is read from this fragment's own arguments, and
                // getArgumentsOrEmpty keeps this working when no arguments were passed.
                val bundle = DownloadMapStep2FragmentArgs.Builder()
                    .setLatLngBounds(latLngBounds)
                    .setMapLayerLabel(layerState.getSelectedLabel())
                    .setSubscriptionEvent(
                        DownloadMapStep1FragmentArgs.fromBundle(getArgumentsOrEmpty()).subscriptionEvent
                    )
                    .build()
                    .toBundle()

                DateFormatter.navigateFrom(this, R.id.downloadMapStep1Fragment, R.id.action_downloadMapStep1Fragment_to_downloadMapStep2Fragment, bundle)
            }
        }

        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady(mapboxMap: MapboxMap) {
        super.onMapReady(mapboxMap)

        // The count is recomputed after each camera stop, not on every frame of movement, and it
        // stays unset until the first stop.
        mapboxMap.addOnCameraIdleListener {
            updateDownloadCount()
        }
    }



}
