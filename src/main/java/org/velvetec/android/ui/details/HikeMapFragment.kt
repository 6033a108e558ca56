/*
 * Shows one hike on a map inside a tabbed parent screen. It reads the hike, its details, offline
 * map groups and the recorded hike from view models shared with the parent fragment, and redraws
 * the map overlays whenever any of them changes. updateOverlays is the common path: it refreshes
 * the report markers, then builds one track module and one hike module, reuses them on later
 * calls, passes them to the module dispatcher and centers the camera once. Bottom sheet tiles lead
 * to the download, chart, start and difficulty screens. A start button shows while the user is
 * within 200 m of the hike's first point and is not recording that hike.
 */
package org.velvetec.android.ui.details

import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.chart.CoordinateDisplay
import app.chart.DateFormatter
import app.export.AppPreferences
import app.export.GeoDistance
import app.extensions.hasLayer
import app.extensions.showToast
import app.hike2.HikeSyncViewModel
import app.location.LocationViewModel
import app.map.CameraBoundsModule
import app.map.HikeMapModule
import app.map.LocationModule
import app.map.MapModule
import app.util.DimensionUtils
import com.google.android.material.button.MaterialButton
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.HikeDifficultyDialog
import org.velvetec.android.components.dialogs.HikeStartDialog
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.data.entities.report.Report
import org.velvetec.android.services.location.LocationClientManager
import org.velvetec.android.ui.map.grid.GridBottomSheetView
import org.velvetec.android.ui.map.grid.GridBottomInfoView
import org.velvetec.android.ui.map.grid.ReportsMapFragment
import org.velvetec.android.ui.offline.download.DownloadMapStep2FragmentArgs
import org.velvetec.android.ui.position.TileFastItemDelegate
import org.velvetec.android.ui.position.TileItem

/**
 * Fragment displaying the hike route, the recorded track and reports over a map
 */
