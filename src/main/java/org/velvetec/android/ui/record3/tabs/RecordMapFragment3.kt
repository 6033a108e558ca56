/*
 * Shows a recording in progress on the map. It watches the shared view model's track and plan pair
 * and its report results, and draws them through two HikeMapModule instances: one for the recorded
 * track and one for the planned hike. Both are handed to moduleDispatcher. The bottom sheet
 * switches between HIKE and BIKE content, and the start/stop/finish button changes state and
 * visibility as the user nears the end of the plan. Location fixes go through
 * recordTabsViewModel.postTrack, whose callback feeds the bottom sheet and the bike alert state. A
 * 300 ms main-thread loop runs from onViewCreated until onDestroyView.
 */
package org.velvetec.android.ui.record3.tabs

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.mapbox.mapboxsdk.geometry.LatLng
import app.chart.CoordinateDisplay
import app.executor.ThreadPools
import app.extensions.findFirstExistingLayer
import app.extensions.hasLayer
import javax.inject.Inject
import app.logging.Logger
import app.map.HikeMapModule
import app.map.LocationModule
import app.map.MapModule
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.LocationModeDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.data.entities.report.Report
import org.velvetec.android.services.location.LocationClientManager
import org.velvetec.android.ui.map.grid.GridBottomSheetView
import app.resource.Resource
import app.nearby.CheckReportsTask
import app.export.AppPreferences
import app.export.GeoDistance
import app.export.PermissionUtils
import app.export.ReportDebugFormatter

class RecordMapFragment3 : Hilt_RecordMapFragment3() {

    /**
     * Taken from the parent fragment's ViewModelProvider in onCreate, so every later callback
     * depends on onCreate having run first.
     */
    private lateinit var recordTabsViewModel: RecordTabsViewModel
    /**
     * Inflated in onViewCreated. setStartStopButtonState and updateTrackButtonVisibility both
     * touch it, so they can only run after that point.
     */
    private lateinit var startStopTrackButton: MaterialButton
    /**
     * Created on the first successful track data while a top layer exists, then reused. Later
     * updates only call setHike and the setters on it.
     */
    private var trackMapModule: HikeMapModule? = null
    private var hikeMapModule: HikeMapModule? = null
    @Inject
    lateinit var threadPools: ThreadPools
    /**
     * Makes the bottom sheet expand only once per fragment instance, on the first track data
     * drawn.
     */
    private var hasAnimatedCamera = false

    /**
     * elapsedRealtime of the last camera move started with reason 1. The value 0 means no 10 s
     * fallback window is open.
     */
    private var lastFixTime: Long = 0L
    private lateinit var bikeTopAlertView: NavigationHintView
    /**
     * Last nextHikePoints received from postTrack in BIKE mode. It is passed to the hike module's
     * position provider and to the top alert view.
     */
    private var bikeAlertState: RecordNavigation.NextHikePoints? = null

    /**
     * Bound to the main looper, so updateRunnable runs on the UI thread and can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Refreshes the bottom sheet every 300 ms and, in bike mode, switches a fixed orientation back to GPS after 10 s
    private val updateRunnable = object : Runnable {
        override fun run() {
            // Reads the LiveData on every tick instead of caching, so each tick sees the latest
            // pair.
            val track = recordTabsViewModel.trackAndHike.value?.data?.first
            val hike = recordTabsViewModel.trackAndHike.value?.data?.second
            if (track != null) {
                when (gridMapBottomSheetView.config) {
                    GridBottomSheetView.ContentType.HIKE -> gridMapBottomSheetView.getHikeView().setHikes(track, hike)
                    GridBottomSheetView.ContentType.BIKE -> gridMapBottomSheetView.getBikeView().updateRecordDuration(track)
                    else -> {}
                }
                // The context check skips this part once the fragment is detached, because
                // requireContext would throw there.
                if (gridMapBottomSheetView.config == GridBottomSheetView.ContentType.BIKE && context != null) {
                    val context = requireContext()
                    // Example: the user moves the camera at 1 000 ms and a tick runs at 11 300 ms;
                    // 10 300 is greater than 10 000, so the mode switches to GPS.
                    if (PermissionUtils.helpers.hasLocationPermissions(context)
                        && locationTracker.mode == LocationModule.RenderMode.FIXED
                        && SystemClock.elapsedRealtime() - lastFixTime > 10000L
                    ) {
                        // Cleared so this fallback fires once; onCameraMoveStarted starts a new window when it sets
                        // lastFixTime again.
                        lastFixTime = 0
                        locationTracker.mode = LocationModule.RenderMode.GPS
                        moduleDispatcher.addModuleThrottled(locationTracker)
                    }
                }
            }
            // The runnable reposts itself even when no track exists yet, and keeps running until
            // onDestroyView removes it.
            handler.postDelayed(this, 300)
        }
    }

    /**
     * The tag holds the string resource set by setStartStopButtonState. Only the start tag begins
     * a recording; stop and finish both call onStopRecording. The as? cast turns the call into a
     * no-op if the parent is another type.
     */
    private fun onStartStopButtonClick(startStopTrackButton: MaterialButton, view: View) {
        if (startStopTrackButton.tag == R.string.button_record_start) {
            (this.getParentFragment() as? RecordTabsFragment3)?.startRecording()
        } else {
            (this.getParentFragment() as? RecordTabsFragment3)?.onStopRecording()
        }
        updateTrackButtonVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        gridMapBottomSheetView.config = GridBottomSheetView.ContentType.HIKE
        super.onViewCreated(view, savedInstanceState)
        moduleDispatcher.resetTimestamps()

        // Inflated with no parent, so its layout params come from the first
        // setStartStopButtonState call.
        startStopTrackButton = View.inflate(requireContext(), R.layout.button_bottom_start_stop, null) as MaterialButton
        // The first call attaches the click listener and centered layout params, because the
        // freshly inflated button has no text yet.
        setStartStopButtonState(R.string.button_record_start)
        addBottomOtherView(startStopTrackButton)
        bikeTopAlertView = NavigationHintView(requireContext(), null).apply {
            visibility = View.GONE
        }
        addBottomOtherView(bikeTopAlertView)
        // A long press on the report image button opens the report debug dialog, not anything on
        // the start/stop button.
        binding.imageButtonReport.setOnLongClickListener(this::onStartStopButtonLongClick)
        // Both observers are tied to viewLifecycleOwner, so they stop with the view just like the
        // handler loop.
        recordTabsViewModel.trackAndHike.observe(viewLifecycleOwner, ::onTrackDataChanged)
        recordTabsViewModel.reportsResult.observe(viewLifecycleOwner, ::onHikeDataChanged)
        // The first run happens right away; after that the runnable reposts itself every 300 ms.
        handler.post(updateRunnable)
    }

    /**
     * Passes the new track, while the report argument falls back to the view model's current
     * value.
     */
    private fun onTrackDataChanged(track: Resource<Pair<Hike, Hike?>>?) {
        updateMapModules(track = track)
    }

    /**
     * Ignores its argument; the defaults of updateMapModules re-read both LiveData values.
     */
    private fun onHikeDataChanged(reports: Resource<CheckReportsTask.ResultData>?) {
        updateMapModules()
    }