@AndroidEntryPoint
class HikeMapFragment : Hilt_HikeMapFragment(), OnMapReadyCallback, GridBottomInfoView.Listener {
    /**
     * Shared with the parent fragment, so it must be fetched in onCreate before the observers
     * registered in onCreateView read it.
     */
    private lateinit var hikeViewModel: HikeSyncViewModel
    /**
     * Being lateinit, it must be built by createStartButton before updateStartButtonVisibility
     * touches it.
     */
    private lateinit var startHikeButton: MaterialButton
    private lateinit var recordViewModel: LocationViewModel
    /**
     * Null until the first non-null hike reaches updateOverlays; the click handlers treat null as
     * no hike drawn.
     */
    private var hikeLayer: HikeMapModule? = null
    /**
     * Null until a recorded hike arrives; once set, the hike layer anchors its arrows to this
     * layer's outline instead of the reports layer.
     */
    private var trackLayer: HikeMapModule? = null
    /**
     * One-shot flag, so the camera is fitted to the hike only once per fragment instance, even as
     * the hike keeps updating.
     */
    private var hasCenteredCamera: Boolean = false
    /**
     * One-shot flag, so the bottom sheet expands automatically only for the first hike module
     * added.
     */
    private var hasScrolledToTop: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Stays inactive until updateOverlays first frames the hike, where it is switched on just
        // before the bounds module is queued.
        cameraController.setActive(false)
        locationTracker.mode = LocationModule.RenderMode.FIXED
        // requireParentFragment throws IllegalStateException if this fragment is not hosted as a
        // child, so it must live inside the tabs parent.
        hikeViewModel = ViewModelProvider(requireParentFragment()).get(HikeSyncViewModel::class.java)
        recordViewModel = ViewModelProvider(requireParentFragment()).get(LocationViewModel::class.java)
    }

    override fun onPause() {
        // The dispatcher's timestamps are also reset on start, resume, view creation and after a
        // map selection, so each of these is followed by a fresh throttling window.
        moduleDispatcher.resetTimestamps()
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val superView = super.onCreateView(inflater, container, savedInstanceState)
        moduleDispatcher.resetTimestamps()

        // Acts only on a success that carries data. It pushes the hike to the grid and the chart,
        // redraws the overlays with the current recorded hike, then asks for one location fix; a
        // null fix leaves the start button as it was.
        hikeViewModel.getHikeLive().observe(viewLifecycleOwner) { updateResult ->
            if (updateResult.isSuccess && updateResult.hasData()) {
                val hike = updateResult.requireData()
                gridMapBottomSheetView.getGridView().setHike(hike)
                gridMapBottomSheetView.getChartView().showHikes(hike)
                updateOverlays(hike, recordViewModel.getRecordedHikeLive().value)
                LocationClientManager.requestSingleLocation(requireContext()) { location ->
                    location?.let { updateStartButtonVisibility(it) }
                }
            }
        }

        // New details can change the report markers, so the overlays are redrawn with whatever
        // hike is currently cached.
        hikeViewModel.getDetailsLive().observe(viewLifecycleOwner) { detailsUpdate ->
            if(detailsUpdate.isSuccess) {
                detailsUpdate.data
                updateOverlays(hikeViewModel.getHikeLive().value?.data, recordViewModel.getRecordedHikeLive().value)
            }
        }

        // While loading, routes are shown with no data. On success, the cached hike, which may be
        // null, is passed with the groups. Any other state is ignored.
        hikeViewModel.getOfflineMapsLive().observe(viewLifecycleOwner) { gridData ->
            if (gridData.isLoading) {
                gridMapBottomSheetView.getGridView().updateRoutes(true, null, null)
            }

            if (gridData.isSuccess) {
                val results = gridData.data
                val hike = hikeViewModel.getHikeLive().value?.data
                gridMapBottomSheetView.getGridView().updateRoutes(false, hike, results)
            }
        }

        // The hike is read from the other view model at callback time, so the overlays always pair
        // the latest values of both.
        recordViewModel.getRecordedHikeLive().observe(viewLifecycleOwner) { recordedHike ->
            updateOverlays(hikeViewModel.getHikeLive().value?.data, recordedHike)
        }

        createStartButton()

        return superView
    }

    /**
     * The button starts hidden and sits centered among the bottom views. A click reaches the
     * parent only when the parent is a HikeDetailsTabsFragment; otherwise it does nothing.
     */
    private fun createStartButton() {
        startHikeButton = (View.inflate(requireContext(), R.layout.button_start, null) as MaterialButton).apply {
            setText(R.string.hike_start_button)
            visibility = View.GONE
            setOnClickListener {
                (parentFragment as? HikeDetailsTabsFragment)?.onStartRecording()
            }
        }
        addBottomOtherView(
            startHikeButton,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        )
    }

    private fun updateOverlays(
        hike: Hike?,
        recordedHike: Hike?
    ) {
        if (!hasTopLayer()) return // no top layer is present, do not display overlays

        val hikeDetailsResult = hikeViewModel.getDetailsLive().value
        val hikeDetails = hikeDetailsResult?.data
        // Because && binds tighter than ||, reports refresh when the reports layer is missing, or
        // when the details are up to date and differencesWithLastReports is null or true. Example:
        // layer present, details up to date, flag false gives no refresh.
        val refreshDetailReports = !mapboxMap.hasLayer(reportsModel.layerId) ||
                hikeDetailsResult != null && hikeDetailsResult.isUpToDate &&
                (hikeDetails?.differencesWithLastReports == null || hikeDetails.differencesWithLastReports == true)
        if (refreshDetailReports) {
            // With no details loaded, an empty list is pushed, which clears the report markers.
            val reports = hikeDetails?.reports ?: listOf()
            reportsModel.setTopLayer("top-layer")
            updateMapReports(reports, null, null)
        }

        // Add overlay for the recorded hike
        recordedHike?.let { recorded ->
            if (trackLayer == null) {
                // Built once with the line style preferences read at that moment. Later calls only
                // swap the recorded hike and the arrow anchor.
                // No waypoints and no start/end markers on the track
                trackLayer = HikeMapModule(
                    recorded, "track",
                    AppPreferences.getTrackLineColor(requireContext()),
                    AppPreferences.getTrackLineWidth(requireContext()),
                    true, false, false, false, true, false, false, null, null, null, null,
                )
            }
            // Assigned just above when null, so it is non-null here; the arrows are anchored to
            // the reports layer.
            trackLayer!!.apply {
                setHike(recorded)
                setArrowFilter(reportsModel.layerId)
            }.let(moduleDispatcher::addModuleThrottled)
        }

        // Handled after the recorded hike, so a track layer created in this same call is already
        // visible to the hike layer's arrow filter below.
        hike?.let {
            if (hikeLayer == null) {
                // Built once from the first hike received. Later calls only update the arrow
                // anchor.
                // No bike indications on the hike
                hikeLayer = HikeMapModule(
                    it, "hike",
                    AppPreferences.getHikeLineColor(requireContext()),
                    AppPreferences.getHikeLineWidth(requireContext()),
                    true, true, true, true, true, false, false, null, false, null, null,
                )
            }

            // The hike passed later is not set on the module again; only the arrow anchor and the
            // re-queue happen on each call.
            hikeLayer!!.apply {
                setArrowFilter(
                    if (trackLayer != null) trackLayer?.outlineLayerId else reportsModel.layerId)
            }.let(moduleDispatcher::addModuleThrottled)

            // Center camera
            if (mapboxMap?.style != null && !hasCenteredCamera) {
                // Set before queuing, so later hike or detail updates never pull the camera back
                // to the hike bounds.
                hasCenteredCamera = true
                cameraController.setActive(true)
                // Fits the hike's bounds with three paddings of 50 dp and one of 250 dp, converted
                // to pixels for the current context.
                CameraBoundsModule(
                    null, hike, null,
                    DimensionUtils.dpToPx(context, 50),
                    DimensionUtils.dpToPx(context, 50),
                    DimensionUtils.dpToPx(context, 50),
                    DimensionUtils.dpToPx(context, 250),
                    false,
                ).let(moduleDispatcher::addModuleThrottled)
            }
        }
    }

    /**
     * Waypoint selection is tried before bike indications. A hit resets the throttling timestamps
     * and re-queues the module so the selection is redrawn; a miss falls through to the base
     * handling.
     */
    override fun onMapClick(point: LatLng): Boolean {
        val hikeMapModule = hikeLayer
        if (hikeMapModule != null) {
            if (hikeMapModule.selectWaypointAt(point)) {
                moduleDispatcher.resetTimestamps()
                hikeMapModule.let(moduleDispatcher::addModuleThrottled)
                return true
            }
            if (hikeMapModule.selectBikeIndicationAt(point)) {
                moduleDispatcher.resetTimestamps()
                hikeMapModule.let(moduleDispatcher::addModuleThrottled)
                return true
            }
        }
        return super.onMapClick(point)
    }

    override fun onMapLongClick(point: LatLng): Boolean {
        // Looks up the hike layer first and falls back to the track layer. A hit copies that
        // point's coordinates and consumes the long click; false leaves it unhandled.
        var waypoint: HikePoint? = hikeLayer?.findWaypointAt(point)
        if (hikeLayer == null || waypoint == null) {
            waypoint = trackLayer?.findWaypointAt(point)
        }
        if (waypoint != null) {
            CoordinateDisplay.copyCoordinates(requireContext(), null, null, null, waypoint, null, null)
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        gridMapBottomSheetView.config = GridBottomSheetView.ContentType.GRID
        super.onViewCreated(view, savedInstanceState)

        gridMapBottomSheetView.getGridView().apply {
            // Tile clicks and long clicks from the grid come back to onItemClick and
            // onItemLongClick here.
            setListener(this@HikeMapFragment)
            gridConfig = GridBottomInfoView.GridConfig.HIKE_DETAILS
        }
    }

    override fun onCameraIdle() {
        super.onCameraIdle()
        // Details for the visible bounds are fetched only in fixed mode at zoom 11 or more; for
        // example, zoom 10.5 skips the fetch.
        if (fixedModeActive && mapboxMap.cameraPosition.zoom >= 11) {
            HikeSyncViewModel.fetchDetailsDefaults(hikeViewModel, null, mapboxMap.projection.visibleRegion.latLngBounds, null, 5, null)
        }

        // Arrow visibility is recomputed for both layers after every camera stop, whether or not a
        // fetch ran.
        hikeLayer?.updateArrowsVisibility()
        trackLayer?.updateArrowsVisibility()
    }

    override fun onStart() {
        moduleDispatcher.resetTimestamps()
        super.onStart()
    }

    override fun onResume() {
        moduleDispatcher.resetTimestamps()
        super.onResume()
    }

    /**
     * The fetch reads the map projection and runs only while the fragment is attached.
     */
    override fun onReportSaved(report: Report?) {
        if (isAdded()) {
            HikeSyncViewModel.scheduleDetailsFetchDefaults(hikeViewModel, null, mapboxMap.projection.visibleRegion.latLngBounds, null, 5, null)
        }
    }

    override fun onModeSelected(state: LocationModule.RenderMode) {
        super.onModeSelected(state)

        // The report preference is read when the mode changes. The delayed refresh still requires
        // isAdded() and a known last location when it fires 2000 ms later.
        if(AppPreferences.isMapShowReports(context)) {
            binding.root.postDelayed(
                {
                    if (isAdded()) {
                        LocationClientManager.getLastLocation()?.let {
                            HikeSyncViewModel.scheduleDetailsFetchDefaults(hikeViewModel, null, mapboxMap.projection.visibleRegion.latLngBounds, null, 5, null)
                        }
                    }
                }, 2000,
            )
        }
    }

    override fun onTopLayerChanged() {
        super.onTopLayerChanged()
        updateOverlays(hikeViewModel.getHikeLive().value?.data, recordViewModel.getRecordedHikeLive().value)
    }

    /**
     * The hike is read once at click time and may be null. Each tile kind checks what it needs
     * before acting.
     */
    override fun onItemClick(tileItem: TileItem) {
        val hike = hikeViewModel.getHikeLive().value?.data
        when (tileItem.type) {
            TileItem.TileKind.DOWNLOAD_MAP -> {
                // A missing offline maps state counts as loading, so the loading toast is shown
                // rather than navigating without data.
                val loading = hikeViewModel.getOfflineMapsLive().value?.isLoading ?: true
                val isDownloading =
                    hikeViewModel.getOfflineMapsLive()
                        .value?.data?.any { group -> group.offlineMaps.any { it.isDownloading } }
                when {
                    loading -> {
                        showToast(context, R.string.offline_map_download_loading)
                    }
                    isDownloading == true -> {
                        DateFormatter.navigate(
                            this@HikeMapFragment,
                            R.id.offlineMapDownloadFragment,
                            null
                        )
                    }
                    // For a parent hike the user first picks a child hike, and the download step
                    // receives that child's id, not the parent's.
                    hike?.steps?.isParent == true -> {
                        (parentFragment as? HikeDetailsTabsFragment)
                            ?.showChildHikes(
                                R.string.hike_download_steps_parent_details,
                                hike
                            ) { hike ->
                                DateFormatter.navigate(
                                    this@HikeMapFragment,
                                    R.id.offlineMapDownloadStep2Fragment,
                                    DownloadMapStep2FragmentArgs.Builder()
                                        .setHikeAppId(hike.id)
                                        .build().toBundle()
                                )
                            }
                    }
                    hike != null -> {
                        DateFormatter.navigate(
                            this@HikeMapFragment,
                            R.id.offlineMapDownloadStep2Fragment,
                            DownloadMapStep2FragmentArgs.Builder()
                                .setHikeAppId(hike.id).build().toBundle()
                        )
                    }
                }
            }
            TileItem.TileKind.ALTITUDES_CURVE -> {
                gridMapBottomSheetView.showChartView()
            }
            // The dialog needs a first point; a null hike or empty point list shows the
            // invalid-hike toast instead.
            TileItem.TileKind.GO_TO_START ->
                if (hike?.points?.getOrNull(0) != null) {
                    HikeStartDialog.Factory.show(requireContext(), hike)
                } else {
                    showToast(context, R.string.hike_details_error_invalid)
                }
            TileItem.TileKind.LEVEL ->
                if (hike?.difficulty in 4..5) {
                    HikeDifficultyDialog.Factory.show(context, hike!!)
                } else {
                    tileItem.toastRes?.let { showToast(requireContext(), it) }
                }
            else ->
                tileItem.toastRes?.let { showToast(requireContext(), it) }
        }
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Each location update refreshes both the grid's location and the start button.
        gridMapBottomSheetView.getGridView().updateLocation(location)
        updateStartButtonVisibility(location)
    }

    private fun updateStartButtonVisibility(location: Location) {
        val hike = hikeViewModel.getHikeLive().value?.data
        val recordedHike = recordViewModel.getRecordedHikeLive().value
        // The user counts as recording this hike only when the recorded hike's linkedHikeId
        // matches the displayed hike's id.
        val isRecordingHike = hike != null &&
                recordedHike?.linkedHikeId != null &&
                recordedHike.linkedHikeId == hike.id

        // Uses the haversine distance between the user and the first hike point. Example: 150 m
        // shows the button, 250 m hides it. A missing hike or no points gives false.
        val shouldShow = !isRecordingHike && hike?.points?.firstOrNull()?.let { startWaypoint ->
            val userWaypoint = HikePoint(location)
            val hikePoints = hike.points
            GeoDistance.haversineMeters(userWaypoint, hikePoints.first()) <= 200
        } ?: false

        startHikeButton.visibility =
            when {
                shouldShow -> View.VISIBLE
                else -> View.GONE
            }
    }

    override fun onItemLongClick(tileItem: TileItem): Boolean {
        // Uses the listener interface's default long-click behavior, with no handling of its own.
        return TileFastItemDelegate.ItemListener.DefaultImpls.onItemLongClick(this, tileItem)
    }

    override fun onModuleAdded(mapModule: MapModule) {
        super.onModuleAdded(mapModule)
        // Only the first HikeMapModule added triggers the delayed expand; later modules, or
        // modules of other types, leave the sheet as it is.
        if(!hasScrolledToTop && mapModule is HikeMapModule) {
            hasScrolledToTop = true
            gridMapBottomSheetView.postExpandDelayed(500)
        }
    }
}