    /**
     * Has two independent halves. The track half runs only for a successful track resource; the
     * report half runs only for successful reports while a top layer exists. Observers, BIKE
     * location callbacks and top-layer changes all call it.
     */
    private fun updateMapModules(
        track: Resource<Pair<Hike, Hike?>>? = this.recordTabsViewModel.trackAndHike.value,
        reports: Resource<CheckReportsTask.ResultData>? = this.recordTabsViewModel.reportsResult.value
    ) {
        Logger.log("Visolog - RecordMapFragment3.updateMapModules: track=${track?.data?.first?.points?.size}")
        if (track != null && track.isSuccess) {
            val trackData = track.data
            // A successful resource with no data means nothing is being recorded, so the button
            // goes back to start.
            if (trackData == null) {
                setStartStopButtonState(R.string.button_record_start)
            } else {
                // These names shadow the parameter: track is the recorded Hike, and hike is the
                // optional plan.
                val (track, hike) = trackData
                // Without a top layer no module is built or updated; only the button visibility is
                // refreshed.
                if (hasTopLayer()) {
                    if (trackMapModule == null) {
                        // Color and width preferences are read only here, when the module is first
                        // created.
                        trackMapModule = HikeMapModule(track, "track", AppPreferences.getTrackLineColor(this@RecordMapFragment3.requireContext()), AppPreferences.getTrackLineWidth(this@RecordMapFragment3.requireContext()), false, true, true, false, true, false, false, null, null, null, null)
                    }
                    trackMapModule!!.run {
                        setHike(track)
                        setBikeOverride(hike?.isBike == true)
                        // Arrows are filtered against the first layer that exists among the
                        // reports layer and "top-layer".
                        setArrowFilter(findFirstExistingLayer(this@RecordMapFragment3.mapboxMap, this@RecordMapFragment3.reportsModel.layerId, "top-layer"))
                        // Timestamps are reset when the track has exactly one point or its last
                        // point is a waypoint (getIsWpt() == 1), before the module is re-added.
                        track.points?.let { trackPoints ->
                            if (trackPoints.size == 1) {
                                moduleDispatcher.resetTimestamps()
                            } else {
                                trackPoints.lastOrNull()?.let { lastPoint ->
                                    if (lastPoint.getIsWpt() == 1) {
                                        moduleDispatcher.resetTimestamps()
                                    }
                                }
                            }
                        }
                        moduleDispatcher.addModuleThrottled(this)
                    }

                    // Handle plan (hike)
                    hike?.let {
                        if (hikeMapModule == null) {
                            hikeMapModule = HikeMapModule(
                                it, "hike",
                                AppPreferences.getHikeLineColor(requireContext()),
                                AppPreferences.getHikeLineWidth(requireContext()),
                                true, true, true, false, true, false, false, null, null, null, null
                            )
                        }
                        hikeMapModule?.also { module ->
                            module.setHike(it)
                            // bikeAlertState stays null until a BIKE-mode location callback sets
                            // it, so in HIKE mode the provider is null.
                            module.setPositionProvider(bikeAlertState)
                            // trackMapModule was created above, so the plan's arrows are filtered
                            // against the track's outline layer.
                            module.setArrowFilter(trackMapModule?.outlineLayerId)
                            moduleDispatcher.addModuleThrottled(module)
                        }
                    }

                    // Switch to bike mode if needed
                    if (hike?.isBike == true && AppPreferences.getSwitchBike(this@RecordMapFragment3.requireContext())) {
                        // Runs only when the content is not already BIKE, so keep-screen-on, the
                        // 50 tilt, the 16 bearing and GPS mode are applied once per switch.
                        if (gridMapBottomSheetView.config != GridBottomSheetView.ContentType.BIKE) {
                            setKeepScreenOn(true)
                            gridMapBottomSheetView.applyConfig(GridBottomSheetView.ContentType.BIKE)
                            locationTracker.run {
                                setTilt(50.0)
                                setBearing(16.0)
                                mode = LocationModule.RenderMode.GPS
                            }
                        }
                    }

                    // Update layout (hike or bike)
                    if (gridMapBottomSheetView.config != GridBottomSheetView.ContentType.BIKE &&
                        gridMapBottomSheetView.config != GridBottomSheetView.ContentType.HIKE
                    ) {
                        gridMapBottomSheetView.config = GridBottomSheetView.ContentType.HIKE
                    }

                    // Update info
                    if (gridMapBottomSheetView.config == GridBottomSheetView.ContentType.HIKE) {
                        gridMapBottomSheetView.getHikeView().update(track, hike)
                    } else if (gridMapBottomSheetView.config == GridBottomSheetView.ContentType.BIKE) {
                        gridMapBottomSheetView.getBikeView().updateTrackStats(track, hike)
                        bikeTopAlertView.bind(bikeAlertState)
                    }
                    // The chart gets both plan and track in either mode.
                    gridMapBottomSheetView.getChartView().showHikes(hike, track)

                    // Open bottomsheetview
                    if (!hasAnimatedCamera) {
                        hasAnimatedCamera = true
                        gridMapBottomSheetView.postExpandDelayed(250)
                    }
                }
                updateTrackButtonVisibility()
            }
        }

        // Reports are drawn only when they changed since the last result or when the reports layer
        // is missing from the map.
        if (reports != null && reports.isSuccess && hasTopLayer()) {
            val reportList = reports.data?.reports ?: emptyList()
            this.showOrHideAlertReportView(reports.data?.latLngReports)
            if (reports.data?.differencesWithLastReports == true || !hasLayer(mapboxMap, reportsModel.layerId)) {
                this@RecordMapFragment3.updateMapReports(reportList, null, "top-layer")
            }
        }
    }

    /**
     * The track module gets the first chance at the tap. A hit resets the timestamps and re-adds
     * that module; with no hit, the base class handles the tap.
     */
    override fun onMapClick(point: LatLng): Boolean {
        trackMapModule?.let { module ->
            if (module.selectWaypointAt(point)) {
                moduleDispatcher.resetTimestamps()
                moduleDispatcher.addModuleThrottled(module)
                return true
            }
        }
        hikeMapModule?.let { module ->
            if (module.selectWaypointAt(point)) {
                moduleDispatcher.resetTimestamps()
                moduleDispatcher.addModuleThrottled(module)
                return true
            }
        }
        return super.onMapClick(point)
    }

    /**
     * Searches the plan first, then the track. With no hit it returns false without calling the
     * base class.
     */
    override fun onMapLongClick(point: LatLng): Boolean {
        val waypoint = hikeMapModule?.findWaypointAt(point) ?: trackMapModule?.findWaypointAt(point)
        if (waypoint != null) {
            CoordinateDisplay.copyCoordinates(requireContext(), null, null, null, waypoint, null, null)
            return true
        }
        return false
    }

    override fun onCameraIdle() {
        super.onCameraIdle()
        // Reports load for the visible bounds only with a last known location and the show-reports
        // preference on. Arrow visibility is refreshed on every idle.
        if (fixedModeActive) {
            val location = LocationClientManager.getLastLocation()
            if (location != null && AppPreferences.isMapShowReports(context)) {
                recordTabsViewModel.scheduleLoadReports(mapboxMap.projection.visibleRegion.latLngBounds, location, mapboxMap.cameraPosition.zoom, true, false)
            }
        }
        hikeMapModule?.updateArrowsVisibility()
        trackMapModule?.updateArrowsVisibility()
    }

    /**
     * Returns false, so the long click is not marked as consumed.
     */
    private fun onStartStopButtonLongClick(view: View): Boolean {
        MessageDialog.Factory.showMessage(
            context,
            ReportDebugFormatter.describe(recordTabsViewModel.reportsResult.value?.data)
        )
        return false
    }

    /**
     * Setup depends on whether the text is empty, and restyling depends on the tag. The tag is
     * stored before updateTrackButtonVisibility runs, so when that method asks for the finish
     * state again it finds the same tag and does not loop.
     */
    private fun setStartStopButtonState(@StringRes resId: Int): MaterialButton {
        startStopTrackButton.apply {
            if (text.isEmpty()) {
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
                this.layoutParams = layoutParams
                setOnClickListener { this@RecordMapFragment3.onStartStopButtonClick(this@apply, it) }
            }

            if (this.tag == null || this.tag != resId) {
                setText(resId)
                setBackgroundColor(ContextCompat.getColor(context, if (resId == R.string.button_record_start) R.color.colorAccent else R.color.colorMouse))
                setIconResource(if (resId == R.string.button_record_start) R.drawable.ic_play_white else R.drawable.ic_stop_white)
                tag = resId
                updateTrackButtonVisibility()
            }
        }
        return startStopTrackButton
    }

    // The finish button shows once over half of the planned distance is done and the user is within 100 m of its last point
    private fun updateTrackButtonVisibility() {
        val currentLocation = LocationClientManager.getLastLocation()
        val track = recordTabsViewModel.trackAndHike.value?.data?.first
        val hike = recordTabsViewModel.trackAndHike.value?.data?.second

        // With no track the button always shows, in whatever state it last had.
        if (track == null) {
            startStopTrackButton.visibility = View.VISIBLE
            return
        }

        if (hike != null && hike.points.lastOrNull() != null && currentLocation != null) {
            // Percentage of the plan covered. Example: a 6 000 track over a 10 000 plan gives 60,
            // so 90 m from the plan's last point shows the finish button, while 150 m hides it.
            val parcours = track.trackDistance * 100 / hike.distance
            val distanceAuDepartMetres = GeoDistance.haversineMeters(HikePoint(currentLocation), hike.points.last())

            var showButton = parcours > 50.0 && distanceAuDepartMetres <= 100.0

            if (showButton) {
                setStartStopButtonState(R.string.button_record_finish)
            }

            startStopTrackButton.visibility = if (showButton) View.VISIBLE else View.GONE
            return
        }

        // Reached when there is no plan, the plan has no points, or there is no last location, so
        // the button is hidden.
        startStopTrackButton.visibility = View.GONE
    }

    /**
     * After a report is saved, reports reload for the visible bounds, but only while a top layer
     * exists and a last location is known.
     */
    override fun onReportSaved(report: Report?) {
        super.onReportSaved(report)
        if (hasTopLayer()) {
            LocationClientManager.getLastLocation()?.let {
                recordTabsViewModel.loadReportsInLatLngBounds(mapboxMap.projection.visibleRegion.latLngBounds, it, mapboxMap.cameraPosition.zoom, true, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordTabsViewModel = ViewModelProvider(requireParentFragment()).get(RecordTabsViewModel::class.java)
        // Restores the saved orientation mode. onModeSelected never stores FIXED, so this never
        // restores FIXED from that path.
        locationTracker.mode = AppPreferences.getMapOrientationState(requireContext())
    }

    override fun onCameraMoveStarted(position: Int) {
        super.onCameraMoveStarted(position)
        // Only a move with reason 1 opens the 10 s window that updateRunnable checks.
        if (position == 1) {
            lastFixTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onModuleAdded(mapModule: MapModule) {
        super.onModuleAdded(mapModule)
        // Each time locationTracker is added, including re-adds from the 10 s fallback and from
        // onPause, its tilt and bearing are cleared.
        if (mapModule == locationTracker) {
            locationTracker.run {
                setTilt(null)
                setBearing(null)
            }
        }
    }

    override fun onDestroyView() {
        // Removed before the base teardown, so no tick touches the bottom sheet after the view is
        // gone.
        handler.removeCallbacks(updateRunnable)
        super.onDestroyView()
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Bounds are null without a top layer, and zoom is null when mapboxMap is null.
        val bounds = if (hasTopLayer()) mapboxMap.projection.visibleRegion.latLngBounds else null
        Logger.log("Visolog - RecordMapFragment3.onLocationChanged: location=$location mapLatLngBounds=$bounds")
        val zoom = mapboxMap?.cameraPosition?.zoom
        recordTabsViewModel.postTrack(location, bounds, zoom, false, false) { track, hike, location, nextHikePoints ->
            if (gridMapBottomSheetView.config == GridBottomSheetView.ContentType.HIKE) {
                track?.let {
                    gridMapBottomSheetView.getHikeView().updateLocation(it, hike, location)
                }
            } else if (gridMapBottomSheetView.config == GridBottomSheetView.ContentType.BIKE) {
                // Stored before updateMapModules so that the hike module's position provider and
                // the alert view get the new points.
                bikeAlertState = nextHikePoints
                updateMapModules()
                gridMapBottomSheetView.getBikeView().updateSpeedAndWaypoint(location, hike, nextHikePoints)
                bikeTopAlertView.bind(nextHikePoints)
            }
        }
        updateTrackButtonVisibility()
    }

    private fun refreshCameraOnFix() {
        // Runs from a 2 s delayed post, so it checks that the fragment is still added before
        // reading the map.
        if (isAdded()) {
            LocationClientManager.getLastLocation()?.let {
                recordTabsViewModel.loadReportsInLatLngBounds(mapboxMap.projection.visibleRegion.latLngBounds, it, mapboxMap.cameraPosition.zoom, true, false)
            }
        }
    }

    override fun onTopLayerChanged() {
        super.onTopLayerChanged()
        // A new top layer can change the arrow filters and the report layer, so both modules and
        // the reports are re-applied.
        updateMapModules()
    }

    override fun onPause() {
        // Clears the below-layer id and re-adds the tracker, then resets the timestamps before the
        // base onPause runs.
        locationTracker.run {
            setBelowLayerId(null)
            moduleDispatcher.addModuleThrottled(this)
        }
        moduleDispatcher.resetTimestamps()
        super.onPause()
    }

    override fun enableLocation() {
        // HIKE content uses the base behaviour. In BIKE mode, FIXED switches straight to GPS; any
        // other mode opens the mode dialog with this fragment as its listener.
        if (gridMapBottomSheetView.config == GridBottomSheetView.ContentType.HIKE) {
            super.enableLocation()
        } else if (locationTracker.mode == LocationModule.RenderMode.FIXED) {
            onModeSelected(LocationModule.RenderMode.GPS)
        } else {
            LocationModeDialog.Factory.show(requireContext(), locationTracker.mode, this)
        }
    }

    override fun onModeSelected(state: LocationModule.RenderMode) {
        super.onModeSelected(state)
        // FIXED is never saved, so reopening restores the last non-FIXED mode.
        if (state != LocationModule.RenderMode.FIXED) {
            AppPreferences.setMapOrientationState(requireContext(), state)
        }
        if (isAdded() && binding.mapView != null && AppPreferences.isMapShowReports(context)) {
            // Reports reload 2 s after a mode change, and only if isAdded() is still true then.
            binding.mapView.postDelayed({ refreshCameraOnFix() }, 2000)
        }
    }

    override fun onResume() {
        // Timestamps are reset before the base onResume runs.
        moduleDispatcher.resetTimestamps()
        super.onResume()
    }
}
